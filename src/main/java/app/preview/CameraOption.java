/*
 * Holds a mode name, fixed at construction, and a selected flag that setSelected changes, so one
 * list of options can move the selection from entry to entry.
 */
package app.preview;

/**
 * One capture mode in the camera screen's mode strip, by its shown name, and whether it is the
 * chosen one.
 */
public final class CameraOption {
    private boolean selected;
    private final String name;

    public CameraOption(boolean selected, String name) {
        this.selected = selected;
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
