/*
 * Contract for objects that carry a settable long identifier.
 */
package fastadapter;

public interface Identifiable {

    void setId(long j);

    long getId();
}
