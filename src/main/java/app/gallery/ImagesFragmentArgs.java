/*
 * Holds the one required navigation argument, folderId. fromBundle copies it into a map, and the
 * equality, hashing and text methods all read it back through getFolderId.
 */
package app.gallery;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ImagesFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private ImagesFragmentArgs() {
    }

    public static ImagesFragmentArgs fromBundle(Bundle bundle) {
        ImagesFragmentArgs args = new ImagesFragmentArgs();
        // Sets the class loader before any value is read from the bundle.
        bundle.setClassLoader(ImagesFragmentArgs.class.getClassLoader());

        if (bundle.containsKey("folderId")) {
            long folderId = bundle.getLong("folderId");
            args.values.put("folderId", folderId);
        } else {
            // There is no default value, so a bundle without folderId fails here instead of
            // producing args.
            throw new IllegalArgumentException("Required argument \"folderId\" is missing and does not have an android:defaultValue");
        }

        return args;
    }

    public long getFolderId() {
        // The constructor is private, so instances come only from fromBundle, which always stores
        // the key and makes this unboxing safe.
        return (Long) this.values.get("folderId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ImagesFragmentArgs that = (ImagesFragmentArgs) object;
            if (this.values.containsKey("folderId") != that.values.containsKey("folderId")) {
                return false;
            } else {
                return this.getFolderId() == that.getFolderId();
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the high and low halves of the long together. For example, folderId 5 gives 5 ^ 0
        // = 5, and 31 + 5 = 36.
        return 31 + (int) (this.getFolderId() ^ this.getFolderId() >>> 32);
    }

    @Override
    public String toString() {
        return "ImagesFragmentArgs{folderId=" + this.getFolderId() + "}";
    }
}
