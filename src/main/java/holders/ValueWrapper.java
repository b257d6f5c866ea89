/*
 * Adapts a Kotlin Function0<Boolean> to the Java listener interface, calling it each time the
 * fallback is asked.
 */
package holders;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

/**
 * Lets a Kotlin function answer the fallback "navigate up" of an AppBarConfiguration.
 */
public final class ValueWrapper implements AppBarConfiguration.OnNavigateUpListener {
    private final Function0<Boolean> function;

    public ValueWrapper(Function0<Boolean> function) {
        this.function = function;
    }

    @Override
    public boolean onNavigateUp() {
        // The Boolean is unboxed here, so a function returning null throws.
        return function.invoke();
    }
}
