/*
 * Returns first, then adds step until the value equals last; hasNextValue then allows last to be
 * returned once more. last must be reachable from first in whole steps.
 */
package app.range;

import java.util.NoSuchElementException;

import iteration.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    private final int step;
    private final int end;
    private boolean hasNextValue;
    private int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        // Example: first 5, last 1, step 1 is empty, so hasNextValue starts false.
        boolean endInclusive = true;
        // The progression is empty when the first value already lies past the last one.
        if (step > 0) {
            if (first <= last) {
            } else {
                endInclusive = false;
            }
        } else if (first >= last) {
        } else {
            endInclusive = false;
        }
        this.hasNextValue = endInclusive;
        this.next = !endInclusive ? last : first;
    }

    @Override
    public int nextInt() {
        int i = this.next;
        // Example: 1..3 with step 1 yields 1 and 2 by stepping, then 3 by clearing the flag; a
        // fourth call throws.
        if (i != this.end) {
            this.next = this.step + i;
        } else if (this.hasNextValue) {
            this.hasNextValue = false;
        } else {
            throw new NoSuchElementException();
        }
        return i;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextValue;
    }
}
