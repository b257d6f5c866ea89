// Stand-in for the renamed GPUImage filter base (jp.co.cyberagent.android.gpuimage.GPUImageFilter): a GPU
// shader renderer, replaced by a plain CPU filter; the base filter passes the image through.
package net.ralritia.scanner.model.lb;

import android.graphics.Bitmap;

public class DCImageFilter {
    public Bitmap apply(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
