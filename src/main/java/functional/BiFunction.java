/*
 * Two-argument callback whose combine() takes and returns untyped Objects.
 */
package functional;

public interface BiFunction extends kotlin.Function {
    Object combine(Object obj, Object obj2);
}
