/*
 * Mutable pair of int bounds with value equality, printed as a half-open interval such as [2, 5).
 */
package app.opencv.mat;

public class IntRange {
    public int start, end;

    public IntRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public static IntRange unbounded() {
        // Uses the full int range for its bounds, so it prints as [-2147483648, 2147483647).
        return new IntRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public IntRange clone() {
        return new IntRange(start, end);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntRange)) {
            return false;
        }
        IntRange it = (IntRange) obj;
        if (start != it.start || end != it.end) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        long temp = Double.doubleToLongBits(start);
        long temp2 = Double.doubleToLongBits(end);
        // Hashes each bound through its double bit pattern; an end of 0 adds 0 directly.
        return (((((31 * 1) + (((int) (temp ^ (temp >>> 32))))) * 31) + (end == 0.0d ? 0 : (int) (temp2 ^ (temp2 >>> 32)))));
    }

    public String toString() {
        return "[" + start + ", " + end + ")";
    }
}
