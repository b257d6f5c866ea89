/*
 * Reads a camera parameter by trying keys in order and splitting the first value found on commas
 * into a list. splitValues returns null for a missing key, which tells getFirstValues to move on
 * to the next key.
 */
package app.camera;

import android.hardware.Camera;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import kotlin.text.Regex;

import ua.n_2;

public abstract class CameraParams {

    // Returns the comma-separated values of the first key that has a value, or an empty list.
    public static final List getFirstValues(Camera.Parameters parameters, List keys) {
        Intrinsics.e(parameters, "<this>");
        Intrinsics.e(keys, "keys");

        Iterator it = keys.iterator();

        List list;
        // The loop stops at the first non-null split, so a later key is read only when every
        // earlier key has no value.
        do {
            if (!it.hasNext()) {
                return n_2.f();
            }

            list = splitValues(parameters, (String) it.next());
        } while (list == null);

        return list;
    }

    private static final List splitValues(Camera.Parameters parameters, String key) {
        String value = parameters.get(key);
        // Kotlin Regex.split with limit 0 splits on every comma and does not trim, so "auto,
        // macro" gives "auto" and " macro".
        List split = value != null ? new Regex(",").split(value, 0) : null;
        return split;
    }
}
