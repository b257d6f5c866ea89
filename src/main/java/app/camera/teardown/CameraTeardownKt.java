/*
 * Shuts a camera session down in a fixed order. If the session has a focusable renderer, it first
 * gets a listener that ignores focal points. Next the orientation sensor is stopped. Last,
 * closeDevice stops the preview, closes the device and then stops the session. closeDevice is
 * public and can also be called on its own, with any device.
 */
package app.camera.teardown;

import hardware.CameraDevice;
import hardware.CameraSession;

import orientation.OrientationSensor;

import rendering.FocusableRenderer;

import routines.OrientationHelper;

import runtime.Intrinsics;

public final class CameraTeardownKt {
    public static final void release(CameraSession cameraSession, OrientationSensor orientationSensor) {
        Intrinsics.checkNotNullParameter(cameraSession, "<this>");
        Intrinsics.checkNotNullParameter(orientationSensor, "orientationSensor");
        FocusableRenderer focusableRenderer = cameraSession.getFocusableRenderer();
        if (focusableRenderer != null) {
            focusableRenderer.setFocalPointListener(NoOpFocalPointListener.INSTANCE);
        }
        OrientationHelper.stop(orientationSensor);
        closeDevice(cameraSession, cameraSession.getCameraDevice());
    }

    public static final void closeDevice(CameraSession cameraSession, CameraDevice cameraDevice) {
        Intrinsics.checkNotNullParameter(cameraSession, "<this>");
        Intrinsics.checkNotNullParameter(cameraDevice, "cameraDevice");
        cameraDevice.stopPreview();
        cameraDevice.close();
        cameraSession.stop();
    }
}
