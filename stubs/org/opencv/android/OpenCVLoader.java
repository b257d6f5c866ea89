package org.opencv.android;

/**
 * Stand-in for the OpenCV Android SDK's OpenCVLoader (the SDK is not on Maven Central). The org.opencv
 * classes come from org.openpnp:opencv, whose jar carries the native library for this host; initDebug
 * loads it from there.
 */
public class OpenCVLoader {
    private static boolean loaded;

    public static synchronized boolean initDebug() {
        if (!loaded) {
            try {
                nu.pattern.OpenCV.loadLocally();
                loaded = true;
            } catch (Throwable e) {
                System.err.println("OpenCV native library not loaded: " + e);
            }
        }
        return loaded;
    }
}
