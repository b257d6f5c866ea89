/*
 * Holds the crop screen's navigation arguments, read once from a Bundle by fromBundle, the only
 * way to build one; the fields never change afterwards.
 */
package cropnav;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import net.ralritia.scanner.model.ImagesModel;

/**
 * Arguments of cropFragment: the page (imagesModel), where the crop was opened from (key "type")
 * and, for a collage cell, the image path (key "tempPath").
 */
public class CropFragmentArgs implements NavArgs {
    private final ImagesModel imagesModel;
    private final int sourceType;
    private final String imagePath;

    private CropFragmentArgs(ImagesModel imagesModel, int sourceType, String imagePath) {
        this.imagesModel = imagesModel;
        this.sourceType = sourceType;
        this.imagePath = imagePath;
    }

    public static CropFragmentArgs fromBundle(Bundle bundle) {
        // Setting the class loader lets the Serializable page be rebuilt with this app's classes.
        bundle.setClassLoader(CropFragmentArgs.class.getClassLoader());
        // The guard is needed because getInt would quietly return 0 for a missing key; a missing
        // page or path simply comes back as null.
        if (!bundle.containsKey("type")) {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        return new CropFragmentArgs((ImagesModel) bundle.getSerializable("imagesModel"), bundle.getInt("type"), bundle.getString("tempPath"));
    }

    public ImagesModel getImagesModel() {
        return imagesModel;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getImagePath() {
        return imagePath;
    }
}
