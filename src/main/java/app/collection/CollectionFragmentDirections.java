/*
 * Builds the two navigation actions that leave the collection screen: one to the crop screen and
 * one to the scan screen. Each action stores its arguments in a HashMap, turns them into a Bundle
 * in getArguments, and reports a fixed action id. Equality and hashing cover every argument plus
 * the action id, so two actions with the same values are equal.
 */
package app.collection;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.DocBeen;
import net.ralritia.scanner.model.ImagesModel;

abstract public class CollectionFragmentDirections {

    /**
     * Builds the action to the crop screen. All three arguments are required, and tempPath may be
     * null.
     */
    public static ActionToCropFragment toCropFragment(ImagesModel imagesModel, int type, String tempPath) {
        return new ActionToCropFragment(imagesModel, type, tempPath);
    }

    /**
     * Builds the action to the scan screen, which also carries a DocBeen.
     */
    public static ActionToScanFragment toScanFragment(ImagesModel imagesModel, DocBeen docBeen, int type, String tempPath) {
        return new ActionToScanFragment(imagesModel, docBeen, type, tempPath);
    }

    public static class ActionToCropFragment implements NavDirections {
        /**
         * Keyed by the argument names that the destination reads back from its Bundle.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Every key is put here even when its value is null, so each containsKey check in
         * getArguments holds.
         */
        private ActionToCropFragment(ImagesModel imagesModel, int type, String tempPath) {
            arguments.put("imagesModel", imagesModel);
            arguments.put("type", type);
            arguments.put("tempPath", tempPath);
        }

        /** @noinspection unchecked*/
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("imagesModel")) {
                ImagesModel imagesModel = (ImagesModel) arguments.get("imagesModel");
                // A null model goes to putParcelable, because casting null always works. A
                // non-null model is written as Parcelable if its class implements it, or else as
                // Serializable.
                if ((Parcelable.class.isAssignableFrom(ImagesModel.class) || imagesModel == null)) {
                    bundle.putParcelable("imagesModel", Parcelable.class.cast(imagesModel));
                } else if (Serializable.class.isAssignableFrom(ImagesModel.class)) {
                    bundle.putSerializable("imagesModel", Serializable.class.cast(imagesModel));
                } else {
                    throw new UnsupportedOperationException(ImagesModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("type")) {
                // Stored as a boxed Integer by the constructor, so this unboxing never meets null.
                int type = (Integer) arguments.get("type");
                bundle.putInt("type", type);
            }
            if (arguments.containsKey("tempPath")) {
                String tempPath = (String) arguments.get("tempPath");
                bundle.putString("tempPath", tempPath);
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // The navigation graph id for this move; equals and hashCode include it.
            return R.id.action_collectionFragment_to_cropFragment;
        }

        public ImagesModel getImagesModel() {
            return (ImagesModel) arguments.get("imagesModel");
        }

        public String getTempPath() {
            return (String) arguments.get("tempPath");
        }

        public int getType() {
            return (Integer) arguments.get("type");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionToCropFragment actionCollectionFragmentToCropFragment = (ActionToCropFragment) obj;
            // The model is compared with equals when non-null; otherwise both models must be null.
            if (arguments.containsKey("imagesModel") != actionCollectionFragmentToCropFragment.arguments.containsKey("imagesModel")) {
                return false;
            }
            if (getImagesModel() != null) {
                if (!getImagesModel().equals(actionCollectionFragmentToCropFragment.getImagesModel())) {
                    return false;
                }
            }
            else if (actionCollectionFragmentToCropFragment.getImagesModel() != null) {
                return false;
            }
            // Type is compared by value, and tempPath is checked next with the same null rules as
            // the model.
            if (arguments.containsKey("type") != actionCollectionFragmentToCropFragment.arguments.containsKey("type") || getType() != actionCollectionFragmentToCropFragment.getType() || arguments.containsKey("tempPath") != actionCollectionFragmentToCropFragment.arguments.containsKey("tempPath")) {
                return false;
            }
            if (getTempPath() != null) {
                if (!getTempPath().equals(actionCollectionFragmentToCropFragment.getTempPath())) {
                    return false;
                }
                // The action id is a constant per class and the class was already matched, so this
                // check always passes here.
                return getActionId() == actionCollectionFragmentToCropFragment.getActionId();
            } else if (actionCollectionFragmentToCropFragment.getTempPath() != null) {
                return false;
            } else {
                return getActionId() == actionCollectionFragmentToCropFragment.getActionId();
            }
        }

        @Override
        public int hashCode() {
            // Hash chain over model, type, tempPath and action id. With a null model, type 1 and a
            // null path: (0+31)*31=961, then (961+1)*31=29822, then 29822*31=924482, plus the
            // action id.
            return (((((((getImagesModel() != null ? getImagesModel().hashCode() : 0) + 31) * 31) + getType()) * 31) + (getTempPath() != null ? getTempPath().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionCollectionFragmentToCropFragment(actionId=" + getActionId() + "){imagesModel=" + getImagesModel() + ", type=" + getType() + ", tempPath=" + getTempPath() + "}";
        }
    }
    public static class ActionToScanFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Same scheme as the crop action, with a DocBeen stored between the model and type.
         */
        private ActionToScanFragment(ImagesModel imagesModel, DocBeen docBeen, int type, String tempPath) {
            arguments.put("imagesModel", imagesModel);
            arguments.put("docBeen", docBeen);
            arguments.put("type", type);
            arguments.put("tempPath", tempPath);
        }

        /** @noinspection unchecked*/
        @Override
        public Bundle getArguments() {
            // The Bundle holds the four keys "imagesModel", "docBeen", "type" and "tempPath".
            Bundle bundle = new Bundle();
            if (arguments.containsKey("imagesModel")) {
                ImagesModel imagesModel = (ImagesModel) arguments.get("imagesModel");
                if ((Parcelable.class.isAssignableFrom(ImagesModel.class) || imagesModel == null)) {
                    bundle.putParcelable("imagesModel", Parcelable.class.cast(imagesModel));
                } else if (Serializable.class.isAssignableFrom(ImagesModel.class)) {
                    bundle.putSerializable("imagesModel", Serializable.class.cast(imagesModel));
                } else {
                    throw new UnsupportedOperationException(ImagesModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("docBeen")) {
                DocBeen docBeen = (DocBeen) arguments.get("docBeen");
                // DocBeen follows the same Parcelable-then-Serializable rule as the model, with
                // null written as a Parcelable.
                if ((Parcelable.class.isAssignableFrom(DocBeen.class) || docBeen == null)) {
                    bundle.putParcelable("docBeen", Parcelable.class.cast(docBeen));
                } else if (Serializable.class.isAssignableFrom(DocBeen.class)) {
                    bundle.putSerializable("docBeen", Serializable.class.cast(docBeen));
                } else {
                    throw new UnsupportedOperationException(DocBeen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("type")) {
                int type = (Integer) arguments.get("type");
                bundle.putInt("type", type);
            }
            if (arguments.containsKey("tempPath")) {
                String tempPath = (String) arguments.get("tempPath");
                bundle.putString("tempPath", tempPath);
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // The action id for the scan destination, kept apart from the crop action's id.
            return R.id.action_collectionFragment_to_scanFragment;
        }

        public DocBeen getDocBeen() {
            return (DocBeen) arguments.get("docBeen");
        }

        public ImagesModel getImagesModel() {
            return (ImagesModel) arguments.get("imagesModel");
        }

        public String getTempPath() {
            return (String) arguments.get("tempPath");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionToScanFragment actionCollectionFragmentToScanFragment = (ActionToScanFragment) obj;
            // Order of checks: model, then DocBeen, then type and tempPath, then the action id.
            // Any difference returns false at once.
            if (arguments.containsKey("imagesModel") != actionCollectionFragmentToScanFragment.arguments.containsKey("imagesModel")) {
                return false;
            }
            if (getImagesModel() != null) {
                if (!getImagesModel().equals(actionCollectionFragmentToScanFragment.getImagesModel())) {
                    return false;
                }
            }
            else if (actionCollectionFragmentToScanFragment.getImagesModel() != null) {
                return false;
            }
            if (arguments.containsKey("docBeen") != actionCollectionFragmentToScanFragment.arguments.containsKey("docBeen")) {
                return false;
            }
            // A null DocBeen matches only another null DocBeen.
            if (getDocBeen() != null) {
                if (!getDocBeen().equals(actionCollectionFragmentToScanFragment.getDocBeen())) {
                    return false;
                }
            }
            else if (actionCollectionFragmentToScanFragment.getDocBeen() != null) {
                return false;
            }
            if (arguments.containsKey("type") != actionCollectionFragmentToScanFragment.arguments.containsKey("type") || getType() != actionCollectionFragmentToScanFragment.getType() || arguments.containsKey("tempPath") != actionCollectionFragmentToScanFragment.arguments.containsKey("tempPath")) {
                return false;
            }
            if (getTempPath() != null) {
                if (!getTempPath().equals(actionCollectionFragmentToScanFragment.getTempPath())) {
                    return false;
                }
                return getActionId() == actionCollectionFragmentToScanFragment.getActionId();
            } else if (actionCollectionFragmentToScanFragment.getTempPath() != null) {
                return false;
            } else {
                return getActionId() == actionCollectionFragmentToScanFragment.getActionId();
            }
        }

        /**
         * Unboxing is safe because the constructor always stores type.
         */
        public int getType() {
            return (Integer) arguments.get("type");
        }

        @Override
        public int hashCode() {
            // Same chain as the crop action, with the DocBeen hash added as a second term, so it
            // is multiplied by 31 one more time.
            return (((((((((getImagesModel() != null ? getImagesModel().hashCode() : 0) + 31) * 31) + (getDocBeen() != null ? getDocBeen().hashCode() : 0)) * 31) + getType()) * 31) + (getTempPath() != null ? getTempPath().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // The text names the action after the move from the collection screen to the scan
            // screen.
            return "ActionCollectionFragmentToScanFragment(actionId=" + getActionId() + "){imagesModel=" + getImagesModel() + ", docBeen=" + getDocBeen() + ", type=" + getType() + ", tempPath=" + getTempPath() + "}";
        }
    }
}
