/*
 * View model holding three scanner settings as plain ints, defaulting to resolution 3, mode 0 and
 * quality 1. The setters store any value without range checks or change notification.
 */
package app.scanner;

import app.actions.BaseViewModel;

public final class ScannerOptions extends BaseViewModel {

    private int resolution = 3;
    private int mode;
    private int quality = 1;

    public final int getResolution() {
        return this.resolution;
    }

    public final int getMode() {
        return this.mode;
    }

    public final int getQuality() {
        return this.quality;
    }

    public final void setResolution(int value) {
        this.resolution = value;
    }

    public final void setMode(int value) {
        this.mode = value;
    }

    public final void setQuality(int value) {
        this.quality = value;
    }
}
