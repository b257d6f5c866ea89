// Stand-in for Fotoapparat's camera parameters (io.fotoapparat.parameter.*; io.fotoapparat:fotoapparat,
// not served): only the values the app selects from.
package io.fotoapparat.parameter

enum class ScaleType { CenterCrop, CenterInside }

sealed class Flash {
    object Off : Flash()
    object On : Flash()
    object Auto : Flash()
    object AutoRedEye : Flash()
    object Torch : Flash()
}

/**
 * The library also has Infinity, Macro, ContinuousFocusVideo and Edof.
 */
sealed class FocusMode {
    object Fixed : FocusMode()
    object Auto : FocusMode()
    object ContinuousFocusPicture : FocusMode()
}

sealed class LensPosition {
    object Back : LensPosition()
    object Front : LensPosition()
}

data class Resolution(val width: Int, val height: Int) {
    val area: Int get() = width * height
    val aspectRatio: Float get() = width.toFloat() / height
}
