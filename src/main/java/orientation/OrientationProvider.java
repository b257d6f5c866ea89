/*
 * Reports the screen orientation. The Display is resolved once from the Context at construction,
 * and its rotation is read again on every getOrientation call.
 */
package orientation;

import android.content.Context;
import android.view.Display;

import screen.Orientation;

public class OrientationProvider {
    private final Display display;

    public OrientationProvider(Context context) {
        fb.l_2.e(context, "context");
        this.display = DisplayHelper.getDisplay(context);
    }

    public Orientation getOrientation() {
        int rotation = this.display.getRotation();
        // Rotations 1, 2 and 3 (the Surface 90/180/270 constants) map to Horizontal.Rotation90,
        // Vertical.Rotation180 and Horizontal.Rotation270; 0 or any other value gives
        // Vertical.Rotation0.
        return rotation != 1 ? rotation != 2 ? rotation != 3 ? Orientation.Vertical.Rotation0.INSTANCE : Orientation.Horizontal.Rotation270.INSTANCE : Orientation.Vertical.Rotation180.INSTANCE : Orientation.Horizontal.Rotation90.INSTANCE;
    }
}
