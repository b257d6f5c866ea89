/*
 * Builds the navigation action that carries a DocBeen to the multi-scan destination. The static
 * factory creates the action, the navigation component reads its id and Bundle, and the Bundle
 * uses the same "docBeen" key that NewScanFragmentArgs.fromBundle reads. Equality and hashing
 * cover both the argument and the action id.
 */
package doc.filter;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.DocBeen;

import androidx.navigation.NavDirections;

public abstract class NewScanFragmentDirections {

    public static ActionNewScannerToMultiScanFragment actionNewScannerToMultiScanFragment(DocBeen docBeen) {
        return new ActionNewScannerToMultiScanFragment(docBeen);
    }

    public static class ActionNewScannerToMultiScanFragment implements NavDirections {
        private final HashMap values;

        @Override
        public int getActionId() {
            return R.id.action_new_scanner_to_multiScanFragment;
        }

        private ActionNewScannerToMultiScanFragment(DocBeen docBeen) {
            this.values = new HashMap();
            // The key is always put, even for a null DocBeen, so getArguments always writes it.
            this.values.put("docBeen", docBeen);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.values.containsKey("docBeen")) {
                DocBeen docBeen = (DocBeen) this.values.get("docBeen");
                // A null DocBeen takes the Parcelable branch whatever its type, so the key is
                // present with a null value; otherwise Parcelable is preferred over Serializable.
                if (Parcelable.class.isAssignableFrom(DocBeen.class) || docBeen == null) {
                    bundle.putParcelable("docBeen", (Parcelable) Parcelable.class.cast(docBeen));
                } else if (Serializable.class.isAssignableFrom(DocBeen.class)) {
                    bundle.putSerializable("docBeen", (Serializable) Serializable.class.cast(docBeen));
                } else {
                    // Reached only when DocBeen implements neither interface, so the failure shows
                    // up when the Bundle is built.
                    throw new UnsupportedOperationException(DocBeen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        public DocBeen getDocBeen() {
            return (DocBeen) this.values.get("docBeen");
        }

        public boolean equals(Object obj) {
            boolean z = false;
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionNewScannerToMultiScanFragment actionNewScannerToMultiScanFragment = (ActionNewScannerToMultiScanFragment) obj;
            if (this.values.containsKey("docBeen") != actionNewScannerToMultiScanFragment.values.containsKey("docBeen")) {
                return false;
            }
            if (getDocBeen() == null ? actionNewScannerToMultiScanFragment.getDocBeen() == null : getDocBeen().equals(actionNewScannerToMultiScanFragment.getDocBeen())) {
                z = true;
            }
            // Two actions are equal only when their DocBeen values match and their action ids
            // agree.
            return z && getActionId() == actionNewScannerToMultiScanFragment.getActionId();
        }

        public int hashCode() {
            // Example: a null DocBeen gives (31 + 0) * 31 + the action id.
            return ((31 + (getDocBeen() != null ? getDocBeen().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "ActionNewScannerToMultiScanFragment(actionId=" + getActionId() + "){docBeen=" + getDocBeen() + "}";
        }
    }
}
