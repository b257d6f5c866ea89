package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

/**
 * Stand-in for the OpenCV Android SDK's Utils (not on Maven Central), over org.openpnp:opencv: copies
 * Bitmap pixels into an RGBA CV_8UC4 Mat and back, as the SDK's native code does.
 */
public class Utils {

    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        bitmapToMat(bmp, mat, false);
    }

    /** Like the SDK, the Mat holds premultiplied RGBA unless unPremultiplyAlpha is set. */
    public static void bitmapToMat(Bitmap bmp, Mat mat, boolean unPremultiplyAlpha) {
        if (bmp == null) throw new IllegalArgumentException("bmp == null");
        if (mat == null) throw new IllegalArgumentException("mat == null");
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] px = new int[w * h];
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        byte[] data = new byte[w * h * 4];
        for (int i = 0; i < px.length; i++) {
            int c = px[i], a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            if (!unPremultiplyAlpha && a != 255) {
                r = r * a / 255;
                g = g * a / 255;
                b = b * a / 255;
            }
            data[i * 4] = (byte) r;
            data[i * 4 + 1] = (byte) g;
            data[i * 4 + 2] = (byte) b;
            data[i * 4 + 3] = (byte) a;
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, data);
    }

    public static void matToBitmap(Mat mat, Bitmap bmp) {
        matToBitmap(mat, bmp, false);
    }

    /**
     * Takes a CV_8UC1 (gray), CV_8UC3 (RGB) or CV_8UC4 (RGBA) Mat of the Bitmap's size. Like the SDK,
     * an RGBA Mat is taken as premultiplied unless premultiplyAlpha is set.
     */
    public static void matToBitmap(Mat mat, Bitmap bmp, boolean premultiplyAlpha) {
        if (mat == null) throw new IllegalArgumentException("mat == null");
        if (bmp == null) throw new IllegalArgumentException("bmp == null");
        int w = bmp.getWidth(), h = bmp.getHeight();
        int type = mat.type();
        if (mat.rows() != h || mat.cols() != w
                || (type != CvType.CV_8UC1 && type != CvType.CV_8UC3 && type != CvType.CV_8UC4)) {
            // The SDK's native code reports this mismatch as a CvException, not an
            // IllegalArgumentException.
            throw new IllegalArgumentException("Mat " + mat + " does not fit a " + w + "x" + h + " Bitmap");
        }
        int ch = mat.channels();
        byte[] data = new byte[w * h * ch];
        Mat src = mat.isContinuous() ? mat : mat.clone();
        src.get(0, 0, data);
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            int o = i * ch, r, g, b, a = 255;
            r = data[o] & 0xff;
            g = ch == 1 ? r : data[o + 1] & 0xff;
            b = ch == 1 ? r : data[o + 2] & 0xff;
            if (ch == 4) {
                a = data[o + 3] & 0xff;
                if (!premultiplyAlpha && a != 255) {
                    r = a == 0 ? 0 : Math.min(255, r * 255 / a);
                    g = a == 0 ? 0 : Math.min(255, g * 255 / a);
                    b = a == 0 ? 0 : Math.min(255, b * 255 / a);
                }
            }
            px[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        bmp.setPixels(px, 0, w, 0, 0, w, h);
    }
}
