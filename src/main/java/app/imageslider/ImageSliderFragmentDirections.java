/*
 * Builds the navigation requests that leave the image slider screen for the crop, scan, eraser,
 * highlight, OCR and signature screens. Each static factory makes one nested NavDirections type,
 * whose private map stores the arguments under fixed string keys. getActionId names the navigation
 * action, and getArguments copies the map into a new Bundle under the same keys for the
 * destination to read. Values are packed only when getArguments runs, so a model class that cannot
 * be bundled fails at navigation time, not at construction. equals, hashCode and toString work on
 * the stored arguments plus the action id.
 */
package app.imageslider;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.DocBeen;
import net.ralritia.scanner.model.ImagesModel;

import androidx.navigation.NavDirections;

/**
 * Holds only static factories, and each call returns a fresh direction object with its own
 * argument map, so two navigations never share argument state.
 */
public abstract class ImageSliderFragmentDirections {

    /**
     * Accepts a null imagesModel or tempPath; they are stored as-is and later written as null
     * Bundle entries, while type is boxed into the map as an Integer.
     */
    public static ActionImageSliderFragmentToCropFragment toCropFragment(ImagesModel imagesModel, int type, String tempPath) {
        return new ActionImageSliderFragmentToCropFragment(imagesModel, type, tempPath);
    }

    public static ActionImageSliderFragmentToEraserFragment toEraserFragment(ImagesModel imagesModel) {
        return new ActionImageSliderFragmentToEraserFragment(imagesModel);
    }

    public static ActionImageSliderFragmentToHighlightFragment toHighlightFragment(ImagesModel imagesModel) {
        return new ActionImageSliderFragmentToHighlightFragment(imagesModel);
    }

    /**
     * Unlike the other factories, this one fails fast: a null path throws IllegalArgumentException
     * from the constructor instead of producing a direction.
     */
    public static ActionImageSliderFragmentToOCRFragment toOCRFragment(String path) {
        return new ActionImageSliderFragmentToOCRFragment(path);
    }

    /**
     * Carries both the image and its document record to the scan screen, along with the same type
     * and tempPath pair that the crop direction passes.
     */
    public static ActionImageSliderFragmentToScanFragment toScanFragment(ImagesModel imagesModel, DocBeen docBeen, int type, String tempPath) {
        return new ActionImageSliderFragmentToScanFragment(imagesModel, docBeen, type, tempPath);
    }

    /**
     * The parameter order is path then imagesModel, and both may be null here; only the OCR
     * direction rejects a null path.
     */
    public static ActionImageSliderFragmentToSignatureFragment toSignatureFragment(String path, ImagesModel imagesModel) {
        return new ActionImageSliderFragmentToSignatureFragment(path, imagesModel);
    }

    /**
     * Direction for the crop action; its three arguments live in one raw map keyed by the same
     * strings the Bundle uses, so each getter casts back from Object.
     */
    public static class ActionImageSliderFragmentToCropFragment implements NavDirections {
        /**
         * Filled only by the private constructor and never changed afterwards, so every key is
         * always present and every containsKey check in this class evaluates to true.
         */
        private final HashMap arguments = new HashMap<>();

        /**
         * Private, so instances come only from toCropFragment; putting all three keys, even when a
         * value is null, is what keeps every key present later.
         */
        private ActionImageSliderFragmentToCropFragment(ImagesModel imagesModel, int type, String tempPath) {
            arguments.put("imagesModel", imagesModel);
            arguments.put("type", type);
            arguments.put("tempPath", tempPath);
        }

        /**
         * Builds a new Bundle on each call. For imagesModel the branch depends on the declared
         * class, not the value: a Parcelable class, or a null value, goes through putParcelable;
         * otherwise a Serializable class uses putSerializable, and a class that is neither throws
         * UnsupportedOperationException at this point.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("imagesModel")) {
                ImagesModel imagesModel = (ImagesModel) arguments.get("imagesModel");
                if (!Parcelable.class.isAssignableFrom(ImagesModel.class) && imagesModel != null) {
                    if (Serializable.class.isAssignableFrom(ImagesModel.class)) {
                        bundle.putSerializable("imagesModel", (Serializable) Serializable.class.cast(imagesModel));
                    } else {
                        throw new UnsupportedOperationException(ImagesModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("imagesModel", (Parcelable) Parcelable.class.cast(imagesModel));
                }
            }
            // The cast and unboxing never meet null, because the constructor always boxes a
            // primitive int under this key.
            if (arguments.containsKey("type")) {
                bundle.putInt("type", (Integer) arguments.get("type"));
            }
            if (arguments.containsKey("tempPath")) {
                bundle.putString("tempPath", (String) arguments.get("tempPath"));
            }
            return bundle;
        }

        /**
         * NavController.navigate reads this action id together with getArguments to pick the
         * destination and hand it the Bundle.
         */
        @Override
        public int getActionId() {
            return R.id.action_imageSliderFragment_to_cropFragment;
        }

        public ImagesModel getImagesModel() {
            return (ImagesModel) arguments.get("imagesModel");
        }

        public String getTempPath() {
            return (String) arguments.get("tempPath");
        }

        /**
         * Unboxes the stored Integer; it cannot be null because the constructor always stores the
         * int argument.
         */
        public int getType() {
            return (Integer) arguments.get("type");
        }

        /**
         * Equal only for the exact same class; then each argument is checked for key presence and
         * value in turn, and finally the action id. Object arguments use their own equals, and
         * null matches only null.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            ActionImageSliderFragmentToCropFragment that = (ActionImageSliderFragmentToCropFragment) other;
            if (arguments.containsKey("imagesModel") != that.arguments.containsKey("imagesModel")) {
                return false;
            }
            if (getImagesModel() != null ? !getImagesModel().equals(that.getImagesModel()) : that.getImagesModel() != null) {
                return false;
            }
            if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
                return false;
            }
            // Compared as primitives, so no null handling is needed for this argument.
            if (getType() != that.getType()) {
                return false;
            }
            if (arguments.containsKey("tempPath") != that.arguments.containsKey("tempPath")) {
                return false;
            }
            if (getTempPath() != null ? !getTempPath().equals(that.getTempPath()) : that.getTempPath() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        /**
         * Folds the arguments left to right with multiplier 31, counting null as 0. For example, a
         * null imagesModel, type 2 and a null tempPath give (0+31)*31 = 961, then 961+2 = 963,
         * then 963*31 = 29853, then 29853*31 = 925443, plus actionId.
         */
        @Override
        public int hashCode() {
            return ((((((getImagesModel() != null ? getImagesModel().hashCode() : 0) + 31) * 31) + getType()) * 31) + (getTempPath() != null ? getTempPath().hashCode() : 0)) * 31 + getActionId();
        }

        /**
         * Reads each argument through its getter, so null values print as the text null.
         */
        @Override
        public String toString() {
            return "ActionImageSliderFragmentToCropFragment(actionId=" + getActionId() + "){" + "imagesModel=" + getImagesModel() + ", type=" + getType() + ", tempPath=" + getTempPath() + "}";
        }
    }

    /**
     * Direction for the scan action, following the crop direction's pattern with an extra docBeen
     * argument placed between imagesModel and type.
     */
    public static class ActionImageSliderFragmentToScanFragment implements NavDirections {
        private final HashMap arguments = new HashMap<>();

        /**
         * All four keys are put even for null values, so presence checks in equals and
         * getArguments always pass.
         */
        private ActionImageSliderFragmentToScanFragment(ImagesModel imagesModel, DocBeen docBeen, int type, String tempPath) {
            arguments.put("imagesModel", imagesModel);
            arguments.put("docBeen", docBeen);
            arguments.put("type", type);
            arguments.put("tempPath", tempPath);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("imagesModel")) {
                ImagesModel imagesModel = (ImagesModel) arguments.get("imagesModel");
                if (!Parcelable.class.isAssignableFrom(ImagesModel.class) && imagesModel != null) {
                    if (Serializable.class.isAssignableFrom(ImagesModel.class)) {
                        bundle.putSerializable("imagesModel", (Serializable) Serializable.class.cast(imagesModel));
                    } else {
                        throw new UnsupportedOperationException(ImagesModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("imagesModel", (Parcelable) Parcelable.class.cast(imagesModel));
                }
            }
            // docBeen is packed by the same declared-class rule as imagesModel, so a null docBeen
            // still reaches putParcelable and is stored as a null entry.
            if (arguments.containsKey("docBeen")) {
                DocBeen docBeen = (DocBeen) arguments.get("docBeen");
                if (!Parcelable.class.isAssignableFrom(DocBeen.class) && docBeen != null) {
                    if (Serializable.class.isAssignableFrom(DocBeen.class)) {
                        bundle.putSerializable("docBeen", (Serializable) Serializable.class.cast(docBeen));
                    } else {
                        throw new UnsupportedOperationException(DocBeen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("docBeen", (Parcelable) Parcelable.class.cast(docBeen));
                }
            }
            if (arguments.containsKey("type")) {
                bundle.putInt("type", (Integer) arguments.get("type"));
            }
            if (arguments.containsKey("tempPath")) {
                bundle.putString("tempPath", (String) arguments.get("tempPath"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_imageSliderFragment_to_scanFragment;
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

        /**
         * Checks the arguments in the order imagesModel, docBeen, type, tempPath, and returns
         * false at the first mismatch.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            ActionImageSliderFragmentToScanFragment that = (ActionImageSliderFragmentToScanFragment) other;
            if (arguments.containsKey("imagesModel") != that.arguments.containsKey("imagesModel")) {
                return false;
            }
            if (getImagesModel() != null ? !getImagesModel().equals(that.getImagesModel()) : that.getImagesModel() != null) {
                return false;
            }
            if (arguments.containsKey("docBeen") != that.arguments.containsKey("docBeen")) {
                return false;
            }
            if (getDocBeen() != null ? !getDocBeen().equals(that.getDocBeen()) : that.getDocBeen() != null) {
                return false;
            }
            if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
                return false;
            }
            if (getType() != that.getType()) {
                return false;
            }
            if (arguments.containsKey("tempPath") != that.arguments.containsKey("tempPath")) {
                return false;
            }
            if (getTempPath() != null ? !getTempPath().equals(that.getTempPath()) : that.getTempPath() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        /**
         * Declared after equals but behaves like the crop direction's getType: it unboxes an
         * Integer that the constructor always sets.
         */
        public int getType() {
            return (Integer) arguments.get("type");
        }

        /**
         * Same 31-multiplier fold as the crop direction, with the docBeen hash inserted after
         * imagesModel and each null counted as 0.
         */
        @Override
        public int hashCode() {
            return ((((((((getImagesModel() != null ? getImagesModel().hashCode() : 0) + 31) * 31) + (getDocBeen() != null ? getDocBeen().hashCode() : 0)) * 31) + getType()) * 31) + (getTempPath() != null ? getTempPath().hashCode() : 0)) * 31 + getActionId();
        }

        @Override
        public String toString() {
            return "ActionImageSliderFragmentToScanFragment(actionId=" + getActionId() + "){" + "imagesModel=" + getImagesModel() + ", docBeen=" + getDocBeen() + ", type=" + getType() + ", tempPath=" + getTempPath() + "}";
        }
    }

    /**
     * Direction for the OCR action; its only argument is a path string, and here the constructor
     * guarantees that it is non-null.
     */
    public static class ActionImageSliderFragmentToOCRFragment implements NavDirections {
        private final HashMap arguments = new HashMap<>();

        /**
         * The early return on a non-null path skips the throw below.
         */
        private ActionImageSliderFragmentToOCRFragment(String path) {
            if (path != null) {
                arguments.put("path", path);
                return;
            }
            // Reached only when path is null.
            throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
        }

        /**
         * Because the constructor refuses null, the Bundle always receives a non-null path string
         * under the key path.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("path")) {
                bundle.putString("path", (String) arguments.get("path"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_imageSliderFragment_to_OCRFragment;
        }

        public String getPath() {
            return (String) arguments.get("path");
        }

        /**
         * A path is always stored, so the presence comparison always matches and equality comes
         * down to the path strings and the action id.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            ActionImageSliderFragmentToOCRFragment that = (ActionImageSliderFragmentToOCRFragment) other;
            if (arguments.containsKey("path") != that.arguments.containsKey("path")) {
                return false;
            }
            if (getPath() != null ? !getPath().equals(that.getPath()) : that.getPath() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        /**
         * Since path is never null, the null branch never runs; for a path with hash h the result
         * is (h + 31) * 31 + actionId.
         */
        @Override
        public int hashCode() {
            return (((getPath() != null ? getPath().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionImageSliderFragmentToOCRFragment(actionId=" + getActionId() + "){" + "path=" + getPath() + "}";
        }
    }

    /**
     * Direction for the signature action; its arguments are stored and bundled path first, then
     * imagesModel, and both may be null.
     */
    public static class ActionImageSliderFragmentToSignatureFragment implements NavDirections {
        private final HashMap arguments = new HashMap<>();

        private ActionImageSliderFragmentToSignatureFragment(String path, ImagesModel imagesModel) {
            arguments.put("path", path);
            arguments.put("imagesModel", imagesModel);
        }

        /**
         * path goes in as a plain string, while imagesModel follows the same
         * Parcelable-or-Serializable rule as the other directions.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("path")) {
                bundle.putString("path", (String) arguments.get("path"));
            }
            if (arguments.containsKey("imagesModel")) {
                ImagesModel imagesModel = (ImagesModel) arguments.get("imagesModel");
                if (!Parcelable.class.isAssignableFrom(ImagesModel.class) && imagesModel != null) {
                    if (Serializable.class.isAssignableFrom(ImagesModel.class)) {
                        bundle.putSerializable("imagesModel", (Serializable) Serializable.class.cast(imagesModel));
                    } else {
                        throw new UnsupportedOperationException(ImagesModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("imagesModel", (Parcelable) Parcelable.class.cast(imagesModel));
                }
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_imageSliderFragment_to_signatureFragment;
        }

        public ImagesModel getImagesModel() {
            return (ImagesModel) arguments.get("imagesModel");
        }

        public String getPath() {
            return (String) arguments.get("path");
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            ActionImageSliderFragmentToSignatureFragment that = (ActionImageSliderFragmentToSignatureFragment) other;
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
            return getActionId() == that.getActionId();
        }

        /**
         * Computes ((pathHash + 31) * 31 + modelHash) * 31 + actionId, with each null counted as
         * 0.
         */
        @Override
        public int hashCode() {
            return (((((getPath() != null ? getPath().hashCode() : 0) + 31) * 31) + (getImagesModel() != null ? getImagesModel().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionImageSliderFragmentToSignatureFragment(actionId=" + getActionId() + "){" + "path=" + getPath() + ", imagesModel=" + getImagesModel() + "}";
        }
    }

    /**
     * Direction for the eraser action, carrying only imagesModel; getArguments, equals and
     * hashCode are the single-argument form of the crop direction's.
     */
    public static class ActionImageSliderFragmentToEraserFragment implements NavDirections {
        private final HashMap arguments = new HashMap<>();

        private ActionImageSliderFragmentToEraserFragment(ImagesModel imagesModel) {
            arguments.put("imagesModel", imagesModel);
        }

        /**
         * As elsewhere, a null model still reaches putParcelable, and a model class that is
         * neither Parcelable nor Serializable throws here.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("imagesModel")) {
                ImagesModel imagesModel = (ImagesModel) arguments.get("imagesModel");
                if (!Parcelable.class.isAssignableFrom(ImagesModel.class) && imagesModel != null) {
                    if (Serializable.class.isAssignableFrom(ImagesModel.class)) {
                        bundle.putSerializable("imagesModel", (Serializable) Serializable.class.cast(imagesModel));
                    } else {
                        throw new UnsupportedOperationException(ImagesModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("imagesModel", (Parcelable) Parcelable.class.cast(imagesModel));
                }
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_imageSliderFragment_to_eraserFragment;
        }

        public ImagesModel getImagesModel() {
            return (ImagesModel) arguments.get("imagesModel");
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            ActionImageSliderFragmentToEraserFragment that = (ActionImageSliderFragmentToEraserFragment) other;
            if (arguments.containsKey("imagesModel") != that.arguments.containsKey("imagesModel")) {
                return false;
            }
            if (getImagesModel() != null ? !getImagesModel().equals(that.getImagesModel()) : that.getImagesModel() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        /**
         * With a null model the result is 961 + actionId, because (0 + 31) * 31 = 961.
         */
        @Override
        public int hashCode() {
            return (((getImagesModel() != null ? getImagesModel().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionImageSliderFragmentToEraserFragment(actionId=" + getActionId() + "){" + "imagesModel=" + getImagesModel() + "}";
        }
    }

    /**
     * Direction for the highlight action; it matches the eraser direction in structure and differs
     * only in the action id it reports.
     */
    public static class ActionImageSliderFragmentToHighlightFragment implements NavDirections {
        private final HashMap arguments = new HashMap<>();

        private ActionImageSliderFragmentToHighlightFragment(ImagesModel imagesModel) {
            arguments.put("imagesModel", imagesModel);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("imagesModel")) {
                ImagesModel imagesModel = (ImagesModel) arguments.get("imagesModel");
                if (!Parcelable.class.isAssignableFrom(ImagesModel.class) && imagesModel != null) {
                    if (Serializable.class.isAssignableFrom(ImagesModel.class)) {
                        bundle.putSerializable("imagesModel", (Serializable) Serializable.class.cast(imagesModel));
                    } else {
                        throw new UnsupportedOperationException(ImagesModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("imagesModel", (Parcelable) Parcelable.class.cast(imagesModel));
                }
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_imageSliderFragment_to_highlightFragment;
        }

        public ImagesModel getImagesModel() {
            return (ImagesModel) arguments.get("imagesModel");
        }

        /**
         * An eraser direction never equals a highlight direction with the same model, because the
         * getClass check fails before any argument is compared.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            ActionImageSliderFragmentToHighlightFragment that = (ActionImageSliderFragmentToHighlightFragment) other;
            if (arguments.containsKey("imagesModel") != that.arguments.containsKey("imagesModel")) {
                return false;
            }
            if (getImagesModel() != null ? !getImagesModel().equals(that.getImagesModel()) : that.getImagesModel() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        /**
         * Same formula as the eraser direction; only the action id added at the end differs.
         */
        @Override
        public int hashCode() {
            return (((getImagesModel() != null ? getImagesModel().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionImageSliderFragmentToHighlightFragment(actionId=" + getActionId() + "){" + "imagesModel=" + getImagesModel() + "}";
        }
    }
}
