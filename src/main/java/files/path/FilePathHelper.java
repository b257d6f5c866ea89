/*
 * Builds a File from a base and a relative path, keeping an absolute relative path as it is, and
 * takes a file name apart for its extension.
 */
package files.path;

import fb.Intrinsics;

import java.io.File;

import nb.StringsKt;

abstract class FilePathHelper extends FileHelperBase {

    public static final File resolveFile(File file, File relative) {
        Intrinsics.e(file, "<this>");
        Intrinsics.e(relative, "relative");
        if (PathRoots.isAbsolute(relative)) {
            // An absolute relative path, as PathRoots judges it, ignores the base entirely.
            return relative;
        }
        String path = file.toString();
        Intrinsics.d(path, "this.toString()");
        if ((path.length() == 0) || StringsKt.H(path, File.separatorChar, false, 2, null)) {
            return new File(path + relative);
        }
        // E.g. base "docs" and relative "a.pdf" that reach this line give "docs/a.pdf" where the
        // separator is '/'.
        return new File(path + File.separatorChar + relative);
    }


    public static  File resolvePath(File file, String relative) {
        Intrinsics.e(file, "<this>");
        Intrinsics.e(relative, "relative");
        return resolveFile(file, new File(relative));
    }

    public static  String getExtension(File file) {
        Intrinsics.e(file, "<this>");
        String name = file.getName();
        Intrinsics.d(name, "name");
        return StringsKt.y0(name, '.', "");
    }
}
