/*
 * Exposes one integer constant, assigned once in the static initializer.
 */
package app.camera.builder;

public abstract class DimenIds {
    public static final int FOCUS_VIEW_SIZE;

    static {
        FOCUS_VIEW_SIZE = 2131165983;
    }
}
