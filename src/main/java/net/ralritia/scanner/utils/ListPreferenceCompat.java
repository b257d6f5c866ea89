package net.ralritia.scanner.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import fb.l_2;

/**
 * The four constructors match ListPreference's, so this type can be inflated from preference XML
 * with any style arguments.
 */
public final class ListPreferenceCompat extends ListPreference {
    public ListPreferenceCompat(Context context) {
        super(context);
        l_2.e(context, "context");
    }

    public ListPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        l_2.e(context, "context");
    }

    public ListPreferenceCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        l_2.e(context, "context");
    }

    public ListPreferenceCompat(Context context, AttributeSet attrs, int defStyle, int defStyle2) {
        super(context, attrs, defStyle, defStyle2);
        l_2.e(context, "context");
    }

    @Override
    public void setValue(String value) {
        l_2.e(value, "value");
        super.setValue(value);
    }
}
