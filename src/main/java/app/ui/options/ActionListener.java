/*
 * Two callbacks, one per button, that the edit dialogs invoke after dismissing.
 */
package app.ui.options;

public interface ActionListener {
    void onFirstAction();
    void onSecondAction();
}
