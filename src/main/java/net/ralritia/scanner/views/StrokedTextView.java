/*
 * Draws text with an outline by rendering it twice: a normal fill pass, then a stroke pass in the
 * outline color on top. The outline width comes from a styled attribute given in dp and converted
 * to whole pixels by the companion's dpToPx, while setStrokeWidth takes pixels directly. A width
 * of zero or less skips the second pass.
 */
package net.ralritia.scanner.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.ralritia.scanner.R;

public final class StrokedTextView extends AppCompatTextView {
    public static final Companion companion = new Companion(null);
    private int strokeColor;
    private float strokeWidth;

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 1.5 dp at density 3
         * gives 4.5 + 0.5 = 5; throws if context is null.
         */
        public final int dpToPx(Context context, float dp) {
            Intrinsics.checkNotNullParameter(context, "context");
            return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
        }
    }

    public final void setStrokeColor(int i) {
        this.strokeColor = i;
    }

    public final void setStrokeWidth(int i) {
        this.strokeWidth = (float) i;
    }

    public StrokedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dpToPx;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokedTextAttrs);
            Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026yleable.StrokedTextAttrs)");
            // Index 3 holds the outline color, defaulting to the current text color, and index 4
            // the width in dp, defaulting to 0.
            this.strokeColor = typedArray.getColor(3, getCurrentTextColor());
            this.strokeWidth = typedArray.getFloat(4, 0.0f);
            typedArray.recycle();
            dpToPx = StrokedTextView.companion.dpToPx(context, this.strokeWidth);
        } else {
            this.strokeColor = getCurrentTextColor();
            dpToPx = StrokedTextView.companion.dpToPx(context, 0.0f);
        }

        // Stored as whole pixels after rounding, e.g. 2 dp at density 2.75 becomes 6.
        this.strokeWidth = (float) dpToPx;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (this.strokeWidth > 0.0f) {
            Paint paint = getPaint();
            Intrinsics.checkNotNullExpressionValue(paint, "paint");
            // The shared text paint is set back to FILL first because the stroke pass leaves it in
            // STROKE style.
            paint.setStyle(Paint.Style.FILL);
            super.onDraw(canvas);
            int currentTextColor = getCurrentTextColor();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(this.strokeWidth);
            // setTextColor changes the paint color for the stroke pass; the saved color is
            // restored afterwards so the next fill pass and getCurrentTextColor see the original.
            setTextColor(this.strokeColor);
            super.onDraw(canvas);
            setTextColor(currentTextColor);
            return;
        }
        super.onDraw(canvas);
    }

    /**
     * Mask bit 2 drops attrs and bit 4 replaces the style with 0, so the two-argument
     * constructor's mask of 4 keeps attrs and uses style 0.
     */
    public StrokedTextView(Context context, AttributeSet attrs, int i, int i2, DefaultConstructorMarker $constructor_marker) {
        this(context, (i2 & 2) != 0 ? null : attrs, (i2 & 4) != 0 ? 0 : i);
    }

    public StrokedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
}
