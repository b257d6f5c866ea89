/*
 * Maps the app's private storage into a fixed tree: a base folder named EMAScanner under the
 * internal files directory, with afterCrop, Backup, ScannedImages, OCR, task and, when no external
 * cache exists, tmp beneath it. Every subfolder getter builds its path from getBaseDirectory,
 * which creates the base first, and then creates its own leaf if missing. Callers therefore get an
 * existing directory or a RuntimeException. The base and cache lookups are static; the rest are
 * called through INSTANCE.
 */
package app.storage;

import android.content.Context;

import java.io.File;

public final class AppDirectories {

    private AppDirectories() { }

    public static final AppDirectories INSTANCE = new AppDirectories();

    public static String getBaseDirectory(Context ctx) {
        File privateDir = new File(INSTANCE.getFilesRoot(ctx) + File.separator + "EMAScanner");

        // exists is checked first because mkdirs returns false for a directory that is already
        // there, which would otherwise raise the exception.
        if (!privateDir.exists() && !privateDir.mkdirs()) {
            throw new RuntimeException("Unable to create Base Directory");
        }
        return privateDir.getPath();
    }

    public static String getCacheDirectory(Context ctx) {
        File privateDir;
        // The external cache is used whenever the platform reports one; only otherwise does this
        // fall back to the tmp folder under the base, which is created here.
        if (ctx.getExternalCacheDir() != null) {
            privateDir = new File(ctx.getExternalCacheDir().getPath());
        } else {
            privateDir = new File(getBaseDirectory(ctx) + File.separator + "tmp");
            if (!privateDir.exists() && !privateDir.mkdirs()) {
                throw new RuntimeException("Unable to create ScannedImages Directory");
            }
        }
        return privateDir.getPath();
    }

    public File getAfterCropDirectory(Context ctx) {
        File privateDir = new File(getBaseDirectory(ctx) + File.separator + "afterCrop");
        if (!privateDir.exists() && !privateDir.mkdirs()) {
            throw new RuntimeException("Unable to create Backup Directory " + privateDir.getPath());
        }
        return privateDir;
    }

    public File getBackupDirectory(Context ctx) {
        File privateDir = new File(getBaseDirectory(ctx) + File.separator + "Backup");
        if (!privateDir.exists() && !privateDir.mkdirs()) {
            throw new RuntimeException("Unable to create Backup Directory " + privateDir.getPath());
        }
        return privateDir;
    }

    public File getScannedImagesDirectory(Context ctx) {
        File privateDir = new File(getBaseDirectory(ctx) + File.separator + "ScannedImages");
        if (!privateDir.exists() && !privateDir.mkdirs()) {
            throw new RuntimeException("Unable to create ScannedImages Directory");
        }
        return privateDir;
    }

    public File getOcrDirectory(Context ctx) {
        File privateDir = new File(getBaseDirectory(ctx) + File.separator + "OCR");
        if (!privateDir.exists() && !privateDir.mkdirs()) {
            throw new RuntimeException("Unable to create OCR Directory");
        }
        return privateDir;
    }

    /**
     * Internal files directory path, which getBaseDirectory extends with EMAScanner.
     */
    public String getFilesRoot(Context ctx) {
        return ctx.getFilesDir().getPath();
    }

    public File getTaskDirectory(Context ctx) {
        File privateDir = new File(getBaseDirectory(ctx) + File.separator + "task");
        if (!privateDir.exists() && !privateDir.mkdirs()) {
            throw new RuntimeException("Unable to create Backup Directory " + privateDir.getPath());
        }
        return privateDir;
    }
}
