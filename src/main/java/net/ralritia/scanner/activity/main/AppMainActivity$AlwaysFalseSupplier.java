package net.ralritia.scanner.activity.main;

import functional.a_2;

import fb.m_2;

/**
 * Stateless singleton; b() always returns false, so reuse INSTANCE.
 */
public final class AppMainActivity$AlwaysFalseSupplier extends m_2 implements a_2 {
    public static final AppMainActivity$AlwaysFalseSupplier INSTANCE = new AppMainActivity$AlwaysFalseSupplier();

    public AppMainActivity$AlwaysFalseSupplier() {
        super(0);
    }

    @Override
    public final Boolean b() {
        return false;
    }
}
