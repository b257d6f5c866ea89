/*
 * Maps int keys to ViewHolderFactory instances: lookup, presence check, registration.
 */
package fastadapter;

public interface FactoryRegistry {
    ViewHolderFactory get(int i);

    boolean hasFactory(int i);

    boolean register(int i, ViewHolderFactory viewHolderFactory);
}
