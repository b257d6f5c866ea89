/*
 * Base fragment for image editors that saves edited bitmaps on background Bolts tasks. Its three
 * task factories run static helpers. Two merge a rendered view or a given bitmap onto an existing
 * image and go through replaceImageFile. The third scales a bitmap into a new file through
 * saveBitmapToFile and inserts a database row. Callers attach getTaskCallback as the continuation,
 * which reacts to the File result, or to null on failure.
 */
package app.editor.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import app.actions.BaseViewModel;
import app.actions.MediaActionsFragment;
import app.pdf.util.DatabaseHelper;
import app.pdf.util.DocUtils;
import app.pdf.util.ImageSavedEvent;
import app.storage.AppDirectories;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.AppConfig;
import net.ralritia.scanner.model.ImagesModel;

import scanner.ImageUtils;

import bolts.Continuation;
import bolts.Task;

import org.greenrobot.eventbus.EventBus;

public abstract class ImageEditFragment<T extends ViewDataBinding, B extends BaseViewModel> extends MediaActionsFragment<T, B> {

    public abstract void onSaveSuccess();

    public abstract void onSaveError();

    /**
     * The captured view is scaled to the loaded image's exact size so the pixels line up before
     * merging. overlay selects overlayBitmaps; otherwise blendDarken is used. Any Throwable
     * returns null.
     */
    private static File transformAndSave(ImagesModel imagesModel, ImageEditFragment fragment, View view, boolean overlay) {
        Bitmap transformed;
        Bitmap brush;
        File image = null;
        try {
            Uri uri = Uri.parse("file://" + imagesModel.getPath());
            transformed = ImageUtils.loadBest(uri, fragment.getContext());
            brush = DocUtils.viewToBitmap(view);
            brush = DocUtils.scaleBitmap(brush, transformed.getWidth(), transformed.getHeight());

            if (overlay)
                brush = DocUtils.overlayBitmaps(transformed, brush);
            else
                brush = DocUtils.blendDarken(transformed, brush);

            image = fragment.replaceImageFile(brush, fragment.requireContext(), imagesModel);
        } catch (Throwable ignored) {
        }

        return image;

    }

    /**
     * This follows the same steps as transformAndSave, but the brush bitmap is passed in and is
     * always darken-blended.
     */
    private static File overlayAndSave(ImagesModel imagesModel, ImageEditFragment fragment, Bitmap brush) {
        Bitmap original;
        File image = null;
        try {
            Uri uri = Uri.parse("file://" + imagesModel.getPath());
            original = ImageUtils.loadBest(uri, fragment.getContext());
            brush = DocUtils.scaleBitmap(brush, original.getWidth(), original.getHeight());
            Bitmap img = DocUtils.blendDarken(original, brush);
            image = fragment.replaceImageFile(img, fragment.requireContext(), imagesModel);
        } catch (Throwable ignored) {
        }

        return image;

    }

    /**
     * The same timestamp is used as both the file name and the row id. Example: 42 gives
     * EMA_42.jpg and id 42. Any Exception returns null.
     */
    private static File saveNewImage(Bitmap createBitmap, int fileWidth, int fileHeight, ImageEditFragment fragment, long folderId) {
        File mainFile;
        try {
            long currentTimeStamp = DocUtils.currentTimeStamp();
            Bitmap brush = DocUtils.scaleBitmap(createBitmap, fileWidth, fileHeight);
            mainFile = fragment.saveBitmapToFile(currentTimeStamp, brush, fragment.requireContext());
            //insert to database
            ImagesModel imagesModel = new ImagesModel();
            imagesModel.setId(currentTimeStamp);
            imagesModel.setTitle("");
            imagesModel.setDate(DocUtils.currentDateTime());
            imagesModel.setPath(mainFile != null ? mainFile.getPath() : null);
            imagesModel.setFolderId(folderId);
            imagesModel.setIsDeleted(0);
            AppConfig appConfig = AppConfig.getInstance();
            DatabaseHelper dh = DatabaseHelper.getInstance(appConfig);
            dh.insertImage(imagesModel);
        } catch (Exception e) {
            mainFile = null;
        }
        return mainFile;
    }

    public Task createBitmapTask(long finalNewFlolderId, Bitmap createBitmap, int fileWidth, int fileHeight) {
        return Task.callInBackground(() -> saveNewImage(createBitmap, fileWidth, fileHeight, this, finalNewFlolderId));
    }

    public Task overlayImageTask(final ImagesModel imagesModel, Bitmap bitmap) {
        return Task.callInBackground(() -> overlayAndSave(imagesModel, this, bitmap));
    }

    public Task transformImageTask(ImagesModel imagesModel, View view, boolean overlay) {
        return Task.callInBackground(() -> transformAndSave(imagesModel, this, view, overlay));
    }

    /**
     * The JPEG is written at quality 80. The input bitmap is recycled after a successful write, so
     * callers must not use it afterwards. This returns null only when the directory is
     * unavailable. After a write exception it shows a toast and still returns the File.
     */
    public File saveBitmapToFile(long originalTimeStamp, Bitmap changeImage, Context ctx) {
        File filepath = AppDirectories.INSTANCE.getScannedImagesDirectory(ctx);
        // Create a new folder if not present
        if (!(filepath.exists() || filepath.mkdirs())) {
            Toast.makeText(ctx, getString(R.string.unable_to_get_directory), Toast.LENGTH_SHORT).show();
            return null;
        }
        String filename = "EMA_" + originalTimeStamp + ".jpg";
        File image = new File(filepath.getPath() + File.separator + filename);

        int error = R.string.error_database_entry;
        try {
            OutputStream fout = new FileOutputStream(image);
            changeImage.compress(Bitmap.CompressFormat.JPEG, 80, fout);
            fout.flush();
            changeImage.recycle();
            return image;
        } catch (IOException e) {
            error = R.string.unable_to_create_image_file;
        } catch (Exception e) {
            error = R.string.error_database_entry;
        }
        Toast.makeText(ctx, error, Toast.LENGTH_SHORT).show();
        return image;
    }

    /**
     * Order matters: the new file is written and the bitmap recycled before the old file is
     * deleted, the model's path is replaced and updateImagePaths stores it. A fresh timestamp
     * names each version, so every edit produces a new file name.
     */
    public File replaceImageFile(Bitmap bitmap, Context context, ImagesModel image) {
        File filepath = AppDirectories.INSTANCE.getScannedImagesDirectory(context);
        // Create a new folder if not present
        if (!(filepath.exists() || filepath.mkdirs())) {
            Toast.makeText(context, getString(R.string.unable_to_get_directory), Toast.LENGTH_SHORT).show();
            return null;
        }
        String filename = "EMA_" + DocUtils.currentTimeStamp() + ".jpg";
        File image_file = new File(filepath.getPath() + File.separator + filename);

        int error = R.string.error_database_entry;
        try {
            OutputStream fout = new FileOutputStream(image_file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fout);
            fout.flush();
            bitmap.recycle();
            // image still holds the old path here, because setPath runs afterwards.
            File oldImage = new File(image.getPath());
            if (oldImage.exists())
                oldImage.delete();
            image.setPath(image_file.getPath());
            DatabaseHelper.getInstance(context).updateImagePaths(image);
            return image_file;

        } catch (IOException e) {
            error = R.string.unable_to_create_image_file;
        } catch (Exception e) {
            error = R.string.error_database_entry;
        }
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
        return image_file;
    }

    /**
     * This dismisses the progress dialog and chooses onSaveError for a null result or
     * onSaveSuccess otherwise. It posts ImageSavedEvent in both cases, so listeners are notified
     * after failures too.
     */
    private Continuation taskCallback = task -> {
        dismissProgressDialog();
        if (task.getResult() == null) {
            onSaveError();
        } else {
            onSaveSuccess();
        }

        EventBus.getDefault().post(new ImageSavedEvent());
        return null;
    };


    public final Continuation getTaskCallback() {
        return taskCallback;
    }
}
