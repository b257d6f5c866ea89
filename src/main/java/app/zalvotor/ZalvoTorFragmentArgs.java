/*
 * Reads and holds two navigation arguments, path and imagesModel, taken from a Bundle. fromBundle
 * is the only way to build an instance; it checks that both keys are present and stores them in a
 * map that the getters, equals, hashCode and toString all read.
 */
package app.zalvotor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import net.ralritia.scanner.model.ImagesModel;

public class ZalvoTorFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; values are cast back when read.
     */
    private final HashMap arguments = new HashMap();

    private ZalvoTorFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ZalvoTorFragmentArgs fromBundle(Bundle bundle) {
        ZalvoTorFragmentArgs __result = new ZalvoTorFragmentArgs();
        // Sets the class loader before any read, so a Parcelable ImagesModel can be unmarshalled.
        bundle.setClassLoader(ZalvoTorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("path")) {
            String path;
            path = bundle.getString("path");
            // A path that is present but null is also rejected, so getPath() never returns null on
            // an instance built by fromBundle.
            if (path == null) {
                throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("path", path);
        } else {
            throw new IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("imagesModel")) {
            ImagesModel imagesModel;
            // Both branches read the value the same way; the checks fail only when ImagesModel is
            // neither Parcelable nor Serializable. Unlike path, a null imagesModel is accepted.
            if (Parcelable.class.isAssignableFrom(ImagesModel.class)) {
                imagesModel = (ImagesModel) bundle.get("imagesModel");
            } else if (Serializable.class.isAssignableFrom(ImagesModel.class)) {
                imagesModel = (ImagesModel) bundle.get("imagesModel");
            } else {
                throw new UnsupportedOperationException(ImagesModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("imagesModel", imagesModel);
        } else {
            throw new IllegalArgumentException("Required argument \"imagesModel\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public ImagesModel getImagesModel() {
        return (ImagesModel) arguments.get("imagesModel");
    }

    @SuppressWarnings("unchecked")
    public String getPath() {
        return (String) arguments.get("path");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ZalvoTorFragmentArgs that = (ZalvoTorFragmentArgs) object;
        // Key presence is compared before values, so a missing key and a key holding null are not
        // equal.
        if (arguments.containsKey("path") != that.arguments.containsKey("path")) {
            return false;
        }
        if (getPath() != null ? !getPath().equals(that.getPath()) : that.getPath() != null) {
            return false;
        }
        if (arguments.containsKey("imagesModel") != that.arguments.containsKey("imagesModel")) {
            return false;
        }
        if (getImagesModel() != null ? !getImagesModel().equals(that.getImagesModel()) : that.getImagesModel() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds path and then imagesModel with 31, counting null as 0: with both null, 1 becomes
        // 31 and then 961.
        result = 31 * result + (getPath() != null ? getPath().hashCode() : 0);
        result = 31 * result + (getImagesModel() != null ? getImagesModel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ZalvoTorFragmentArgs{"
                + "path=" + getPath()
                + ", imagesModel=" + getImagesModel()
                + "}";
    }
}
