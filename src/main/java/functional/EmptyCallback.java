/*
 * Marker callback type with no methods of its own beyond kotlin.Function.
 */
package functional;

public interface EmptyCallback extends kotlin.Function {
}
