/*
 * OpenCV Mat of integer 2D points, stored one per row with two channels holding x then y. It
 * converts to and from Point2 arrays and lists. Coordinates are cut to int on the way in and
 * widened back to double on the way out.
 */
package app.opencv.mat;

import java.util.Arrays;
import java.util.List;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class IntPointMat extends Mat {
    public IntPointMat(Point2... points) {
        setValues(points);
    }

    public IntPointMat(Mat row) {
        // Shares all rows of the given Mat, and rejects a non-empty one that checkVector(2, 4)
        // reports as not a two-channel vector of depth 4.
        super(row, org.opencv.core.Range.all());
        if (!empty() &&
                checkVector(2, 4) < 0) {
            throw new IllegalArgumentException("Incompatible Mat");
        }
    }

    public IntPointMat() {
    }

    public Point2[] toPoints() {
        int count = (int) total();
        Point2[] points = new Point2[count];
        if (count == 0) {
            return points;
        }
        int[] buff = new int[(count * 2)];
        get(0, 0, buff);
        for (int i = 0; i < count; i++) {
            points[i] = new Point2((double) buff[i * 2], (double) buff[(i * 2) + 1]);
        }
        return points;
    }

    public List toList() {
        return Arrays.asList(this.toPoints());
    }

    public void allocate(int elements) {
        if (elements > 0) {
            super.create(elements, 1, CvType.makeType(4, 2));
        }
    }

    public void setValues(Point2... points) {
        if (points == null || points.length == 0) {
            return;
        }
        int count = points.length;
        allocate(count);
        int[] buff = new int[(count * 2)];
        for (int i = 0; i < count; i++) {
            Point2 p = points[i];
            // The cast drops the fraction toward zero, so (2.7, -1.5) is stored as (2, -1).
            buff[(i * 2) + 0] = (int) p.x;
            buff[(i * 2) + 1] = (int) p.y;
        }
        put(0, 0, buff);
    }

    public void setFromList(List list) {
        // An empty list leaves the Mat as it was, because setValues returns early when it gets no
        // points.
        this.setValues((Point2[]) list.toArray(new Point2[0]));
    }
}
