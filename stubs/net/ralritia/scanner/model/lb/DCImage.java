// Stand-in for the renamed GPUImage (jp.co.cyberagent.android.gpuimage.GPUImage), a GPU renderer: runs the
// stand-in filters on the CPU.
package net.ralritia.scanner.model.lb;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

public class DCImage {
    private DCImageFilter filter = new DCImageFilter();

    public DCImage(Context context) {
    }

    public void setFilter(DCImageFilter filter) {
        this.filter = filter;
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return filter.apply(bitmap);
    }

    public interface ResponseListener<T> {
        void response(T item);
    }

    /** Runs the filters one after another, handing each step's result to the listener. */
    public static void getBitmapForMultipleFilters(Bitmap bitmap, List<DCImageFilter> filters, ResponseListener<Bitmap> listener) {
        Bitmap result = bitmap;
        for (DCImageFilter f : filters) {
            result = f.apply(result);
            listener.response(result);
        }
    }
}
