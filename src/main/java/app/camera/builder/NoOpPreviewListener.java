/*
 * Shared single instance that takes a preview event, runs only the parameter check on it and does
 * nothing else; PreviewBuilder installs it as the default frame listener.
 */
package app.camera.builder;

import base.Unit;

import events.PreviewEvent;

import functional.Function;

import runtime.Intrinsics;
import runtime.Lambda;

final class NoOpPreviewListener extends Lambda implements Function {
    public static final NoOpPreviewListener INSTANCE = new NoOpPreviewListener();

    NoOpPreviewListener() {
        super(1);
    }

    public final void onPreviewEvent(PreviewEvent previewEvent) {
        Intrinsics.checkNotNullParameter(previewEvent, "it");
    }

    @Override // functional.Function
    public Object apply(Object obj) {
        onPreviewEvent((PreviewEvent) obj);
        return Unit.INSTANCE;
    }
}
