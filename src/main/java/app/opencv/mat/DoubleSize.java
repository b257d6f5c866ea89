/*
 * Mutable pair of doubles for width and height, with value equality; set fills it from an array
 * and treats missing entries as 0.
 */
package app.opencv.mat;

public class DoubleSize {
    public double width;
    public double height;

    public DoubleSize(double w, double h) {
        width = w;
        height = h;
    }

    public DoubleSize(double[] vals) {
        set(vals);
    }

    public DoubleSize clone() {
        return new DoubleSize(width, height);
    }

    /**
     * Reads vals[0] and vals[1] when present: {5} gives 5x0, null or an empty array gives 0x0, and
     * extra entries are ignored.
     */
    public void set(double[] vals) {
        if (vals != null) {
            double d = 0;
            width = vals.length > 0 ? vals[0] : 0;
            if (vals.length > 1) {
                d = vals[1];
            }
            height = d;
            return;
        }
        width = 0;
        height = 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleSize)) {
            return false;
        }
        DoubleSize it = (DoubleSize) obj;
        // Compares with !=, so a NaN side never matches another instance, and 0.0 matches -0.0.
        if (width != it.width || height != it.height) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        long temp = Double.doubleToLongBits(height);
        long temp2 = Double.doubleToLongBits(width);
        return (((((31 * 1) + (((int) (temp ^ (temp >>> 32))))) * 31) + (((int) (temp2 ^ (temp2 >>> 32))))));
    }

    public String toString() {
        // Each side is cut down to an int, so 3.9 by 2.1 prints as 3x2.
        return ((int) width) + "x" + ((int) height);
    }
}
