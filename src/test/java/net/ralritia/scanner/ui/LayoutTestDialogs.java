package net.ralritia.scanner.ui;

import static net.ralritia.scanner.ui.ScreenTestSupport.choose;
import static net.ralritia.scanner.ui.ScreenTestSupport.dialogBinding;
import static net.ralritia.scanner.ui.ScreenTestSupport.idle;
import static net.ralritia.scanner.ui.ScreenTestSupport.layout;
import static net.ralritia.scanner.ui.ScreenTestSupport.row;
import static net.ralritia.scanner.ui.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DeleteChangeBinding;
import app.databinding.ImageCardBinding;
import app.databinding.RenameFileBinding;
import app.pdf.util.DatabaseHelper;
import app.pdf.util.DocUtils;
import app.ui.options.OptionBottomSheetFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.main.AppMainActivity;
import net.ralritia.scanner.cameraview.CameraViewActivity;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;
import net.ralritia.scanner.rnd.EditorActivity;
import net.ralritia.scanner.ui.folder.MainFragment;
import net.ralritia.scanner.ui.image.ImagesFragment;
import net.ralritia.scanner.ui.image_collection.ImageSliderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** The dialogs and sheets, opened through the buttons and menus that show them, at a phone's size. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LayoutTestDialogs {
    private static final long FOLDER = 300L;

    @Test
    public void folderPagesSheets() {
        AppMainActivity activity = mainWithPages();
        ImagesFragment pages = open(activity, R.id.imagesFragment, folderArgs());
        waitFor(() -> pages.getAdapter().getItemCount() == 2);

        pages.onOptionsItemSelected(new RoboMenuItem(R.id.option_menu));
        LayoutTest.assertTouchable(sheet(activity, OptionBottomSheetFragment.class));
        choose(activity, 1);
        DialogFragment sort = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FileSortingBS");
        LayoutTest.assertTouchable(sort.getDialog().getWindow().getDecorView());
        sort.dismiss();

        pages.onOptionsItemSelected(new RoboMenuItem(R.id.option_menu));
        choose(activity, 7);
        LayoutTest.assertTouchable(latestDialog().getWindow().getDecorView());
    }

    @Test
    public void folderListSheets() {
        AppMainActivity activity = mainWithPages();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        MainFragment folders = (MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        waitFor(() -> folders.adapter != null && folders.adapter.getItemCount() == 1);

        shadowOf(activity).clickMenuItem(R.id.first_section);
        LayoutTest.assertTouchable(sheet(activity, OptionBottomSheetFragment.class));
        choose(activity, 1);
        DialogFragment sort = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FileSortingBS");
        LayoutTest.assertTouchable(sort.getDialog().getWindow().getDecorView());
    }

    @Test
    public void renameAndDeleteDialogsCancel() {
        AppMainActivity activity = mainWithPages();
        ImagesFragment pages = open(activity, R.id.imagesFragment, folderArgs());
        waitFor(() -> pages.getAdapter().getItemCount() == 2);
        RecyclerView grid = pages.getBinding().recyclerImageView;

        ((ImageCardBinding) row(grid, 0)).overflow.performClick();
        idle();
        LayoutTest.assertTouchable(sheet(activity, OptionBottomSheetFragment.class));
        choose(activity, 3);
        Dialog rename = latestDialog();
        LayoutTest.assertTouchable(rename.getWindow().getDecorView());
        ((RenameFileBinding) dialogBinding()).subtitleText.performClick();
        assertFalse(rename.isShowing());

        ((ImageCardBinding) row(grid, 0)).overflow.performClick();
        choose(activity, 5);
        Dialog delete = latestDialog();
        LayoutTest.assertTouchable(delete.getWindow().getDecorView());
        ((DeleteChangeBinding) dialogBinding()).titleText.performClick();
        assertFalse(delete.isShowing());
    }

    @Test
    public void viewerToolsEditChoiceAndSharePreview() {
        AppMainActivity activity = mainWithPages();
        Bundle args = folderArgs();
        args.putSerializable("imagesModel", (ImagesModel) DatabaseHelper.instance.getAllFolderImages(FOLDER).get(0));
        args.putSerializable("foldersModel", DatabaseHelper.instance.getFolder(FOLDER));
        args.putInt("position", 0);
        ImageSliderFragment slider = open(activity, R.id.imageSliderFragment, args);
        waitFor(() -> slider.getPagerAdapter().getItemCount() == 2);
        RecyclerView tools = slider.getBinding().thumbnailList;
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());

        tool(tools, 2);
        LayoutTest.assertTouchable(latestDialog().getWindow().getDecorView());
        latestDialog().dismiss();

        tool(tools, 5);
        DialogFragment preview = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SharePreViewFragment");
        LayoutTest.assertTouchable(preview.getDialog().getWindow().getDecorView());
    }

    @Test
    public void idCardChoice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DocUtils.getRequiredPermissions());
        CameraViewActivity camera = Robolectric.buildActivity(CameraViewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView modes = camera.binding.recyclerView;
        modes.findViewHolderForAdapterPosition(2).itemView.performClick();
        for (int i = 0; i < 40 && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        LayoutTest.assertTouchable(latestDialog().getWindow().getDecorView());
    }

    @Test
    public void editorDiscardDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        intent.putExtra("image_edit_mode", 0);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        editor.onBackPressed();
        LayoutTest.assertTouchable(latestDialog().getWindow().getDecorView());
    }

    /** Saves a folder with two pages and opens the main screen. */
    private static AppMainActivity mainWithPages() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DocUtils.getRequiredPermissions());
        DatabaseHelper.instance = null;
        DatabaseHelper db = DatabaseHelper.getInstance(context);
        FoldersModel folder = new FoldersModel();
        folder.setFolderid(FOLDER);
        folder.setName("Receipts");
        folder.setDate("2024-01-01 09:00:00");
        db.insertFolder(folder);
        for (int i = 1; i <= 2; i++) {
            File file = new File(context.getFilesDir(), "page" + i + ".jpg");
            try {
                ImageIO.write(new BufferedImage(200, 300, BufferedImage.TYPE_INT_RGB), "jpg", file);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            ImagesModel image = new ImagesModel();
            image.setId(i);
            image.setTitle("page " + i);
            image.setDate("2024-01-0" + i + " 10:00:00");
            image.setPath(file.getPath());
            image.setOriginalPath(file.getPath());
            image.setFolderId(FOLDER);
            image.setItemSequence(i - 1);
            db.insertImage(image);
        }
        return Robolectric.buildActivity(AppMainActivity.class).setup().get();
    }

    private static Bundle folderArgs() {
        Bundle args = new Bundle();
        args.putLong("folderId", FOLDER);
        return args;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T open(FragmentActivity activity, int destination, Bundle args) {
        Navigation.findNavController(activity, R.id.content_frame).navigate(destination, args);
        idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The window root of the showing sheet of this class. */
    private static View sheet(FragmentActivity activity, Class<? extends DialogFragment> type) {
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Dialog latestDialog() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    /** Taps the viewer's bottom tool with this id (order: back, pdf, edit, text, delete, share, rename, more). */
    private static void tool(RecyclerView tools, int id) {
        int[] order = {1, 3, 2, 7, 4, 5, 6, 8};
        for (int i = 0; i < order.length; i++) {
            if (order[i] == id) {
                tools.scrollToPosition(i);
                layout(tools);
                tools.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        idle();
    }
}
