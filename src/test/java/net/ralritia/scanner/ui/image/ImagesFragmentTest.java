/*
 * Drives the folder page grid inside a real main activity, against a database seeded with folder
 * 100 and three pages backed by real JPEG files. Each test then checks both what the adapter shows
 * and what the database stores. setUp seeds the rows, navigates with a folderId argument and waits
 * for the grid to load; tearDown closes the singleton helper. The long test's steps depend on one
 * another: the sort leaves 3,2,1, the drag leaves 2,1,3, and the rename and delete pick their rows
 * from that order.
 */
package net.ralritia.scanner.ui.image;

import static net.ralritia.scanner.ui.ScreenTestSupport.choose;
import static net.ralritia.scanner.ui.ScreenTestSupport.dialogBinding;
import static net.ralritia.scanner.ui.ScreenTestSupport.idle;
import static net.ralritia.scanner.ui.ScreenTestSupport.layout;
import static net.ralritia.scanner.ui.ScreenTestSupport.row;
import static net.ralritia.scanner.ui.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DeleteChangeBinding;
import app.databinding.ImageCardBinding;
import app.databinding.PageListBinding;
import app.databinding.RenameFileBinding;
import app.pdf.util.DatabaseHelper;
import app.pdf.util.DocUtils;
import app.storage.AppDirectories;
import app.ui.sorting.ImageSortBottomSheet;

import com.itextpdf.text.pdf.PdfReader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.AppConfig;
import net.ralritia.scanner.activity.main.AppMainActivity;
import net.ralritia.scanner.activity.pdf.PDFViewActivity;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/** A folder's pages, opened with three pages saved in the database. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen, so that a drag has room
public class ImagesFragmentTest {
    /**
     * The folder id that every seeded page points at and that the screen receives as its folderId
     * argument.
     */
    private static final long FOLDER = 100L;
    private AppMainActivity activity;
    private ImagesFragment fragment;
    private DatabaseHelper db;

    @After
    public void tearDown() {
        // The helper is a static singleton: close and drop it so the next test opens its own database.
        db.close();
        DatabaseHelper.instance = null;
    }

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Permissions are granted before the activity is built, so the main activity starts in the
        // state it has with them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DocUtils.getRequiredPermissions());
        db = DatabaseHelper.getInstance(context);
        FoldersModel folder = new FoldersModel();
        folder.setFolderid(FOLDER);
        folder.setName("Receipts");
        folder.setDate("2024-01-01 09:00:00");
        db.insertFolder(folder);
        for (int i = 1; i <= 3; i++) {
            // Each page needs a decodable image on disk: the grid loads it, the delete test checks
            // that it is removed, and the PDF export renders it.
            File file = new File(context.getFilesDir(), "page" + i + ".jpg");
            ImageIO.write(new BufferedImage(20, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
            ImagesModel image = new ImagesModel();
            image.setId(i);
            image.setTitle("page " + i);
            // Dates rise with i, so sorting newest first must give ids 3,2,1.
            image.setDate("2024-01-0" + i + " 10:00:00");
            image.setPath(file.getPath());
            image.setOriginalPath(file.getPath());
            image.setFolderId(FOLDER);
            // item_sequence runs 0,1,2, so the unsorted grid shows ids 1,2,3.
            image.setItemSequence(i - 1);
            db.insertImage(image);
        }
        activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putLong("folderId", FOLDER);
        // The fragment is reached through the nav graph so that it gets its folderId the way the
        // app passes it.
        Navigation.findNavController(activity, R.id.content_frame).navigate(R.id.imagesFragment, args);
        idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The page screen is the NavHost's primary navigation fragment, not a direct child of the
        // activity's fragment manager.
        fragment = (ImagesFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The adapter fills asynchronously, so the test polls until all three seeded pages are
        // present.
        waitFor(() -> fragment.getAdapter().getItemCount() == 3);
    }

    @Test
    public void sortsReordersRenamesAndDeletesPages() {
        assertEquals(List.of(1L, 2L, 3L), shownIds());

        // Sort: toolbar sheet -> "sort by" -> newest first.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.option_menu));
        choose(activity, 1);
        // The sheet is found by the tag it is shown under in the activity's fragment manager.
        ImageSortBottomSheet sheet = (ImageSortBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("FileSortingBS");
        RecyclerView options = ((PageListBinding) sheet.getBinding()).recyclerView;
        // The sheet's list has no view holders until it is laid out, and row 2 must exist before
        // it can be clicked.
        layout(options);
        options.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> shownIds().equals(List.of(3L, 2L, 1L)));
        // The stored order matching the shown order proves the sort is written to the database,
        // not only applied to the adapter.
        assertEquals(List.of(3L, 2L, 1L), storedIds());

        // Reorder: a long press on the first page, then a drag onto the page below it; the order is
        // saved as item_sequence when the page is let go.
        RecyclerView grid = fragment.getBinding().recyclerImageView;
        // Lets the grid lay out its rows after the sort, so that view holders 0 and 2 exist and
        // have real positions.
        idle();
        View from = grid.findViewHolderForAdapterPosition(0).itemView;
        View to = grid.findViewHolderForAdapterPosition(2).itemView;
        float x = from.getX() + from.getWidth() / 2f;
        float y = from.getY() + from.getHeight() / 2f;
        // The vertical distance from the held page to its target; the moves below are fractions of
        // it.
        float dy = to.getY() - from.getY();
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding one second of looper time with no movement outlasts the platform's long-press
        // timeout, so the press becomes a drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One frame a move, a little past the page below (the helper swaps once the held page's
        // bottom passes the other's); the helper's auto-scroll posts itself each frame while held.
        for (int step = 1; step <= 12; step++) {
            // Step n moves n/10 of dy, so step 12 ends at 1.2 dy, a fifth past the target.
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, y + dy * step / 10, 0));
            // Each 20 ms idle lets one frame's posted auto-scroll and swap work run before the
            // next move.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The release is sent at the same 1.2 dy point as the last move, so the drop happens at
        // the target.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy * 1.2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The held page, id 3 after the sort, ends at position 2, so the saved order is 2,1,3.
        assertEquals(List.of(2L, 1L, 3L), storedIds());
        // The drag dropped the selection without a refresh: the screen loads the saved order again.
        List<?> dragged = fragment.getAdapter().getImages();
        fragment.onItemsChanged();
        // Reference inequality is the sign of a reload: onItemsChanged replaces the list object
        // rather than editing it.
        waitFor(() -> fragment.getAdapter().getImages() != dragged);
        assertEquals(List.of(2L, 1L, 3L), shownIds());

        // Rename the first page through its menu.
        ImageCardBinding card = row(grid, 0);
        card.overflow.performClick();
        choose(activity, 3);
        RenameFileBinding rename = dialogBinding();
        rename.editText.setText("Invoice");
        // Clicking titleText commits the name typed into editText.
        rename.titleText.performClick();
        idle();
        // The first stored page is id 2, the row that was renamed.
        assertEquals("Invoice", ((ImagesModel) db.getAllFolderImages(FOLDER).get(0)).getTitle());

        // Delete the last page for good (trash mode off): its row and its file are gone.
        AppConfig.getInstance().preferences.putBoolean("IS_TRASH_MODE", false);
        // The path is read before the delete, because the row and its model leave the adapter
        // afterwards.
        String path = ((ImagesModel) fragment.getAdapter().getImages().get(2)).getPath();
        card = row(grid, 2);
        card.overflow.performClick();
        choose(activity, 5);
        DeleteChangeBinding confirm = dialogBinding();
        confirm.detailText.performClick();
        idle();
        // Row 2 was id 3, so ids 2 and 1 remain in their dragged order.
        assertEquals(List.of(2L, 1L), storedIds());
        assertEquals(2, fragment.getAdapter().getItemCount());
        assertFalse(new File(path).exists());
    }

    @Test
    public void deleteInTrashModeOnlyFlagsThePage() {
        ImageCardBinding card = row(fragment.getBinding().recyclerImageView, 0);
        card.overflow.performClick();
        choose(activity, 5);
        DeleteChangeBinding confirm = dialogBinding();
        confirm.detailText.performClick();
        idle();
        // The flagged page drops out of the folder's listing while its row stays in the database.
        assertEquals(List.of(2L, 3L), storedIds());
        // Type 1 is the same query the trash test empties when it restores a deleted page.
        assertEquals(1, db.getImagesByType(1).size());
    }

    @Test
    public void exportsFolderAsPdfWithOnePagePerImage() throws Exception {
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.option_menu));
        // The call returns before the export ends, so the test waits for the viewer launch that
        // follows it.
        choose(activity, 6);
        // Peeking leaves the intent queued, so getNextStartedActivity below still returns it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The PDF is named after the folder, Receipts, and written to the app's cache directory.
        File pdf = new File(AppDirectories.getCacheDirectory(activity), "Receipts.pdf");
        PdfReader reader = new PdfReader(pdf.getPath());
        // Three pages in the PDF, one for each seeded image.
        assertEquals(3, reader.getNumberOfPages());
        reader.close();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), opened.getComponent().getClassName());
    }

    /**
     * The ids in the adapter's current list, in display order.
     */
    private List<Long> shownIds() {
        List<Long> ids = new ArrayList<>();
        for (Object image : fragment.getAdapter().getImages()) ids.add(((ImagesModel) image).getId());
        return ids;
    }

    /**
     * The ids the database returns for the folder, in its stored order.
     */
    private List<Long> storedIds() {
        List<Long> ids = new ArrayList<>();
        for (Object image : db.getAllFolderImages(FOLDER)) ids.add(((ImagesModel) image).getId());
        return ids;
    }
}
