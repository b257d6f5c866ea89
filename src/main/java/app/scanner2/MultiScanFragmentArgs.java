/*
 * Reads the navigation argument docBeen from a Bundle into a map and exposes it through
 * getDocBeen. Since the constructor is private, code outside the class can build an instance only
 * through fromBundle. equals, hashCode and toString consider that one key alone.
 */
package app.scanner2;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import net.ralritia.scanner.model.DocBeen;

import androidx.navigation.NavArgs;

public class MultiScanFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private MultiScanFragmentArgs() {
    }

    public static app.scanner2.MultiScanFragmentArgs fromBundle(Bundle bundle) {
        app.scanner2.MultiScanFragmentArgs multiScanFragmentArgs = new app.scanner2.MultiScanFragmentArgs();
        // Sets the class loader first so the DocBeen stored in the bundle can be read back with
        // the app's classes.
        bundle.setClassLoader(app.scanner2.MultiScanFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("docBeen")) {
            // Throws UnsupportedOperationException when DocBeen is neither Parcelable nor
            // Serializable; the check runs only when the key is present.
            if (!Parcelable.class.isAssignableFrom(DocBeen.class) && !Serializable.class.isAssignableFrom(DocBeen.class)) {
                throw new UnsupportedOperationException(DocBeen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            DocBeen docBeen = (DocBeen) bundle.get("docBeen");
            multiScanFragmentArgs.values.put("docBeen", docBeen);
        } else {
            // Both branches put the key, so every instance holds it, getDocBeen returns null for a
            // missing argument, and the containsKey comparison in equals never differs.
            multiScanFragmentArgs.values.put("docBeen", null);
        }
        return multiScanFragmentArgs;
    }

    public DocBeen getDocBeen() {
        return (DocBeen) this.values.get("docBeen");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        app.scanner2.MultiScanFragmentArgs that = (app.scanner2.MultiScanFragmentArgs) object;
        if (this.values.containsKey("docBeen") != that.values.containsKey("docBeen")) {
            return false;
        }
        if (getDocBeen() != null ? !getDocBeen().equals(that.getDocBeen()) : that.getDocBeen() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getDocBeen() != null ? getDocBeen().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MultiScanFragmentArgs{" +
                "docBeen=" + getDocBeen() +
                "}";
    }
}
