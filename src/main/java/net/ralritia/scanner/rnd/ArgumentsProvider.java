/*
 * A zero-argument Kotlin function object that reads the held fragment's arguments bundle each time
 * it is invoked. HighlightFragment hands it to a navigation lazy that parses its arguments from
 * the bundle.
 */
package net.ralritia.scanner.rnd;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment's navigation arguments, failing when none were set.
public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        // super(0) declares the lambda's arity, matching invoke, which takes no parameters.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle bundle = this.fragment.getArguments();
        if (bundle == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return bundle;
    }
}
