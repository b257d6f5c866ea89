// Stand-in for Fotoapparat's io.fotoapparat.configuration.CameraConfiguration and UpdateConfiguration
// (io.fotoapparat:fotoapparat, not served): the selectors used when the camera opens or is updated.
package io.fotoapparat.configuration

import io.fotoapparat.selector.FlashSelector
import io.fotoapparat.selector.FocusModeSelector
import io.fotoapparat.selector.QualitySelector
import io.fotoapparat.selector.ResolutionSelector
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.highestQuality
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.off

/**
 * The library's configuration also holds selectors such as frame processor, preview fps range and
 * anti-banding; this one keeps only these five.
 */
data class CameraConfiguration(
    val flashMode: FlashSelector = off(),
    val focusMode: FocusModeSelector = firstAvailable(continuousFocusPicture(), autoFocus(), fixed()),
    val jpegQuality: QualitySelector = highestQuality(),
    val previewResolution: ResolutionSelector = highestResolution(),
    val pictureResolution: ResolutionSelector = highestResolution()
) {
    class Builder {
        private var configuration = CameraConfiguration()
        fun flash(selector: FlashSelector) = apply { configuration = configuration.copy(flashMode = selector) }
        fun focusMode(selector: FocusModeSelector) = apply { configuration = configuration.copy(focusMode = selector) }
        fun jpegQuality(selector: QualitySelector) = apply { configuration = configuration.copy(jpegQuality = selector) }
        fun previewResolution(selector: ResolutionSelector) = apply { configuration = configuration.copy(previewResolution = selector) }
        fun photoResolution(selector: ResolutionSelector) = apply { configuration = configuration.copy(pictureResolution = selector) }
        fun build() = configuration
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun default() = CameraConfiguration()
    }
}

/**
 * The library's update can also change JPEG quality and resolutions; here only flash and focus can
 * change.
 */
data class UpdateConfiguration(
    val flashMode: FlashSelector? = null,
    val focusMode: FocusModeSelector? = null
) {
    class Builder {
        private var configuration = UpdateConfiguration()
        fun flash(selector: FlashSelector) = apply { configuration = configuration.copy(flashMode = selector) }
        fun focusMode(selector: FocusModeSelector) = apply { configuration = configuration.copy(focusMode = selector) }
        fun build() = configuration
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
