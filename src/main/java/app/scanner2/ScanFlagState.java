/*
 * View model holding a single enabled flag that starts true and changes only through setEnabled.
 */
package app.scanner2;

import app.actions.BaseViewModel;

public final class ScanFlagState extends BaseViewModel {

    private boolean enabled = true;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
