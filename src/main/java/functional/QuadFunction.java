/*
 * Four-argument callback whose invoke() takes and returns untyped Objects.
 */
package functional;

public interface QuadFunction extends kotlin.Function {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
