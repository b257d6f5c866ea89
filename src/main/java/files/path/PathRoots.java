/*
 * Treats a path as absolute when its computed root prefix length is positive.
 */
package files.path;

import fb.Intrinsics;

import java.io.File;

import nb.StringsKt;

abstract class PathRoots {


    public static final boolean isAbsolute(File file) {
        Intrinsics.e(file, "<this>");
        String path = file.getPath();
        Intrinsics.d(path, "path");
        return getRootLength(path) > 0;
    }

    // Length of the root prefix: a leading separator, a "\\server\share" prefix or a drive such as "C:".
    private static final int getRootLength(String str) {
        int index = StringsKt.Q(str, File.separatorChar, 0, false, 4, null);
        if (index == 0) {
            // With a second separator at position 1 and both further Q results found, the root
            // ends just past the second result. A missing second result makes it the whole string,
            // and every other case gives 1.
            return (str.length() <= 1 || str.charAt(1) != File.separatorChar || (index = StringsKt.Q(str, File.separatorChar, 2, false, 4, null)) < 0) ? 1 : (index = StringsKt.Q(str, File.separatorChar, index + 1, false, 4, null)) >= 0 ? index + 1 : str.length();
        }
        if (index > 0 && str.charAt(index - 1) == ':') {
            return index + 1;
        }
        // With index -1 the root is all or nothing, decided by the H check on ':'.
        return index == -1 && StringsKt.H(str, ':', false, 2, null) ? str.length() : 0;
    }


}
