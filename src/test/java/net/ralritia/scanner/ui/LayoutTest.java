package net.ralritia.scanner.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.ralritia.scanner.intr.ProductTourActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Each screen and dialog, opened as the app opens it at a phone's size: every shown view with a
 * click listener is larger than 0x0, and a touch at its centre reaches it (or a view inside it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LayoutTest {

    @Test
    public void tour() {
        ProductTourActivity tour = Robolectric.buildActivity(ProductTourActivity.class).setup().get();
        assertTouchable(tour.getWindow().getDecorView());
    }

    /** Checks every shown view with a click listener in the window whose root view is given. */
    public static void assertTouchable(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> controls = new ArrayList<>();
        collect(root, controls);
        int[] rootAt = new int[2];
        root.getLocationInWindow(rootAt);
        for (View control : controls) {
            String name = name(control);
            assertTrue(name + " is " + control.getWidth() + "x" + control.getHeight(),
                    control.getWidth() > 0 && control.getHeight() > 0);
            int[] at = new int[2];
            control.getLocationInWindow(at);
            float x = at[0] - rootAt[0] + control.getWidth() / 2f;
            float y = at[1] - rootAt[1] + control.getHeight() / 2f;
            // A control scrolled out of the window is not a target for a touch.
            if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) continue;
            assertTrue("a touch at the centre of " + name + " goes elsewhere", reaches(root, control, x, y));
        }
    }

    private static void collect(View view, List<View> controls) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.hasOnClickListeners()) controls.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), controls);
        }
    }

    private static String name(View view) {
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + " " + id;
    }

    /**
     * Sends a press and its cancel to the window at x, y and tells whether the control or a view
     * inside it took the press. Touch listeners are swapped for recording ones for that press only.
     */
    private static boolean reaches(View root, View control, float x, float y) {
        List<View> inside = new ArrayList<>();
        collect(control, inside);
        inside.add(control);
        List<View.OnTouchListener> before = new ArrayList<>();
        boolean[] reached = {false};
        for (View view : inside) {
            before.add(touchListener(view));
            view.setOnTouchListener((v, event) -> {
                reached[0] = true;
                return false;
            });
        }
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, x, y, 0));
        for (int i = 0; i < inside.size(); i++) inside.get(i).setOnTouchListener(before.get(i));
        return reached[0];
    }

    private static View.OnTouchListener touchListener(View view) {
        try {
            Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            if (listeners == null) return null;
            Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
            touch.setAccessible(true);
            return (View.OnTouchListener) touch.get(listeners);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
