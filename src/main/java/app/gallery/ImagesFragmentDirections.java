package app.gallery;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;

/**
 * Navigation actions from ImagesFragment.
 * This class provides factory methods for navigating to different destinations from the images list.
 */
public abstract class ImagesFragmentDirections {
    /**
     * Creates an action to navigate to the CollectionFragment.
     * 
     * @param folderId The ID of the folder
     * @param fileType The file type argument
     * @param imagesModel The image passed to the destination
     * @return An ActionToCollectionFragment with the specified arguments
     */
    public static ActionToCollectionFragment actionImagesFragmentToCollectionFragment(long folderId, int fileType, ImagesModel imagesModel) {
        // A null imagesModel is accepted and travels as a null Parcelable.
        return new ActionToCollectionFragment(folderId, fileType, imagesModel);
    }

    /**
     * Creates an action to navigate to the ImageSliderFragment.
     * 
     * @param imagesModel The image passed to the slider
     * @param foldersModel The folder passed to the slider
     * @param position The position of the image
     * @return An ActionToImageSliderFragment with the specified arguments
     */
    public static ActionToImageSliderFragment actionImagesFragmentToImageSliderFragment(ImagesModel imagesModel, FoldersModel foldersModel, int position) {
        return new ActionToImageSliderFragment(imagesModel, foldersModel, position);
    }

    /**
     * NavDirections implementation for navigating to CollectionFragment.
     * Contains folderId, fileType, and imagesModel arguments.
     */
    public static class ActionToCollectionFragment implements NavDirections {
        /**
         * Keys are the bundle key names. The constructor always stores all three, so every
         * containsKey check below is true for instances made here.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Constructor for ActionToCollectionFragment.
         * Stores the arguments in a HashMap.
         */
        private ActionToCollectionFragment(long folderId, int fileType, ImagesModel imagesModel) {
            this.arguments.put("folderId", folderId);
            this.arguments.put("fileType", fileType);
            this.arguments.put("imagesModel", imagesModel);
        }

        /**
         * Converts the navigation action arguments into a Bundle.
         * Stores the ImagesModel as Parcelable or Serializable.
         */
        @Override
        public Bundle getArguments() {
            // Each value goes under the same key the destination reads it by, so renaming a key
            // here breaks argument lookup on the receiving side.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("folderId")) {
                long folderId = (Long) this.arguments.get("folderId");
                bundle.putLong("folderId", folderId);
            }

            if (this.arguments.containsKey("fileType")) {
                int fileType = (Integer) this.arguments.get("fileType");
                bundle.putInt("fileType", fileType);
            }

            if (this.arguments.containsKey("imagesModel")) {
                ImagesModel imagesModel = (ImagesModel) this.arguments.get("imagesModel");
                // The branch depends on the declared class, not the runtime object. A null model
                // always takes the Parcelable path, so the bundle holds the key with a null value.
                if (Parcelable.class.isAssignableFrom(ImagesModel.class) || imagesModel == null) {
                    // Model is Parcelable or null, put as Parcelable
                    bundle.putParcelable("imagesModel", (Parcelable) Parcelable.class.cast(imagesModel));
                } else if (Serializable.class.isAssignableFrom(ImagesModel.class)) {
                    // Model is Serializable, put as Serializable
                    bundle.putSerializable("imagesModel", (Serializable) Serializable.class.cast(imagesModel));
                } else {
                    // Model is neither Parcelable nor Serializable
                    throw new UnsupportedOperationException(ImagesModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return bundle;
        }

        /**
         * Returns the action ID defined in the navigation graph.
         * @return R.id.action_imagesFragment_to_collectionFragment
         */
        @Override
        public int getActionId() {
            // Part of equals and hashCode, so this action never equals the slider action even with
            // matching arguments.
            return R.id.action_imagesFragment_to_collectionFragment;
        }

        /**
         * Unboxing cannot fail here, since the constructor always stores a boxed primitive.
         */
        public int getFileType() {
            return (Integer) this.arguments.get("fileType");
        }

        public long getFolderId() {
            return (Long) this.arguments.get("folderId");
        }

        public ImagesModel getImagesModel() {
            return (ImagesModel) this.arguments.get("imagesModel");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionToCollectionFragment that = (ActionToCollectionFragment) object;
                if (this.arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
                    return false;
                } else if (this.getFolderId() != that.getFolderId()) {
                    return false;
                } else if (this.arguments.containsKey("fileType") != that.arguments.containsKey("fileType")) {
                    return false;
                } else if (this.getFileType() != that.getFileType()) {
                    return false;
                } else if (this.arguments.containsKey("imagesModel") != that.arguments.containsKey("imagesModel")) {
                    return false;
                } else {
                    // ImagesModel's own equals decides whether two actions match; a null model
                    // equals only another null model.
                    if (this.getImagesModel() != null) {
                        if (!this.getImagesModel().equals(that.getImagesModel())) {
                            return false;
                        }
                    } else if (that.getImagesModel() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals, each step multiplying by 31. folderId 1, fileType 2
            // and a null model give 955234 plus the action id.
            return (((31
                    + (int) (this.getFolderId() ^ this.getFolderId() >>> 32)) * 31
                    + this.getFileType()) * 31
                    + (this.getImagesModel() != null ? this.getImagesModel().hashCode() : 0)) * 31
                    + this.getActionId();
        }

        @Override
        public String toString() {
            return "ActionImagesFragmentToCollectionFragment(actionId=" + this.getActionId() + "){folderId=" + this.getFolderId() + ", fileType=" + this.getFileType() + ", imagesModel=" + this.getImagesModel() + "}";
        }
    }

    /**
     * NavDirections implementation for navigating to ImageSliderFragment.
     * Contains imagesModel, foldersModel, and position arguments.
     */
    public static class ActionToImageSliderFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Constructor for ActionToImageSliderFragment.
         * Stores the arguments in a HashMap.
         */
        private ActionToImageSliderFragment(ImagesModel imagesModel, FoldersModel foldersModel, int position) {
            // Null models are accepted; getArguments then writes them as null Parcelables.
            this.arguments.put("imagesModel", imagesModel);
            this.arguments.put("foldersModel", foldersModel);
            this.arguments.put("position", position);
        }

        /**
         * Converts the navigation action arguments into a Bundle.
         * Stores the models as Parcelable or Serializable.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("imagesModel")) {
                ImagesModel imagesModel = (ImagesModel) this.arguments.get("imagesModel");
                // Same rule as the collection action: the declared class picks the branch, and
                // null always goes through putParcelable.
                if (Parcelable.class.isAssignableFrom(ImagesModel.class) || imagesModel == null) {
                    // Model is Parcelable or null, put as Parcelable
                    bundle.putParcelable("imagesModel", (Parcelable) Parcelable.class.cast(imagesModel));
                } else if (Serializable.class.isAssignableFrom(ImagesModel.class)) {
                    // Model is Serializable, put as Serializable
                    bundle.putSerializable("imagesModel", (Serializable) Serializable.class.cast(imagesModel));
                } else {
                    // Model is neither Parcelable nor Serializable
                    throw new UnsupportedOperationException(ImagesModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            if (this.arguments.containsKey("foldersModel")) {
                FoldersModel foldersModel = (FoldersModel) this.arguments.get("foldersModel");
                // FoldersModel follows the same order of checks, so it must be Parcelable or
                // Serializable unless the value is null.
                if (Parcelable.class.isAssignableFrom(FoldersModel.class) || foldersModel == null) {
                    // Model is Parcelable or null, put as Parcelable
                    bundle.putParcelable("foldersModel", (Parcelable) Parcelable.class.cast(foldersModel));
                } else if (Serializable.class.isAssignableFrom(FoldersModel.class)) {
                    // Model is Serializable, put as Serializable
                    bundle.putSerializable("foldersModel", (Serializable) Serializable.class.cast(foldersModel));
                } else {
                    // Model is neither Parcelable nor Serializable
                    throw new UnsupportedOperationException(FoldersModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            if (this.arguments.containsKey("position")) {
                int position = (Integer) this.arguments.get("position");
                bundle.putInt("position", position);
            }

            return bundle;
        }

        /**
         * Returns the action ID defined in the navigation graph.
         * @return R.id.action_imagesFragment_to_imageSliderFragment
         */
        @Override
        public int getActionId() {
            return R.id.action_imagesFragment_to_imageSliderFragment;
        }

        public FoldersModel getFoldersModel() {
            return (FoldersModel) this.arguments.get("foldersModel");
        }

        public ImagesModel getImagesModel() {
            return (ImagesModel) this.arguments.get("imagesModel");
        }

        public int getPosition() {
            return (Integer) this.arguments.get("position");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionToImageSliderFragment that = (ActionToImageSliderFragment) object;
                // Fields are compared in the order imagesModel, foldersModel, position, then
                // action id; the first mismatch returns false.
                if (this.arguments.containsKey("imagesModel") != that.arguments.containsKey("imagesModel")) {
                    return false;
                } else {
                    if (this.getImagesModel() != null) {
                        if (!this.getImagesModel().equals(that.getImagesModel())) {
                            return false;
                        }
                    } else if (that.getImagesModel() != null) {
                        return false;
                    }

                    if (this.arguments.containsKey("foldersModel") != that.arguments.containsKey("foldersModel")) {
                        return false;
                    } else {
                        if (this.getFoldersModel() != null) {
                            if (!this.getFoldersModel().equals(that.getFoldersModel())) {
                                return false;
                            }
                        } else if (that.getFoldersModel() != null) {
                            return false;
                        }

                        if (this.arguments.containsKey("position") != that.arguments.containsKey("position")) {
                            return false;
                        } else if (this.getPosition() != that.getPosition()) {
                            return false;
                        } else {
                            return this.getActionId() == that.getActionId();
                        }
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Starts from the image hash plus 31 rather than 31 plus the first field, but it uses
            // the same fields as equals, so equal actions still hash alike. Null models and
            // position 2 give 923583 plus the action id.
            return ((((this.getImagesModel() != null ? this.getImagesModel().hashCode() : 0) + 31) * 31
                    + (this.getFoldersModel() != null ? this.getFoldersModel().hashCode() : 0)) * 31
                    + this.getPosition()) * 31
                    + this.getActionId();
        }

        @Override
        public String toString() {
            return "ActionImagesFragmentToImageSliderFragment(actionId=" + this.getActionId() + "){imagesModel=" + this.getImagesModel() + ", foldersModel=" + this.getFoldersModel() + ", position=" + this.getPosition() + "}";
        }
    }
}
