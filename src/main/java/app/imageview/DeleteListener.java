/*
 * Carries out a confirmed image deletion from the viewer dialog: ImageViewFragment.confirmDelete
 * builds this listener from its model and itself and hands it to the confirm dialog, which calls
 * onConfirm. Depending on the trash preference, the image is either flagged and updated in the
 * database or has its files and row removed. The dialog is then dismissed and the launcher's
 * shared callback is notified.
 */
package app.imageview;

import app.pdf.util.DatabaseHelper;
import app.ui.options.ConfirmListener;

import java.io.File;

import net.ralritia.scanner.activity.AppConfig;
import net.ralritia.scanner.model.ImagesModel;

public final class DeleteListener implements ConfirmListener {
    final ImagesModel imageModel;
    final ImageViewFragment fragment;

    DeleteListener(ImagesModel imageModel, ImageViewFragment fragment) {
        this.imageModel = imageModel;
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // In trash mode the image is only flagged as deleted and kept on disk.
        if (AppConfig.getInstance().preferences.getBoolean("IS_TRASH_MODE", true)) {
            imageModel.setIsDeleted(1);
            AppConfig.getInstance().database.updateImage(imageModel);
        } else {
            // Each of the original, main and crop files is checked for existence before deleting,
            // and missing paths are skipped. The boolean result of delete is ignored, so the row
            // is removed even if a file stays on disk.
            if (imageModel.getOriginalPath() != null && new File(imageModel.getOriginalPath()).exists()) {
                new File(imageModel.getOriginalPath()).delete();
            }
            File file = new File(imageModel.getPath());
            if (file.exists()) {
                file.delete();
            }

            if (imageModel.getCropImagePath() != null) {
                File cropFile = new File(imageModel.getCropImagePath());
                if (cropFile.exists()) {
                    cropFile.delete();
                }
            }

            // The database row goes after the files.
            DatabaseHelper.getInstance(fragment.getContext()).deleteImage(fragment.getImageModel());
        }
        // Either way the dialog closes and reports 3.
        fragment.dismiss();

        // The callback is static and set by Launcher.show, so it may be null or belong to the most
        // recently launched dialog.
        kotlin.jvm.functions.Function1 callback = ImageViewFragment.launcher.getCallback();
        if (callback != null) {
            callback.invoke(3);
        }
    }
}
