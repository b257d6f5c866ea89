/*
 * Callback with no arguments, run when the user accepts.
 */
package app.ui.options;

/**
 * Told when the user confirms a confirmation dialog (ScannerDialogs.showConfirmDialog).
 */
public interface ConfirmListener {
    void onConfirm();
}
