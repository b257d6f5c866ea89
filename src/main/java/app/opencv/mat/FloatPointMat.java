/*
 * OpenCV Mat that stores 2D points one per row, with two float channels holding x then y.
 * setValues packs Point2 coordinates into a flat float array and writes it at (0, 0); toPoints
 * reads the same layout back into new Point2 objects.
 */
package app.opencv.mat;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class FloatPointMat extends Mat {
    public FloatPointMat(Point2... points) {
        setValues(points);
    }

    public FloatPointMat() {
    }

    public void allocate(int elements) {
        if (elements > 0) {
            // Makes a count-by-1 matrix with depth 5 and two channels; a count of zero or less
            // leaves the Mat unchanged.
            super.create(elements, 1, CvType.makeType(5, 2));
        }
    }

    public void setValues(Point2... points) {
        if (points == null || points.length == 0) {
            return;
        }
        int count = points.length;
        allocate(count);
        float[] buff = new float[(count * 2)];
        for (int i = 0; i < count; i++) {
            Point2 p = points[i];
            // Point i fills buff[2i] and buff[2i+1], and its coordinates are narrowed from double
            // to float.
            buff[(i * 2) + 0] = (float) p.x;
            buff[(i * 2) + 1] = (float) p.y;
        }
        put(0, 0, buff);
    }

    public Point2[] toPoints() {
        int count = (int) total();
        Point2[] points = new Point2[count];
        if (count == 0) {
            return points;
        }
        float[] buff = new float[(count * 2)];
        get(0, 0, buff);
        for (int i = 0; i < count; i++) {
            points[i] = new Point2((double) buff[i * 2], (double) buff[(i * 2) + 1]);
        }
        return points;
    }
}
