/*
 * Typed holder for the single required "imagesModel" argument of a navigation destination. The
 * private constructor means fromBundle is the only way to create an instance, and it fills a map
 * with the unmarshalled model. Equality, hashing and the string form are all computed from
 * getImagesModel, so a stored null is treated as a valid, comparable value.
 */
package app.editor.text;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import net.ralritia.scanner.model.ImagesModel;

public class HighlightFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private HighlightFragmentArgs() {
    }

    /**
     * The Bundle's class loader is set before reading so the ImagesModel class can be resolved. If
     * the key is absent, IllegalArgumentException is thrown because there is no default. A present
     * key whose value is null still yields an instance.
     */
    public static HighlightFragmentArgs fromBundle(Bundle bundle) {
        HighlightFragmentArgs __result = new HighlightFragmentArgs();
        bundle.setClassLoader(HighlightFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("imagesModel")) {
            ImagesModel imagesModel;
            // The check is made on ImagesModel.class itself, so its result is the same for every
            // call.
            if (!Parcelable.class.isAssignableFrom(ImagesModel.class) && !Serializable.class.isAssignableFrom(ImagesModel.class)) {
                throw new UnsupportedOperationException(ImagesModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            imagesModel = (ImagesModel) bundle.get("imagesModel");
            __result.arguments.put("imagesModel", imagesModel);
        } else {
            throw new IllegalArgumentException("Required argument \"imagesModel\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public ImagesModel getImagesModel() {
        return (ImagesModel) arguments.get("imagesModel");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        HighlightFragmentArgs that = (HighlightFragmentArgs) object;
        if (arguments.containsKey("imagesModel") != that.arguments.containsKey("imagesModel")) {
            return false;
        }
        // A null model equals only another null model. Otherwise ImagesModel.equals decides.
        if (getImagesModel() != null ? !getImagesModel().equals(that.getImagesModel()) : that.getImagesModel() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = 1;
        result = 31 * result + (getImagesModel() != null ? getImagesModel().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "HighlightFragmentArgs{"
                + "imagesModel=" + getImagesModel()
                + "}";
    }
}
