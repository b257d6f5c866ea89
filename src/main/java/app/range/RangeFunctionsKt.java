/*
 * Static entry points for min, max, progression and range helpers; each method passes its
 * arguments unchanged to the same-named method of RangeFunctionsBase and returns that result.
 */
package app.range;

public abstract class RangeFunctionsKt extends RangeFunctionsBase {
    public static int maxOfInt(int first, int second) {
        // The call is qualified with RangeFunctionsBase on purpose: each method here hides the
        // same-named static base method, so an unqualified call would resolve to itself and
        // recurse without end.
        return RangeFunctionsBase.maxOfInt(first, second);
    }

    public static long maxOfLong(long first, long second) {
        return RangeFunctionsBase.maxOfLong(first, second);
    }

    public static double maxOfDouble(double first, double second) {
        return RangeFunctionsBase.maxOfDouble(first, second);
    }

    public static int minOfInt(int first, int second) {
        return RangeFunctionsBase.minOfInt(first, second);
    }

    public static long minOfLong(long first, long second) {
        return RangeFunctionsBase.minOfLong(first, second);
    }

    public static double minOfDouble3(double first, double second, double third) {
        return RangeFunctionsBase.minOfDouble3(first, second, third);
    }

    public static int minOfInt3(int first, int second, int third) {
        return RangeFunctionsBase.minOfInt3(first, second, third);
    }

    public static long minOfLong3(long first, long second, long third) {
        return RangeFunctionsBase.minOfLong3(first, second, third);
    }

    public static IntProgression createProgression(int first, int second) {
        return RangeFunctionsBase.createProgression(first, second);
    }

    public static IntProgression withStep(IntProgression progression, int step) {
        return RangeFunctionsBase.withStep(progression, step);
    }

    /**
     * Returns the concrete IntRange type, which extends IntProgression, unlike createProgression,
     * which returns the IntProgression base type.
     */
    public static IntRange createRange(int first, int second) {
        return RangeFunctionsBase.createRange(first, second);
    }
}
