/*
 * Declares native image routines, loaded once from a shared library when the class initializes.
 */
package net.ralritia.scanner.model.lb;

import android.graphics.Bitmap;

/**
 * jni library to do image manipulation
 */
public class GPUImageNativeLibrary {
    static {
        // Fails with UnsatisfiedLinkError if absent.
        System.loadLibrary("gpuimage-library");
    }

    public static native void YUVtoRBGA(byte[] yuv, int width, int height, int[] out);

    public static native void YUVtoARBG(byte[] yuv, int width, int height, int[] out);

    public static native void adjustBitmap(Bitmap bitmap);


}
