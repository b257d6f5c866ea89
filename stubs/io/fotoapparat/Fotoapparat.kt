// Stand-in for Fotoapparat's io.fotoapparat.Fotoapparat and FotoapparatBuilder (io.fotoapparat:fotoapparat,
// not served). A device camera does not exist here: the stand-in camera has a back lens with flash and a
// front lens without, and each picture is a plain white bitmap of the selected photo resolution.
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.LensPosition
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.selector.back
import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView

class Fotoapparat internal constructor(
    private val context: Context,
    private val view: CameraView,
    private val focusView: FocusView?,
    private val scaleType: ScaleType
) {
    private var lensPosition: LensPositionSelector = back()
    private var configuration = CameraConfiguration.default()
    private var started = false

    var flash: Flash? = null
        private set
    var focusMode: FocusMode? = null
        private set
    var lens: LensPosition? = null
        private set

    /**
     * A fixed list stands in for the picture sizes the library reads from the opened device
     * camera.
     */
    private val photoResolutions = listOf(Resolution(320, 240), Resolution(640, 480))

    private fun open() {
        lens = listOf(LensPosition.Back, LensPosition.Front).lensPosition()
        val flashModes = if (lens == LensPosition.Back)
            listOf(Flash.Off, Flash.On, Flash.Auto, Flash.AutoRedEye, Flash.Torch) else listOf(Flash.Off)
        flash = flashModes.(configuration.flashMode)()
        focusMode = listOf(FocusMode.Fixed, FocusMode.Auto, FocusMode.ContinuousFocusPicture).(configuration.focusMode)()
    }

    fun start() {
        // Opens at once on the calling thread and binds nothing to view; the library opens the
        // camera in the background and streams the preview into the CameraView.
        open()
        started = true
    }

    fun stop() {
        started = false
    }

    fun takePicture(): PhotoResult {
        check(started) { "Camera is not started" }
        val size = photoResolutions.(configuration.pictureResolution)() ?: photoResolutions.first()
        val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        return PhotoResult(bitmap, (0..100).(configuration.jpegQuality)())
    }

    fun updateConfiguration(newConfiguration: UpdateConfiguration) {
        configuration = configuration.copy(
            flashMode = newConfiguration.flashMode ?: configuration.flashMode,
            focusMode = newConfiguration.focusMode ?: configuration.focusMode
        )
        if (started) open()
    }

    fun switchTo(lensPosition: LensPositionSelector, cameraConfiguration: CameraConfiguration) {
        this.lensPosition = lensPosition
        configuration = cameraConfiguration
        if (started) open()
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = FotoapparatBuilder(context)
    }
}

class FotoapparatBuilder internal constructor(private val context: Context) {
    private var view: CameraView? = null
    private var focusView: FocusView? = null
    private var scaleType = ScaleType.CenterCrop

    fun into(view: CameraView) = apply { this.view = view }
    fun focusView(focusView: FocusView) = apply { this.focusView = focusView }
    fun previewScaleType(scaleType: ScaleType) = apply { this.scaleType = scaleType }

    fun build(): Fotoapparat {
        val renderer = checkNotNull(view) { "CameraView is mandatory." }
        return Fotoapparat(context, renderer, focusView, scaleType)
    }
}
