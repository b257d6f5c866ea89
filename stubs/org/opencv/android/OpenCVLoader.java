// Stand-in for org.opencv.android.OpenCVLoader (OpenCV Android SDK, not on Maven Central): loads the
// native library of org.openpnp:opencv instead of the Android .so.
package org.opencv.android;

public class OpenCVLoader {
    public static boolean initDebug() {
        try {
            nu.pattern.OpenCV.loadLocally();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
