/*
 * Builds a JPEG name from the millisecond clock, as "SJ_<millis>.jpg".
 */
package app.storage;

public abstract class ImageFileNames {
    public static String newImageFileName() {
        return "SJ_" + System.currentTimeMillis() + ".jpg";
    }
}
