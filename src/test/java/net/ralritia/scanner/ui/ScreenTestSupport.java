/*
 * Helpers that drive Robolectric's paused main looper and reach into laid-out views for the screen
 * tests. Most steps call idle before or after a tap, so posted work and fragment transactions
 * finish before anything is read. waitFor and waitWithClock repeat that until a condition holds
 * and then assert it. layout gives a view a fixed 1080 by 1920 size, which row and choose need
 * before they ask a RecyclerView for a view holder; dialogBinding and choose then read what the
 * last tap put on screen.
 */
package net.ralritia.scanner.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecyclerLayoutBinding;
import app.pdf.util.DatabaseHelper;
import app.preview.AutoCropDialog;
import app.ui.options.BottomMenuItem;
import app.ui.options.OptionBottomSheetFragment;

import com.mikepenz.fastadapter.FastAdapter;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.ralritia.scanner.cameraview.CameraViewActivity;
import net.ralritia.scanner.model.FoldersModel;

import org.robolectric.shadows.ShadowDialog;

/** Taps and waits shared by the screen tests. */
public final class ScreenTestSupport {
    /**
     * Only static helpers; no instances.
     */
    private ScreenTestSupport() {
    }

    public static void idle() {
        // Runs the tasks that are due now on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds of idle plus a 10 ms real sleep, about five seconds, which gives
        // background threads time to post their results; the final assertTrue fails the test if
        // the condition still does not hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    public static void layout(View view) {
        // Exact specs force this size whatever the layout params say, so a RecyclerView has room
        // to bind its rows and findViewHolderForAdapterPosition returns holders instead of null
        // for the visible positions.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The data binding of the row at position, after laying the list out. */
    @SuppressWarnings("unchecked")
    public static <T> T row(RecyclerView list, int position) {
        layout(list);
        // Only a row that is on screen after layout has a holder; a position below the 1920-pixel
        // height would give null here.
        return (T) DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the entry with this id in the option sheet that is showing. */
    public static void choose(FragmentActivity activity, int itemId) {
        idle();
        OptionBottomSheetFragment sheet = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The loop keeps the last added sheet in the manager's list, so when two sheets are
            // present the later one is tapped.
            if (f instanceof OptionBottomSheetFragment && f.isAdded()) sheet = (OptionBottomSheetFragment) f;
        }
        assertNotNull(sheet);
        RecyclerView list = ((RecyclerLayoutBinding) sheet.getBinding()).recyclerView;
        layout(list);
        FastAdapter<?> adapter = (FastAdapter<?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every item is cast to BottomMenuItem, and the entry is found by its itemId rather
            // than by its position.
            if (((BottomMenuItem) adapter.getItem(i)).itemId == itemId) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                idle();
                return;
            }
        }
        // Reached only when no row carries the id.
        throw new AssertionError("no option " + itemId);
    }

    /** The data binding of the dialog shown last. */
    @SuppressWarnings("unchecked")
    public static <T> T dialogBinding() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The dialog's content frame holds the inflated layout as its first child; getBinding
        // gives null if that view was not inflated through data binding.
        View root = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return (T) DataBindingUtil.getBinding(root);
    }

    /** The crop sheet that the camera shows for an ID-card shot, once it is added. */
    public static AutoCropDialog autoCrop(CameraViewActivity camera) {
        for (Fragment f : camera.getSupportFragmentManager().getFragments()) {
            if (f instanceof AutoCropDialog) return (AutoCropDialog) f;
        }
        // Null while the camera has not added the sheet yet, so callers can poll this inside
        // waitFor.
        return null;
    }

    /** Runs the main looper, its clock moving on, until the condition holds. */
    public static void waitWithClock(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            // Unlike waitFor, each round moves the looper clock on by 20 ms so that delayed posts
            // fire; 300 rounds cover six seconds of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A folder row in the database, deleted (1) or not, favourite (1) or not. */
    public static FoldersModel folder(DatabaseHelper db, long id, int deleted, int favourite) {
        FoldersModel folder = new FoldersModel();
        folder.setFolderid(id);
        folder.setName("Folder " + id);
        folder.setDate("2024-01-01 09:00:00");
        folder.setIsDeleted(deleted);
        // The deleted flag is stored by insertFolder; the favourite flag is written by a separate
        // update afterwards, and only when favourite is 1.
        db.insertFolder(folder);
        if (favourite == 1) {
            folder.setFavourite(1);
            db.updateFolderFavourite(folder);
        }
        return folder;
    }
}
