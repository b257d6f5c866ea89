/*
 * An immutable pair of an int id and a display title, both set once in the constructor.
 */
package app.sortoption;

/**
 * One choice of a sort sheet: its id and the title shown for it.
 */
public class SortOption {
    private final int id;
    private final String title;

    public SortOption(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
