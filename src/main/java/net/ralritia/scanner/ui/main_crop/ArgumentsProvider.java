/*
 * Hands a fragment's arguments Bundle to a lazy navigation-args reader, used as the argument
 * source for ImageCropFragment's NavArgsLazy; asking for arguments that were never set throws
 * IllegalStateException instead of returning null.
 */
package net.ralritia.scanner.ui.main_crop;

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
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return bundle;
        }
    }
}
