/*
 * Both calls go through Glide bound to the view. loadImage skips the disk and memory caches, so a
 * file rewritten at the same path is read again.
 */
package util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/** Shows an image file in an ImageView, and clears one. */
object DensityUtils {
    fun loadImage(view: ImageView, path: String) {
        Glide.with(view).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(view)
    }

    fun clear(view: ImageView) {
        Glide.with(view).clear(view)
        view.setImageDrawable(null)
    }
}
