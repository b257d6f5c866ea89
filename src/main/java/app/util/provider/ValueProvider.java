/*
 * Combines Provider and Supplier and declares a get that takes no arguments and returns Object.
 */
package app.util.provider;

import functional.Supplier;

public interface ValueProvider extends Provider, Supplier {

    Object get();
}
