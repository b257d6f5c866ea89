/*
 * Keeps a dp amount and converts it on each resolve with the context's display metrics, rounding
 * to whole pixels: 16 dp at density 2 gives 32.
 */
package scanner;

import android.content.Context;
import android.util.TypedValue;

/**
 * A size given in dp, resolved to pixels for a Context's display.
 */
public final class DimensionSpec {
    private final float dp;

    private DimensionSpec(float dp) {
        this.dp = dp;
    }

    public static DimensionSpec fromDp(int dp) {
        return new DimensionSpec(dp);
    }

    public int resolve(Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
