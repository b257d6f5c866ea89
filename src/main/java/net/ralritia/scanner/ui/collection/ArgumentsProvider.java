/*
 * Supplies a fragment's arguments Bundle as a no-argument function, which is the form NavArgsLazy
 * expects when it reads typed navigation arguments.
 */
package net.ralritia.scanner.ui.collection;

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
        // A missing bundle is not replaced with an empty one; it throws an IllegalStateException
        // that names the fragment.
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        StringBuilder append = new StringBuilder().append("Fragment ");
        Fragment fragment = this.fragment;
        throw new IllegalStateException(append.append(fragment).append(" has null arguments").toString());
    }
}
