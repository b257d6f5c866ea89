/*
 * Accumulates an int hash from doubles with the 31-multiplier scheme, folding each double's 64
 * bits to 32 by XORing the high and low halves. Example: new HashBuilder().addDouble(0.0) gives
 * 31*1+0 = 31.
 */
package util.hash;

public final class HashBuilder {
    private int hash = 1;

    public final HashBuilder addDouble(double value) {
        hash = mixDouble(hash, value);
        return this;
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    public static int mixDouble(int seed, double value) {
        return mixLong(seed, Double.doubleToLongBits(value));
    }

    public static int mixInt(int seed, int value) {
        return 31 * seed + value;
    }

    public static int mixLong(int seed, long value) {
        return mixInt(seed, (int) (value ^ (value >>> 32)));
    }
}
