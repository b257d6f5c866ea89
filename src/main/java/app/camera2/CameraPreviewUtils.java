/*
 * Computes the byte size of one NV21 camera preview frame and rejects camera parameters whose
 * preview format is not NV21; each public method forwards to a private helper.
 */
package app.camera2;

import android.graphics.ImageFormat;
import android.hardware.Camera;

public abstract class CameraPreviewUtils {

    public static final int frameByteCount(Camera.Size size) {
        return computeFrameBytes(size);
    }

    public static final void checkNv21Format(Camera.Parameters params) {
        ensureNv21Format(params);
    }

    // Size in bytes of one NV21 preview frame.
    private static final int computeFrameBytes(Camera.Size size) {
        int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        // NV21 reports 12 bits per pixel, so a 640x480 preview needs 640*480*12/8 = 460800 bytes;
        // the product is formed in int before the division.
        return (size.width * size.height * bitsPerPixel) / 8;
    }

    private static final void ensureNv21Format(Camera.Parameters params) {
        // Throws instead of returning false, so callers must be ready for
        // UnsupportedOperationException.
        if (params.getPreviewFormat() != ImageFormat.NV21) {
            throw new UnsupportedOperationException("Only NV21 preview format is supported");
        }
    }
}
