/*
 * ListPreference subclass that mirrors all four parent constructors and adds Kotlin not-null
 * checks on the context and on values passed to setValue.
 */
package net.ralritia.scanner.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import kotlin.jvm.internal.Intrinsics;

public final class ListPreferenceCompat extends ListPreference {
    public ListPreferenceCompat(Context context) {
        super(context);
        // The check runs only after the parent constructor has already received the context.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ListPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ListPreferenceCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * The two trailing ints are passed straight through in the order the parent constructor
     * expects.
     */
    public ListPreferenceCompat(Context context, AttributeSet attrs, int defStyle, int defStyle2) {
        super(context, attrs, defStyle, defStyle2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void setValue(String value) {
        // A null value throws here before it reaches the parent, so this method cannot clear the
        // stored value to null.
        Intrinsics.checkNotNullParameter(value, "value");
        super.setValue(value);
    }
}
