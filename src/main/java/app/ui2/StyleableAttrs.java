/*
 * Gives the custom views one place to reach R.styleable arrays; it cannot be instantiated.
 */
package app.ui2;

import net.ralritia.scanner.R;

/**
 * Attribute arrays read by the project's custom views.
 */
public final class StyleableAttrs {
    public static final int[] pageIndicatorAttrs = R.styleable.PageIndicator;

    private StyleableAttrs() {
    }
}
