/*
 * Holds the navigation argument "path" in a map and rebuilds it from a Bundle. fromBundle is the
 * only way to get an instance. It throws unless the bundle has a non-null string under "path".
 * getPath, equals, hashCode and toString all read that single entry.
 */
package app.ocr;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class OcrFragmentArgs implements NavArgs {
    private final HashMap values;

    private OcrFragmentArgs() {
        this.values = new HashMap();
    }

    @SuppressWarnings("unchecked")
    public static OcrFragmentArgs fromBundle(Bundle bundle) {
        OcrFragmentArgs __result = new OcrFragmentArgs();
        bundle.setClassLoader(OcrFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("path")) {
            String path;
            path = bundle.getString("path");
            if (path == null) {
                throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
            } else {
                __result.values.put("path", path);
                return __result;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue");
        }
    }

    @SuppressWarnings("unchecked")
    public String getPath() {
        return (String) values.get("path");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OcrFragmentArgs that = (OcrFragmentArgs) object;
        // Two instances differ when only one holds a "path" key, before their values are compared.
        if (values.containsKey("path") != that.values.containsKey("path")) {
            return false;
        }
        if (getPath() != null ? !getPath().equals(that.getPath()) : that.getPath() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int __result = 1;
        // The hash starts at 1 and mixes in the path's hash, or 0 for a null path, giving 31 +
        // hash(path).
        __result = 31 * __result + (getPath() != null ? getPath().hashCode() : 0);
        return __result;
    }

    public String toString() {
        return "OCRFragmentArgs{"
                + "path=" + getPath()
                + "}";
    }
}
