/*
 * Turns a device's Capabilities and a CameraConfiguration into one CameraSettings. Each
 * configuration entry is a selector function that is given the device's supported set, or range,
 * and returns one member of it. A null result raises NoParameterSelectedException, and a value
 * outside the supported set raises UnsupportedParameterException. Resolution is resolved first
 * because the preview size selector is wrapped to prefer sizes with the chosen resolution's aspect
 * ratio and no larger area. The autofocus FPS is the one value that is not validated.
 */
package camera.settings;

import capability.Capabilities;

import configuration.CameraConfiguration;

import exception.NoParameterSelectedException;
import exception.UnsupportedParameterException;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.ClosedRange;

import parameter.FlashMode;
import parameter.Iso;
import parameter.Parameter;
import parameter.Resolution;
import parameter.ShutterSpeed;
import parameter.WhiteBalance;

import selector.ExposureSelectors;
import selector.SelectorBuilders;

import settings.CameraSettings;

public abstract class CameraSettingsResolver {

    /**
     * Parameters are resolved in a fixed order (resolution, shutter speed, ISO, both JPEG
     * qualities, white balance, flash mode, preview size, autofocus FPS), and the first failure
     * aborts the whole build.
     */
    public static final CameraSettings buildCameraSettings(Capabilities capabilities, CameraConfiguration cameraConfiguration) {
        Intrinsics.checkNotNullParameter(capabilities, "capabilities");
        Intrinsics.checkNotNullParameter(cameraConfiguration, "cameraConfiguration");

        Function1 desiredResolution = cameraConfiguration.getResolution();
        Set supportedResolutions = capabilities.getResolutions();

        // Example: supported resolutions {640x480, 1920x1080}; a selector returning 1920x1080
        // passes, while one returning 1280x720 throws UnsupportedParameterException listing both
        // supported sizes.
        Parameter selectedResolution = (Parameter) desiredResolution.invoke(supportedResolutions);

        if (selectedResolution == null) {
            throw new NoParameterSelectedException(Resolution.class, (Collection) supportedResolutions);
        } else if (!(supportedResolutions.contains(selectedResolution))) {
            throw new UnsupportedParameterException(selectedResolution, Resolution.class, (Collection) supportedResolutions);
        }

        Resolution resolution = (Resolution) selectedResolution;

        // This depends on the resolution just chosen, which is why resolution must be resolved
        // before the preview size.
        Function1 previewSizeSelector = filterBySize(resolution, cameraConfiguration.getPreviewSize());

        Function1 shutterSpeedSelector = cameraConfiguration.getShutterSpeed();
        Set supportedShutterSpeeds = capabilities.getShutterSpeeds();

        Parameter selectedShutterSpeed = (Parameter) shutterSpeedSelector.invoke(supportedShutterSpeeds);

        if (selectedShutterSpeed == null) {
            throw new NoParameterSelectedException(ShutterSpeed.class, (Collection) supportedShutterSpeeds);
        } else if (!(supportedShutterSpeeds.contains(selectedShutterSpeed))) {
            throw new UnsupportedParameterException(selectedShutterSpeed, ShutterSpeed.class, (Collection) supportedShutterSpeeds);
        }

        ShutterSpeed shutterSpeed = (ShutterSpeed) selectedShutterSpeed;

        Function1 isoSelector = cameraConfiguration.getIso();
        Set supportedIsoValues = capabilities.getIsoValues();

        Parameter selectedIso = (Parameter) isoSelector.invoke(supportedIsoValues);

        if (selectedIso == null) {
            throw new NoParameterSelectedException(Iso.class, (Collection) supportedIsoValues);
        } else if (!(supportedIsoValues.contains(selectedIso))) {
            throw new UnsupportedParameterException(selectedIso, Iso.class, (Collection) supportedIsoValues);
        }

        Iso iso = (Iso) selectedIso;

        // The photo and preview JPEG qualities are chosen and checked separately, each against its
        // own device range.
        int imageJpegQuality = resolveJpegQuality(cameraConfiguration.getJpegQuality(), capabilities.getJpegQualityRange());
        int previewJpegQuality = resolveJpegQuality(cameraConfiguration.getPreviewJpegQuality(), capabilities.getPreviewJpegQualityRange());

        Function1 whiteBalanceSelector = cameraConfiguration.getWhiteBalance();
        Set supportedWhiteBalances = capabilities.getWhiteBalances();

        Parameter selectedWhiteBalance = (Parameter) whiteBalanceSelector.invoke(supportedWhiteBalances);

        if (selectedWhiteBalance == null) {
            throw new NoParameterSelectedException(WhiteBalance.class, (Collection) supportedWhiteBalances);
        } else if (!(supportedWhiteBalances.contains(selectedWhiteBalance))) {
            throw new UnsupportedParameterException(selectedWhiteBalance, WhiteBalance.class, (Collection) supportedWhiteBalances);
        }

        WhiteBalance whiteBalance = (WhiteBalance) selectedWhiteBalance;

        Function1 flashModeSelector = cameraConfiguration.getFlashMode();
        Set supportedFlashModes = capabilities.getFlashModes();

        Parameter selectedFlashMode = (Parameter) flashModeSelector.invoke(supportedFlashModes);

        if (selectedFlashMode == null) {
            throw new NoParameterSelectedException(FlashMode.class, (Collection) supportedFlashModes);
        } else if (!(supportedFlashModes.contains(selectedFlashMode))) {
            throw new UnsupportedParameterException(selectedFlashMode, FlashMode.class, (Collection) supportedFlashModes);
        }

        FlashMode flashMode = (FlashMode) selectedFlashMode;

        Set supportedPreviewSizes = capabilities.getPreviewSizes();

        Parameter selectedPreviewSize = (Parameter) previewSizeSelector.invoke(supportedPreviewSizes);

        if (selectedPreviewSize == null) {
            // Preview size failures are reported under Resolution.class, the same type used for
            // the capture resolution.
            throw new NoParameterSelectedException(Resolution.class, (Collection) supportedPreviewSizes);
        } else if (!(supportedPreviewSizes.contains(selectedPreviewSize))) {
            throw new UnsupportedParameterException(selectedPreviewSize, Resolution.class, (Collection) supportedPreviewSizes);
        }

        Resolution previewSize = (Resolution) selectedPreviewSize;

        Function1 videoPreviewFPSSelector = cameraConfiguration.getAutoFocusFps();

        Set supportAutoFocusFPS = capabilities.getAutoFocusFps();

        // Unlike every other parameter, this value is not checked: a missing selector or a null
        // return leaves autoFocusFPS null, and the result is not tested against the supported set.
        Integer autoFocusFPS = (Integer) resolveOptional(videoPreviewFPSSelector, supportAutoFocusFPS);

        return new CameraSettings(shutterSpeed, iso, imageJpegQuality, previewJpegQuality, whiteBalance, flashMode, autoFocusFPS, resolution, previewSize);
    }

    // the selector is optional; without one nothing is selected
    private static final Object resolveOptional(Function1 selector, Set available) {
        return selector != null ? selector.invoke(available) : null;
    }

    /**
     * Example: for a device range of 0..100, a selector returning 85 yields 85, null raises
     * NoParameterSelectedException, and 120 raises UnsupportedParameterException tagged with
     * Integer.class.
     */
    private static final int resolveJpegQuality(Function1 config, ClosedRange deviceScope) {
        Comparable value = (Comparable) config.invoke(deviceScope);

        if (value == null) {
            throw new NoParameterSelectedException("Jpeg quality", deviceScope);
        } else if (!(deviceScope.contains(value))) {
            throw new UnsupportedParameterException(value, Integer.class, deviceScope);
        }

        // The selected value is any Comparable the range accepts and is narrowed to int through
        // Number.
        return ((Number) value).intValue();
    }

    /**
     * The wrapped selector first applies the configured selector to sizes matching the maximum's
     * aspect ratio that also pass SizeFilter. That is combined through
     * SelectorBuilders.firstAvailable, with the plain configured selector as the second choice.
     */
    private static final Function1 filterBySize(Resolution maximum, Function1 selector) {
        Function1 sizeFilter = new SizeFilter(maximum);
        Function1 widthSelector = ExposureSelectors.aspectRatio(maximum.getAspectRatio(), selector, 0d, 4, null);
        Function1 newSelector = SelectorBuilders.firstAvailable(SelectorBuilders.filtered(widthSelector, sizeFilter), selector);

        return newSelector;
    }

    /**
     * Predicate that accepts a resolution whose area does not exceed the maximum's; for a
     * 1920x1080 maximum (2073600), 1280x720 (921600) passes and an equal area also passes.
     */
    private static final class SizeFilter extends Lambda implements Function1 {
        private final Resolution maximum;

        public SizeFilter(Resolution maximum) {
            super(1);
            this.maximum = maximum;
        }

        public final Boolean invoke(Resolution it) {
            Intrinsics.checkNotNullParameter(it, "it");

            return it.getArea() <= this.maximum.getArea();
        }

        /**
         * Untyped entry point used through Function1; any argument that is not a Resolution fails
         * with ClassCastException.
         */
        @Override
        public Object invoke(Object p1) {
            return this.invoke((Resolution) p1);
        }
    }
}
