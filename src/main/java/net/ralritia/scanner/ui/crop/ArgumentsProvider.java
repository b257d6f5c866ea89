package net.ralritia.scanner.ui.crop;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import functions.Function0;

import internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    /**
     * Supplies the fragment's arguments to NavArgsLazy and throws IllegalStateException when the
     * fragment has none.
     */
    @Override
    public final Bundle invoke() {
        Bundle bundle = this.fragment.R();
        if (bundle == null) {
            throw new IllegalStateException("Fragment " + String.valueOf(this.fragment) + " has null arguments");
        }
        return bundle;
    }
}
