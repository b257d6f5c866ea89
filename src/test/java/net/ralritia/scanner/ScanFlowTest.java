package net.ralritia.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.imageselect.ImageItem;
import app.itemtouch.ItemTouchAdapter;
import app.pdf.util.DatabaseHelper;
import app.pdf.util.DocUtils;
import net.ralritia.scanner.cameraview.CameraViewActivity;
import net.ralritia.scanner.gallery.activity.AlbumActivity;
import net.ralritia.scanner.model.DocBeen;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;
import net.ralritia.scanner.ui.move.MovableFragment;
import net.ralritia.scanner.ui.multi.MultiScanActivity;
import net.ralritia.scanner.ui.multi.MultiScanFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A scan from the camera or the gallery, through review and reorder, into a folder. */
@RunWith(RobolectricTestRunner.class)
public class ScanFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(DocUtils.getRequiredPermissions());
        DatabaseHelper.instance = null; // each test gets its own database
    }

    /** Runs the main looper until background work (import thread, IO dispatcher) is done. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private static Fragment screen(MultiScanActivity scan) {
        NavHostFragment host = (NavHostFragment) scan.getSupportFragmentManager().findFragmentById(R.id.navScanner);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens the review screen on the pages, as the folder screens do, and waits for the import. */
    private static MultiScanActivity review(ArrayList<Uri> pages, FoldersModel folder) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiScanActivity.class)
                .putParcelableArrayListExtra("obj", pages).putExtra("folderBean", folder);
        MultiScanActivity scan = Robolectric.buildActivity(MultiScanActivity.class, intent).setup().get();
        waitFor(() -> scan.getScannedDocs().size() == pages.size());
        return scan;
    }

    private static void save(MultiScanActivity scan) throws InterruptedException {
        ((MultiScanFragment) screen(scan)).getBinding().bottomLayout.performClick();
        waitFor(scan::isFinishing);
    }

    private static List<ImagesModel> pagesOf(long folderId) {
        List<ImagesModel> pages = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication())
                .getAllFolderImages(folderId);
        pages.sort(Comparator.comparingLong(ImagesModel::getId));
        for (ImagesModel page : pages) assertTrue(new File(page.getPath()).length() > 0);
        return pages;
    }

    @Test
    public void twoPicturesAreReorderedAndSavedIntoANewFolder() throws Exception {
        CameraViewActivity camera = Robolectric.buildActivity(CameraViewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        camera.binding.takePictureButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(2);
        camera.binding.takePictureButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        camera.binding.doneButton.performClick();
        ArrayList<Uri> shots = shadowOf(camera).getResultIntent().getParcelableArrayListExtra("obj");
        assertEquals(2, shots.size());

        MultiScanActivity scan = review(shots, null);
        DocBeen first = scan.getScannedDocs().get(0);
        DocBeen second = scan.getScannedDocs().get(1);
        scan.getNavController().navigate(R.id.action_multiScanFragment_to_movableFragment);
        shadowOf(Looper.getMainLooper()).idle();
        MovableFragment reorder = (MovableFragment) screen(scan);
        ((ItemTouchAdapter) reorder.getBinding().listRecyclerView.getAdapter()).onItemMove(0, 1);
        reorder.navigateUp();
        shadowOf(Looper.getMainLooper()).idle();
        save(scan);

        List<FoldersModel> folders = DatabaseHelper.getInstance(app).getAllFolders();
        assertEquals(1, folders.size());
        List<ImagesModel> pages = pagesOf(folders.get(0).getFolderid());
        assertEquals(2, pages.size());
        assertEquals(second.getOriginalImage().getPath(), pages.get(0).getOriginalPath());
        assertEquals(first.getOriginalImage().getPath(), pages.get(1).getOriginalPath());
    }

    /** The device's media store: keeps the images inserted into it and lists them. */
    public static final class DeviceMediaStore extends ContentProvider {
        private final List<ContentValues> images = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            values.put(MediaStore.Images.Media._ID, images.size() + 1L);
            images.add(values);
            return ContentUris.withAppendedId(uri, images.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues image : images) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) row[i] = image.get(projection[i]);
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private File picture(String name) throws Exception {
        File file = new File(app.getExternalFilesDir(null), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void twoGalleryImagesAreImportedIntoAnExistingFolder() throws Exception {
        FoldersModel folder = new FoldersModel();
        folder.setFolderid(42L);
        folder.setName("Receipts");
        DatabaseHelper.getInstance(app).insertFolder(folder);
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            ContentValues image = new ContentValues();
            image.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            image.put(MediaStore.Images.Media.DATA, picture(name).getPath());
            image.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
            app.getContentResolver().insert(MediaStore.Images.Media.getContentUri("external"), image);
        }

        Intent pick = new Intent(app, AlbumActivity.class).putExtra("limit", 50).putExtra("minimum", 1);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, pick).setup().get();
        RecyclerView grid = album.getBinding().imageList;
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 900);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        album.getBinding().endView.performClick();
        ArrayList<ImageItem> picked = shadowOf(album).getResultIntent().getParcelableArrayListExtra("images");
        assertEquals(2, picked.size());

        ArrayList<Uri> pages = new ArrayList<>();
        for (ImageItem item : picked) pages.add(Uri.fromFile(new File(item.getPath())));
        save(review(pages, folder));

        assertEquals(2, pagesOf(42L).size());
        assertEquals(1, DatabaseHelper.getInstance(app).getAllFolders().size());
    }
}
