/*
 * Drives whole scans end to end under Robolectric: from the folder list or a folder's pages
 * screen, through the camera or the album, into the multi-scan review, and on to saved folders
 * checked in the database. Each screen is a separate activity built by hand from the intent the
 * previous one started. fromCamera and fromAlbum stop the main screen and run the picker. review
 * then delivers the picker's result intent back to the main screen, resumes it, and drains its
 * started intents until the review's intent appears. The review is built from that intent and
 * polled until its import holds the expected page count; save taps its bottom bar and waits for it
 * to finish. setUp and tearDown reset the static database helper and the default event bus, so
 * each test starts empty.
 */
package net.ralritia.scanner;

import static net.ralritia.scanner.ui.ScreenTestSupport.autoCrop;
import static net.ralritia.scanner.ui.ScreenTestSupport.waitWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.databinding.FolderContainerBaseBinding;
import app.databinding.ScannerCropBinding;
import app.databinding.TwoLinearLayoutBinding;
import app.itemtouch.ItemTouchAdapter;
import app.pdf.util.DatabaseHelper;
import app.pdf.util.DocUtils;
import net.ralritia.scanner.activity.main.AppMainActivity;
import net.ralritia.scanner.cameraview.CameraViewActivity;
import net.ralritia.scanner.gallery.activity.AlbumActivity;
import net.ralritia.scanner.model.DocBeen;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;
import net.ralritia.scanner.ui.collection.CollectionFragment;
import net.ralritia.scanner.ui.image.ImagesFragment;
import net.ralritia.scanner.ui.move.MovableFragment;
import net.ralritia.scanner.ui.multi.MultiScanActivity;
import net.ralritia.scanner.ui.multi.MultiScanFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A scan from the camera or the gallery, started from the folder list or a folder, through review and reorder, into a folder. */
@RunWith(RobolectricTestRunner.class)
public class ScanFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The helper is a static singleton: close and drop it so the next test opens its own database.
        DatabaseHelper.getInstance(app).close();
        DatabaseHelper.instance = null;
    }

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(DocUtils.getRequiredPermissions());
        DatabaseHelper.instance = null; // each test gets its own database
        // The folder screens of an earlier test stay registered on the default bus: start a new one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        // The field is private and static, so reflection opens it. Setting it with a null target
        // clears it, and the next EventBus.getDefault() then builds a fresh bus.
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until background work (import thread, IO dispatcher) is done. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds, each idling the looper and then sleeping 10 ms of real time (about 3 s
        // in all). The sleeps give off-thread work time to finish, and each idle runs whatever
        // that work posted to the main thread.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs callbacks posted just as the condition became true. The assertion then
        // fails the test if all 300 rounds ran out.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private static Fragment screen(MultiScanActivity scan) {
        // The scan screens live in a NavHostFragment, and the one showing is that host's primary
        // navigation fragment.
        NavHostFragment host = (NavHostFragment) scan.getSupportFragmentManager().findFragmentById(R.id.navScanner);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Hands the picked screen's result back to the screen that asked, and waits for the review's import. */
    private static MultiScanActivity review(ActivityController<AppMainActivity> main, Intent request, Intent result,
            int pages) throws InterruptedException {
        // Delivers the picker's result to the main screen as the answer to the original request,
        // so the main screen can react by starting the review.
        shadowOf(main.get()).receiveResult(request, Activity.RESULT_OK, result);
        back(main);
        Intent intent = shadowOf(main.get()).getNextStartedActivity(); // the started screens queue up: take the review
        // Intents are popped one at a time and any screen started before the review is discarded.
        // If no review intent is queued, getNextStartedActivity returns null and the loop ends in
        // an exception.
        while (!intent.getComponent().getClassName().equals(MultiScanActivity.class.getName())) {
            intent = shadowOf(main.get()).getNextStartedActivity();
        }
        // Main goes to the background while the review runs, just as it would beneath a stacked
        // activity.
        main.pause().stop();
        MultiScanActivity scan = Robolectric.buildActivity(MultiScanActivity.class, intent).setup().get();
        // pages is the number of pictures handed over, and the import counts as done once the
        // review holds that many docs.
        waitFor(() -> scan.getScannedDocs().size() == pages);
        return scan;
    }

    /** Taps a Camera button, takes the shots one after another and reviews them. */
    private static MultiScanActivity fromCamera(ActivityController<AppMainActivity> main, View button, int shots)
            throws InterruptedException {
        button.performClick();
        // The button starts the camera for a result. That request intent is kept so review can
        // later match the result to it.
        Intent request = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        main.pause().stop();
        ActivityController<CameraViewActivity> controller = Robolectric.buildActivity(CameraViewActivity.class, request).setup();
        // 100 ms of looper time lets the camera screen finish starting up before the shutter is
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < shots; i++) {
            controller.get().binding.takePictureButton.performClick();
            // Idling after each click runs that capture's main-thread work before the next press.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A turn of the phone keeps the shots: the badge counts them and the thumbnail leads to them.
        CameraViewActivity camera = controller.recreate().get();
        assertEquals(String.valueOf(shots), camera.binding.imageSizeText.getText().toString());
        assertEquals(View.VISIBLE, camera.binding.imageCardView.getVisibility());
        // Done fills the camera's result intent, which review then hands to the main screen.
        camera.binding.doneButton.performClick();
        return review(main, request, shadowOf(camera).getResultIntent(), shots);
    }

    /** Taps an Import button, picks these rows of the album and reviews them. */
    private static MultiScanActivity fromAlbum(ActivityController<AppMainActivity> main, View button, int... picks)
            throws InterruptedException {
        button.performClick();
        Intent request = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        main.pause().stop();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, request).setup().get();
        RecyclerView grid = album.getBinding().imageList;
        // The album must list exactly the two images the gallery test inserted into
        // DeviceMediaStore, so this helper only works with that data.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        // RecyclerView creates view holders only during layout. A 900 by 900 pixel area leaves
        // room for both rows, so findViewHolderForAdapterPosition doesn't return null for them.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 900);
        // picks are adapter positions, clicked in the order given, and their count is the page
        // count review waits for.
        for (int pick : picks) grid.findViewHolderForAdapterPosition(pick).itemView.performClick();
        // endView confirms the selection and sets the album's result intent.
        album.getBinding().endView.performClick();
        return review(main, request, shadowOf(album).getResultIntent(), picks.length);
    }

    /** The folder screens come to the front again once the screen above them is done. */
    private static void back(ActivityController<AppMainActivity> main) {
        // Calling restart and then resume brings the stopped main screen back to the front, and
        // the idle runs whatever that return posted.
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TwoLinearLayoutBinding folderListButtons(ActivityController<AppMainActivity> main) {
        // In these tests primaryLayout opens the camera and secondaryLayout opens the album.
        return ((FolderContainerBaseBinding) StartTest.mainFragment(main.get()).getBinding()).fabLayout;
    }

    /** The camera and import buttons of a folder's pages screen. */
    private static TwoLinearLayoutBinding folderButtons(ActivityController<AppMainActivity> main, long folderId) {
        // The folder id is passed under the folderId argument key. Navigating there makes that
        // folder's pages screen the primary fragment, and its own camera and import buttons are
        // returned.
        Bundle args = new Bundle();
        args.putLong("folderId", folderId);
        Navigation.findNavController(main.get(), R.id.content_frame).navigate(R.id.imagesFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return ((ImagesFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getBinding().fabLayout;
    }

    private static void save(MultiScanActivity scan) throws InterruptedException {
        ((MultiScanFragment) screen(scan)).getBinding().bottomLayout.performClick();
        // The review finishes once saving is done, so isFinishing marks the end of the save.
        waitFor(scan::isFinishing);
    }

    private static List<ImagesModel> pagesOf(long folderId) {
        List<ImagesModel> pages = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication())
                .getAllFolderImages(folderId);
        // The database's row order isn't relied on: sorting by id makes index 0 the page inserted
        // first.
        pages.sort(Comparator.comparingLong(ImagesModel::getId));
        // Every page row must point at an existing, non-empty file, since File.length is 0 for a
        // missing file.
        for (ImagesModel page : pages) assertTrue(new File(page.getPath()).length() > 0);
        return pages;
    }

    @Test
    public void picturesFromTheFolderListAndFromTheFolderAreSavedAsItsPages() throws Exception {
        ActivityController<AppMainActivity> main = Robolectric.buildActivity(AppMainActivity.class).setup();
        MultiScanActivity scan = fromCamera(main, folderListButtons(main).primaryLayout, 2);
        DocBeen first = scan.getScannedDocs().get(0);
        DocBeen second = scan.getScannedDocs().get(1);
        // Each shot gets an original file of its own.
        assertNotEquals(first.getOriginalImage().getPath(), second.getOriginalImage().getPath());
        scan.getNavController().navigate(R.id.action_multiScanFragment_to_movableFragment);
        shadowOf(Looper.getMainLooper()).idle();
        MovableFragment reorder = (MovableFragment) screen(scan);
        ((ItemTouchAdapter) reorder.getBinding().listRecyclerView.getAdapter()).onItemMove(0, 1);
        // The save that follows navigating up must keep the new order.
        reorder.navigateUp();
        shadowOf(Looper.getMainLooper()).idle();
        save(scan);
        back(main);

        // A scan started from the folder list makes a new folder, and in this fresh database it is
        // the only one.
        List<FoldersModel> folders = DatabaseHelper.getInstance(app).getAllFolders();
        assertEquals(1, folders.size());
        long folderId = folders.get(0).getFolderid();
        List<ImagesModel> pages = pagesOf(folderId);
        assertEquals(2, pages.size());
        // Worked order: the shots were first then second, and the move swapped them, so the
        // lowest-id page is the second shot and the next page is the first.
        assertEquals(second.getOriginalImage().getPath(), pages.get(0).getOriginalPath());
        assertEquals(first.getOriginalImage().getPath(), pages.get(1).getOriginalPath());

        // A third shot from the folder's own Camera button joins the two pages.
        save(fromCamera(main, folderButtons(main, folderId).primaryLayout, 1));
        back(main);
        assertEquals(3, pagesOf(folderId).size());
        // The folder count stays at 1, because a scan started inside a folder adds pages to it
        // instead of making another folder.
        assertEquals(1, DatabaseHelper.getInstance(app).getAllFolders().size());
    }
    @Test
    public void idCardFrontAndBackOpenTheCollageOfTheNewFolder() throws Exception {
        ActivityController<AppMainActivity> main = Robolectric.buildActivity(AppMainActivity.class).setup();
        // The camera is requested from the folder list, then built by hand from the request
        // intent.
        folderListButtons(main).primaryLayout.performClick();
        Intent request = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        main.pause().stop();
        CameraViewActivity camera = Robolectric.buildActivity(CameraViewActivity.class, request).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Picks the mode at adapter position 2 of the camera's strip. Choosing it opens a dialog,
        // whose tv_last_document view is tapped next.
        camera.binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitWithClock(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_last_document).performClick();
        // Front and back: each shot is confirmed on its crop sheet, and the second one ends the capture.
        for (int side = 1; side <= 2; side++) {
            // Each pass takes one shot, waits for the crop sheet's polygon to show, and then
            // confirms the shot with the footer.
            camera.binding.takePictureButton.performClick();
            waitWithClock(() -> autoCrop(camera) != null && autoCrop(camera).getView() != null
                    && ((ScannerCropBinding) autoCrop(camera).getBinding()).polygonView.getVisibility() == View.VISIBLE);
            ((ScannerCropBinding) autoCrop(camera).getBinding()).footerView.performClick();
            // count is copied into a local so the lambda can capture it. After side 1 the badge
            // reads 1; after side 2 the camera is finishing instead.
            String count = String.valueOf(side);
            waitWithClock(() -> camera.isFinishing() || camera.binding.imageSizeText.getText().toString().equals(count));
        }
        // The second confirmed side ends the capture by itself, with no Done tap.
        assertTrue(camera.isFinishing());
        back(main);

        List<FoldersModel> folders = DatabaseHelper.getInstance(app).getAllFolders();
        assertEquals(1, folders.size());
        // Both sides are saved as two pages of the one new folder.
        assertEquals(2, pagesOf(folders.get(0).getFolderid()).size());
        NavHostFragment host = (NavHostFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
        CollectionFragment collage = (CollectionFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // After returning, the main screen's current destination is the collage screen, which
        // holds one child per page, so 2 here.
        waitFor(() -> collage.getBinding().collage.getChildCount() == 2);
    }


    /** The device's media store: keeps the images inserted into it and lists them. */
    public static final class DeviceMediaStore extends ContentProvider {
        /**
         * The inserted rows are kept in memory in insertion order.
         */
        private final List<ContentValues> images = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ids start at 1: the first insert gets 1 and returns the uri with 1 appended, the
            // second gets 2. The caller's ContentValues object itself is stored and changed.
            values.put(MediaStore.Images.Media._ID, images.size() + 1L);
            images.add(values);
            return ContentUris.withAppendedId(uri, images.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Returns every stored image whatever the uri, selection, args or sortOrder. Each row
            // holds the projected columns in order, with null for a column never stored.
            // projection must not be null, because its length sizes the rows.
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
            // Every uri is reported as a JPEG, which matches the files picture writes.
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

    /**
     * Writes a blank 40 by 30 JPEG into app-specific external storage, so the DATA paths the album
     * reads point at real, non-empty files.
     */
    private File picture(String name) throws Exception {
        File file = new File(app.getExternalFilesDir(null), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void galleryImagesAreImportedIntoNewFoldersAndAnExistingOne() throws Exception {
        // Folder 42 exists before the app starts, so the last import can target it by id.
        FoldersModel folder = new FoldersModel();
        folder.setFolderid(42L);
        folder.setName("Receipts");
        DatabaseHelper.getInstance(app).insertFolder(folder);
        // Registers DeviceMediaStore under the media store authority so that the album's queries
        // reach it.
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            ContentValues image = new ContentValues();
            image.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            image.put(MediaStore.Images.Media.DATA, picture(name).getPath());
            image.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
            // Inserts under the external images uri; the provider ignores the uri when it lists
            // images.
            app.getContentResolver().insert(MediaStore.Images.Media.getContentUri("external"), image);
        }
        ActivityController<AppMainActivity> main = Robolectric.buildActivity(AppMainActivity.class).setup();

        // Two imports from the folder list, each typed a name of its own, make two folders.
        for (String name : new String[]{"First batch", "Second batch"}) {
            // Each pass imports album row 0 through the folder list's Import button.
            MultiScanActivity scan = fromAlbum(main, folderListButtons(main).secondaryLayout, 0);
            ((MultiScanFragment) screen(scan)).getBinding().titleText.setText(name);
            save(scan);
            back(main);
        }
        List<String> names = new ArrayList<>();
        for (Object saved : DatabaseHelper.getInstance(app).getAllFolders()) names.add(((FoldersModel) saved).getName());
        // The names go into the failure message so a missing one is visible. containsAll ignores
        // both order and extra names.
        assertTrue(names.toString(), names.containsAll(List.of("Receipts", "First batch", "Second batch")));

        // Picking rows 0 and 1 through folder 42's own Import button adds two pages to that
        // folder.
        save(fromAlbum(main, folderButtons(main, 42L).secondaryLayout, 0, 1));
        back(main);
        assertEquals(2, pagesOf(42L).size());
        // Three folders in all, Receipts plus the two batches, because the import into the folder
        // made no new one.
        assertEquals(3, DatabaseHelper.getInstance(app).getAllFolders().size());
    }
}
