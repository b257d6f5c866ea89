/*
 * Single-channel column Mat of ints: setValues allocates one row per value and copies the values
 * in, and toIntArray and toList read them back out.
 */
package app.opencv.mat;

import java.util.Arrays;
import java.util.List;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class IntVector extends Mat {

    public IntVector(int... values) {
        setValues(values);
    }

    public IntVector() {
    }

    public List toList() {
        int[] values = toIntArray();
        Integer[] boxed = new Integer[values.length];

        for(int i = 0; i < values.length; ++i) {
            boxed[i] = values[i];
        }

        return Arrays.asList(boxed);
    }


    public void allocate(int elements) {
        if (elements > 0) {
            super.create(elements, 1, CvType.makeType(4, 1));
        }
    }

    public void setValues(int ... values) {
        if (values == null || values.length == 0) {
            return;
        }
        allocate(values.length / 1);
        put(0, 0, values);
    }

    public int[] toIntArray() {
        // checkVector gives the element count for a one-channel vector of depth 4, or a negative
        // value otherwise, and the negative value is turned into an exception.
        int _channels = checkVector(1, 4);
        if (_channels < 0) {
            throw new RuntimeException("Native Mat has unexpected type or size: " + toString());
        }
        int[] values = new int[_channels * 1];
        // An empty Mat yields an empty array without calling get.
        if (_channels == 0)
            return values;
        get(0, 0, values);
        return values;
    }
}
