/*
 * Zero-argument callback: get() produces an untyped Object on each call.
 */
package functional;

public interface Supplier extends kotlin.Function {
    Object get();
}
