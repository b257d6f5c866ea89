/*
 * Builds three navigation actions whose ids are action_multiScanFragment_to_* resources: one with
 * no arguments, one carrying a DocBeen, and one carrying a DocBeen and an isEdit string. The two
 * argument classes keep their values in a map, turn them into a Bundle in getArguments, and
 * compare, hash and print by those values and the action id. Because their constructors are
 * private, code outside this class gets instances only from the static factory methods.
 */
package app.scanner2;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.DocBeen;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class MultiScanFragmentDirections {
    /**
     * isEdit must not be null or the constructor throws IllegalArgumentException; docBeen may be
     * null.
     */
    public static app.scanner2.MultiScanFragmentDirections.ToImageCropAction actionToImageCrop(DocBeen docBeen, String isEdit) {
        return new app.scanner2.MultiScanFragmentDirections.ToImageCropAction(docBeen, isEdit);
    }

    public static NavDirections actionToMovable() {
        // No arguments are attached; ActionOnlyNavDirections carries only the action id.
        return new ActionOnlyNavDirections(R.id.action_multiScanFragment_to_movableFragment);
    }

    public static app.scanner2.MultiScanFragmentDirections.ToNewScannerAction actionToNewScanner(DocBeen docBeen) {
        return new app.scanner2.MultiScanFragmentDirections.ToNewScannerAction(docBeen);
    }

    public static class ToImageCropAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToImageCropAction(DocBeen docBeen, String isEdit) {
            // docBeen is stored even when null, so getArguments always writes that key.
            this.arguments.put("docBeen", docBeen);
            if (isEdit == null) {
                throw new IllegalArgumentException("Argument \"isEdit\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("isEdit", isEdit);
            }
        }

        @Override
        public Bundle getArguments() {
            // Builds a fresh Bundle on each call, so a caller can change it without touching the
            // stored arguments.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("docBeen")) {
                DocBeen docBeen = (DocBeen) this.arguments.get("docBeen");
                // A null value goes through putParcelable even when DocBeen is only Serializable,
                // because Class.cast accepts null; otherwise Parcelable is chosen over
                // Serializable when DocBeen is both.
                if (Parcelable.class.isAssignableFrom(DocBeen.class) || docBeen == null) {
                    __result.putParcelable("docBeen", (Parcelable) Parcelable.class.cast(docBeen));
                } else {
                    if (!Serializable.class.isAssignableFrom(DocBeen.class)) {
                        // Reached only for a non-null value when DocBeen is neither Parcelable nor
                        // Serializable.
                        throw new UnsupportedOperationException(DocBeen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("docBeen", (Serializable) Serializable.class.cast(docBeen));
                }
            }

            if (this.arguments.containsKey("isEdit")) {
                // The constructor rejects a null isEdit, so the string stored here is never null.
                __result.putString("isEdit", (String) this.arguments.get("isEdit"));
            }

            return __result;
        }

        @Override
        public int getActionId() {
            // The action id is a fixed resource, so two crop actions can differ only in their
            // arguments.
            return R.id.action_multiScanFragment_to_imageCropFragment;
        }

        public DocBeen getDocBeen() {
            return (DocBeen) this.arguments.get("docBeen");
        }

        public String getEdit() {
            return (String) this.arguments.get("isEdit");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                app.scanner2.MultiScanFragmentDirections.ToImageCropAction that = (app.scanner2.MultiScanFragmentDirections.ToImageCropAction) object;
                // Comparison order: key presence and then value, first for docBeen and then for
                // isEdit, and finally the action id; two null values count as equal.
                if (this.arguments.containsKey("docBeen") != that.arguments.containsKey("docBeen")) {
                    return false;
                } else if (this.getDocBeen() != null ? !this.getDocBeen().equals(that.getDocBeen()) : that.getDocBeen() != null) {
                    return false;
                } else if (this.arguments.containsKey("isEdit") != that.arguments.containsKey("isEdit")) {
                    return false;
                } else if (this.getEdit() != null ? !this.getEdit().equals(that.getEdit()) : that.getEdit() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Uses the same fields as equals in the same order, so equal actions hash alike; a
            // null field adds 0.
            result = 31 * result + (this.getDocBeen() != null ? this.getDocBeen().hashCode() : 0);
            result = 31 * result + (this.getEdit() != null ? this.getEdit().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMultiScanFragmentToImageCropFragment(actionId=" + this.getActionId() + "){docBeen=" + this.getDocBeen() + ", isEdit=" + this.getEdit() + "}";
        }
    }

    /**
     * Follows the same Bundle rules as ToImageCropAction, with docBeen as its only argument.
     */
    public static class ToNewScannerAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Unlike ToImageCropAction, no argument is checked here, so a null docBeen is accepted.
         */
        private ToNewScannerAction(DocBeen docBeen) {
            this.arguments.put("docBeen", docBeen);
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("docBeen")) {
                DocBeen docBeen = (DocBeen) this.arguments.get("docBeen");
                if (Parcelable.class.isAssignableFrom(DocBeen.class) || docBeen == null) {
                    __result.putParcelable("docBeen", (Parcelable) Parcelable.class.cast(docBeen));
                } else {
                    if (!Serializable.class.isAssignableFrom(DocBeen.class)) {
                        throw new UnsupportedOperationException(DocBeen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("docBeen", (Serializable) Serializable.class.cast(docBeen));
                }
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_multiScanFragment_to_new_scanner;
        }

        public DocBeen getDocBeen() {
            return (DocBeen) this.arguments.get("docBeen");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                app.scanner2.MultiScanFragmentDirections.ToNewScannerAction that = (app.scanner2.MultiScanFragmentDirections.ToNewScannerAction) object;
                // Every instance built by the constructor holds the docBeen key, so equality rests
                // on the value and the action id.
                if (this.arguments.containsKey("docBeen") != that.arguments.containsKey("docBeen")) {
                    return false;
                } else if (this.getDocBeen() != null ? !this.getDocBeen().equals(that.getDocBeen()) : that.getDocBeen() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: with a null docBeen the hash is 31 * (31 * 1 + 0) + actionId = 961 +
            // actionId.
            result = 31 * result + (this.getDocBeen() != null ? this.getDocBeen().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMultiScanFragmentToNewScanner(actionId=" + this.getActionId() + "){docBeen=" + this.getDocBeen() + "}";
        }
    }
}
