// Stand-in for a GPU shader filter of the renamed GPUImage library (a renderer): the same black and
// white, done on the CPU with OpenCV's adaptive threshold (window 2 * value + 1 pixels).
package net.ralritia.scanner.model.lb.extension;

import android.graphics.Bitmap;

import net.ralritia.scanner.model.lb.DCImageFilter;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class BlackAndWhiteFilter extends DCImageFilter {
    private final float value;

    public BlackAndWhiteFilter(float value) {
        this.value = value;
    }

    @Override
    public Bitmap apply(Bitmap bitmap) {
        Mat rgba = new Mat();
        Utils.bitmapToMat(bitmap, rgba);
        Mat gray = new Mat();
        Imgproc.cvtColor(rgba, gray, Imgproc.COLOR_RGBA2GRAY);
        Imgproc.adaptiveThreshold(gray, gray, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY,
                2 * Math.max(1, Math.round(value)) + 1, 10);
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(gray, out);
        rgba.release();
        gray.release();
        return out;
    }
}
