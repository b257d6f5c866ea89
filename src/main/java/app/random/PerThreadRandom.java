/*
 * RandomSupplier whose Random comes from a PerThreadRandomStorage held by each instance.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class PerThreadRandom extends RandomSupplier {

    private final PerThreadRandomStorage implStorage = new PerThreadRandomStorage();

    @Override
    public Random getRandom() {
        Object obj = this.implStorage.get();
        // Throws if the storage yields null instead of casting a null.
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
