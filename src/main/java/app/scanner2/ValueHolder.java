/*
 * Adapts a Supplier of Boolean to a KeepCondition: isEnabled calls the supplier on every check and
 * unboxes the result, and getKey returns the supplier itself. equals accepts any object that is
 * both a KeepCondition and a ResourceText with an equal key, and hashCode uses that key.
 */
package app.scanner2;

import functional.Supplier;

import lambda.FunctionBase;

import runtime.Intrinsics;
import runtime.ResourceText;

import splash.LaunchScreen;

public final class ValueHolder implements LaunchScreen.KeepCondition, ResourceText {

    private final Supplier value;

    public ValueHolder(Supplier value) {
        this.value = value;
    }

    @Override
    public final FunctionBase getKey() {
        return value;
    }

    @Override
    public final boolean isEnabled() {
        // A null result throws NullPointerException on unboxing.
        return ((Boolean) value.get()).booleanValue();
    }

    @Override
    public final boolean equals(Object other) {
        ResourceText flagPreferenceHolder;
        if ((other instanceof LaunchScreen.KeepCondition) && (other instanceof ResourceText)) {
            flagPreferenceHolder = (ResourceText) other;
            return Intrinsics.areEqual(getKey(), flagPreferenceHolder.getKey());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getKey().hashCode();
    }
}
