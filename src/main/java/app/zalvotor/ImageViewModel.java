/*
 * Reads its screen's navigation arguments from a Bundle into a map. fromBundle requires both keys
 * to be present, though either value may be null, and the getters read the map back.
 */
package app.zalvotor;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import net.ralritia.scanner.model.ImagesModel;

/**
 * Arguments of the signature screen: "path" (may be null) and "imagesModel" (may be null).
 */
public class ImageViewModel implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ImageViewModel() {
    }

    @SuppressWarnings("unchecked")
    public static ImageViewModel fromBundle(Bundle bundle) {
        ImageViewModel result = new ImageViewModel();
        // Setting this class loader lets the Bundle unparcel ImagesModel.
        bundle.setClassLoader(ImageViewModel.class.getClassLoader());
        // A missing key throws, even though a null value under the key is allowed.
        if (!bundle.containsKey("path")) {
            throw new IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue");
        }
        result.arguments.put("path", bundle.getString("path"));
        if (!bundle.containsKey("imagesModel")) {
            throw new IllegalArgumentException("Required argument \"imagesModel\" is missing and does not have an android:defaultValue");
        }
        // A value of another type fails here with ClassCastException.
        result.arguments.put("imagesModel", (ImagesModel) bundle.get("imagesModel"));
        return result;
    }

    public String getPath() {
        return (String) arguments.get("path");
    }

    public ImagesModel getImagesModel() {
        return (ImagesModel) arguments.get("imagesModel");
    }
}
