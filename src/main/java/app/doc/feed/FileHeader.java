/*
 * Value object for a file section title in the feed. Two headers are equal when their names match,
 * and equal names give equal hash codes, so headers work as set or map keys.
 */
package app.doc.feed;

import java.util.Objects;

import net.ralritia.scanner.model.FeedObjectInterface;

public final class FileHeader implements FeedObjectInterface {
    private final String name;

    public FileHeader(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof FileHeader)) return false;
        final FileHeader that = (FileHeader) other;
        if (!Objects.equals(name, that.name)) return false;
        return true;
    }

    @Override public int hashCode() {
        // Dereferences name, so hashing requires a non-null name.
        int result = name.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "FileHeader(name=" + name + ')';
    }
}
