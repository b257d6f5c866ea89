/*
 * Immutable value pairing an int id with a required name, equal and hashed by both fields.
 */
package app.scanner;

import kotlin.jvm.internal.Intrinsics;

public final class FilterName {

    private final int id;

    private final String name;

    public FilterName(int id, String name) {
        // Null names are rejected here, which lets hashCode call name.hashCode without a check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterName)) {
            return false;
        }
        FilterName filterName = (FilterName) obj;
        if (this.id != filterName.id || !Intrinsics.areEqual(this.name, filterName.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With id 2 and name "a" (hash 97), the result is 2*31 + 97 = 159.
        return (this.id * 31) + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "FilterName(id=" + this.id + ", name=" + this.name + ")";
    }
}
