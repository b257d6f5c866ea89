/*
 * Takes the entered text as a plain string.
 */
package app.ui.sorting;

/**
 * Receives the text typed into the rename dialog (ScannerDialogs.showRenameDialog).
 */
public interface TextInputListener {
    void onTextEntered(String text);
}
