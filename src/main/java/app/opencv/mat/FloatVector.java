/*
 * Single-channel column Mat of floats: setValues allocates one row per value and copies the values
 * in, while null or empty input leaves the Mat unallocated.
 */
package app.opencv.mat;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class FloatVector extends Mat  {
    public FloatVector(float... values) {
        setValues(values);
    }

    public void allocate(int elements) {
        if (elements > 0) {
            super.create(elements, 1, CvType.makeType(5, 1));
        }
    }

    public void setValues(float ... values) {
        if (values == null || values.length == 0) {
            return;
        }
        allocate(values.length / 1);
        put(0, 0, values);
    }
}
