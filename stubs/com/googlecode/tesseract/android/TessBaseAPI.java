// Stand-in for com.googlecode.tesseract.android.TessBaseAPI (tess-two), whose native library can't
// load here. It hands the recognition on to the system's libtesseract through tess4j.
package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

import com.sun.jna.Pointer;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.TessAPI;

import java.io.File;
import java.nio.ByteBuffer;

public class TessBaseAPI {

    /** Receives recognition progress; tess4j reports none, so nothing is called on it. */
    public interface ProgressNotifier {
    }

    private final ITessAPI.TessBaseAPI handle = TessAPI.INSTANCE.TessBaseAPICreate();

    public TessBaseAPI(ProgressNotifier progressNotifier) {
    }

    /** datapath is the folder that holds tessdata/, as in tess-two; true when the language loads. */
    public boolean init(String datapath, String language) {
        return TessAPI.INSTANCE.TessBaseAPIInit3(handle, new File(datapath, "tessdata").getPath(), language) == 0;
    }

    public void setPageSegMode(int mode) {
        TessAPI.INSTANCE.TessBaseAPISetPageSegMode(handle, mode);
    }

    /** Hands the bitmap over as 8-bit grey pixels. */
    public void setImage(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        ByteBuffer buffer = ByteBuffer.allocateDirect(pixels.length);
        for (int pixel : pixels) {
            // Alpha is dropped and each pixel becomes one grey byte weighted 299/587/114 per
            // mille, so pure red (255,0,0) gives 76; tess-two hands the colour bitmap over
            // instead.
            buffer.put((byte) ((((pixel >> 16) & 0xff) * 299 + ((pixel >> 8) & 0xff) * 587 + (pixel & 0xff) * 114) / 1000));
        }
        buffer.flip();
        TessAPI.INSTANCE.TessBaseAPISetImage(handle, buffer, width, height, 1, width);
    }

    /** The recognised text, trimmed as tess-two trims it. */
    public String getUTF8Text() {
        Pointer text = TessAPI.INSTANCE.TessBaseAPIGetUTF8Text(handle);
        if (text == null) {
            return null;
        }
        try {
            return text.getString(0, "UTF-8").trim();
        } finally {
            TessAPI.INSTANCE.TessDeleteText(text);
        }
    }

    /** Frees the native instance and its language data; the object can't be used afterwards. */
    public void end() {
        TessAPI.INSTANCE.TessBaseAPIDelete(handle);
    }
}
