/*
 * Builds the navigation action that leads to the signature screen with a path and an ImagesModel.
 * actionToSignatureFragment creates an ActionZalvoTorFragmentToSignatureFragment, which keeps both
 * values in a map. getArguments turns them into a Bundle and getActionId names the action, while
 * equals, hashCode and toString read the same map and id.
 */
package app.zalvotor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.ImagesModel;

public abstract class ZalvoTorFragmentDirections {
    /**
     * Neither argument is checked, so nulls are stored and passed on to the Bundle.
     */
    public static ActionZalvoTorFragmentToSignatureFragment actionToSignatureFragment(
            String path, ImagesModel imagesModel) {
        return new ActionZalvoTorFragmentToSignatureFragment(path, imagesModel);
    }

    public static class ActionZalvoTorFragmentToSignatureFragment implements NavDirections {
        /**
         * Raw map; values stay as passed and are cast back by the getters.
         */
        private final HashMap arguments = new HashMap();


        /**
         * The constructor always puts both keys, so the containsKey checks in getArguments() and equals
         * always find them.
         */
        private ActionZalvoTorFragmentToSignatureFragment(String path,
                ImagesModel imagesModel) {
            this.arguments.put("path", path);
            this.arguments.put("imagesModel", imagesModel);
        }

        /**
         * getArguments() builds the Bundle from the stored arguments under the same "path" and "imagesModel"
         * keys that ZalvoTorFragmentArgs reads.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("path")) {
                String path;
                path = (String) arguments.get("path");
                // A null path is written as a null string under the key.
                __result.putString("path", path);
            }
            if (arguments.containsKey("imagesModel")) {
                ImagesModel imagesModel;
                imagesModel = (ImagesModel) arguments.get("imagesModel");
                // A null imagesModel takes this branch whatever ImagesModel's type is, because
                // Class.cast(null) returns null and putParcelable stores null. A non-null value
                // goes through putParcelable when ImagesModel is Parcelable, and through
                // putSerializable otherwise.
                if (Parcelable.class.isAssignableFrom(ImagesModel.class) || imagesModel == null) {
                    __result.putParcelable("imagesModel", (Parcelable) Parcelable.class.cast(imagesModel));
                } else if (Serializable.class.isAssignableFrom(ImagesModel.class)) {
                    __result.putSerializable("imagesModel", (Serializable) Serializable.class.cast(imagesModel));
                } else {
                    // Reached only when ImagesModel is neither Parcelable nor Serializable and the
                    // value is non-null.
                    throw new UnsupportedOperationException(ImagesModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Constant resource id of this navigation action; every instance returns the same
            // value.
            return R.id.action_zalvoTorFragment_to_signatureFragment;
        }

        @SuppressWarnings("unchecked")
        public String getPath() {
            return (String) arguments.get("path");
        }

        @SuppressWarnings("unchecked")
        public ImagesModel getImagesModel() {
            // Returns the stored model, which may be null since the factory does not check it.
            return (ImagesModel) arguments.get("imagesModel");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionZalvoTorFragmentToSignatureFragment that = (ActionZalvoTorFragmentToSignatureFragment) object;
            if (arguments.containsKey("path") != that.arguments.containsKey("path")) {
                return false;
            }
            // Paths are compared with equals, and two nulls count as equal.
            if (getPath() != null ? !getPath().equals(that.getPath()) : that.getPath() != null) {
                return false;
            }
            if (arguments.containsKey("imagesModel") != that.arguments.containsKey("imagesModel")) {
                return false;
            }
            if (getImagesModel() != null ? !getImagesModel().equals(that.getImagesModel()) : that.getImagesModel() != null) {
                return false;
            }
            // Both sides return the same constant, so this check never fails between instances of
            // this class; path and imagesModel decide equality.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds path, imagesModel and getActionId() in that order, with null as 0. With both null: 31,
            // then 961, then 31*961 + getActionId() = 29791 + getActionId().
            int result = 1;
            result = 31 * result + (getPath() != null ? getPath().hashCode() : 0);
            result = 31 * result + (getImagesModel() != null ? getImagesModel().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id as a number, then each argument through its toString, with null
            // printed as null.
            return "ActionZalvoTorFragmentToSignatureFragment(actionId=" + getActionId() + "){"
                    + "path=" + getPath()
                    + ", imagesModel=" + getImagesModel()
                    + "}";
        }
    }
}
