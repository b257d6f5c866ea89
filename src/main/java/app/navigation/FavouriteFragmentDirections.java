/*
 * Turns a navigation away from the favourites screen into one of four direction objects, toward
 * the images, collection, crop or scan destination. Each static factory calls a private
 * constructor that stores the arguments, boxed, in a HashMap keyed by argument name. A navigation
 * controller then reads getActionId for the action resource id and getArguments for a Bundle built
 * from that map under the same keys. equals, hashCode and toString work on those argument values
 * plus the action id, so two directions built with equal arguments compare equal.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.DocBeen;
import net.ralritia.scanner.model.ImagesModel;

import androidx.navigation.NavDirections;

public abstract class FavouriteFragmentDirections {
    /**
     * The factories are the only way to build the actions, since every action constructor is
     * private.
     */
    public static FavouriteToImagesAction toImagesFragment(long folderId) {
        return new FavouriteToImagesAction(folderId);
    }

    /**
     * Takes the folder id, a file type and a model together; the model may be null.
     */
    public static FavouriteToCollectionAction actionFavouriteFragmentToCollectionFragment(long folderId,
            int fileType, ImagesModel imagesModel) {
        return new FavouriteToCollectionAction(folderId, fileType, imagesModel);
    }

    /**
     * Builds the crop action from a model, an int type and a temporary path, with no validation of
     * any of them.
     */
    public static FavouriteToCropAction toCropFragment(ImagesModel imagesModel, int type, String tempPath) {
        return new FavouriteToCropAction(imagesModel, type, tempPath);
    }

    /**
     * Adds a DocBeen to the crop-style arguments; the type and tempPath keys keep the same names
     * under the scan action id.
     */
    public static FavouriteToScanAction toScanFragment(ImagesModel imagesModel, DocBeen docBeen, int type, String tempPath) {
        return new FavouriteToScanAction(imagesModel, docBeen, type, tempPath);
    }

    public static class FavouriteToImagesAction implements NavDirections {
        /**
         * Holds each argument under its name; the constructor puts every key, so the containsKey
         * checks below always pass, and primitive getters unbox values autoboxed from primitives,
         * which are never null.
         */
        private final HashMap arguments;

        private FavouriteToImagesAction(long folderId) {
            this.arguments = new HashMap();
            this.arguments.put("folderId", folderId);
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Copies folderId as a long; the cast unboxes the Long stored by the constructor.
            if (this.arguments.containsKey("folderId")) {
                result.putLong("folderId", (Long) this.arguments.get("folderId"));
            }
            return result;
        }

        @Override
        public int getActionId() {
            // Navigation action resource id from favourites to the images destination; it also
            // takes part in equals and hashCode.
            return R.id.action_favouriteFragment_to_imagesFragment;
        }

        public long getFolderId() {
            // The cast unboxes the stored Long and never sees null, because the constructor always
            // stores folderId.
            return (Long) this.arguments.get("folderId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                // Uses getClass rather than instanceof, so an instance of a subclass never equals
                // an instance of this class.
                if (object != null && this.getClass() == object.getClass()) {
                    FavouriteToImagesAction that = (FavouriteToImagesAction) object;
                    // Compares key presence first, then the value, for each argument in turn, and
                    // the action id last.
                    if (this.arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
                        return false;
                    }

                    if (this.getFolderId() != that.getFolderId()) {
                        return false;
                    }

                    if (this.getActionId() != that.getActionId()) {
                        return false;
                    }

                    return true;
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the 64-bit id into 32 bits by XOR of its high and low halves: folderId
            // 0x100000002 gives (int)(0x100000002 ^ 0x1) = 3, so result becomes 31 * 1 + 3 = 34.
            result = 31 * result + (int) (getFolderId() ^ (getFolderId() >>> 32));
            // Mixes in the action id: 31 * 34 + actionId for the example above; int overflow just
            // wraps.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id and folderId, e.g. folderId 5 ends the text with {folderId=5}.
            return "ActionFavouriteFragmentToImagesFragment(actionId=" + this.getActionId() + "){folderId=" + this.getFolderId() + "}";
        }
    }

    public static class FavouriteToCollectionAction implements NavDirections {
        private final HashMap arguments;

        /**
         * No argument is checked for null here; imagesModel may be null and is then written as a
         * null Parcelable by getArguments.
         */
        private FavouriteToCollectionAction(long folderId, int fileType, ImagesModel imagesModel) {
            this.arguments = new HashMap();
            this.arguments.put("folderId", folderId);
            this.arguments.put("fileType", fileType);
            this.arguments.put("imagesModel", imagesModel);
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Each argument is copied under its own key with the typed Bundle put for its kind:
            // long, then int, then the model.
            if (this.arguments.containsKey("folderId")) {
                result.putLong("folderId", (Long) this.arguments.get("folderId"));
            }

            if (this.arguments.containsKey("fileType")) {
                result.putInt("fileType", (Integer) this.arguments.get("fileType"));
            }

            if (this.arguments.containsKey("imagesModel")) {
                ImagesModel imagesModel = (ImagesModel) this.arguments.get("imagesModel");
                // Decides by the declared class, not the instance: when ImagesModel implements
                // Parcelable, or the value is null, it goes in as a Parcelable (Class.cast passes
                // null through); otherwise Serializable is tried, and a class that is neither
                // makes getArguments throw UnsupportedOperationException each time it is called,
                // not when the action is built.
                if (Parcelable.class.isAssignableFrom(ImagesModel.class) || imagesModel == null) {
                    result.putParcelable("imagesModel", (Parcelable) Parcelable.class.cast(imagesModel));
                } else if (Serializable.class.isAssignableFrom(ImagesModel.class)) {
                    result.putSerializable("imagesModel", (Serializable) Serializable.class.cast(imagesModel));
                } else {
                    throw new UnsupportedOperationException(ImagesModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_favouriteFragment_to_collectionFragment;
        }

        public long getFolderId() {
            return (Long) this.arguments.get("folderId");
        }

        public int getFileType() {
            // Unboxes the Integer autoboxed from the int passed to the constructor.
            return (Integer) this.arguments.get("fileType");
        }

        /**
         * Returns the stored reference itself, so changes made to the model through it also show
         * in later getArguments and equals calls.
         */
        @SuppressWarnings("unchecked")
        public ImagesModel getImagesModel() {
            return (ImagesModel) this.arguments.get("imagesModel");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (object != null && this.getClass() == object.getClass()) {
                    FavouriteToCollectionAction that = (FavouriteToCollectionAction) object;
                    if (this.arguments.containsKey("folderId") != that.arguments.containsKey("folderId")) {
                        return false;
                    }

                    if (this.getFolderId() != that.getFolderId()) {
                        return false;
                    }

                    if (this.arguments.containsKey("fileType") != that.arguments.containsKey("fileType")) {
                        return false;
                    }

                    if (this.getFileType() != that.getFileType()) {
                        return false;
                    }

                    if (this.arguments.containsKey("imagesModel") != that.arguments.containsKey("imagesModel")) {
                        return false;
                    }

                    // Two null models count as equal; otherwise ImagesModel.equals decides.
                    if (this.getImagesModel() != null) {
                        if (!this.getImagesModel().equals(that.getImagesModel())) {
                            return false;
                        }
                    } else if (that.getImagesModel() != null) {
                        return false;
                    }

                    // Action id is compared last; within one class it is a constant, so this check
                    // always passes once the classes match.
                    if (this.getActionId() != that.getActionId()) {
                        return false;
                    }

                    return true;
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Combines folderId, fileType, model and action id in that order from 1: folderId 3,
            // fileType 2 and a null model give 31 * 34 + 2 = 1056, then 31 * 1056 + 0 = 32736,
            // then 31 * 32736 + actionId.
            result = 31 * result + (int) (getFolderId() ^ (getFolderId() >>> 32));
            result = 31 * result + getFileType();
            // A null model contributes 0, matching equals, where two nulls are equal.
            result = 31 * result + (this.getImagesModel() != null ? this.getImagesModel().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The output embeds the model's own toString, or the text null when it is absent.
            return "ActionFavouriteFragmentToCollectionFragment(actionId=" + this.getActionId() + "){folderId=" + this.getFolderId() + ", fileType=" + this.getFileType() + ", imagesModel=" + this.getImagesModel() + "}";
        }
    }

    public static class FavouriteToCropAction implements NavDirections {
        private final HashMap arguments;

        /**
         * tempPath is stored unchecked; a null path goes into the Bundle as a null String.
         */
        private FavouriteToCropAction(ImagesModel imagesModel, int type, String tempPath) {
            this.arguments = new HashMap();
            this.arguments.put("imagesModel", imagesModel);
            this.arguments.put("type", type);
            this.arguments.put("tempPath", tempPath);
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("imagesModel")) {
                ImagesModel imagesModel = (ImagesModel) this.arguments.get("imagesModel");
                if (Parcelable.class.isAssignableFrom(ImagesModel.class) || imagesModel == null) {
                    result.putParcelable("imagesModel", (Parcelable) Parcelable.class.cast(imagesModel));
                } else if (Serializable.class.isAssignableFrom(ImagesModel.class)) {
                    result.putSerializable("imagesModel", (Serializable) Serializable.class.cast(imagesModel));
                } else {
                    throw new UnsupportedOperationException(ImagesModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            // type is written with putInt after imagesModel; Bundle keys are independent, so the
            // order of these blocks does not change the result.
            if (this.arguments.containsKey("type")) {
                result.putInt("type", (Integer) this.arguments.get("type"));
            }

            if (this.arguments.containsKey("tempPath")) {
                result.putString("tempPath", (String) this.arguments.get("tempPath"));
            }

            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_favouriteFragment_to_cropFragment;
        }

        @SuppressWarnings("unchecked")
        public ImagesModel getImagesModel() {
            return (ImagesModel) this.arguments.get("imagesModel");
        }

        public int getType() {
            return (Integer) this.arguments.get("type");
        }

        public String getTempPath() {
            return (String) this.arguments.get("tempPath");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (object != null && this.getClass() == object.getClass()) {
                    FavouriteToCropAction that = (FavouriteToCropAction) object;
                    // Checks run in constructor order; the first mismatch returns false without
                    // looking at the remaining arguments.
                    if (this.arguments.containsKey("imagesModel") != that.arguments.containsKey("imagesModel")) {
                        return false;
                    }

                    if (this.getImagesModel() != null) {
                        if (!this.getImagesModel().equals(that.getImagesModel())) {
                            return false;
                        }
                    } else if (that.getImagesModel() != null) {
                        return false;
                    }

                    if (this.arguments.containsKey("type") != that.arguments.containsKey("type")) {
                        return false;
                    }

                    // type is an int compared with != after unboxing both stored Integers.
                    if (this.getType() != that.getType()) {
                        return false;
                    }

                    if (this.arguments.containsKey("tempPath") != that.arguments.containsKey("tempPath")) {
                        return false;
                    }

                    // Compares paths by String.equals, so two distinct strings with the same
                    // characters match; null equals only null.
                    if (this.getTempPath() != null) {
                        if (!this.getTempPath().equals(that.getTempPath())) {
                            return false;
                        }
                    } else if (that.getTempPath() != null) {
                        return false;
                    }

                    if (this.getActionId() != that.getActionId()) {
                        return false;
                    }

                    return true;
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getImagesModel() != null ? this.getImagesModel().hashCode() : 0);
            result = 31 * result + this.getType();
            // A null path hashes to 0; a non-null one uses String.hashCode, so equal paths give
            // equal hashes as equals requires.
            result = 31 * result + (this.getTempPath() != null ? this.getTempPath().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFavouriteFragmentToCropFragment(actionId=" + this.getActionId() + "){imagesModel=" + this.getImagesModel() + ", type=" + this.getType() + ", tempPath=" + this.getTempPath() + "}";
        }
    }

    public static class FavouriteToScanAction implements NavDirections {
        private final HashMap arguments;

        /**
         * Stores four arguments; both model objects may be null and are kept by reference.
         */
        private FavouriteToScanAction(ImagesModel imagesModel, DocBeen docBeen, int type, String tempPath) {
            this.arguments = new HashMap();
            this.arguments.put("imagesModel", imagesModel);
            this.arguments.put("docBeen", docBeen);
            this.arguments.put("type", type);
            this.arguments.put("tempPath", tempPath);
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("imagesModel")) {
                ImagesModel imagesModel = (ImagesModel) this.arguments.get("imagesModel");
                if (Parcelable.class.isAssignableFrom(ImagesModel.class) || imagesModel == null) {
                    result.putParcelable("imagesModel", (Parcelable) Parcelable.class.cast(imagesModel));
                } else if (Serializable.class.isAssignableFrom(ImagesModel.class)) {
                    result.putSerializable("imagesModel", (Serializable) Serializable.class.cast(imagesModel));
                } else {
                    throw new UnsupportedOperationException(ImagesModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            if (this.arguments.containsKey("docBeen")) {
                DocBeen docBeen = (DocBeen) this.arguments.get("docBeen");
                // Same rule as for imagesModel, applied to DocBeen: Parcelable or null first, then
                // Serializable, else UnsupportedOperationException; the imagesModel block runs
                // first, so if both classes fail only the ImagesModel message is seen.
                if (Parcelable.class.isAssignableFrom(DocBeen.class) || docBeen == null) {
                    result.putParcelable("docBeen", (Parcelable) Parcelable.class.cast(docBeen));
                } else if (Serializable.class.isAssignableFrom(DocBeen.class)) {
                    result.putSerializable("docBeen", (Serializable) Serializable.class.cast(docBeen));
                } else {
                    throw new UnsupportedOperationException(DocBeen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            if (this.arguments.containsKey("type")) {
                result.putInt("type", (Integer) this.arguments.get("type"));
            }

            if (this.arguments.containsKey("tempPath")) {
                result.putString("tempPath", (String) this.arguments.get("tempPath"));
            }

            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_favouriteFragment_to_scanFragment;
        }

        @SuppressWarnings("unchecked")
        public ImagesModel getImagesModel() {
            return (ImagesModel) this.arguments.get("imagesModel");
        }

        @SuppressWarnings("unchecked")
        public DocBeen getDocBeen() {
            // Returns the stored DocBeen reference, possibly null.
            return (DocBeen) this.arguments.get("docBeen");
        }

        public int getType() {
            return (Integer) this.arguments.get("type");
        }

        public String getTempPath() {
            return (String) this.arguments.get("tempPath");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (object != null && this.getClass() == object.getClass()) {
                    FavouriteToScanAction that = (FavouriteToScanAction) object;
                    // Model arguments are compared with their equals methods while type uses !=;
                    // two actions that differ only in tempPath are not equal.
                    if (this.arguments.containsKey("imagesModel") != that.arguments.containsKey("imagesModel")) {
                        return false;
                    }

                    if (this.getImagesModel() != null) {
                        if (!this.getImagesModel().equals(that.getImagesModel())) {
                            return false;
                        }
                    } else if (that.getImagesModel() != null) {
                        return false;
                    }

                    if (this.arguments.containsKey("docBeen") != that.arguments.containsKey("docBeen")) {
                        return false;
                    }

                    // docBeen is compared like imagesModel: null matches only null, otherwise
                    // DocBeen.equals decides.
                    if (this.getDocBeen() != null) {
                        if (!this.getDocBeen().equals(that.getDocBeen())) {
                            return false;
                        }
                    } else if (that.getDocBeen() != null) {
                        return false;
                    }

                    if (this.arguments.containsKey("type") != that.arguments.containsKey("type")) {
                        return false;
                    }

                    if (this.getType() != that.getType()) {
                        return false;
                    }

                    if (this.arguments.containsKey("tempPath") != that.arguments.containsKey("tempPath")) {
                        return false;
                    }

                    if (this.getTempPath() != null) {
                        if (!this.getTempPath().equals(that.getTempPath())) {
                            return false;
                        }
                    } else if (that.getTempPath() != null) {
                        return false;
                    }

                    if (this.getActionId() != that.getActionId()) {
                        return false;
                    }

                    return true;
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getImagesModel() != null ? this.getImagesModel().hashCode() : 0);
            // Each field is added in the order equals checks it, each step multiplying the running
            // value by 31, so swapping the two models between actions usually changes the hash.
            result = 31 * result + (this.getDocBeen() != null ? this.getDocBeen().hashCode() : 0);
            result = 31 * result + this.getType();
            result = 31 * result + (this.getTempPath() != null ? this.getTempPath().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists the arguments in constructor order after the action id.
            return "ActionFavouriteFragmentToScanFragment(actionId=" + this.getActionId() + "){imagesModel=" + this.getImagesModel() + ", docBeen=" + this.getDocBeen() + ", type=" + this.getType() + ", tempPath=" + this.getTempPath() + "}";
        }
    }
}
