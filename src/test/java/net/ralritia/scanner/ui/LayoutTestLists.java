package net.ralritia.scanner.ui;

import static net.ralritia.scanner.ui.ScreenTestSupport.idle;
import static net.ralritia.scanner.ui.ScreenTestSupport.row;
import static net.ralritia.scanner.ui.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FavouriteFolderViewBinding;
import app.databinding.FolderContainerBaseBinding;
import app.imageview.ImageViewFragment;
import app.pdf.util.DatabaseHelper;
import app.pdf.util.DocUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import net.ralritia.scanner.R;
import net.ralritia.scanner.ScanFlowTest;
import net.ralritia.scanner.activity.main.AppMainActivity;
import net.ralritia.scanner.gallery.activity.AlbumActivity;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;
import net.ralritia.scanner.ui.favourite.FavouriteFragment;
import net.ralritia.scanner.ui.folder.MainFragment;
import net.ralritia.scanner.ui.image.ImagesFragment;
import net.ralritia.scanner.ui.image_collection.ImageSliderFragment;
import net.ralritia.scanner.ui.trash.TrashFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

/** The folder list in list mode, favourites, trash, a folder's pages, the page viewer and the album, at a phone's size. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LayoutTestLists {

    /**
     * Needed: the database helper is a static singleton that the next test's application picks up
     * before the test runs, so it is closed and dropped here, as the other screen tests do.
     */
    @After
    public void tearDown() {
        if (DatabaseHelper.instance != null) DatabaseHelper.instance.close();
        DatabaseHelper.instance = null;
    }

    @Test
    public void folderListCardsAndRows() throws Exception {
        DatabaseHelper db = freshDatabase();
        folder(db, 10, 0, 0);
        page(db, 11, 10, 0, 0);
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        MainFragment folders = (MainFragment) shown(activity);
        waitFor(() -> folders.adapter != null && folders.adapter.getItemCount() == 1);
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
        // The toolbar's list button turns the grid of cards into rows.
        folders.onOptionsItemSelected(new RoboMenuItem(R.id.list_view));
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
        // A long press on a row starts the selection: the row's overlay lets touches through.
        folders.onItemLongClick(0);
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
    }

    @Test
    public void favouritesAndThePageViewerDialog() throws Exception {
        DatabaseHelper db = freshDatabase();
        folder(db, 20, 0, 1);
        page(db, 21, 20, 0, 1);
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        FavouriteFragment favourites = (FavouriteFragment) open(activity, R.id.favouriteFragment, null);
        waitFor(() -> favourites.getViewModel().getAdapter().getItemCount() == 4);
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());

        // A favourite page opens in the full-screen viewer dialog.
        FavouriteFolderViewBinding page = row(favourites.getBinding().recyclerView, 3);
        page.rootLayout.performClick();
        idle();
        ImageViewFragment viewer = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImageViewFragment) viewer = (ImageViewFragment) f;
        }
        assertNotNull(viewer);
        LayoutTest.assertTouchable(viewer.getDialog().getWindow().getDecorView());
    }

    @Test
    public void emptyFavourites() {
        freshDatabase();
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        FavouriteFragment favourites = (FavouriteFragment) open(activity, R.id.favouriteFragment, null);
        waitFor(() -> favourites.getBinding().emptyView.getVisibility() == View.VISIBLE);
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
    }

    @Test
    public void trash() throws Exception {
        DatabaseHelper db = freshDatabase();
        folder(db, 30, 1, 0);
        page(db, 31, 30, 0, 0);
        page(db, 32, 99, 1, 0);
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        TrashFragment trash = (TrashFragment) open(activity, R.id.trashFragment, null);
        waitFor(() -> trash.getViewModel().getAdapter().getItemCount() == 4);
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
    }

    @Test
    public void folderPages() throws Exception {
        DatabaseHelper db = freshDatabase();
        folder(db, 40, 0, 0);
        for (int i = 1; i <= 5; i++) page(db, 40 + i, 40, 0, 0);
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putLong("folderId", 40L);
        ImagesFragment pages = (ImagesFragment) open(activity, R.id.imagesFragment, args);
        waitFor(() -> pages.getAdapter().getItemCount() == 5);
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
    }

    @Test
    public void pageViewer() throws Exception {
        DatabaseHelper db = freshDatabase();
        FoldersModel folder = folder(db, 50, 0, 0);
        ImagesModel first = page(db, 51, 50, 0, 0);
        page(db, 52, 50, 0, 0);
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putSerializable("imagesModel", first);
        args.putSerializable("foldersModel", folder);
        args.putInt("position", 0);
        ImageSliderFragment slider = (ImageSliderFragment) open(activity, R.id.imageSliderFragment, args);
        waitFor(() -> slider.getPagerAdapter().getItemCount() == 2);
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
    }

    @Test
    public void albumFromTheFolderList() throws Exception {
        freshDatabase();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ScanFlowTest.DeviceMediaStore.class, MediaStore.AUTHORITY);
        for (int i = 1; i <= 4; i++) {
            ContentValues image = new ContentValues();
            image.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + i + ".jpg");
            image.put(MediaStore.Images.Media.DATA, picture(app.getExternalFilesDir(null), "photo" + i + ".jpg").getPath());
            image.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
            app.getContentResolver().insert(MediaStore.Images.Media.getContentUri("external"), image);
        }
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        ((FolderContainerBaseBinding) ((MainFragment) shown(main)).getBinding()).fabLayout.secondaryLayout.performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, request).setup().get();
        RecyclerView grid = album.getBinding().imageList;
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        idle();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        LayoutTest.assertTouchable(album.getWindow().getDecorView());
    }

    /** Drops the event bus of an earlier test and grants the app's permissions. */
    private static DatabaseHelper freshDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(DocUtils.getRequiredPermissions());
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return DatabaseHelper.getInstance(app);
    }

    private static FoldersModel folder(DatabaseHelper db, long id, int deleted, int favourite) {
        FoldersModel folder = new FoldersModel();
        folder.setFolderid(id);
        folder.setName("Folder " + id);
        folder.setDate("2024-01-01 09:00:00");
        folder.setIsDeleted(deleted);
        db.insertFolder(folder);
        if (favourite == 1) {
            folder.setFavourite(1);
            db.updateFolderFavourite(folder);
        }
        return folder;
    }

    private static ImagesModel page(DatabaseHelper db, long id, long folderId, int deleted, int favourite) throws Exception {
        File file = picture(RuntimeEnvironment.getApplication().getFilesDir(), "page" + id + ".jpg");
        ImagesModel image = new ImagesModel();
        image.setId(id);
        image.setTitle("page " + id);
        image.setDate("2024-01-02 10:00:00");
        image.setPath(file.getPath());
        image.setOriginalPath(file.getPath());
        image.setFolderId(folderId);
        image.setItemSequence((int) id);
        image.setIsDeleted(deleted);
        db.insertImage(image);
        if (favourite == 1) {
            image.setFavourite(1);
            db.updateImageFavourite(image);
        }
        return image;
    }

    private static File picture(File dir, String name) throws Exception {
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(400, 560, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF90A4AE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static Fragment open(FragmentActivity activity, int destination, Bundle args) {
        Navigation.findNavController(activity, R.id.content_frame).navigate(destination, args);
        idle();
        return shown(activity);
    }

    private static Fragment shown(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
