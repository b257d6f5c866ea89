/*
 * Shared single instance that takes a focal point event, runs only the parameter check and returns
 * Unit.INSTANCE; release installs it so that the renderer's focal point events are ignored during
 * teardown.
 */
package app.camera.teardown;

import base.Unit;

import focus.FocalPointEvent;

import functional.Function;

import runtime.Intrinsics;
import runtime.Lambda;

final class NoOpFocalPointListener extends Lambda implements Function {
    public static final NoOpFocalPointListener INSTANCE = new NoOpFocalPointListener();

    NoOpFocalPointListener() {
        super(1);
    }

    public final void onFocalPoint(FocalPointEvent focalPointEvent) {
        Intrinsics.checkNotNullParameter(focalPointEvent, "it");
    }

    @Override // functional.Function
    public Object apply(Object obj) {
        onFocalPoint((FocalPointEvent) obj);
        return Unit.INSTANCE;
    }
}
