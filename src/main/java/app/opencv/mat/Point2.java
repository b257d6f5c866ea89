/*
 * Mutable 2D point of doubles with value equality, used as the element type of the point Mats; the
 * no-argument constructor gives (0, 0).
 */
package app.opencv.mat;

public class Point2 {
    public double x;
    public double y;

    public Point2() {
        this(0, 0);
    }

    public Point2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Point2 clone() {
        return new Point2(x, y);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Point2)) {
            return false;
        }
        Point2 it = (Point2) obj;
        // Uses != on doubles, so a point with a NaN coordinate equals only itself.
        if (x != it.x || y != it.y) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        long temp = Double.doubleToLongBits(x);
        long temp2 = Double.doubleToLongBits(y);
        return (((((31 * 1) + (((int) (temp ^ (temp >>> 32))))) * 31) + (((int) (temp2 ^ (temp2 >>> 32))))));
    }

    public String toString() {
        // Prints the full double values, so (1, 2) prints as {1.0, 2.0}.
        return "{" + x + ", " + y + "}";
    }
}
