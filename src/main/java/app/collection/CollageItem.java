/*
 * Holds one collage option that the collage list shows. The view holder uses type, sheet, x, y and
 * name to choose how an entry is drawn: a paper size, a colour swatch or a grid. Equality, hashing
 * and text output cover all five fields. Only x, name and y are mutable fields, though no setters
 * change them here.
 */
package app.collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.ralritia.scanner.ui.collection.PaperSize;

public final class CollageItem {
    private final int type;
    private final PaperSize sheet;
    private Integer x;
    private String name;
    private Integer y;

    public CollageItem(int type, PaperSize sheet, Integer x, String name, Integer y) {
        this.type = type;
        this.sheet = sheet;
        this.x = x;
        this.name = name;
        this.y = y;
    }

    // Each set bit of mask replaces the matching argument with null.
    public CollageItem(int type, PaperSize paperSize, Integer x, String name, Integer yVal, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is never tested, because type is a primitive int and cannot be null. For example,
        // mask 6 (bits 2 and 4) passes null for sheet and x, and keeps name and y.
        this(type, (mask & 2) != 0 ? (PaperSize) null : paperSize, (mask & 4) != 0 ? (Integer) null : x, (mask & 8) != 0 ? (String) null : name, (mask & 16) != 0 ? (Integer) null : yVal);
    }

    public final String getName() {
        return this.name;
    }

    public final PaperSize getSheet() {
        return this.sheet;
    }

    public final int getType() {
        return this.type;
    }

    public final Integer getX() {
        return this.x;
    }

    public final Integer getY() {
        return this.y;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollageItem)) {
            return false;
        }
        CollageItem other = (CollageItem) obj;
        // Sheet is compared by identity, while x, name and y go through the null-safe areEqual, so
        // two nulls count as equal.
        if (this.type != other.type || this.sheet != other.sheet || !Intrinsics.areEqual(this.x, other.x) || !Intrinsics.areEqual(this.name, other.name) || !Intrinsics.areEqual(this.y, other.y)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain, with 0 for a null field. For type 1 and all else
        // null: 1*31=31, then 31*31=961, then 961*31=29791, then 29791*31=923521, plus 0 for y.
        int result = this.type * 31;
        PaperSize paperSize = this.sheet;
        int yHash = 0;
        int withSheet = (result + (paperSize == null ? 0 : paperSize.hashCode())) * 31;
        Integer xValue = this.x;
        int withX = (withSheet + (xValue == null ? 0 : xValue.hashCode())) * 31;
        String nameValue = this.name;
        int withName = (withX + (nameValue == null ? 0 : nameValue.hashCode())) * 31;
        Integer yValue = this.y;
        if (yValue != null) {
            yHash = yValue.hashCode();
        }
        return withName + yHash;
    }

    @Override
    public String toString() {
        // The text labels the class "CollageDataModel" and the sheet "sheetEnum", so log searches
        // must use those words.
        return "CollageDataModel(type=" + this.type + ", sheetEnum=" + this.sheet + ", x=" + this.x + ", name=" + this.name + ", y=" + this.y + ")";
    }
}
