/*
 * Loads an image from a plain path or content URI so that its longest side is at most a given
 * limit, and converts between Bitmap and OpenCV Mat. The public loaders differ only in the limit
 * they pass to load. load decodes twice: once for the bounds only, then with a power-of-two sample
 * size, and finally resizes exactly if the image is still too large. decode turns an IOException
 * into null, so every loader can return null. The Mats and Bitmaps returned belong to the caller,
 * while temporaries made here are released before returning.
 */
package scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.pdf.util.DocUtils;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads page images scaled to a longest side, and converts between Bitmap and the 3-channel BGR Mat
 * that the filters work on.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** Full quality, for saving a crop or a filtered page. */
    public static Bitmap loadBest(Uri uri, Context context) {
        return load(uri, context, DocUtils.sizeBest);
    }

    public static Bitmap loadDefault(Uri uri, Context context) {
        return load(uri, context, DocUtils.sizeHigh);
    }

    /** Scaled to the scan quality chosen in the settings. */
    public static Bitmap scaleImageWithQuality(Uri uri, Context context) {
        return load(uri, context, DocUtils.qualityToDpi(DocUtils.getScanQuality(context)));
    }

    /** Small copy for previews and filter thumbnails. */
    public static Bitmap scaleBitmapLow(Uri uri, Context context) {
        return load(uri, context, DocUtils.sizeLow);
    }

    /** Bitmap to a CV_8UC3 BGR Mat. */
    public static Mat bitToMat(Bitmap bitmap) {
        Mat rgba = new Mat();
        Utils.bitmapToMat(bitmap, rgba);
        Mat bgr = new Mat();
        // Utils.bitmapToMat always yields four channels, so this step drops alpha and reorders the
        // channels to BGR.
        Imgproc.cvtColor(rgba, bgr, Imgproc.COLOR_RGBA2BGR);
        rgba.release();
        return bgr;
    }

    /** Mat of 1 (grey), 3 (BGR) or 4 (RGBA) channels to an ARGB_8888 Bitmap. */
    public static Bitmap matToBit(Mat mat) {
        Mat rgba = mat;
        // Only three-channel input needs converting; grey and RGBA Mats go to Utils.matToBitmap as
        // they are.
        if (mat.channels() == 3) {
            rgba = new Mat();
            Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_BGR2RGBA);
        }
        Bitmap bitmap = Bitmap.createBitmap(rgba.cols(), rgba.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(rgba, bitmap);
        // Release only the Mat made above, never the caller's.
        if (rgba != mat) {
            rgba.release();
        }
        return bitmap;
    }

    private static Bitmap load(Uri uri, Context context, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        decode(uri, context, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // The sample size doubles only while the halved side still reaches maxSide, so the decode
        // never drops below the limit; e.g. side 4000 and maxSide 1000: 2000 ≥ 1000 gives 2, 1000
        // ≥ 1000 gives 4, 500 stops, so the decode is 1000 pixels.
        while (side / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(uri, context, options);
        if (bitmap == null) {
            return null;
        }
        // A power-of-two decode often lands above the limit; e.g. side 3000 and maxSide 1000
        // decode at 1500 and are scaled here by 1000/1500.
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= maxSide) {
            return bitmap;
        }
        float scale = maxSide / (float) longest;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        // createScaledBitmap hands back the source when the size is unchanged, so only a
        // superseded decode is recycled.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    private static Bitmap decode(Uri uri, Context context, BitmapFactory.Options options) {
        // Each pass opens its own stream, because the bounds pass has already consumed the first
        // one; try-with-resources closes it either way.
        try (InputStream in = open(uri, context)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    private static InputStream open(Uri uri, Context context) throws IOException {
        String scheme = uri.getScheme();
        // A URI without a scheme is read as a plain file path.
        if (scheme == null || "file".equals(scheme)) {
            return new FileInputStream(uri.getPath());
        }
        return context.getContentResolver().openInputStream(uri);
    }
}
