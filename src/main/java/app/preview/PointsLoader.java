/*
 * Background step for loadPointsAndShow: detects corners on the given bitmap and writes the map
 * into the shared ObjectRef, which the launcher's completion step then reads and shows.
 */
package app.preview;

import android.graphics.Bitmap;
import android.graphics.PointF;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Unit;

import java.util.Map;

final class PointsLoader extends Lambda implements Function0 {
    final ObjectRef points;

    final AutoCropDialog dialog;

    final Bitmap bitmap;

    PointsLoader(ObjectRef points, AutoCropDialog dialog, Bitmap bitmap) {
        super(0);
        this.points = points;
        this.dialog = dialog;
        this.bitmap = bitmap;
    }

    public final void run() {
        ObjectRef objectRef = this.points;

        Map<Integer, PointF> map;
        try {
            map = AutoCropDialog.detectCornersFor(dialog, bitmap);
        } catch (Exception e) {
            map = AutoCropDialog.defaultCornersFor(dialog, bitmap);
        }

        objectRef.element = map;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
