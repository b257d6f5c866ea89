package net.ralritia.scanner.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Lays out with a height derived from the width spec; the incoming height spec is never used.
 */
public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is taken from the width spec plus a fixed offset.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec + 80);

    }


}
