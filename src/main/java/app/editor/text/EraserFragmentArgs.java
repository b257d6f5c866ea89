/*
 * Navigation arguments that can only be built from a Bundle through fromBundle. That method
 * requires an "imagesModel" entry and stores it in a map under the same key. getImagesModel reads
 * the value back, and equals, hashCode and toString all depend on that one value. Two instances
 * are therefore equal when their models are equal or both null.
 */
package app.editor.text;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import net.ralritia.scanner.model.ImagesModel;

public class EraserFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private EraserFragmentArgs() {
    }

    /**
     * The class loader is set first so the Bundle can unmarshal ImagesModel. A missing key throws
     * IllegalArgumentException. A key that is present but maps to null is accepted and stored as
     * null.
     */
    public static EraserFragmentArgs fromBundle(Bundle bundle) {
        EraserFragmentArgs __result = new EraserFragmentArgs();
        bundle.setClassLoader(EraserFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("imagesModel")) {
            ImagesModel imagesModel;
            // This checks the class, not the value, so it throws only when ImagesModel implements
            // neither Parcelable nor Serializable.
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
        EraserFragmentArgs that = (EraserFragmentArgs) object;
        if (arguments.containsKey("imagesModel") != that.arguments.containsKey("imagesModel")) {
            return false;
        }
        if (getImagesModel() != null ? !getImagesModel().equals(that.getImagesModel()) : that.getImagesModel() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = 1;
        // Example: a null model gives 31 * 1 + 0 = 31.
        result = 31 * result + (getImagesModel() != null ? getImagesModel().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "EraserFragmentArgs{"
                + "imagesModel=" + getImagesModel()
                + "}";
    }
}
