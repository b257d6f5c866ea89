/*
 * Estimates an exposure value from the median of one channel's histogram, and derives a brightness
 * scale and contrast offset from an image's darkest and brightest pixels. Both methods convert the
 * given Mat in place and then release it, so callers must pass a Mat they no longer need.
 */
package doc.filter;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.MatOfFloat;
import org.opencv.core.MatOfInt;

import net.ralritia.scanner.model.ConfigImage;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class ImageAnalyzer {
    public float estimateExposure(Mat bgrInputMat) {
        Imgproc.cvtColor(bgrInputMat, bgrInputMat, 40);
        List splitList = new ArrayList();
        Core.split(bgrInputMat, splitList);
        // lim is half the pixel count, so the loop below stops at the first bin where the running
        // count passes the median.
        double lim = (((Mat) splitList.get(2)).rows() * ((Mat) splitList.get(2)).cols()) / 2;
        Mat v = new Mat();
        MatOfFloat fromValue = new MatOfFloat(0.0f, 256.0f);
        MatOfInt histSize = new MatOfInt(255);
        Imgproc.calcHist(splitList, new MatOfInt(2), new Mat(), v, histSize, fromValue);
        double i = -1.0d;
        int sum = 0;
        for (int bin = 0; bin < 256 && i < 0.0d; bin++) {
            double[] data = v.get(bin, 0);
            double val = data[0];
            sum = (int) (((double) sum) + Math.round(val));
            if (((double) sum) > lim && i < 0.0d) {
                i= bin;
            }
        }
        // Example: median bin 127 gives (128/255)*100 = 50 after truncation, times 7 is 350,
        // divided by 100 is 3.5, so 11.5 is returned; the clamp keeps every result between 9.5 and
        // 12.
        float exposure = (float) (((int) (((255.0d - i) / 255.0d) * 100.0d)) * 7);
        float exposureLog = exposure / 100.0f;
        if (exposureLog < 1.5f) {
            exposureLog = 1.5f;
        } else if (exposureLog > 4) {
            exposureLog = 4.0f;
        }
        bgrInputMat.release();
        return exposureLog + 8.0f;
    }

    public void adjustBrightnessContrast(ConfigImage configApply, Mat matOriginal) {
        Imgproc.cvtColor(matOriginal, matOriginal, 6);


        Core.MinMaxLocResult v = Core.minMaxLoc(matOriginal);
        double minVal = v.minVal;
        double maxVal = v.maxVal;
        // Example: min 50 and max 200 give sc 55 and scale 255/145 ≈ 1.76, so x*scale - 55*scale
        // maps 55 to 0 and 200 to 255.
        int sc = toInt(1.1d * minVal);
        double scale = 255.0d / (maxVal - ((double) sc));
        configApply.setBrightness((float) scale);
        configApply.setContrast((float) (((double) (-sc)) * scale));
        matOriginal.release();
    }

    int toInt(double value) {
        return (int) value;
    }
}
