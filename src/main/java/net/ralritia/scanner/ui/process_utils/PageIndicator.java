/*
 * Horizontal strip for a ViewPager2 that shows either one dot per page or a single "Page x of y"
 * label. setViewPager registers a page-change callback and then forces the FRACTION style, which
 * rebuilds the children from the adapter's item count. Each later page selection goes to
 * updateSelection, which repaints only when the position changed or a rebuild set needsRefresh.
 * lastPosition holds the highlighted page between calls, and the pager must already have an
 * adapter when it is attached.
 */
package net.ralritia.scanner.ui.process_utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import net.ralritia.scanner.R;

import app.ui2.StyleableAttrs;

public class PageIndicator extends LinearLayout {
    /**
     * Null until setViewPager, and while it is null setIndicatorType only records the type.
     */
    private ViewPager2 viewPager;
    /**
     * -1 means no dot has been highlighted yet.
     */
    private int lastPosition;
    /**
     * Set by setIndicatorType so the repaint after a rebuild runs even when the position has not
     * changed.
     */
    private boolean needsRefresh;
    private IndicatorType indicatorType;
    private int indicatorMargin; // in px

    public PageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.lastPosition = -1;
        this.needsRefresh = false;
        // fromValue(0) yields CIRCLE, which stays in effect when the XML sets no type.
        this.indicatorType = IndicatorType.fromValue(0);

        final TypedArray viewThemedAttrs = context.getTheme().obtainStyledAttributes(
                attrs, StyleableAttrs.pageIndicatorAttrs, 0, 0
        );
        try {
            // The margin defaults to 5 dp when the attribute is absent.
            this.indicatorMargin = viewThemedAttrs.getDimensionPixelSize(
                    0, dpToPx(context, 5)
            );
            this.indicatorType = IndicatorType.fromValue(
                    viewThemedAttrs.getInt(1, indicatorType.value)
            );
        }
        finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            viewThemedAttrs.recycle();
        }

        this.initLayout();
    }

    private int dpToPx(Context context, int dp) {
        // The cast truncates; for example, density 2.75 times 5 dp gives 13.75, which becomes 13
        // px.
        return (int) (context.getResources().getDisplayMetrics().density * dp);
    }

    private void initLayout() {
        this.setOrientation(LinearLayout.HORIZONTAL);
        // Layout params of the FrameLayout type are kept, so only views without them get this
        // fallback.
        if(!(this.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(-1, -1);
            frameLayoutParams.gravity = 8388691;
            this.setLayoutParams(frameLayoutParams);
        }
    }

    private void clearIndicators() {
        this.removeAllViews();
    }

    private void rebuildIndicators(int indicatorCount) {
        this.clearIndicators();
        // A zero or negative count leaves the strip empty and skips the selection update.
        if(indicatorCount <= 0)
            return;

        if(this.indicatorType == IndicatorType.CIRCLE) {
            for(int i = 0; i < indicatorCount; ++i) {
                ImageView imageView = new ImageView(this.getContext());
                LayoutParams layoutParams = new LayoutParams(-2, -2);
                // Each dot gets the margin on both sides, so neighbouring dots end up twice the
                // margin apart.
                layoutParams.rightMargin =
                layoutParams.leftMargin = this.indicatorMargin;
                imageView.setImageResource(R.drawable.circle_indicator_stroke);
                this.addView(imageView, layoutParams);
            }
        }
        else if(this.indicatorType == IndicatorType.FRACTION) {
            TextView fractionView = new TextView(this.getContext());
            fractionView.setTextColor(-1);

            int paddingValue = this.dpToPx(this.getContext(), 10);
            // The vertical padding is half the horizontal; at density 2, 10 dp gives 20 px on the
            // sides and 10 px on the top and bottom.
            int halfPadding = paddingValue >> 1;

            fractionView.setPadding(paddingValue, halfPadding, paddingValue, halfPadding);
            fractionView.setBackgroundResource(R.drawable.fraction_indicator_bg);
            // The page total is stored on the view so updateSelection can format the label without
            // asking the pager.
            fractionView.setTag(indicatorCount);
            this.addView(fractionView, new LayoutParams(-2, -2));
        }

        this.updateSelection(this.viewPager.getCurrentItem());
    }

    private void updateSelection(int position) {
        if(!this.needsRefresh && this.lastPosition == position) {
            return;
        }

        this.needsRefresh = false;
        if(this.indicatorType == IndicatorType.CIRCLE) {
            // On the first paint there is no previous dot to reset, so only the current one is
            // filled.
            if(this.lastPosition == -1) {
                ImageView firstDot = (ImageView) this.getChildAt(position);
                if(firstDot != null)
                    firstDot.setImageResource(R.drawable.circle_indicator_solid);
                this.lastPosition = position;
                return;
            }

            // getChildAt returns null for an index out of range, so a stale lastPosition after a
            // rebuild with fewer pages does no harm.
            ImageView previousDot = (ImageView) this.getChildAt(this.lastPosition);
            if(previousDot != null)
                previousDot.setImageResource(R.drawable.circle_indicator_stroke);
            ImageView currentDot = (ImageView) this.getChildAt(position);
            if(currentDot != null)
                currentDot.setImageResource(R.drawable.circle_indicator_solid);
        }
        else if(this.indicatorType == IndicatorType.FRACTION) {
            TextView textView = (TextView) this.getChildAt(0);
            if(textView != null) {
                textView.setTextColor(Color.parseColor("#B3000000"));
                // Positions are zero-based, so position 0 with a total of 5 reads "Page 1 of 5".
                textView.setText(String.format("Page %d of %d", position + 1, textView.getTag()));
            }
        }

        this.lastPosition = position;
    }

    public void setIndicatorType(IndicatorType indicatorType) {
        this.indicatorType = indicatorType;
        this.needsRefresh = true;
        if(this.viewPager != null) {
            // Needs the pager's adapter to be set, since its item count sizes the rebuild.
            this.rebuildIndicators(this.viewPager.getAdapter().getItemCount());
        }
    }

    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        // Only onPageSelected does work; the other overrides just defer to the base callback.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int i) {
                super.onPageScrollStateChanged(i);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                PageIndicator.this.updateSelection(position);
            }
        });

        // Forces the fraction style, replacing any type set from XML, and performs the first
        // rebuild.
        this.setIndicatorType(IndicatorType.FRACTION);
    }

    /**
     * Maps the integer stored in the XML attribute to a style; UNKNOWN makes rebuildIndicators add
     * no views.
     */
    public enum IndicatorType {
        CIRCLE(0),
        FRACTION(1),
        UNKNOWN(-1);

        private int value;

        IndicatorType(int value) {
            this.value = value;
        }

        /**
         * Any value other than 0 or 1 maps to UNKNOWN.
         */
        public static IndicatorType fromValue(int value) {
            switch(value) {
                case 0: {
                    return CIRCLE;
                }
                case 1: {
                    return FRACTION;
                }
                default: {
                    return UNKNOWN;
                }
            }
        }
    }
}
