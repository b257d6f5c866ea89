/*
 * Wraps one Tesseract handle that is held in a static volatile field and shared by every OcrEngine
 * instance. create builds a new handle, ends the one it replaces, initializes the new one and sets
 * its page segmentation mode. recognize feeds a bitmap to the current handle and returns its text
 * or a message. Both methods lock on the class, and create must have succeeded before recognize is
 * called.
 */
package app.ocr;

import android.graphics.Bitmap;

import com.googlecode.tesseract.android.TessBaseAPI;

public class OcrEngine {
    /**
     * Holds the result of init, which can be false even when create returns an instance.
     */
    public boolean initialized;
    private static volatile TessBaseAPI tessApi;

    public static synchronized OcrEngine create(String datapath, String language, int pageSegMode, TessBaseAPI.ProgressNotifier progress) {
        OcrEngine ocr = null;
        TessBaseAPI previous = tessApi;
        try {
            ocr = new OcrEngine();
            tessApi = new TessBaseAPI(progress);
            if (previous != null) {
                previous.end();
            }

            ocr.initialized = tessApi.init(datapath, language);

            tessApi.setPageSegMode(pageSegMode);
        } catch (Exception e) {
            if (tessApi != null && tessApi != previous) {
                tessApi.end();
                tessApi = null;
            }
            return null;
        }
        return ocr;
    }

    public String recognize(Bitmap bitmap) {
        String result;
        // Locked like create, so that create can't end the handle while it reads.
        synchronized (OcrEngine.class) {
            tessApi.setImage(bitmap);
            try {
                result = tessApi.getUTF8Text();
            }catch (Exception e){
                result="Scan Failed: WTF: Must be reported to developer!";
            }
        }
        // An empty string from Tesseract is replaced by a message rather than returned as it is.
        if (result.isEmpty()){
            result="Scan Failed: Couldn't read the image\n" +
                    "Problem may be related to Tesseract or no Text on Image!";
        }
        return result;
    }
}
