/*
 * Receives the button choice from DiscardChangeDialog after it is dismissed.
 */
package app.ui.options;

public interface DiscardChangeListener {
    void onOk();
    void onCancel();
}
