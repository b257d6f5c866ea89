/*
 * Gathers static helpers for a document scanner. They read settings from one shared Preferences
 * object (sort order, scan quality, page size, document numbering), build unique file names from a
 * strictly increasing timestamp, convert between OpenCV Mats and Bitmaps, composite and scale
 * bitmaps, and pass files to other apps. shareImages, openPdf and sharePdf each build a
 * FileProvider or file Uri and pass it through grantUriPermissionsToIntent before starting the
 * activity. PDF export runs in PdfCreateTask, which writes one image per page into the cache
 * directory on a worker thread and then opens or shares the result on the main thread. The cached
 * Preferences instance lasts across calls until resetPrefs clears it.
 */
package app.pdf.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.itextpdf.text.PageSize;

import com.google.android.gms.common.GoogleApiAvailability;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import app.storage.AppDirectories;

import com.itextpdf.text.pdf.PdfWriter;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.AppConfig;
import net.ralritia.scanner.activity.pdf.PDFViewActivity;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;
import net.ralritia.scanner.views.sticker.StickerView;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

import pub.devrel.easypermissions.EasyPermissions;

import sticker.TextSticker;

public abstract class DocUtils {
    /**
     * Preference key and the stored values for scan quality. qualityToDpi, getQualityIndex and
     * getSavedQualityIndex all match against these same strings, so renaming a value changes what
     * those lookups return.
     */
    static public String qualityKey = "PDF_SCAN_QUALITY";
    static public String qualityBest = "Best";
    static public String qualityHigh = "High";
    static public String qualityMedium = "Medium";
    static public String qualityLow = "Low";
    static public String listViewKey = "is_list_view";

    /**
     * Target pixel sizes chosen by qualityToDpi. sizeVeryLow is reached only through the
     * "Very_Low" string, which has no matching quality constant above.
     */
    static public int sizeLow = 1080;
    static public int sizeMedium = 1654;
    static public int sizeHigh = 1920;
    static public int sizeBest = 2480;
    static public int sizeVeryLow = 256;

    /**
     * Maps the stored folder sort clause to a position index. The clause must match exactly,
     * including its leading space, or -1 is returned. With nothing stored, the default descending
     * create_date clause gives 1.
     */
    public static int folderSortIndex(Context context) {
        switch (getFolderSortingQuery(context)) {
            case " ORDER BY create_date DESC":
                return 1;
            case " ORDER BY create_date ASC":
                return 0;
            case " ORDER BY folder_name DESC":
                return 3;
            case " ORDER BY folder_name ASC":
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Default is ascending create_date, so imageSortIndex yields 1 when nothing is stored.
     */
    static String getImageSorting(Context context) {
        return DocUtils.getPrefs(context).getString("IMAGE_SORTING", " ORDER BY create_date ASC");
    }

    /**
     * The index order differs from folderSortIndex: here item_sequence is 0, ascending date is 1
     * and descending date is 2. Any other clause gives -1.
     */
    public static int imageSortIndex(Context context) {
        switch (getImageSorting(context)) {
            case " ORDER BY create_date ASC":
                return 1;
            case " ORDER BY create_date DESC":
                return 2;
            case " ORDER BY item_sequence":
                return 0;
            default:
                return -1;
        }
    }

    /**
     * Reads the stored counter and writes counter+1 before building the name, so every call
     * advances it even if the name is then discarded. The first call (counter 0) gives "New
     * Document", the next "New Document 1", then "New Document 2".
     */
    public static String nextDocumentName(Context context) {
        final Preferences prefs = getPrefs(context);
        final long docNumber = prefs.getLong("EMA_DOC_NUMBER", 0);
        prefs.putLong2("EMA_DOC_NUMBER", docNumber + 1L);

        String srName = "New Document";

        if (docNumber == 0) {
            return srName;
        } else {
            srName = srName + " " + docNumber;
        }

        return srName;
    }

    /**
     * Matching is case-sensitive, and any unrecognised string falls back to 2048. For example,
     * "High" gives 1920 and "Very_Low" gives 256. A null quality throws on the equals call.
     */
    static public int qualityToDpi(String quality) {
        int dpi = 2048;

        if (quality.equals("Best")) {
            dpi = sizeBest;
        } else if (quality.equals("High")) {
            dpi = sizeHigh;
        } else if (quality.equals("Medium")) {
            dpi = sizeMedium;
        } else if (quality.equals("Low")) {
            dpi = sizeLow;
        } else if (quality.equals("Very_Low")) {
            dpi = sizeVeryLow;
        }
        return dpi;
    }

    /**
     * Looks up the stored size name (default "A4") through iText's PageSize.getRectangle. If that
     * lookup throws, A4 is used instead.
     */
    public static Rectangle getPageSize(Context context) {
        String pageSize = DocUtils.getPrefs(context).getString("pdf_page_size", "A4");
        Rectangle rectangle;
        try {
            rectangle = PageSize.getRectangle(pageSize);
        } catch (Exception ex) {
            rectangle = PageSize.A4;
        }
        return rectangle;
    }

    /**
     * Reads the preference once per comparison, up to four times. A stored value outside the four
     * constants gives -1, whereas getSavedQualityIndex falls back to 1 in that case.
     */
    public static int getQualityIndex(Context context) {
        if (getPdfScanQuality(context).equals(qualityBest)) {
            return 0;
        } else if (getPdfScanQuality(context).equals(qualityHigh)) {
            return 1;
        } else if (getPdfScanQuality(context).equals(qualityMedium)) {
            return 2;
        } else if (getPdfScanQuality(context).equals(qualityLow)) {
            return 3;
        }
        return -1;
    }

    /**
     * Reads through the cached prefs and maps any unrecognised value to 1, the High position.
     */
    public static int getSavedQualityIndex(Context context) {
        switch (getPrefs(context).getString(qualityKey, qualityHigh)) {
            case "Best":
                return 0;
            case "High":
                return 1;
            case "Medium":
                return 2;
            case "Low":
                return 3;
        }
        return 1;
    }

    /**
     * Builds a fresh Preferences object on every call instead of using the shared one returned by
     * getPrefs.
     */
    public static String getPdfScanQuality(Context context) {
        return new Preferences(context).getString(qualityKey, DocUtils.qualityHigh);
    }

    public static String getScanQuality(Context context) {
        return getPdfScanQuality(context);
    }

    /**
     * Values under 1024 print as bytes, under 1 MiB as KB, and under 1 GiB as MB, each with two
     * decimals in the default locale. Sizes of 1 GiB or more return the empty string. Example:
     * 2097152 gives kb 2048, mb 2.0 and "2.00 MB".
     */
    public static String formatBytes(int size) {
        double kb = size / 1024;
        double mb = kb / 1024.0;

        String srTxt = "";
        if (size < 1024) srTxt = size + " Bytes";
        else if (size < 1024 * 1024) srTxt = String.format("%.2f", kb) + " KB";
        else if (size < 1024 * 1024 * 1024)
            srTxt = String.format("%.2f", mb) + " MB";

        return srTxt;
    }

    /**
     * Created lazily on the first getPrefs call and kept for the life of the process. The Context
     * passed on later calls is ignored until resetPrefs sets this back to null.
     */
    private static Preferences prefs;

    public static Preferences getPrefs(Context ctx) {
        if (prefs == null) prefs = new Preferences(ctx);
        return prefs;
    }

    /**
     * Reads total RAM through ActivityManager and converts it to whole megabytes; for example, 4
     * GiB gives 4096. If the service lookup or the call throws, the fallback below is returned.
     */
    public static int getDeviceMemoryMb() {
        try {
            ActivityManager actManager = (ActivityManager) AppConfig.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            actManager.getMemoryInfo(memInfo);
            long totalMemory = memInfo.totalMem;
            return Math.round(totalMemory / 1048576 * 10) / 10;
        } catch (Exception e) {
        }
        // fallback when the memory info is not available
        return 480;
    }

    /**
     * The name is the unique timestamp digits followed by .jpg.
     */
    static public String newImageFileName() {
        String srName = String.valueOf(currentTimeStamp()) + ".jpg";
        return srName;
    }

    /**
     * Shared across threads. It holds the last value handed out by currentTimeStamp, so file names
     * built from it do not repeat within one process.
     */
    private static final AtomicLong lastTimeStamp = new AtomicLong();

    /** The current time in milliseconds, moved on past the last value given so that no two calls share one. */
    public static long currentTimeStamp() {
        long now = System.currentTimeMillis();
        // updateAndGet retries atomically under contention. If the clock has not moved on, or has
        // gone back, the result is last+1. Two calls in the same millisecond at 1000 therefore
        // give 1000 and 1001.
        return lastTimeStamp.updateAndGet(last -> Math.max(now, last + 1));
    }

    static public String newPdfFileName() {
        String srName = String.valueOf(currentTimeStamp()) + ".pdf";
        return srName;
    }

    /**
     * Picks the largest unit not above the byte count using the log ratio. Example: 1500000 with
     * si true gives exp 2, prefix M and "1.5 MB". With si false it gives exp 2, prefix Mi and
     * 1500000/1048576, printed as "1.4 MiB". Values below the unit print as plain bytes.
     */
    static public String formatByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * Sends every image that has a path in one ACTION_SEND_MULTIPLE chooser. Images with a null
     * path are skipped silently, so the share can still open with fewer files. A null or empty
     * list shows a toast and starts no intent.
     */
    static public void shareImages(Context context, List<ImagesModel> images, String srFileName) {
        if (images == null || images.size() == 0) {
            Toast.makeText(context, R.string.doc_not_found, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent share = new Intent();
        share.putExtra(Intent.EXTRA_SUBJECT, "Share file " + srFileName);
        share.setType("image/jpg");
        share.setAction(Intent.ACTION_SEND_MULTIPLE);

        ArrayList<Uri> files = new ArrayList<Uri>();
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getPath() == null) continue;

            File cacheImage = new File(images.get(i).getPath());
            Uri imgUri = null;
            // From Android M upward, files are exposed through the app's FileProvider, whose
            // authority is the package name plus .provider. The provider's configured paths must
            // cover the file, or getUriForFile throws. Older versions use a raw file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                imgUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", cacheImage);
            else
                imgUri = Uri.fromFile(cacheImage);

            // The Uri is granted to the apps that resolve the share intent at this moment, before
            // the chooser starts.
            DocUtils.grantUriPermissionsToIntent(context, share, imgUri);
            files.add(imgUri);
        }
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        context.startActivity(Intent.createChooser(share, context.getString(R.string.share_image_using)));
    }

    /**
     * Bounds check for an array index: true only for 0 up to length-1. A null array throws.
     */
    static public boolean isValidIndex(Object[] arry, int index) {
        if (index < 0 || index >= arry.length)
            return false;
        return true;
    }

    public static boolean isGooglePlayAvailable(Activity activity) {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int status = api.isGooglePlayServicesAvailable(activity);
        // 0 means the services are available
        return status == 0;
    }

    /**
     * Read once from the app preferences and then kept for the process, so a later change to
     * IS_PREMIUM is not seen by this method.
     */
    private static Boolean isPremiumCache = null;

    public static boolean isPremium() {
        if (isPremiumCache == null)
            isPremiumCache = AppConfig.getInstance().getPreferences().getBoolean("IS_PREMIUM", false);
        return isPremiumCache;
    }

    private static void doNothing(MaterialDialog dialog, DialogAction dialogAction) {

    }

    private static void dismissDialog(MaterialDialog dialog, DialogAction dialogAction) {
        dialog.dismiss();
    }

    /**
     * Allocates an ARGB_8888 bitmap of the Mat's size, copies the pixels into it, then releases
     * the Mat. The caller must not use the Mat afterwards.
     */
    public static Bitmap matToBitmap(Mat mat) {
        Bitmap temp = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, temp);
        mat.release();
        return temp;
    }

    /**
     * Uses a FileProvider Uri from API 24, where raw file Uris in intents throw
     * FileUriExposedException, and a file Uri below that. If no PDF viewer is installed, a toast
     * is shown instead of a crash.
     */
    public static void openPdf(String srPath, Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            Uri data = null;
            if (Build.VERSION.SDK_INT >= 24) {
                data = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", new File(srPath));
            } else {
                data = Uri.fromFile(new File(srPath));
            }

            DocUtils.grantUriPermissionsToIntent(context, intent, data);

            intent.setDataAndType(data, "application/pdf");
            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.activity_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies both inputs to mutable ARGB_8888 bitmaps, then draws the background onto the overlay
     * copy with DARKEN, so each output pixel keeps the darker of the two. The background is
     * stretched to the overlay's size, and the result has the overlay's dimensions; neither input
     * is changed.
     */
    public static Bitmap blendDarken(Bitmap background, Bitmap overlay) {

        Bitmap bmOverlay = Bitmap.createBitmap(background).copy(Bitmap.Config.ARGB_8888, true);
        Bitmap image = Bitmap.createBitmap(overlay).copy(Bitmap.Config.ARGB_8888, true);


        Rect destRect = new Rect(0, 0, image.getWidth(), image.getHeight());
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        image.setHasAlpha(true); // must insure that alpha channel is on
        Canvas c = new Canvas(image);
        Paint p = new Paint();
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        p.setFilterBitmap(true);
        c.drawBitmap(bmOverlay, null, destRect, p);
        return image;
    }

    /**
     * The width and height arithmetic comes out at the wanted sizes, up to float rounding. The
     * bitmap is therefore stretched to wantedWidth by wantedHeight with filtering, without keeping
     * its aspect ratio; for example, 1000x500 scaled to 200x200 gives 200x200.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ((float) wantedWidth / bitmap.getWidth())), Math.round(bitmap.getHeight() * ((float) wantedHeight / bitmap.getHeight())), true);
    }

    /**
     * Computes a size that fits the drawable inside the view with its aspect ratio kept, centred
     * in a FrameLayout. Cross-multiplying compares the two ratios without division: a 1000x500
     * view and a 400x400 image give 500*400 <= 1000*400, so the height is 500 and the width
     * 500*400/400 = 500. The view must already be laid out, and a zero intrinsic size makes the
     * integer division throw.
     */
    public static android.widget.FrameLayout.LayoutParams computeFitLayoutParams(ImageView imageView) {

        int containerHeight = imageView.getHeight();
        int containerWidth = imageView.getWidth();
        int imageHeight = imageView.getDrawable().getIntrinsicHeight();
        int imageWidth = imageView.getDrawable().getIntrinsicWidth();

        int setWidth = 0, setHeight = 0;

        if (containerHeight * imageWidth <= containerWidth * imageHeight) {

            setHeight = containerHeight;
            setWidth = containerHeight * imageWidth / imageHeight;
        } else {

            setWidth = containerWidth;
            setHeight = containerWidth * imageHeight / imageWidth;
        }

        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(setWidth, setHeight);
        params.gravity = Gravity.CENTER;
        return params;
    }


    /**
     * Copies the file into Pictures/DocScanner under a fresh timestamp name made unique against
     * existing files. It then asks the media scanner to index the copy so gallery apps list it. On
     * IOException only a stack trace is printed and no toast appears.
     */
    public static void saveImageToGallery(String path, Context context) {
        File pictureFile = null;
        File pictureDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "DocScanner");
        if (!pictureDirectory.exists()) pictureDirectory.mkdirs();
        String filterName = uniqueFileName(pictureDirectory.getPath(), newImageFileName());
        pictureFile = new File(pictureDirectory.getPath() + File.separator + filterName);
        try {
            copyFile(new File(path), pictureFile);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(pictureFile));
            context.sendBroadcast(intent);

            Toast.makeText(context, context.getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same Uri choice as shareImages, but for a single PDF sent with ACTION_SEND through
     * a chooser.
     */
    public static void sharePdf(String srPath, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");

        Uri imgUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            imgUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", new File(srPath));
        else
            imgUri = Uri.fromFile(new File(srPath));

        DocUtils.grantUriPermissionsToIntent(context, intent, imgUri);

        intent.putExtra(Intent.EXTRA_STREAM, imgUri);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_pdf_using)));
    }

    /**
     * Works like saveImageToGallery, but targets the public Documents directory with a .pdf
     * timestamp name.
     */
    public static void savePdfToDocuments(String srPath, Context context) {
        File pictureFile = null;
        File pictureDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        if (!pictureDirectory.exists()) pictureDirectory.mkdirs();
        String filterName = uniqueFileName(pictureDirectory.getPath(), newPdfFileName());
        pictureFile = new File(pictureDirectory.getPath() + File.separator + filterName);
        try {
            copyFile(new File(srPath), pictureFile);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(pictureFile));
            context.sendBroadcast(intent);

            Toast.makeText(context, context.getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows an input dialog that sets the text of the selected sticker. The input callback applies
     * the text and dismisses the dialog itself, and the negative button also dismisses it.
     */
    public static void showTextStickerDialog(final Activity activity, final StickerView stickerView) {

        new MaterialDialog.Builder(activity)

                .title(StringResources.getString2(R.string.edit))
                .input(StringResources.getString2(R.string.label_type_your_comment), "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {

                        // instanceof is false for null, so with no sticker selected, or a non-text
                        // one, the else branch adds a new black, centred TextSticker.
                        if (stickerView.getCurrentSticker() instanceof TextSticker) {
                            ((TextSticker) stickerView.getCurrentSticker()).setText(dialog.getInputEditText().getText().toString());
                            ((TextSticker) stickerView.getCurrentSticker()).setTextAlignment(Layout.Alignment.ALIGN_CENTER);
                            ((TextSticker) stickerView.getCurrentSticker()).resizeText();

                            // Hands the edited sticker back to the view, and invalidate forces a
                            // redraw with the new text.
                            stickerView.replace(stickerView.getCurrentSticker());
                            stickerView.invalidate();
                        } else {
                            // The new sticker is built with the application instance from
                            // AppConfig, not the activity.
                            TextSticker sticker = new TextSticker(AppConfig.getInstance());
                            sticker.setText(dialog.getInputEditText().getText().toString());
                            sticker.setTextColor(Color.BLACK);
                            sticker.setTextAlignment(Layout.Alignment.ALIGN_CENTER);
                            sticker.resizeText();
                            stickerView.addSticker(sticker);
                        }

                        dialog.dismiss();

                    }
                }).positiveText(StringResources.getString2(R.string.label_submit)).negativeText(StringResources.getString2(R.string.cancel))

                .onPositive((dialog, which) -> DocUtils.doNothing(dialog, which))
                .onNegative((dialog, which) -> DocUtils.dismissDialog(dialog, which))
                .show();
    }

    /**
     * Any Throwable from the conversion, including errors from the native library, yields null, so
     * callers must check the result.
     */
    public static Mat bitmapToMat(Bitmap bm) {
        try {
            Mat mat = new Mat();
            Utils.bitmapToMat(bm, mat);
            return mat;
        } catch (Throwable th) {
            return null;
        }
    }


    public static boolean hasPermissions(Context context, String[] permissions) {
        return EasyPermissions.hasPermissions(context, permissions);
    }

    /**
     * Deletes only the direct entries of the external cache directory and ignores each delete
     * result. A null cache directory throws inside the try, and that exception is swallowed.
     */
    static public void clearExternalCache(Context context) {
        try {
            File dir = context.getExternalCacheDir();
            final File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clears the cached Preferences so the next getPrefs call creates a new one from the Context
     * it is given.
     */
    public static void resetPrefs() {
        prefs = null;
    }

    /**
     * Copies the whole source with FileChannel.transferTo. FileOutputStream truncates any existing
     * destination before the copy.
     */
    static public void copyFile(File source, File destination) throws IOException {
        FileInputStream inputStream = new FileInputStream(source);
        FileOutputStream outputStream = new FileOutputStream(destination);
        FileChannel fileChannelInput = inputStream.getChannel();
        FileChannel fileChannelOutput = outputStream.getChannel();
        fileChannelInput.transferTo(0, fileChannelInput.size(), fileChannelOutput);
        inputStream.close();
        outputStream.close();
    }

    /**
     * Falls back to "EMA" for a null folder or a folder with an empty name.
     */
    static public String getFolderName(FoldersModel rootFolder) {
        String srFolderName = "EMA";

        if (rootFolder == null || TextUtils.isEmpty(rootFolder.getName())) {
            return srFolderName;
        }
        return rootFolder.getName();
    }

    /**
     * Covers three cases. Without a named folder, it returns the localized document word plus a
     * file stamp. With a named folder but an untitled image, it returns the folder name, an
     * underscore and imagesSize+1; for example, folder Receipts with 3 images gives Receipts_4.
     * Otherwise it returns the image title.
     */
    static public String getDocumentName(FoldersModel rootFolder, ImagesModel image, int imagesSize) {
        if (rootFolder == null || TextUtils.isEmpty(rootFolder.getName())) {
            return StringResources.getString2(R.string.document) + " " + DocumentUtils.createFileStamp();
        }
        if (image == null || TextUtils.isEmpty(image.getTitle())) {
            return rootFolder.getName() + "_" + (imagesSize + 1);
        }
        return image.getTitle();
    }


    /**
     * A null or empty list shows a toast. Otherwise the task starts; mode 60 opens the finished
     * PDF and any other value shares it.
     */
    static public void createPdfAsync(Context context, List<ImagesModel> images, final int mode, String fileName) {
        if (images == null || images.size() == 0) {
            Toast.makeText(context, R.string.doc_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        new PdfCreateTask(context, images, mode, fileName).execute();
    }

    /**
     * Wraps the single image in a one-element list, so the same task builds a one-page PDF.
     */
    static public void createPdfForImage(Context context, ImagesModel rootFolder, final int mode, String fileName) {
        if (rootFolder == null) {
            Toast.makeText(context, R.string.doc_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        List<ImagesModel> images = new ArrayList<>();
        images.add(rootFolder);
        new PdfCreateTask(context, images, mode, fileName).execute();
    }

    /**
     * Writes the images into a PDF in the app cache directory. The progress dialog is built in the
     * constructor and shown in onPreExecute. openResult dismisses it before opening or sharing the
     * file.
     */
    static class PdfCreateTask extends AsyncTask<String, Integer, String> {
        Context context;
        List<ImagesModel> images;
        ProgressDialog progressDialog;
        int mode;
        String fileName;
        Preferences prefs;

        PdfCreateTask(Context context, List<ImagesModel> images, int mode, String fileName) {
            this.context = context;
            this.images = images;
            this.mode = mode;
            this.fileName = fileName;
            prefs = DocUtils.getPrefs(context);

            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle(context.getString(R.string.loading));
            progressDialog.setMessage(context.getString(R.string.pdf_creating_msg));
            progressDialog.setCancelable(false);
        }

        /**
         * Margins are 36 points on each side when pdf_margin is set, and zero otherwise. Each
         * image is scaled to fit the area inside the margins, centred on the page, added, and
         * followed by newPage. Any exception, including an unreadable image, makes the method
         * return null.
         */
        protected String createPdf(String... strings) {
            Document doc = null;

            if (prefs.getBoolean("pdf_margin", false)) {
                doc = new Document(getPageSize(context), 36, 36, 36, 36);
            } else {
                doc = new Document(getPageSize(context), 0, 0, 0, 0);
            }

            String pdfPathName = null;
            try {
                // The output is cache dir plus fileName.pdf, so a later export with the same name
                // overwrites the earlier file.
                pdfPathName = AppDirectories.getCacheDirectory(context) + File.separator + fileName + ".pdf";
                PdfWriter pdf = PdfWriter.getInstance(doc, new FileOutputStream(pdfPathName));
                // The writer is opened before the document. doc.close writes the last page through
                // the writer, so it runs before pdf.close.
                pdf.open();
                doc.open();
                for (int i = 0; i < images.size(); i++) {
                    Image img = Image.getInstance(File.separator + images.get(i).getPath());

                    float availw = 0;
                    float availh = 0;
                    if (prefs.getBoolean("pdf_margin", false)) {
                        availw = doc.getPageSize().getWidth() - doc.leftMargin() - doc.rightMargin();
                        availh = doc.getPageSize().getHeight() - doc.topMargin() - doc.bottomMargin();
                    } else {
                        availw = doc.getPageSize().getWidth();
                        availh = doc.getPageSize().getHeight();
                    }

                    // scaleToFit keeps the aspect ratio. On an A4 page of 595x842 points with
                    // 36-point margins, the available area is 523x770, so a 2000x1000 image
                    // becomes 523x261.5.
                    img.scaleToFit(availw, availh);

                    // Centring uses the full page size. With equal margins the image still sits
                    // inside them: in the example above, x is (595-523)/2 = 36 and y is
                    // (842-261.5)/2 = 290.25, measured from the bottom-left corner.
                    float x = (getPageSize(context).getWidth() - img.getScaledWidth()) / 2;
                    float y = (getPageSize(context).getHeight() - img.getScaledHeight()) / 2;
                    img.setAbsolutePosition(x, y);

                    doc.add(img);

                    doc.newPage();
                }
                doc.close();
                pdf.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                pdfPathName = null;
            }
            return pdfPathName;
        }

        /**
         * Runs on the main thread after the background work. A null path means creation failed, so
         * only a toast is shown.
         */
        protected void openResult(String pdfPathName) {
            progressDialog.dismiss();
            if (pdfPathName == null) {
                Toast.makeText(context, R.string.doc_not_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // mode 60 opens the created PDF in the viewer, any other mode shares it
            if (mode == 60) {
                context.startActivity(PDFViewActivity.createIntent(context, pdfPathName, ""));
            } else {
                DocUtils.sharePdf(pdfPathName, context);
            }
        }

        /**
         * Passes progress values straight to the base AsyncTask handler.
         */
        protected void publishProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected String doInBackground(String... strings) {
            return createPdf(strings);
        }

        @Override
        protected void onPostExecute(String pdf) {
            openResult(pdf);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            publishProgressUpdate(values);
        }
    }

    /**
     * Draws originalBitmap scaled to the overlay's width, with its aspect ratio kept and centred
     * vertically, onto a transparent bitmap of the overlay's size, then draws the overlay on top.
     * Example: a 1000x2000 original under a 500x800 overlay scales by 0.5 to 500x1000, positionY
     * is (800-1000)/2 = -100, and 100 pixels are cut at the top and bottom.
     */
    public static Bitmap overlayBitmaps(Bitmap originalBitmap, Bitmap overlayLayer) {
        Bitmap whiteImage = Bitmap.createBitmap(overlayLayer.getWidth(), overlayLayer.getHeight(), Bitmap.Config.ARGB_8888);
        float xOriginImage = originalBitmap.getWidth();
        float yOriginImage = originalBitmap.getHeight();
        Canvas canvasWhiteImage = new Canvas(whiteImage);
        float ratio = overlayLayer.getWidth() / xOriginImage;
        float scaleHeight = ratio * yOriginImage;
        float positionY = overlayLayer.getHeight() - scaleHeight;
        positionY = positionY / 2;
        Matrix transformation = new Matrix();
        // Because preScale is applied on the inner side, the bitmap is scaled first and then
        // shifted by positionY in output pixels.
        transformation.postTranslate(0, positionY);
        transformation.preScale(ratio, ratio);
        canvasWhiteImage.drawBitmap(originalBitmap, transformation, null);
        Bitmap result = Bitmap.createBitmap(overlayLayer.getWidth(), overlayLayer.getHeight(), overlayLayer.getConfig());
        Canvas resultCanvas = new Canvas(result);
        resultCanvas.drawBitmap(whiteImage, 0, 0, null);
        resultCanvas.drawBitmap(overlayLayer, 0, 0, null);
        return result;
    }

    /**
     * Adds read and write grant flags to the intent. It also grants the Uri directly to each
     * package that resolves the intent with MATCH_DEFAULT_ONLY, skipping entries whose package
     * name is empty.
     */
    public static void grantUriPermissionsToIntent(Context context, Intent intent, Uri uri) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            if (TextUtils.isEmpty(packageName)) continue;
            context.grantUriPermission(packageName, uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    /**
     * Parses the leading year-month-day part as UTC and prints it as day, short month and year,
     * also in UTC, so the calendar day does not shift. Null or empty input returns null. Input
     * that fails to parse returns the current local date and time in yyyy-MM-dd HH:mm:ss form
     * instead.
     */
    static public String formatDate(String date_created) {
        if (date_created == null || date_created.equals(""))
            return null;
        try {
            SimpleDateFormat yyyy = new SimpleDateFormat("yyyy-MM-dd ", Locale.getDefault());
            yyyy.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = yyyy.parse(date_created);
            yyyy.setTimeZone(TimeZone.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return outputFormat.format(date);
        } catch (Exception e) {

        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }


    /**
     * The bitmap is sized from the view's LayoutParams, not its measured size, so these must be
     * exact pixel values. MATCH_PARENT or WRAP_CONTENT are negative and make createBitmap throw.
     */
    static public Bitmap viewToBitmap(View v) {
        int hd = v.getLayoutParams().height;
        int wd = v.getLayoutParams().width;

        Bitmap bmp = Bitmap.createBitmap(wd, hd, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        // Re-applies the view's current bounds before drawing it onto the canvas.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);

        return bmp;
    }

    /**
     * Returns the .afterCrop folder inside the external cache, creating it on first use. A failed
     * mkdirs throws a RuntimeException, and a null external cache directory throws as well.
     */
    static public File getCropDirectory(Context context) {
        String srDirectory_name = ".afterCrop";

        File file = new File(context.getExternalCacheDir().getAbsolutePath() + File.separator + srDirectory_name);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                throw new RuntimeException("Unable to create Backup Directory " + file.getPath());
            }
        }
        return file;
    }

    /**
     * From Android 13, requests the media-image and camera permissions; older versions request
     * external storage read and write plus camera.
     */
    static public String[] getRequiredPermissions() {
        final String[] requiredPermissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requiredPermissions = new String[]{
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.CAMERA,
            };
        } else {
            requiredPermissions = new String[]{
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.CAMERA,
            };
        }
        return requiredPermissions;
    }

    /**
     * Builds a multi-line summary of SDK level, release, manufacturer, model and language, each
     * line ending with the platform line separator.
     */
    static public String getDeviceInfo() {
        String srDeviceInfo = "";
        srDeviceInfo += "SDK" + ": " + Build.VERSION.SDK_INT + System.getProperty("line.separator");
        srDeviceInfo += "RELEASE" + ": " + Build.VERSION.RELEASE + System.getProperty("line.separator");
        srDeviceInfo += "MANUFACTURER" + ": " + Build.MANUFACTURER + System.getProperty("line.separator");
        srDeviceInfo += "MODEL" + ": " + Build.MODEL + System.getProperty("line.separator");
        srDeviceInfo += "LOCALE" + ": " + Locale.getDefault().getLanguage() + System.getProperty("line.separator");
        return srDeviceInfo;
    }

    /**
     * The English locale keeps the digits and format the same on every device; the device time
     * zone applies.
     */
    static public String currentDateTime() {

        long yourmilliseconds = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String time = sdf.format(yourmilliseconds);
        return time;
    }

    /**
     * Returns the text after the last dot. "a.b.jpg" gives "jpg", and a name without a dot, such
     * as "scan", returns the whole name.
     */
    static public String getFileExtension(String srfileName) {
        String srExt = "";
        String[] split = srfileName.split("\\.");
        if (split.length > 0) {
            srExt = split[split.length - 1];
        }

        return srExt;
    }


    /**
     * Starts from the given name and, while a file of that name exists in filePath, tries
     * base(1).ext, base(2).ext and so on. For example, with page.jpg and page(1).jpg already
     * present it returns page(2).jpg.
     */
    static public String uniqueFileName(String filePath, String name) {

        String file_auto_name = stripExtension(name);
        String srExt = getFileExtension(name);

        File file = new File(filePath, name);
        int index = 0;

        while (file.exists()) {
            index++;
            String index_file_name = file_auto_name + "(" + index + ")";
            if (!srExt.equals("")) {
                index_file_name += "." + srExt;
            }
            file = new File(filePath, index_file_name);
            if (!file.exists()) name = index_file_name;
        }


        return new String(name);
    }

    /**
     * Cuts at the last dot only when that dot is not the first character. ".nomedia" therefore
     * keeps its full name, and "a.b.jpg" gives "a.b".
     */
    public static String stripExtension(String fileName) {
        int lastIndexOf = fileName.lastIndexOf(".");
        return lastIndexOf > 0 ? fileName.substring(0, lastIndexOf) : fileName;
    }

    /**
     * Default is newest first by create_date, which folderSortIndex maps to 1.
     */
    static String getFolderSortingQuery(Context context) {
        return getPrefs(context).getString("FOLDER_SORTING", " ORDER BY create_date DESC");
    }
}
