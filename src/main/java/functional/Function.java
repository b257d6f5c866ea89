package functional;

/**
 * One-argument callback; the input and the result are both untyped Object values.
 */
public interface Function extends core.FunctionBase {
    Object apply(Object o);
}
