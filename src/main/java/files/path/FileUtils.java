/*
 * Public entry point that forwards path joining and extension lookup to the package-private
 * FilePathHelper.
 */
package files.path;

import java.io.File;

public abstract class FileUtils extends FilePathHelper {

    public static File resolvePath(File file, String relative) {
        return FilePathHelper.resolvePath(file, relative);
    }

    public static String getExtension(File file) {
        return FilePathHelper.getExtension(file);
    }
}
