// Stand-in for Fotoapparat's capture results (io.fotoapparat.result.*; io.fotoapparat:fotoapparat, not
// served). The stand-in camera's photo is a plain bitmap; listeners are called on the main thread as
// in the library.
package io.fotoapparat.result

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import io.fotoapparat.parameter.Resolution
import java.io.File
import java.io.FileOutputStream

data class BitmapPhoto(val bitmap: Bitmap, val rotationDegrees: Int)

interface WhenDoneListener<in T> {
    fun whenDone(it: T?)
}

/** Holds a finished value, or null when the work failed, and hands it to listeners on the main thread. */
class PendingResult<T> internal constructor(private val value: T?) {
    fun whenDone(callback: WhenDoneListener<T>) {
        Handler(Looper.getMainLooper()).post { callback.whenDone(value) }
    }
}

class PhotoResult internal constructor(private val bitmap: Bitmap, private val jpegQuality: Int) {
    /**
     * Saves on the calling thread; the library saves in the background.
     */
    fun saveToFile(file: File): PendingResult<Unit> {
        val saved = try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, it) }
            Unit
        } catch (e: Exception) {
            null
        }
        return PendingResult(saved)
    }

    fun toBitmap(sizeTransformer: (Resolution) -> Resolution): PendingResult<BitmapPhoto> {
        val size = sizeTransformer(Resolution(bitmap.width, bitmap.height))
        // Always 0 here; the library gives the photo's rotation.
        return PendingResult(BitmapPhoto(Bitmap.createScaledBitmap(bitmap, size.width, size.height, true), 0))
    }
}
