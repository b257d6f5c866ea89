/*
 * Supplies a fragment's argument bundle on demand to a lazy navigation-argument reader. It fails
 * with IllegalStateException when the fragment has no arguments, so the reader never receives
 * null.
 */
package net.ralritia.scanner.ui.free_crop;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public FragmentArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // Reading arguments from a fragment that was created without a bundle ends here.
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
