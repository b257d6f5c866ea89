/*
 * Robolectric tests that seed folders and pages straight into the app's database, start the main
 * activity, navigate it to the Trash or Favourite screen and drive row menus and clicks. Each test
 * then checks the database, the files on disk and the screen adapter's item count. setUp fetches
 * the database singleton before each test, and tearDown closes and clears it so the next test
 * starts fresh. open must run before anything touches activity, because open is what creates it.
 */
package net.ralritia.scanner.ui.trash;

import static net.ralritia.scanner.ui.ScreenTestSupport.choose;
import static net.ralritia.scanner.ui.ScreenTestSupport.dialogBinding;
import static net.ralritia.scanner.ui.ScreenTestSupport.folder;
import static net.ralritia.scanner.ui.ScreenTestSupport.idle;
import static net.ralritia.scanner.ui.ScreenTestSupport.row;
import static net.ralritia.scanner.ui.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DeleteChangeBinding;
import app.databinding.FavouriteFolderViewBinding;
import app.databinding.TrashItemBinding;
import app.imageview.ImageViewFragment;
import app.pdf.util.DatabaseHelper;
import app.pdf.util.DocUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.main.AppMainActivity;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;
import net.ralritia.scanner.ui.favourite.FavouriteFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drawer's Trash and Favourite screens on a seeded database. */
@RunWith(RobolectricTestRunner.class)
public class TrashFavouriteTest {
    /**
     * Obtained through getInstance, so it is the same database the screens read; rows seeded here
     * show up in their lists.
     */
    private DatabaseHelper db;
    private Context context;
    /**
     * Assigned only by open; stays null until a test opens a screen.
     */
    private AppMainActivity activity;

    @After
    public void tearDown() {
        // The helper is a static singleton: close and drop it so the next test opens its own database.
        db.close();
        DatabaseHelper.instance = null;
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Grants every permission that DocUtils reports as required before any screen is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DocUtils.getRequiredPermissions());
        db = DatabaseHelper.getInstance(context);
    }

    @Test
    public void trashRestoresPageAndDeletesFolderForGood() throws Exception {
        folder(db, 200, 1, 0);
        List<File> files = new ArrayList<>();
        // Three pages with real, empty files, so deleting the folder for good can be checked on
        // disk.
        for (int id = 21; id <= 23; id++) {
            File file = new File(context.getFilesDir(), "p" + id + ".jpg");
            // createNewFile returns false if the file already exists, so a file left behind in the
            // files directory fails the test here.
            assertTrue(file.createNewFile());
            image(id, 200, 0, file.getPath());
            files.add(file);
        }
        image(31, 300, 1, null); // its folder is gone

        TrashFragment trash = (TrashFragment) open(R.id.trashFragment);
        RecyclerView list = trash.getBinding().recycleView;
        // [folder header, folder 200, files header, page 31]
        waitFor(() -> trash.getViewModel().getAdapter().getItemCount() == 4);

        // Restore the page: it goes into a new folder.
        TrashItemBinding item = row(list, 3);
        item.optionMenu.performClick();
        // Picks option 4 from the menu the click opened; the assertions that follow show it
        // restores the page.
        choose(activity, 4);
        // 4 goes to 2 because the files header leaves with page 31, leaving the folder header and
        // folder 200.
        waitFor(() -> trash.getViewModel().getAdapter().getItemCount() == 2);
        // Type 1 matches pages seeded with deleted = 1; none may remain once page 31 is restored.
        assertTrue(db.getImagesByType(1).isEmpty());
        List<?> folders = db.getAllFolders();
        assertEquals(1, folders.size());
        // The single listed folder's first page must be 31, which shows the restore put the page
        // into a folder.
        assertEquals(31L, ((ImagesModel) db.getAllFolderImages(((FoldersModel) folders.get(0)).getFolderid()).get(0)).getId());

        // Delete the trashed 3-page folder for good: its row, its pages and their files go.
        item = row(list, 1);
        item.optionMenu.performClick();
        choose(activity, 3);
        waitFor(() -> trash.getViewModel().getAdapter().getItemCount() == 0);
        assertTrue(db.getFoldersById(200L).isEmpty());
        assertTrue(db.getAllFolderImages(200L).isEmpty());
        for (File file : files) assertFalse(file.getName(), file.exists());
        // With no rows left, the empty-state view must be shown.
        assertEquals(View.VISIBLE, trash.getBinding().noDataView.getVisibility());
    }

    @Test
    public void favouritesListUnfavouritesAndOpensFolder() {
        FoldersModel folder = folder(db, 400, 0, 0);
        folder.setFavourite(1);
        db.updateFolderFavourite(folder);
        ImagesModel page = image(41, 400, 0, null);
        page.setFavourite(1);
        db.updateImageFavourite(page);

        FavouriteFragment favourites = (FavouriteFragment) open(R.id.favouriteFragment);
        RecyclerView list = favourites.getBinding().recyclerView;
        // [folder header, folder 400, files header, page 41]
        assertEquals(4, favourites.getViewModel().getAdapter().getItemCount());

        // Un-favourite the folder through its menu.
        FavouriteFolderViewBinding item = row(list, 1);
        item.optionMenu.performClick();
        // Option 14 of the folder's menu is the un-favourite action, as the next checks show.
        choose(activity, 14);
        assertTrue(db.getFoldersByType(2).isEmpty());
        // 4 goes to 2: the folder header and folder 400 drop out, while the files header and page
        // 41 stay.
        assertEquals(2, favourites.getViewModel().getAdapter().getItemCount());

        // A favourite folder opens its pages.
        folder.setFavourite(1);
        db.updateFolderFavourite(folder);
        // The database change alone does not refresh the screen; onItemsChanged reloads it so row
        // 1 is the folder again.
        favourites.onItemsChanged();
        item = row(list, 1);
        item.rootLayout.performClick();
        idle();
        NavController nav = Navigation.findNavController(activity, R.id.content_frame);
        assertEquals(R.id.imagesFragment, nav.getCurrentDestination().getId());
        // The images screen receives the clicked folder's id, 400, as its folderId argument.
        assertEquals(400L, nav.getCurrentBackStackEntry().getArguments().getLong("folderId"));
    }

    @Test
    public void deletingAFavouritePageInItsViewerTrashesItClosesTheViewerAndReloads() throws Exception {
        folder(db, 500, 0, 0);
        File file = new File(context.getFilesDir(), "p51.jpg");
        assertTrue(file.createNewFile());
        ImagesModel page = image(51, 500, 0, file.getPath());
        page.setFavourite(1);
        db.updateImageFavourite(page);

        FavouriteFragment favourites = (FavouriteFragment) open(R.id.favouriteFragment);
        // [files header, page 51]
        assertEquals(2, favourites.getViewModel().getAdapter().getItemCount());
        FavouriteFolderViewBinding item = row(favourites.getBinding().recyclerView, 1);
        item.rootLayout.performClick();
        idle();
        // A page click opens the viewer as a dialog fragment under this tag, not as a navigation
        // destination.
        ImageViewFragment viewer = (ImageViewFragment) activity.getSupportFragmentManager().findFragmentByTag("edt_fragment_dialog");
        viewer.getBinding().deleteHeader.performClick();
        ((DeleteChangeBinding) dialogBinding()).detailText.performClick();
        // Lets the confirm click's work, the viewer closing and the list reload finish before the
        // checks.
        idle();

        // Trash mode is the default: the page is only flagged, the viewer closes and the list reloads.
        assertEquals(1, db.getImagesByType(1).size());
        assertTrue(file.exists());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("edt_fragment_dialog"));
        // 0 rather than 1: once page 51 is gone, its files header is dropped too.
        assertEquals(0, favourites.getViewModel().getAdapter().getItemCount());
    }

    /**
     * Inserts a page with a fixed title and date, using path for both path and original path. null
     * means the page has no file. Returns the model so tests can set the favourite flag and save
     * it.
     */
    private ImagesModel image(long id, long folderId, int deleted, String path) {
        ImagesModel image = new ImagesModel();
        image.setId(id);
        image.setTitle("page " + id);
        image.setDate("2024-01-02 10:00:00");
        image.setPath(path);
        image.setOriginalPath(path);
        image.setFolderId(folderId);
        image.setIsDeleted(deleted);
        db.insertImage(image);
        return image;
    }

    private Fragment open(int destination) {
        // Each call builds a new activity and replaces the field, so a test should call open only
        // once.
        activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        Navigation.findNavController(activity, R.id.content_frame).navigate(destination);
        idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The host fragment keeps its screens in its child manager, and the primary navigation
        // fragment there is the screen just navigated to.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
