/*
 * Collects preview options in mutable fields and turns them into a Fotoapparat when build() is
 * called. The constructor gives every option a default except the focus view and the renderer.
 * Each setter replaces one field and returns the same builder, so calls can be chained. The
 * renderer has to be set before build(), or build() throws; the focus view can stay unset and is
 * then passed on as null.
 */
package app.camera.builder;

import android.content.Context;

import configuration.CameraConfiguration;

import functional.Function;

import io.fotoapparat.view.FocusView;

import rendering.CameraRenderer;

import runtime.Intrinsics;

import scaling.ImageScaleType;

import selectors.FocusModes;
import selectors.SelectorBuilders;

import settings.PreviewSettings;
import settings.PreviewSettingsDefaults;

public final class PreviewBuilder {
    private Context context;
    private FocusView focusView;
    private CameraRenderer renderer;
    private Function frameListener;
    private Function meteringFunction;
    private CameraConfiguration parameters;
    private ImageScaleType scaleType;
    private PreviewSettings previewSettings;

    public PreviewBuilder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The candidate focus modes are handed to firstAvailable in the order continuous, auto,
        // fixed.
        this.meteringFunction = SelectorBuilders.firstAvailable(FocusModes.continuousFocus(), FocusModes.autoFocus(), FocusModes.fixed());
        this.frameListener = NoOpPreviewListener.INSTANCE;
        this.scaleType = ImageScaleType.CenterCrop;
        this.previewSettings = PreviewSettingsDefaults.defaultSettings();
        this.parameters = CameraConfiguration.Companion.defaultConfiguration();
    }

    private Fotoapparat buildWithRenderer(CameraRenderer cameraRenderer) {
        CameraRenderer renderer = cameraRenderer;
        // An unset renderer is reported here at build time, so a builder can be created and
        // configured in any order before it.
        if (renderer == null) {
            throw new IllegalStateException("CameraRenderer is mandatory.");
        }
        return new Fotoapparat(this.context, renderer, this.focusView, this.meteringFunction, this.scaleType, this.parameters, this.frameListener, null, this.previewSettings, 128, null);
    }

    public final Fotoapparat build() {
        return buildWithRenderer(this.renderer);
    }

    public final PreviewBuilder setFocusView(FocusView focusView2) {
        Intrinsics.checkNotNullParameter(focusView2, "focusView");
        this.focusView = focusView2;
        return this;
    }

    public final PreviewBuilder setRenderer(CameraRenderer cameraRenderer) {
        Intrinsics.checkNotNullParameter(cameraRenderer, "renderer");
        this.renderer = cameraRenderer;
        return this;
    }

    public final PreviewBuilder setScaleType(ImageScaleType imageScaleType) {
        Intrinsics.checkNotNullParameter(imageScaleType, "scaleType");
        this.scaleType = imageScaleType;
        return this;
    }
}
