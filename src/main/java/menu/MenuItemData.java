/*
 * An immutable holder: the three values are set once in the constructor and only read back.
 */
package menu;

import android.graphics.drawable.Drawable;

/**
 * One entry of a bottom toolbar: the id handed to the click listener, its label and its icon.
 */
public final class MenuItemData {
    private final int id;
    private final String title;
    private final Drawable icon;

    public MenuItemData(int id, String title, Drawable icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }
}
