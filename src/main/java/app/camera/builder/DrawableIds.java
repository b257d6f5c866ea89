/*
 * Exposes two integer constants, both assigned once in the static initializer below.
 */
package app.camera.builder;

public abstract class DrawableIds {
    public static final int FOCUS_FAILED;
    public static final int FOCUS_FOUND;

    static {
        FOCUS_FAILED = 2130837507;
        FOCUS_FOUND = 2130837508;
    }
}
