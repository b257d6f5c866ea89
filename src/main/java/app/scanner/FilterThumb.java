/*
 * Immutable value for a filter entry with an id, a name, an optional thumbnail path and a required
 * orgPath. Equality, hashing and toString cover all four fields, although orgPath has no getter.
 */
package app.scanner;

import kotlin.jvm.internal.Intrinsics;

public final class FilterThumb {

    private final int id;

    private final String name;

    /**
     * May be null, unlike name and orgPath.
     */
    private final String thumbPath;

    private final String orgPath;

    public FilterThumb(int id, String name, String thumbPath, String orgPath) {
        // Only name and orgPath are checked, so thumbPath may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(orgPath, "orgPath");
        this.id = id;
        this.name = name;
        this.thumbPath = thumbPath;
        this.orgPath = orgPath;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getThumbPath() {
        return this.thumbPath;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterThumb)) {
            return false;
        }
        FilterThumb filterThumb = (FilterThumb) obj;
        // thumbPath goes through Intrinsics.areEqual, so two null thumbPaths count as equal.
        return this.id == filterThumb.id && Intrinsics.areEqual(this.name, filterThumb.name) && Intrinsics.areEqual(this.thumbPath, filterThumb.thumbPath) && Intrinsics.areEqual(this.orgPath, filterThumb.orgPath);
    }

    @Override
    public int hashCode() {
        int hashCode = ((this.id * 31) + this.name.hashCode()) * 31;
        String thumbPath = this.thumbPath;
        // A null thumbPath contributes 0. For id 1, name "a" (97), null thumbPath and orgPath "b"
        // (98): ((1*31+97)*31+0)*31+98 = 123106.
        return ((hashCode + (thumbPath == null ? 0 : thumbPath.hashCode())) * 31) + this.orgPath.hashCode();
    }

    @Override
    public String toString() {
        return "FilterThumb(id=" + this.id + ", name=" + this.name + ", thumbPath=" + this.thumbPath + ", orgPath=" + this.orgPath + ")";
    }
}
