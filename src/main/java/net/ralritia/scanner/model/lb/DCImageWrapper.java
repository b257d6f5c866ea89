/*
 * Produces filtered bitmaps of a scanned page. Each public method except domyown builds a fresh
 * DCImage from the given context, gives it one filter and returns getBitmapWithFilterApplied on
 * the source bitmap. domyown instead hands a list of three filters to the static
 * DCImage.getBitmapForMultipleFilters and collects the result through a listener. The private
 * decodeFile path reads a content Uri fully into memory with readStream and decodes it with
 * getPicFromBytes. eBlurSize supplies the float given to the box-blur filter constructor.
 */
package net.ralritia.scanner.model.lb;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import net.ralritia.scanner.model.lb.extension.BlackAndWhiteFilter;
import net.ralritia.scanner.model.lb.extension.ColorFilter;
import net.ralritia.scanner.model.lb.extension.DCImageAdaptiveThresholdFilter;
import net.ralritia.scanner.model.lb.extension.DCImageBoxblurAndGrayscaleFilter;
import net.ralritia.scanner.model.lb.extension.DCImageDocumentFilter;
import net.ralritia.scanner.model.lb.extension.DCImageLightGrayscaleFilter;

public class DCImageWrapper {

    /**
     * Each constant holds one float that getValue hands to the DCImageBoxblurAndGrayscaleFilter
     * constructor in domyown and processBoxblurAndGrayscale; the second group of five holds larger
     * values than the first.
     */
    public enum eBlurSize {

        BLURSIZE_2(24f),
        BLURSIZE_1(12f),
        BLURSIZE_BASE(6f),
        BLURSIZE_1M(3f),
        BLURSIZE_2M(1f),

        BLURSIZE_2Y(120f),
        BLURSIZE_1Y(100f),
        BLURSIZE_BASEY(80f),
        BLURSIZE_1MY(65f),
        BLURSIZE_2MY(40f);

        eBlurSize(float value) {
            _value = value;
        };

        private float _value = 0f;
        public float getValue() { return _value; }
    }

    /**
     * Opens the Uri through the context's ContentResolver, reads all of its bytes, then decodes
     * them; a missing file or any other exception is printed and null is returned, so callers must
     * handle a null bitmap.
     */
    private static Bitmap decodeFile(Context context, Uri imgUri) {
        Bitmap picture = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = Uri.parse(imgUri.toString());
            InputStream clip = resolver.openInputStream(uri);
            byte[] in = readStream(clip);
            picture = getPicFromBytes(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return picture;
    }

    /**
     * Filters are added in a fixed order, grayscale, then box blur with the enum's value, then
     * adaptive threshold, and the list is passed whole to DCImage.
     */
    public static Bitmap domyown(DCImageWrapper.eBlurSize blurSize, Bitmap sourceBitmap) {

        ArrayList<DCImageFilter> filters = new ArrayList<DCImageFilter>();

        DCImageGrayscaleFilter gsFilter = new DCImageGrayscaleFilter();
        filters.add(gsFilter);

        DCImageBoxblurAndGrayscaleFilter bsFilter = new DCImageBoxblurAndGrayscaleFilter(blurSize.getValue());
        filters.add(bsFilter);

        DCImageAdaptiveThresholdFilter atFilter = new DCImageAdaptiveThresholdFilter();
        filters.add(atFilter);

        // The results come back through the listener; the last one is the filtered page.
        Bitmap[] filtered = {sourceBitmap};
        // The one-element array lets the lambda replace the result from inside; if the listener
        // has not run when the call returns, the unfiltered source bitmap is returned.
        DCImage.getBitmapForMultipleFilters(sourceBitmap, filters, bitmap -> filtered[0] = bitmap);
        return filtered[0];
    }

    /**
     * Null input returns null without decoding; otherwise the bytes are decoded twice, first for
     * size only and then for pixels.
     */
    private static Bitmap getPicFromBytes(byte[] bytes) {
        Bitmap bitmap = null;
        if (bytes != null) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            //Return an empty bitmap and just set various parameter values of options without taking up memory
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
            //Set the compressed scale, this is just a rough number
            int scale = 1;
            // Doubles scale while half the scaled width or height is still at least 1024, e.g.
            // 3000x2000: 3000/1/2 = 1500 gives scale 2, then 3000/2/2 = 750 and 2000/2/2 = 500 end
            // the loop.
            while (opts.outWidth / scale / 2 >= 1024 || opts.outHeight / scale / 2 >= 1024) {
                scale *= 2;
            }
            //The computed scale is not applied; the image is decoded at full size
            opts.inSampleSize = 1;
            // Must be cleared before the second decode, otherwise it would again fill only the
            // size fields and return no pixels.
            opts.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
        }
        return bitmap;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, so an empty stream yields a
     * zero-length array; an IOException passes up to decodeFile's catch.
     */
    private static byte[] readStream(InputStream inStream) throws IOException {
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        outStream.close();
        inStream.close();
        return data;
    }

    //just grayscale
    public static Bitmap processGrayscale(Context context, Bitmap sourceBitmap) {
        // A new DCImage per call means no filter set here carries over into another call.
        DCImage dcImage = new DCImage(context);

        // apply grayscale effect
        DCImageGrayscaleFilter gsFilter = new DCImageGrayscaleFilter();
        dcImage.setFilter(gsFilter);

        return dcImage.getBitmapWithFilterApplied(sourceBitmap);
    }

    public static Bitmap processgamma(Context context, Bitmap sourceBitmap) {
        DCImage dcImage = new DCImage(context);

        // Gamma correction.
        DCImageLightGrayscaleFilter lgrFilter = new DCImageLightGrayscaleFilter();
        dcImage.setFilter(lgrFilter);

        return dcImage.getBitmapWithFilterApplied(sourceBitmap);
    }

    public static Bitmap processgamma1(Context context, Bitmap sourceBitmap) {
        DCImage dcImage = new DCImage(context);

        //Black&white effect
        DCImageBoxblurAndGrayscaleFilter gsFilter = new DCImageBoxblurAndGrayscaleFilter(1);
        dcImage.setFilter(gsFilter);

        return dcImage.getBitmapWithFilterApplied(sourceBitmap);
    }

    public static Bitmap processgamma2(Context context, Bitmap sourceBitmap) {
        DCImage dcImage = new DCImage(context);

        // Applies only the adaptive threshold, the last of domyown's three steps, without the
        // grayscale and blur before it.
        DCImageAdaptiveThresholdFilter adtFilter = new DCImageAdaptiveThresholdFilter();
        dcImage.setFilter(adtFilter);

        return dcImage.getBitmapWithFilterApplied(sourceBitmap);
    }

    public static Bitmap processgamma3(Context context, Bitmap sourceBitmap) {
        DCImage dcImage = new DCImage(context);

        // Document_filter 01
        DCImageDocumentFilter docfilter = new DCImageDocumentFilter();
        dcImage.setFilter(docfilter);

        return dcImage.getBitmapWithFilterApplied(sourceBitmap);
    }

    public static Bitmap processTestFitler(Context context, Bitmap sourceBitmap) {
        DCImage dcImage = new DCImage(context);

        DCImageGrayscaleFilter gsFilter = new DCImageGrayscaleFilter();
        dcImage.setFilter(gsFilter);

        return dcImage.getBitmapWithFilterApplied(sourceBitmap);
    }

    /**
     * Same single-filter pattern as the public methods, with the blur value read from the given
     * enum constant.
     */
    private static Bitmap processBoxblurAndGrayscale(Context context, Bitmap sourceBitmap, eBlurSize blurSize) {
        Bitmap filteredBitmap = null;
        DCImage dcImage = new DCImage(context);

        DCImageBoxblurAndGrayscaleFilter bgsFilter = new DCImageBoxblurAndGrayscaleFilter(blurSize.getValue());
        dcImage.setFilter(bgsFilter);

        filteredBitmap = dcImage.getBitmapWithFilterApplied(sourceBitmap);

        return filteredBitmap;
    }

    public static Bitmap processLightGrayscale(Context context, Bitmap sourceBitmap) {
        DCImage dcImage = new DCImage(context);

        // Gamma correction.
        DCImageLightGrayscaleFilter lgrFilter = new DCImageLightGrayscaleFilter();
        dcImage.setFilter(lgrFilter);

        return dcImage.getBitmapWithFilterApplied(sourceBitmap);
    }

    public static Bitmap processFastAdaptiveThreshold(Context context, float threshold, Bitmap sourceBitmap) {
        // black and white. Actually greyscale by threshold
        // fastAdaptiveThreshold
        BlackAndWhiteFilter filter = new BlackAndWhiteFilter(threshold);
        DCImage imageGPU = new DCImage(context);
        imageGPU.setFilter(filter);
        Bitmap newBitmap = imageGPU.getBitmapWithFilterApplied(sourceBitmap);
        return newBitmap;
    }

    public static Bitmap processFastDocument(Context context, float threshold, Bitmap bitmap) {
        // Same steps as processFastAdaptiveThreshold, but the threshold goes to ColorFilter.
        ColorFilter filter = new ColorFilter(threshold);
        DCImage imageGPU = new DCImage(context);
        imageGPU.setFilter(filter);
        Bitmap newBitmap = imageGPU.getBitmapWithFilterApplied(bitmap);
        return newBitmap;
    }
}
