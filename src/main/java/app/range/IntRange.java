/*
 * Closed int range with step 1, held as the progression's first and last values; any range whose
 * first is greater than its last counts as empty.
 */
package app.range;

import runtime.DefaultConstructorMarker;

public final class IntRange extends IntProgression implements BoundedRange {
    public static final Companion Companion = new Companion(null);

    /**
     * Shared empty instance: 1..0 has its first value above its last.
     */
    private static final IntRange EMPTY = new IntRange(1, 0);

    public static final IntRange getEmpty() {
        return EMPTY;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IntRange)) {
            return false;
        }
        // All empty ranges are equal whatever their bounds, so 5..2 equals 1..0, and hashCode
        // returns -1 for every one of them to match.
        if (isEmpty()) {
            if (((IntRange) obj).isEmpty()) {
                return true;
            }
        }
        IntRange intRange = (IntRange) obj;
        return getFirst() == intRange.getFirst() && getLast() == intRange.getLast();
    }

    @Override
    public boolean contains(Comparable comparable) {
        // Takes the number's int value, so a Long argument is narrowed and a Double is truncated
        // before the bounds check.
        return contains(((Number) comparable).intValue());
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Example: 2..5 hashes to 2 * 31 + 5 = 67.
        return (getFirst() * 31) + getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public boolean contains(int i) {
        return getFirst() <= i && i <= getLast();
    }

    @Override
    public Integer getEndInclusive() {
        return Integer.valueOf(getLast());
    }

    @Override
    public Integer getStart() {
        return Integer.valueOf(getFirst());
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final IntRange getEmpty() {
            return IntRange.getEmpty();
        }
    }
}
