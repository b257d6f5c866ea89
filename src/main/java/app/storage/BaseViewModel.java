/*
 * Converts and filters OpenCV Mats for the filter screens and exposes the screen's event stream.
 * Each apply method reads brightness and contrast from a ConfigImage, filters a grey or colour
 * form of the input, and ends with prepareMat so the result has three BGR channels. toGrayMat and
 * toBwMat are the shared first steps, and rotateMat does the turning for prepareMat.
 */
package app.storage;

import app.livedata.NamedEvent;
import app.livedata.SafeLiveData;

import net.ralritia.scanner.model.ConfigImage;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * View model base of the filter screens: the event channel and the OpenCV filters. Filters take and
 * give CV_8UC3 BGR Mats; prepareMat brings any Mat (grey, BGR or RGBA) to that form.
 */
public abstract class BaseViewModel extends app.actions.BaseViewModel {

    /** The events the screen observes (ScanState.ThumbLoaded when the filter thumbnails are ready). */
    @SuppressWarnings("unchecked")
    public final SafeLiveData<NamedEvent> scanState() {
        return getDisposables();
    }

    /** The Mat as 3-channel BGR, turned by angle degrees (a multiple of 90). */
    public final Mat prepareMat(Mat mat, int angle) {
        // A 3-channel input is used as is, so with a non-zero angle the caller's own Mat is
        // rotated and returned.
        Mat bgr = mat;
        if (mat.channels() == 4) {
            bgr = new Mat();
            Imgproc.cvtColor(mat, bgr, Imgproc.COLOR_RGBA2BGR);
        } else if (mat.channels() == 1) {
            bgr = new Mat();
            Imgproc.cvtColor(mat, bgr, Imgproc.COLOR_GRAY2BGR);
        }
        // e.g. an angle of 0 or 360 skips the turn; -90 passes and rotateMat maps it to 270.
        if (angle % 360 != 0) {
            rotateMat(bgr, bgr, angle);
        }
        return bgr;
    }

    /** One grey channel. */
    public final Mat toGrayMat(Mat mat) {
        // A one-channel Mat is returned itself, not copied, so changing the result changes the
        // input.
        if (mat.channels() == 1) {
            return mat;
        }
        Mat gray = new Mat();
        Imgproc.cvtColor(mat, gray, mat.channels() == 4 ? Imgproc.COLOR_RGBA2GRAY : Imgproc.COLOR_BGR2GRAY);
        return gray;
    }

    /** Grey with the paper evened out (divided by its blurred background), ready for thresholding. */
    public final Mat toBwMat(Mat mat) {
        Mat gray = toGrayMat(mat);
        Mat background = new Mat();
        // Dilating with a 7 by 7 box spreads the bright paper over thin dark strokes, leaving an
        // estimate of the background without text.
        Imgproc.dilate(gray, background, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(7, 7)));
        // A median blur then smooths that estimate, with a kernel that grows with the image.
        Imgproc.medianBlur(background, background, backgroundKernel(gray));
        Mat even = new Mat();
        // Each pixel becomes gray * 255 / background, saturated at 255: a pixel of 200 on a
        // background of 220 becomes about 232, so paper turns near white while ink stays dark.
        Core.divide(gray, background, even, 255.0);
        background.release();
        return even;
    }

    private static int backgroundKernel(Mat mat) {
        // An eighth of the shorter side, made odd by | 1 as medianBlur needs, then kept between 15
        // and 255: 1000 px gives 125, 80 px gives 15, 4000 px gives 255.
        return Math.min(255, Math.max(15, (Math.min(mat.cols(), mat.rows()) / 8) | 1));
    }

    /**
     * Colour document: keeps the colours and lifts the page, value * brightness / 8 + contrast
     * (brightness is the exposure ImageAnalyzer estimates, 9.5 to 12).
     */
    public final Mat applyColorFilter(Mat mat, ConfigImage config) {
        Mat result = new Mat();
        // convertTo keeps 8-bit depth and saturates: with brightness 10 and contrast 10, a value
        // of 160 becomes 160 * 1.25 + 10 = 210, and anything past 255 clips.
        prepareMat(mat, 0).convertTo(result, -1, config.getBrightness() / 8.0, config.getContrast());
        return result;
    }

    /**
     * Black and white: grey, then an adaptive threshold over a window of 2 * brightness + 1 pixels;
     * contrast lowers (positive) or raises (negative) the level that counts as white.
     */
    public final Mat applyBwFilter(Mat mat, ConfigImage config) {
        Mat gray = toGrayMat(mat);
        Mat bw = new Mat();
        // Rounded, at least 1, doubled plus one, the window is odd and at least 3, as
        // adaptiveThreshold needs: brightness 10 gives 21.
        int block = 2 * Math.max(1, Math.round(config.getBrightness())) + 1;
        // THRESH_BINARY makes a pixel 255 when it is above the window mean minus the last
        // argument, which here means above the mean plus contrast.
        Imgproc.adaptiveThreshold(gray, bw, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY, block, -config.getContrast());
        return prepareMat(bw, 0);
    }

    /**
     * Black and white 1: sharpened grey, then a Gaussian adaptive threshold over a window of
     * 2 * contrast + 1 pixels with brightness as the offset.
     */
    public final Mat applyTabFilter(Mat mat, ConfigImage config) {
        Mat gray = toGrayMat(mat);
        Mat blurred = new Mat();
        // Size 0 with sigma 3 lets OpenCV derive the kernel size from sigma.
        Imgproc.GaussianBlur(gray, blurred, new Size(0, 0), 3);
        Mat sharp = new Mat();
        // 1.5 * gray - 0.5 * blurred is an unsharp mask that strengthens strokes before
        // thresholding.
        Core.addWeighted(gray, 1.5, blurred, -0.5, 0, sharp);
        Mat bw = new Mat();
        // Here contrast sets the window, e.g. 7 gives 15, and brightness is subtracted from the
        // weighted mean as the offset.
        int block = 2 * Math.max(1, Math.round(config.getContrast())) + 1;
        Imgproc.adaptiveThreshold(sharp, bw, 255, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, block, config.getBrightness());
        blurred.release();
        sharp.release();
        return prepareMat(bw, 0);
    }

    /** Grey: value * brightness (gain) + contrast (offset). */
    public final Mat applyGreyFilter(Mat mat, ConfigImage config) {
        Mat gray = new Mat();
        // e.g. brightness 1.2 and contrast -10 turn 100 into 110; results clip to 0 to 255.
        toGrayMat(mat).convertTo(gray, -1, config.getBrightness(), config.getContrast());
        return prepareMat(gray, 0);
    }

    /** Turns src by angle degrees (multiples of 90; positive is clockwise) into dst. */
    public final void rotateMat(Mat src, Mat dst, int angle) {
        // Brings any multiple of 90, negative ones too, into 0 to 359: -90 gives 270 and 450 gives
        // 90.
        int turn = ((angle % 360) + 360) % 360;
        if (turn == 90) {
            Core.rotate(src, dst, Core.ROTATE_90_CLOCKWISE);
        } else if (turn == 180) {
            Core.rotate(src, dst, Core.ROTATE_180);
        } else if (turn == 270) {
            Core.rotate(src, dst, Core.ROTATE_90_COUNTERCLOCKWISE);
        } else if (src.getNativeObjAddr() != dst.getNativeObjAddr()) {
            src.copyTo(dst);
        }
    }
}
