/*
 * Orders FpsRange values through one shared comparator instance. It compares the values returned
 * by d() first and falls back to c() only when those tie.
 */
package app.util;

import ca.FpsRange;

import fb.Intrinsics;

import java.util.Comparator;

public final class FpsRangeComparator implements Comparator<FpsRange> {
    public static final FpsRangeComparator instance = new FpsRangeComparator();

    private FpsRangeComparator() {
    }

    @Override
    public int compare(FpsRange fpsRange1, FpsRange fpsRange2) {
        // Delegates to compareRanges, so callers can use either the Comparator interface or
        // compareRanges directly.
        return compareRanges(fpsRange1, fpsRange2);
    }

    public int compareRanges(FpsRange fpsRange1, FpsRange fpsRange2) {
        Intrinsics.e(fpsRange1, "fpsRange1");
        Intrinsics.e(fpsRange2, "fpsRange2");

        final int result = Intrinsics.g(fpsRange1.d(), fpsRange2.d());

        // Ties on the first bound are broken by the second one
        return result == 0 ? Intrinsics.g(fpsRange1.c(), fpsRange2.c()) : result;
    }
}
