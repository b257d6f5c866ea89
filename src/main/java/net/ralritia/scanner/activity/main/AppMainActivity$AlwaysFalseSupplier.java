package net.ralritia.scanner.activity.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton; invoke() always returns false, so reuse INSTANCE.
 */
public final class AppMainActivity$AlwaysFalseSupplier extends Lambda implements Function0 {
    public static final AppMainActivity$AlwaysFalseSupplier INSTANCE = new AppMainActivity$AlwaysFalseSupplier();

    public AppMainActivity$AlwaysFalseSupplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return false;
    }
}
