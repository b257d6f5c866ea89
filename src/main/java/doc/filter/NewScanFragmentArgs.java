/*
 * Reads the required "docBeen" argument from a navigation Bundle into a map and gives value-based
 * equality, hashing and a readable form over it. fromBundle is the only way to build an instance,
 * and it throws rather than return one without the key.
 */
package doc.filter;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import net.ralritia.scanner.model.DocBeen;

import androidx.navigation.NavArgs;

public class NewScanFragmentArgs implements NavArgs {
    private final HashMap values;

    private NewScanFragmentArgs() {
        this.values = new HashMap();
    }

    public static NewScanFragmentArgs fromBundle(Bundle bundle) {
        NewScanFragmentArgs newScanFragmentArgs = new NewScanFragmentArgs();
        // The class loader must be set before reading so a DocBeen stored in the Bundle can be
        // rebuilt.
        bundle.setClassLoader(NewScanFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("docBeen")) {
            // The type check runs only when the key is present; a missing key throws
            // IllegalArgumentException below instead.
            if (!Parcelable.class.isAssignableFrom(DocBeen.class) && !Serializable.class.isAssignableFrom(DocBeen.class)) {
                throw new UnsupportedOperationException(DocBeen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key stored with a null value is kept, so getDocBeen may return null.
            newScanFragmentArgs.values.put("docBeen", (DocBeen) bundle.get("docBeen"));
            return newScanFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"docBeen\" is missing and does not have an android:defaultValue");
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
        NewScanFragmentArgs newScanFragmentArgs = (NewScanFragmentArgs) obj;
        if (this.values.containsKey("docBeen") != newScanFragmentArgs.values.containsKey("docBeen")) {
            return false;
        }
        if (getDocBeen() == null ? newScanFragmentArgs.getDocBeen() == null : getDocBeen().equals(newScanFragmentArgs.getDocBeen())) {
            z = true;
        }
        return z;
    }

    public int hashCode() {
        // Agrees with equals: two instances holding equal DocBeen values, or both null, hash the
        // same.
        return 31 + (getDocBeen() != null ? getDocBeen().hashCode() : 0);
    }

    public String toString() {
        return "NewScanFragmentArgs{docBeen=" + getDocBeen() + "}";
    }
}
