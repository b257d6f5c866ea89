// Stand-in for Fotoapparat's selectors (io.fotoapparat.selector.*; io.fotoapparat:fotoapparat, not
// served): each picks one value out of what the camera supports, or null when none fits.
package io.fotoapparat.selector

import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.LensPosition
import io.fotoapparat.parameter.Resolution
import kotlin.math.abs

typealias FlashSelector = Iterable<Flash>.() -> Flash?
typealias FocusModeSelector = Iterable<FocusMode>.() -> FocusMode?
typealias LensPositionSelector = Iterable<LensPosition>.() -> LensPosition?
typealias ResolutionSelector = Iterable<Resolution>.() -> Resolution?
typealias QualitySelector = IntRange.() -> Int

fun <Input, Output> firstAvailable(vararg functions: Input.() -> Output?): Input.() -> Output? =
    { functions.asSequence().map { it(this) }.firstOrNull { it != null } }

private fun <T> single(value: T): Iterable<T>.() -> T? = { find { it == value } }

fun off(): FlashSelector = single(Flash.Off)
fun on(): FlashSelector = single(Flash.On)
fun autoFlash(): FlashSelector = single(Flash.Auto)
fun autoRedEye(): FlashSelector = single(Flash.AutoRedEye)

fun fixed(): FocusModeSelector = single(FocusMode.Fixed)
fun autoFocus(): FocusModeSelector = single(FocusMode.Auto)
fun continuousFocusPicture(): FocusModeSelector = single(FocusMode.ContinuousFocusPicture)

fun back(): LensPositionSelector = single(LensPosition.Back)
fun front(): LensPositionSelector = single(LensPosition.Front)

fun highestResolution(): ResolutionSelector = { maxByOrNull { it.area } }

/** Keeps the 4:3 resolutions, then lets selector choose among them. */
fun standardRatio(selector: ResolutionSelector): ResolutionSelector =
    { filter { abs(it.aspectRatio - 4f / 3f) < 0.01f }.selector() }

fun highestQuality(): QualitySelector = { last }
