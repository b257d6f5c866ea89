/*
 * Applies a new title entered in the rename dialog that ImageViewFragment.promptRename opens. The
 * model passed in is updated in memory first, then persisted through DatabaseHelper using the
 * fragment's context. Finally the launcher's shared callback receives code 3, the same code a
 * delete reports.
 */
package app.imageview;

import app.pdf.util.DatabaseHelper;
import app.ui.sorting.TextInputListener;

import net.ralritia.scanner.model.ImagesModel;

public final class RenameListener implements TextInputListener {
    final ImagesModel imageModel;
    final ImageViewFragment fragment;

    RenameListener(ImagesModel imageModel, ImageViewFragment fragment) {
        this.imageModel = imageModel;
        this.fragment = fragment;
    }

    @Override
    public void onTextEntered(String text) {
        // The title is changed, stored and reported with code 3 only when the text is not blank.
        if (!kotlin.text.StringsKt.isBlank(text)) {
            imageModel.setTitle(text);
            DatabaseHelper.getInstance(fragment.getContext()).updateImageTitle(imageModel);

            kotlin.jvm.functions.Function1 callback = ImageViewFragment.launcher.getCallback();
            if (callback != null) {
                callback.invoke(3);
            }
        }
    }
}
