/*
 * Reads the scan screen's navigation arguments out of a Bundle once and keeps them in final fields
 * for the getters. fromBundle is the only way to build one, and it reads the keys that
 * CropFragmentDirections writes.
 */
package args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import net.ralritia.scanner.model.DocBeen;
import net.ralritia.scanner.model.ImagesModel;

/**
 * Arguments of scanFragment: the page (imagesModel), the scan in progress (key "docBeen"), where
 * the screen was opened from (key "type") and, for a collage cell, the image path (key "tempPath").
 */
public class ScanArgs implements NavArgs {
    private final ImagesModel imagesModel;
    private final DocBeen currentDoc;
    private final int sourceType;
    private final String imagePath;

    private ScanArgs(ImagesModel imagesModel, DocBeen currentDoc, int sourceType, String imagePath) {
        this.imagesModel = imagesModel;
        this.currentDoc = currentDoc;
        this.sourceType = sourceType;
        this.imagePath = imagePath;
    }

    public static ScanArgs fromBundle(Bundle bundle) {
        // The class loader is set so the Serializable and Parcelable values are rebuilt with this
        // app's classes.
        bundle.setClassLoader(ScanArgs.class.getClassLoader());
        // Only "type" is required; absent optional keys come back as null, so callers must allow a
        // null page, scan and path.
        if (!bundle.containsKey("type")) {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        // A key holding some other type makes these casts throw ClassCastException.
        return new ScanArgs((ImagesModel) bundle.getSerializable("imagesModel"), (DocBeen) bundle.getParcelable("docBeen"),
                bundle.getInt("type"), bundle.getString("tempPath"));
    }

    public ImagesModel getImagesModel() {
        return imagesModel;
    }

    public DocBeen getCurrentDoc() {
        return currentDoc;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getImagePath() {
        return imagePath;
    }
}
