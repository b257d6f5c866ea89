/*
 * Immutable menu entry holding an id, an optional icon, a required title and a clickable flag.
 * ScannerOptionAdapter renders it and uses the flag to decide whether a selected row is
 * highlighted. Equality and hashing cover all four fields.
 */
package app.scanner;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class ScannerItem {

    private final Drawable icon;

    private final int id;

    private final String title;

    private final boolean clickable;

    /**
     * title is checked but icon is not, so icon may be null.
     */
    public ScannerItem(int id, Drawable icon, String title, boolean clickable) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.clickable = clickable;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isClickable() {
        return this.clickable;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScannerItem)) {
            return false;
        }
        ScannerItem scannerItem = (ScannerItem) obj;
        // Icons are compared through Intrinsics.areEqual, which calls their equals and treats two
        // nulls as equal.
        return this.id == scannerItem.id && Intrinsics.areEqual(this.icon, scannerItem.icon) && Intrinsics.areEqual(this.title, scannerItem.title) && this.clickable == scannerItem.clickable;
    }

    @Override
    public int hashCode() {
        int idHash = this.id * 31;
        Drawable drawable = this.icon;
        // A null icon contributes 0. For id 1, null icon, title "a" (97) and clickable true:
        // ((31+0)*31+97)*31 + 1 = 32799.
        int partialHash = (((idHash + (drawable == null ? 0 : drawable.hashCode())) * 31) + this.title.hashCode()) * 31;
        int clickableHash = this.clickable ? 1 : 0;
        // clickableHash is already 0 or 1, so this branch leaves the value unchanged.
        if (clickableHash != 0) {
            clickableHash = 1;
        }
        return partialHash + clickableHash;
    }

    @Override
    public String toString() {
        return "ScannerItem(id=" + this.id + ", icon=" + this.icon + ", title=" + this.title + ", isClickable=" + this.clickable + ")";
    }
}
