/*
 * Provides a static double-to-int rounding entry point that delegates to the inherited
 * NumericBase.round.
 */
package app.numeric;

public abstract class NumericUtils extends NumericBase {

    public static int roundToInt(double x) {
        return NumericBase.round(x);
    }
}
