package net.ralritia.scanner.rnd;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the Bundle for the lazy EraserFragmentArgs. A null Bundle becomes an
 * IllegalStateException naming the fragment.
 */
public final class EraserFragment$ArgumentsProducer extends Lambda implements Function0 {
    final Fragment fragment;

    public EraserFragment$ArgumentsProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }
}
