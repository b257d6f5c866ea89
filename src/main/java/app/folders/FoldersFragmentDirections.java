/*
 * Builds the navigation actions that leave the folders screen: one leads to an images destination
 * and carries a folder id, the other leads to a collection destination and carries a folder id, a
 * file type and an ImagesModel. Each action stores its arguments in a private HashMap filled once
 * by its private constructor. getArguments copies those values into a Bundle under the same keys,
 * and the typed getters read them back. The static factories are the only way to create the
 * actions, and equals, hashCode and toString are all derived from the stored values plus the
 * action id.
 */
package app.folders;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.ImagesModel;

public abstract class FoldersFragmentDirections {

    public static ActionMainFragmentToCollectionFragment actionMainFragmentToCollectionFragment(long folderId, int fileType, ImagesModel imagesModel) {
        return new ActionMainFragmentToCollectionFragment(folderId, fileType, imagesModel);
    }

    public static ActionMainFragmentToImagesFragment actionMainFragmentToImagesFragment(long folderId) {
        return new ActionMainFragmentToImagesFragment(folderId);
    }

    /**
     * Action to the images destination; its only argument is folderId, stored boxed as a Long.
     */
    public static class ActionMainFragmentToImagesFragment implements NavDirections {
        /**
         * Raw map keyed by argument name; the constructor fills every key, so the containsKey
         * checks below always pass for instances built here.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionMainFragmentToImagesFragment(long folderId) {
            this.arguments.put("folderId", folderId);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Unboxes the stored Long and writes it into the Bundle under the key it was stored
            // with.
            if (arguments.containsKey("folderId")) {
                long folderId = (Long) arguments.get("folderId");
                __result.putLong("folderId", folderId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_mainFragment_to_imagesFragment;
        }

        /**
         * Unboxing an absent key would throw a NullPointerException, which cannot happen here
         * because the constructor always stores folderId.
         */
        @SuppressWarnings("unchecked")
        public long getFolderId() {
            return (long) arguments.get("folderId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMainFragmentToImagesFragment that = (ActionMainFragmentToImagesFragment) object;
            // Two actions are equal only when they hold the same keys, the same folderId and the
            // same action id.
            if (arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
                return false;
            }
            if (getFolderId() != that.getFolderId()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the 64-bit id into an int by XORing its high and low halves; folderId 5 folds
            // to 5, so result becomes 31 * 1 + 5 = 36, and the action id is then mixed in as 36 *
            // 31 + actionId.
            result = 31 * result + (int)(getFolderId() ^ (getFolderId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMainFragmentToImagesFragment(actionId=" + getActionId() + "){"
                + "folderId=" + getFolderId()
                + "}";
        }
    }

    /**
     * Action to the collection destination with three arguments; the factory does not check
     * imagesModel, so it may be null.
     */
    public static class ActionMainFragmentToCollectionFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionMainFragmentToCollectionFragment(long folderId, int fileType,
                ImagesModel imagesModel) {
            this.arguments.put("folderId", folderId);
            this.arguments.put("fileType", fileType);
            this.arguments.put("imagesModel", imagesModel);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("folderId")) {
                long folderId = (Long) arguments.get("folderId");
                __result.putLong("folderId", folderId);
            }
            if (arguments.containsKey("fileType")) {
                int fileType = (Integer) arguments.get("fileType");
                __result.putInt("fileType", fileType);
            }
            if (arguments.containsKey("imagesModel")) {
                ImagesModel imagesModel = (ImagesModel) arguments.get("imagesModel");
                // A null model always takes the putParcelable branch and stores a null entry; a
                // non-null model goes to Parcelable or Serializable according to the declared
                // class, not the runtime object.
                if (Parcelable.class.isAssignableFrom(ImagesModel.class) || imagesModel == null) {
                    __result.putParcelable("imagesModel", (Parcelable) Parcelable.class.cast(imagesModel));
                } else if (Serializable.class.isAssignableFrom(ImagesModel.class)) {
                    __result.putSerializable("imagesModel", (Serializable) Serializable.class.cast(imagesModel));
                } else {
                    // Because the test uses the declared class, the outcome is the same for every
                    // non-null model: this throws on every call when ImagesModel implements
                    // neither interface.
                    throw new UnsupportedOperationException(ImagesModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_mainFragment_to_collectionFragment;
        }

        @SuppressWarnings("unchecked")
        public long getFolderId() {
            return (long) arguments.get("folderId");
        }

        @SuppressWarnings("unchecked")
        public int getFileType() {
            return (int) arguments.get("fileType");
        }

        @SuppressWarnings("unchecked")
        public ImagesModel getImagesModel() {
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
            ActionMainFragmentToCollectionFragment that = (ActionMainFragmentToCollectionFragment) object;
            if (arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
                return false;
            }
            if (getFolderId() != that.getFolderId()) {
                return false;
            }
            if (arguments.containsKey("fileType") != that.arguments.containsKey("fileType")) {
                return false;
            }
            if (getFileType() != that.getFileType()) {
                return false;
            }
            if (arguments.containsKey("imagesModel") != that.arguments.containsKey("imagesModel")) {
                return false;
            }
            // Models are compared with their own equals, and two null models count as equal.
            if (getImagesModel() != null ? !getImagesModel().equals(that.getImagesModel()) : that.getImagesModel() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the long id the same way as the images action, then mixes in fileType, the
            // model's hash (0 when the model is null) and the action id, multiplying the running
            // result by 31 at each step.
            result = 31 * result + (int)(getFolderId() ^ (getFolderId() >>> 32));
            result = 31 * result + getFileType();
            result = 31 * result + (getImagesModel() != null ? getImagesModel().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMainFragmentToCollectionFragment(actionId=" + getActionId() + "){"
                + "folderId=" + getFolderId()
                + ", fileType=" + getFileType()
                + ", imagesModel=" + getImagesModel()
                + "}";
        }
    }
}
