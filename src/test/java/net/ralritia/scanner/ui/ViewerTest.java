/*
 * Robolectric tests of the folder page viewer and of the eraser, highlighter and signature editors
 * it opens, run with native graphics so that saved pages can be decoded and their pixels checked.
 * setUp stores folder 200 with two 200 by 300 PNG pages in the database and then starts
 * AppMainActivity. Each test navigates straight to a screen with open, drives it with taps, touch
 * strokes and dialog bindings, and waits for the database row to change. Pages are always reread
 * through pages, so the assertions see what the screens saved.
 */
package net.ralritia.scanner.ui;

import static net.ralritia.scanner.ui.ScreenTestSupport.dialogBinding;
import static net.ralritia.scanner.ui.ScreenTestSupport.idle;
import static net.ralritia.scanner.ui.ScreenTestSupport.layout;
import static net.ralritia.scanner.ui.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DeleteChangeBinding;
import app.databinding.RenameFileBinding;
import app.imageselect.ImageItem;
import app.pdf.util.DatabaseHelper;
import app.zalvotor.ZalvoTorFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.AppConfig;
import net.ralritia.scanner.activity.main.AppMainActivity;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;
import net.ralritia.scanner.rnd.EraserFragment;
import net.ralritia.scanner.rnd.HighlightFragment;
import net.ralritia.scanner.ui.free_crop.SignatureFragment;
import net.ralritia.scanner.ui.image_collection.ImageSliderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The page viewer of a folder with two dark grey pages, and the editors it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerTest {
    /**
     * Folder id shared by the setup, the navigation args and every pages query.
     */
    private static final long FOLDER = 200L;
    /**
     * Opaque grey with 0x20 (32) in each colour channel; the pixel checks compare against it, so a
     * red value below 80 means the page is untouched there.
     */
    private static final int PAGE = 0xFF202020;
    private AppMainActivity activity;
    private DatabaseHelper db;
    private FoldersModel folder;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        db = DatabaseHelper.getInstance(context);
        folder = new FoldersModel();
        folder.setFolderid(FOLDER);
        folder.setName("Letters");
        folder.setDate("2024-01-01 09:00:00");
        db.insertFolder(folder);
        for (int i = 1; i <= 2; i++) {
            ImagesModel image = new ImagesModel();
            image.setId(i);
            image.setTitle("page " + i);
            image.setDate("2024-01-0" + i + " 10:00:00");
            // Plain pages, since bar 0 means no bar; each file is named after its page so the two
            // files don't overwrite each other.
            image.setPath(png(context, "page" + i, 200, 300, PAGE, 0).getPath());
            image.setOriginalPath(image.getPath());
            image.setFolderId(FOLDER);
            // Sequences 0 and 1 go with ids 1 and 2; the tests expect page(0) to be id 1.
            image.setItemSequence(i - 1);
            db.insertImage(image);
        }
        activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Nulls the static instance so the next test's getInstance call does not find this test's
        // helper there.
        DatabaseHelper.instance = null;
    }

    @Test
    public void swipesToSecondPageThenRenamesAndDeletesIt() {
        Bundle args = new Bundle();
        args.putSerializable("imagesModel", page(0));
        args.putSerializable("foldersModel", folder);
        args.putInt("position", 0);
        ImageSliderFragment slider = open(R.id.imageSliderFragment, args);
        // The pager fills from the database asynchronously, so the test waits until both pages are
        // in its adapter.
        waitFor(() -> slider.getPagerAdapter().getItemCount() == 2);

        slider.getBinding().viewPager.setCurrentItem(1);
        idle();
        // Position 1 holds page id 2, so the rename and the delete below act on the second page.
        assertEquals(2L, slider.getPagerAdapter().getItem(slider.getBinding().viewPager.getCurrentItem()).getId());

        // Tool id 6 sits at position 6 in tapTool's order: the rename button.
        tapTool(slider, 6);
        RenameFileBinding rename = dialogBinding();
        rename.editText.setText("Back side");
        // Tapping titleText confirms the new name; only the second page changes, and the first
        // keeps its title.
        rename.titleText.performClick();
        idle();
        assertEquals("Back side", page(1).getTitle());
        assertEquals("page 1", page(0).getTitle());

        // With trash mode off, the delete dialog's confirm removes the row, and the size check
        // below expects one page left.
        AppConfig.getInstance().preferences.putBoolean("IS_TRASH_MODE", false);
        tapTool(slider, 4);
        ((DeleteChangeBinding) dialogBinding()).detailText.performClick();
        // Waits for the deletion to reach the adapter before reading the database; page id 1
        // should remain.
        waitFor(() -> slider.getPagerAdapter().getItemCount() == 1);
        List<ImagesModel> left = pages();
        assertEquals(1, left.size());
        assertEquals(1L, left.get(0).getId());
    }

    @Test
    public void eraserAndHighlighterStrokesAreSavedIntoThePage() {
        EraserFragment eraser = open(R.id.eraserFragment, model(page(0)));
        View brush = eraser.getBinding().brushDrawingView;
        // Strokes are scaled by the view's width and height, so both its layout params and its
        // measured width must be nonzero before drawing.
        waitFor(() -> brush.getLayoutParams().width > 0 && brush.getWidth() > 0);
        // The eraser starts with the white pen: a line across the middle of the page.
        stroke(brush, 0.1f, 0.5f, 0.9f, 0.5f);
        // The eyedropper picks the page's grey under the finger as the pen's next colour.
        eraser.getBinding().brushIcon.performClick();
        View picker = eraser.getBinding().colorPickerView;
        View screen = activity.getWindow().getDecorView();
        // The window is laid out at 1080 by 1920 and drawn into an offscreen bitmap before and
        // after the touch, so the picker is rendered both times; the touch lands at half its width
        // and a quarter of its height.
        layout(screen);
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        screen.draw(frame);
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, picker.getWidth() / 2f, picker.getHeight() / 4f, 0));
        screen.draw(frame);
        eraser.getBinding().sizeLabel.performClick();
        idle();
        // The pen should now carry the page's exact grey.
        assertEquals(PAGE, eraser.getBinding().brushDrawingView.getBrushColor());
        String before = page(0).getPath();
        eraser.getBinding().saveIcon.performClick();
        // The save is done once the page row points to a new file and the eraser is no longer
        // added.
        waitFor(() -> !page(0).getPath().equals(before) && !eraser.isAdded());
        Bitmap erased = BitmapFactory.decodeFile(page(0).getPath());
        // Pixel (100, 150) is the centre of the 200 by 300 page and lies on the white line, so its
        // red is above 200; pixel (100, 30) is a tenth of the way down, off the line, so it keeps
        // the grey's red of 32.
        assertTrue(Color.red(erased.getPixel(100, 150)) > 200);
        assertTrue(Color.red(erased.getPixel(100, 30)) < 80);

        HighlightFragment highlight = open(R.id.highlightFragment, model(page(0)));
        View marker = highlight.getBinding().brushView;
        waitFor(() -> marker.getLayoutParams().width > 0 && marker.getWidth() > 0);
        // A yellow line down the middle, over the white line.
        stroke(marker, 0.5f, 0.1f, 0.5f, 0.9f);
        // Remembered so the wait below can tell when the highlighter's save has replaced the
        // eraser's file.
        String erasedPath = page(0).getPath();
        highlight.getBinding().saveButton.performClick();
        waitFor(() -> !page(0).getPath().equals(erasedPath));
        Bitmap marked = BitmapFactory.decodeFile(page(0).getPath());
        int crossing = marked.getPixel(100, 150);
        // At the centre the yellow stroke covers the white line, so green stays high and blue
        // drops; at x 40, left of the vertical stroke, the white line still shows with blue above
        // 200.
        assertTrue(Color.green(crossing) > 200 && Color.blue(crossing) < 160);
        assertTrue(Color.blue(marked.getPixel(40, 150)) > 200);
    }

    @Test
    public void placesSignatureAndSavesItOntoThePage() throws Exception {
        Bundle args = model(page(0));
        args.putString("path", null);
        SignatureFragment signature = open(R.id.signatureFragment, args);
        waitFor(() -> signature.getBinding().stickerView.getLayoutParams().width > 0);

        // The album hands back a picture of a signature: a black bar on white paper.
        File ink = png(activity, "signature", 300, 100, Color.WHITE, Color.BLACK);
        Intent picked = new Intent();
        ArrayList<ImageItem> images = new ArrayList<>();
        // The item points at the PNG just written: white with a black bar from x 30 to 270 and y
        // about 33 to 67.
        images.add(new ImageItem(1L, "signature", ink.getPath(), true));
        picked.putParcelableArrayListExtra("images", images);
        // Feeds the album result in directly, as if the picker had returned this one image.
        signature.onAlbumResult(picked);
        idle();
        // The picked image goes to a crop sheet found by its tag; its save is tapped once a
        // cropped bitmap exists.
        ZalvoTorFragment crop = (ZalvoTorFragment) activity.getSupportFragmentManager().findFragmentByTag("ZalvoTorBottomFragment");
        waitFor(() -> crop.getBinding().cropImage.getCroppedImage() != null);
        crop.getBinding().saveLayout.performClick();
        // One view on the sticker view means the cropped signature was placed.
        waitFor(() -> signature.getBinding().stickerView.getMViews().size() == 1);

        String before = page(0).getPath();
        signature.getBinding().saveContainer.performClick();
        waitFor(() -> !page(0).getPath().equals(before));
        Bitmap signed = BitmapFactory.decodeFile(page(0).getPath());
        // The saved page keeps the 200-pixel page width.
        assertEquals(200, signed.getWidth());
        assertNotEquals(PAGE, signed.getPixel(100, 150));
        // The centre now shows dark signature ink, with red below 20, while the corner at (5, 5)
        // stays within 16 of the grey's red of 32.
        assertTrue(Color.red(signed.getPixel(100, 150)) < 20);
        assertTrue(Math.abs(Color.red(signed.getPixel(5, 5)) - Color.red(PAGE)) < 16);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(int destination, Bundle args) {
        // Navigates the host's NavController, then idles so the fragment transaction is committed
        // before it is read back.
        Navigation.findNavController(activity, R.id.content_frame).navigate(destination, args);
        idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The NavHostFragment's primary navigation fragment is the destination just shown; the
        // cast is unchecked, so a wrong type only surfaces at the caller.
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the bottom tool with this id; the tools are laid out in the order back, pdf, edit, text, delete, share, rename, more. */
    static void tapTool(ImageSliderFragment slider, int id) {
        // order[i] is the id of the tool at position i; for example id 4, delete, is at index 4,
        // and id 7, text, is at index 3.
        int[] order = {1, 3, 2, 7, 4, 5, 6, 8};
        RecyclerView tools = slider.getBinding().thumbnailList;
        for (int i = 0; i < order.length; i++) {
            if (order[i] == id) {
                // Scrolling and then laying the list out makes a holder exist for position i
                // before it is clicked.
                tools.scrollToPosition(i);
                layout(tools);
                tools.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        idle();
    }

    /** Drags a finger over the view between two points given as fractions of its size. */
    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        float w = view.getWidth();
        float h = view.getHeight();
        // All events share the down time t, and each later event's time steps on by 1 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1 * w, y1 * h, 0));
        for (int i = 1; i <= 10; i++) {
            float f = i / 10f;
            // Ten moves at tenths of the way; at i = 5 the finger is at the midpoint, such as
            // (0.5, 0.5) of the view for the eraser's line from x 0.1 to 0.9 at height 0.5.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, (x1 + (x2 - x1) * f) * w, (y1 + (y2 - y1) * f) * h, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x2 * w, y2 * h, 0));
        // Idles so that any work posted by the touch runs before the next step.
        idle();
    }

    private Bundle model(ImagesModel page) {
        Bundle args = new Bundle();
        args.putSerializable("imagesModel", page);
        return args;
    }

    @SuppressWarnings("unchecked")
    private List<ImagesModel> pages() {
        // The helper's result is cast to a list of ImagesModel, and each call reads afresh from
        // the database.
        return (List<ImagesModel>) db.getAllFolderImages(FOLDER);
    }

    private ImagesModel page(int index) {
        // Reread on every call, so paths and titles reflect the latest save; the index follows the
        // order the helper returns.
        return pages().get(index);
    }

    /** A PNG filled with one colour, with a bar of another across its middle third when bar != 0. */
    static File png(Context context, String name, int width, int height, int fill, int bar) throws java.io.IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(fill);
        // A bar colour of 0, which is fully transparent black, means no bar.
        if (bar != 0) {
            Paint paint = new Paint();
            paint.setColor(bar);
            // For a 300 by 100 picture the bar spans x 30 to 270 and y about 33.3 to 66.7.
            canvas.drawRect(width / 10f, height / 3f, width * 9 / 10f, height * 2 / 3f, paint);
        }
        // Written under the app's files directory, replacing any file of the same name.
        File file = new File(context.getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so decoding gives back the exact fill colour; the quality argument
            // has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
