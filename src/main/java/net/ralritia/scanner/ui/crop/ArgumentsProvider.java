/*
 * Supplies a fragment's arguments Bundle on demand. It throws IllegalStateException instead of
 * returning null when the fragment has none.
 */
package net.ralritia.scanner.ui.crop;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle bundle = this.fragment.getArguments();
        if (bundle == null) {
            // Reached on every call where getArguments() is null, so callers never receive a null
            // bundle.
            throw new IllegalStateException("Fragment " + String.valueOf(this.fragment) + " has null arguments");
        }
        return bundle;
    }
}
