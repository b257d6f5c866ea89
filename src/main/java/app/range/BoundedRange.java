/*
 * Closed range of comparable values with inclusive start and end bounds.
 */
package app.range;

public interface BoundedRange {
    public abstract boolean contains(Comparable value);

    public abstract Comparable getStart();

    public abstract Comparable getEndInclusive();
}
