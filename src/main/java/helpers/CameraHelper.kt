/*
 * Opens a device from a session, captures one result while blocking the calling thread, and then
 * closes the device; a PreviewEvent thrown by close is swallowed.
 */
package helpers

import capture.CaptureResult
import kotlinx.coroutines.runBlocking
import preview.PreviewEvent
import camera.CameraDevice
import camera.CameraSession

fun CameraDevice.closeDevice() = this.closeQuietly()

private fun CameraDevice.closeQuietly() {
    try {
        this.close()
    } catch (ex: PreviewEvent) {
    }
}

fun CameraSession.captureOnce(): CaptureResult = runBlocking {
    val device = open()
    try {
        device.capture()
    } finally {
        device.closeDevice()
    }
}
