/*
 * Builds line-oriented text with the platform line separator, which is read once when the class
 * loads. It offers a single indented value line and a rendering of a set with each element on its
 * own tab-indented line.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public abstract class LineUtils {
    private static final String lineSeparator = System.getProperty("line.separator");

    public static String getLineSeparator() {
        return lineSeparator;
    }

    public static String indentLine(Object value) {
        // Produces two tabs, then the value or the word null, then the separator.
        return "\t\t" + (value == null ? "null" : value) + lineSeparator;
    }

    public static String formatSetLines(Set<?> set) {
        Intrinsics.checkNotNullParameter(set, "<this>");

        StringBuilder joiner = new StringBuilder();

        var lineSet = set;
        // collectionSizeOrDefault presizes the list to the set's size.
        var list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lineSet, 10));

        // Every element starts on its own indented line
        for (var item : lineSet) {
            list.add(lineSeparator + "\t\t" + item);
        }

        // Appending the list uses ArrayList.toString, which wraps the entries in brackets and
        // joins them with ", ". For example, the set {a, b} gives "[" + sep + "\t\ta, " + sep +
        // "\t\tb]" + sep.
        return joiner.append(list)
                .append(lineSeparator)
                .toString();
    }
}
