/*
 * Single-argument callback: apply() maps one untyped value to another.
 */
package functional;

public interface Function extends kotlin.Function {
    Object apply(Object o);
}
