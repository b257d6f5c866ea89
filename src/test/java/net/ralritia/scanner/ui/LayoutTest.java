/*
 * Opens the scanner app's screens, sheets and dialogs under Robolectric at one phone size and
 * hands each window's root view to assertTouchable. That method gathers every visible view with a
 * click listener, fails on any that is 0x0, and sends a press to each centre to see whether it
 * lands on that view or on one inside it. Each test first seeds the static DatabaseHelper with
 * folders and pages whose image files are written here. It then builds an activity, navigates its
 * content_frame NavHostFragment and reads the screen back as the host's primary navigation
 * fragment. setUp and tearDown reset the EventBus default instance and the helper between tests.
 */
package net.ralritia.scanner.ui;

import static net.ralritia.scanner.ui.ScreenTestSupport.autoCrop;
import static net.ralritia.scanner.ui.ScreenTestSupport.choose;
import static net.ralritia.scanner.ui.ScreenTestSupport.dialogBinding;
import static net.ralritia.scanner.ui.ScreenTestSupport.folder;
import static net.ralritia.scanner.ui.ScreenTestSupport.idle;
import static net.ralritia.scanner.ui.ScreenTestSupport.layout;
import static net.ralritia.scanner.ui.ScreenTestSupport.row;
import static net.ralritia.scanner.ui.ScreenTestSupport.waitFor;
import static net.ralritia.scanner.ui.ScreenTestSupport.waitWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DeleteChangeBinding;
import app.databinding.FavouriteFolderViewBinding;
import app.databinding.FolderContainerBaseBinding;
import app.databinding.ImageCardBinding;
import app.databinding.ListEditBinding;
import app.databinding.RenameFileBinding;
import app.databinding.ScannerBindingBase;
import app.databinding.ScannerCropBinding;
import app.databinding.ScannerMenuItemBinding;
import app.databinding.SharePreviewItemBinding;
import app.editor.text.TextFragment;
import app.folders.FoldersFragmentDirections;
import app.imagecrop.ImageCropState;
import app.imageselect.ImageItem;
import app.imageview.ImageViewFragment;
import app.ocr.OcrTextFragment;
import app.pdf.util.DatabaseHelper;
import app.pdf.util.DocUtils;
import app.ui.options.OptionBottomSheetFragment;
import app.zalvotor.ZalvoTorFragment;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.ralritia.scanner.R;
import net.ralritia.scanner.ScanFlowTest;
import net.ralritia.scanner.activity.main.AppMainActivity;
import net.ralritia.scanner.activity.pdf.PDFViewActivity;
import net.ralritia.scanner.cameraview.CameraViewActivity;
import net.ralritia.scanner.gallery.activity.AlbumActivity;
import net.ralritia.scanner.intr.ProductTourActivity;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;
import net.ralritia.scanner.rnd.EditorActivity;
import net.ralritia.scanner.rnd.EraserFragment;
import net.ralritia.scanner.rnd.HighlightFragment;
import net.ralritia.scanner.ui.collection.CollectionFragment;
import net.ralritia.scanner.ui.crop.CropFragment;
import net.ralritia.scanner.ui.favourite.FavouriteFragment;
import net.ralritia.scanner.ui.folder.MainFragment;
import net.ralritia.scanner.ui.free_crop.SignatureFragment;
import net.ralritia.scanner.ui.image.ImagesFragment;
import net.ralritia.scanner.ui.image_collection.ImageSliderFragment;
import net.ralritia.scanner.ui.main_crop.ImageCropFragment;
import net.ralritia.scanner.ui.move.MovableFragment;
import net.ralritia.scanner.ui.multi.MultiScanActivity;
import net.ralritia.scanner.ui.multi.MultiScanFragment;
import net.ralritia.scanner.ui.rnd.NewScanFragment;
import net.ralritia.scanner.ui.trash.TrashFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each screen and dialog, opened as the app opens it at a phone's size: every shown view with a
 * click listener is larger than 0x0, and a touch at its centre reaches it (or a view inside it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LayoutTest {
    /**
     * One folder id shared by folderWithPage, folderPage, mainWithPages, folderArgs and the text
     * test, so a screen opened with folderArgs finds the pages those helpers saved.
     */
    private static final long FOLDER = 300L;

    /** The event bus and the database helper are static: each test starts with new ones. */
    @Before
    public void setUp() throws Exception {
        // Every permission that DocUtils.getRequiredPermissions lists is granted on the shadow
        // application before any activity is built, so screens find them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DocUtils.getRequiredPermissions());
        // EventBus.getDefault builds its bus only while the static defaultInstance field is null;
        // setting that field to null by reflection makes the next call create a bus with no
        // subscribers left over from an earlier test.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Cleared here as well as in tearDown, so a helper left set by another test class is not
        // reused.
        DatabaseHelper.instance = null;
    }

    @After
    public void tearDown() {
        // The helper is closed before its reference is dropped; the null check covers a test in
        // which no helper was created.
        if (DatabaseHelper.instance != null) DatabaseHelper.instance.close();
        DatabaseHelper.instance = null;
    }

    @Test
    public void tour() {
        // setup() takes the activity through create, start, resume and visible, so its decor view
        // is attached to a window before it is checked.
        ProductTourActivity tour = Robolectric.buildActivity(ProductTourActivity.class).setup().get();
        assertTouchable(tour.getWindow().getDecorView());
    }

    @Test
    public void folderPagesSheets() throws Exception {
        AppMainActivity activity = mainWithPages();
        // The folder's page grid, opened with only the folderId argument.
        ImagesFragment pages = open(activity, R.id.imagesFragment, folderArgs());
        // Two rows for the two pages mainWithPages saved; checking before they load would miss the
        // cards' controls.
        waitFor(() -> pages.getAdapter().getItemCount() == 2);

        // onOptionsItemSelected is called directly with a RoboMenuItem carrying the option_menu
        // id, so no toolbar item has to be found or clicked.
        pages.onOptionsItemSelected(new RoboMenuItem(R.id.option_menu));
        LayoutTest.assertTouchable(sheet(activity, OptionBottomSheetFragment.class));
        // The entry chosen here adds the fragment tagged FileSortingBS, which is then looked up by
        // that tag.
        choose(activity, 1);
        DialogFragment sort = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FileSortingBS");
        LayoutTest.assertTouchable(sort.getDialog().getWindow().getDecorView());
        // Dismissed so that the options sheet opened next is the only sheet showing.
        sort.dismiss();

        pages.onOptionsItemSelected(new RoboMenuItem(R.id.option_menu));
        choose(activity, 7);
        // latestDialog returns the most recently shown dialog, here the one opened by the entry
        // chosen just above.
        LayoutTest.assertTouchable(latestDialog().getWindow().getDecorView());
    }

    @Test
    public void folderListSheets() throws Exception {
        AppMainActivity activity = mainWithPages();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Right after start, the primary navigation fragment of the content_frame host is the
        // folder list.
        MainFragment folders = (MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // adapter is checked for null first so the condition cannot throw before the list is set
        // up; one row for the one folder.
        waitFor(() -> folders.adapter != null && folders.adapter.getItemCount() == 1);

        // clickMenuItem sends the item through the activity's options-menu handling, the same path
        // a toolbar tap takes.
        shadowOf(activity).clickMenuItem(R.id.first_section);
        LayoutTest.assertTouchable(sheet(activity, OptionBottomSheetFragment.class));
        choose(activity, 1);
        DialogFragment sort = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FileSortingBS");
        LayoutTest.assertTouchable(sort.getDialog().getWindow().getDecorView());
    }

    @Test
    public void renameAndDeleteDialogsCancel() throws Exception {
        AppMainActivity activity = mainWithPages();
        ImagesFragment pages = open(activity, R.id.imagesFragment, folderArgs());
        waitFor(() -> pages.getAdapter().getItemCount() == 2);
        RecyclerView grid = pages.getBinding().recyclerImageView;

        ((ImageCardBinding) row(grid, 0)).overflow.performClick();
        idle();
        // The sheet opened by the first card's overflow control is looked up among the activity's
        // added fragments and checked.
        LayoutTest.assertTouchable(sheet(activity, OptionBottomSheetFragment.class));
        choose(activity, 3);
        // Entry 3 of that sheet shows a dialog; its window is checked and its binding is used
        // next.
        Dialog rename = latestDialog();
        LayoutTest.assertTouchable(rename.getWindow().getDecorView());
        ((RenameFileBinding) dialogBinding()).subtitleText.performClick();
        // A click on the subtitle text of the rename layout must have dismissed the dialog.
        assertFalse(rename.isShowing());

        ((ImageCardBinding) row(grid, 0)).overflow.performClick();
        // A second overflow tap reopens the options sheet; entry 5 shows the dialog whose binding
        // is a DeleteChangeBinding.
        choose(activity, 5);
        Dialog delete = latestDialog();
        LayoutTest.assertTouchable(delete.getWindow().getDecorView());
        ((DeleteChangeBinding) dialogBinding()).titleText.performClick();
        // Likewise, a click on the delete dialog's title text must dismiss it.
        assertFalse(delete.isShowing());
    }

    @Test
    public void viewerToolsEditChoiceAndSharePreview() throws Exception {
        AppMainActivity activity = mainWithPages();
        Bundle args = folderArgs();
        // getAllFolderImages returns an untyped list, so the first page is cast; the slider opens
        // at position 0 on that page.
        args.putSerializable("imagesModel", (ImagesModel) DatabaseHelper.instance.getAllFolderImages(FOLDER).get(0));
        args.putSerializable("foldersModel", DatabaseHelper.instance.getFolder(FOLDER));
        args.putInt("position", 0);
        ImageSliderFragment slider = open(activity, R.id.imageSliderFragment, args);
        // Two pager pages for the folder's two saved pages.
        waitFor(() -> slider.getPagerAdapter().getItemCount() == 2);
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());

        // Tool position 2 is edit, following the order noted in openCropSheet. It shows a dialog,
        // which is checked and then dismissed so that later latestDialog calls do not return it.
        ViewerTest.tapTool(slider, 2);
        LayoutTest.assertTouchable(latestDialog().getWindow().getDecorView());
        latestDialog().dismiss();

        ViewerTest.tapTool(slider, 5);
        // The tool at position 5 adds the fragment tagged SharePreViewFragment; its dialog's
        // window is the root for the taps below.
        DialogFragment preview = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SharePreViewFragment");
        View window = preview.getDialog().getWindow().getDecorView();
        LayoutTest.assertTouchable(window);
        // A tap on the second page's box ticks that page and one on the first page's box unticks
        // it: the second page alone is shared.
        RecyclerView pages = window.findViewById(R.id.rc_child_item);
        // The taps go through the window's dispatchTouchEvent rather than performClick, so each
        // check box must really be reachable at its centre.
        tap(window, ((SharePreviewItemBinding) row(pages, 1)).checkBox);
        tap(window, ((SharePreviewItemBinding) row(pages, 0)).checkBox);
        // The images argument holds the page models whose isSelected flags the check boxes change,
        // so the flags show the result of the two taps.
        List<?> shown = (List<?>) preview.requireArguments().getSerializable("images");
        assertFalse(((ImagesModel) shown.get(0)).isSelected);
        assertTrue(((ImagesModel) shown.get(1)).isSelected);
        // tv_create then shows a dialog listing the share ways.
        tap(window, window.findViewById(R.id.tv_create));
        ListView ways = latestDialog().findViewById(R.id.list_view);
        // An item click at position 1 with id 1 and no view; the activity it starts is read back
        // next.
        ways.performItemClick(null, 1, 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the real send intent in EXTRA_INTENT, where Intent.createChooser
        // stores it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // One stream, for the single ticked page.
        assertEquals(1, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void idCardChoice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DocUtils.getRequiredPermissions());
        CameraViewActivity camera = Robolectric.buildActivity(CameraViewActivity.class).setup().get();
        // Advances the main looper's clock by 100 ms and runs whatever falls due, so posted work
        // is done before the mode list is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView modes = camera.binding.recyclerView;
        // The mode at adapter position 2 is tapped; the dialog it brings is awaited below.
        modes.findViewHolderForAdapterPosition(2).itemView.performClick();
        // At most 40 steps of 50 ms, two seconds of looper time. If no dialog appears,
        // latestDialog then fails with a plain assertion.
        for (int i = 0; i < 40 && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        LayoutTest.assertTouchable(latestDialog().getWindow().getDecorView());
    }

    @Test
    public void editorDiscardDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        // Mode 0 with no page extra; the back press then shows a dialog whose window is checked.
        intent.putExtra("image_edit_mode", 0);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        editor.onBackPressed();
        LayoutTest.assertTouchable(latestDialog().getWindow().getDecorView());
    }

    /** The eraser, from the page viewer's "more" sheet; the highlighter and the signature come the same way. */
    @Test
    public void eraser() throws Exception {
        AppMainActivity activity = folderWithPage();
        // Option id 201 in the more sheet leads to the eraser; the returned screen is cast only at
        // this assignment.
        EraserFragment eraser = openFromMoreMenu(activity, 201);
        // assertTouchable fails on any 0x0 control, so the test waits until the drawing view has
        // been laid out with a width.
        waitFor(() -> eraser.getBinding().brushDrawingView.getWidth() > 0);
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
        // The eyedropper shows the picker and its Apply label.
        eraser.getBinding().brushIcon.performClick();
        // With the picker open, the whole window is checked again.
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
    }

    @Test
    public void highlighter() throws Exception {
        AppMainActivity activity = folderWithPage();
        HighlightFragment highlight = openFromMoreMenu(activity, 202);
        // The same wait as the eraser's: the brush view must have a width before its controls are
        // measured.
        waitFor(() -> highlight.getBinding().brushView.getWidth() > 0);
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
        highlight.getBinding().colorPickButton.performClick();
        // The window is checked again after the colour pick button has changed what shows.
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
    }

    @Test
    public void signature() throws Exception {
        AppMainActivity activity = folderWithPage();
        SignatureFragment signature = openFromMoreMenu(activity, 101);
        // The wait is for the sticker view's layout params to carry a positive width; idle then
        // runs what is queued before the check.
        waitFor(() -> signature.getBinding().stickerView.getLayoutParams().width > 0);
        idle();
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
        // With no sticker in edit, the option row shows and the palette is hidden with its container.
        assertTrue(signature.getBinding().saveContainer.isShown());
        // isShown is true only when the view and all its ancestors are visible and it is attached,
        // so these checks hold whichever view in the chain is hidden.
        assertFalse(signature.getBinding().colorRecycler.isShown());
    }

    /** The text editor, as EditorActivity opens it for mode 7 (no screen of the app starts EditorActivity yet). */
    @Test
    public void text() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, EditorActivity.class);
        // page saves a row in folder FOLDER and returns its model, which goes in as the imageBean
        // extra; no folder row is saved for it.
        intent.putExtra("imageBean", page(DatabaseHelper.getInstance(context), 1, FOLDER, 0, 0));
        intent.putExtra("image_edit_mode", 7);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // The cast fails unless mode 7 makes the current fragment a TextFragment.
        TextFragment text = (TextFragment) editor.getCurrentFragment();
        waitFor(() -> text.getBinding().stickerView.getLayoutParams().width > 0);
        idle();
        // The sticker view is sized before the window is checked, since any 0x0 control would
        // fail.
        LayoutTest.assertTouchable(editor.getWindow().getDecorView());
    }

    /** The collage of a folder, with the paper sizes and then the templates shown below it. */
    @Test
    public void collage() throws Exception {
        AppMainActivity activity = folderWithPage();
        // The viewer is popped first so the current destination is the one that owns the
        // FoldersFragmentDirections action; NavController throws when an action cannot be reached
        // from the current destination.
        NavHostFragment.findNavController(shown(activity)).popBackStack();
        idle();
        NavHostFragment.findNavController(shown(activity))
                .navigate(FoldersFragmentDirections.actionMainFragmentToCollectionFragment(FOLDER, 1, null));
        idle();
        CollectionFragment collage = shown(activity);
        // One tile for the folder's one page.
        waitFor(() -> collage.getBinding().collage.getChildCount() == 1);
        View window = activity.getWindow().getDecorView();
        LayoutTest.assertTouchable(window);
        // Each panel tap is followed by idle so the panel's rows exist before the window is
        // checked again.
        collage.getBinding().sheetLayout.performClick();
        idle();
        LayoutTest.assertTouchable(window);
        collage.getBinding().templateLayout.performClick();
        idle();
        LayoutTest.assertTouchable(window);
    }

    @Test
    public void pdfViewer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "two.pdf");
        // iText writes a two-page PDF: a paragraph, a page break through newPage, and a second
        // paragraph.
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        document.add(new Paragraph("Page 1"));
        document.newPage();
        document.add(new Paragraph("Page 2"));
        // close finishes the document and its output before the viewer reads the file.
        document.close();
        // createIntent builds the viewer's intent from the file's path and name.
        PDFViewActivity viewer = Robolectric.buildActivity(PDFViewActivity.class,
                PDFViewActivity.createIntent(context, file.getPath(), file.getName())).setup().get();
        // Two pages once the viewer has loaded the file.
        waitFor(() -> viewer.getBinding().pdfView.getPageCount() == 2);
        idle();
        LayoutTest.assertTouchable(viewer.getWindow().getDecorView());
    }

    /** The viewer opened with no PDF shows the placeholder that picks one. */
    @Test
    public void pdfViewerWithoutPdf() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A bare intent with no extras, so no path reaches the viewer.
        PDFViewActivity viewer = Robolectric.buildActivity(PDFViewActivity.class, new Intent(context, PDFViewActivity.class)).setup().get();
        idle();
        LayoutTest.assertTouchable(viewer.getWindow().getDecorView());
    }

    /** Image to text, from the page viewer's text tool. */
    @Test
    public void ocr() throws Exception {
        AppMainActivity activity = folderWithPage();
        ImageSliderFragment slider = shown(activity);
        // Tool position 7 opens OcrTextFragment, which is read back as the primary navigation
        // fragment.
        ViewerTest.tapTool(slider, 7);
        OcrTextFragment ocr = shown(activity);
        TextView result = ocr.requireView().findViewById(R.id.resultant_text);
        // Controls are measured only once resultant_text holds some text, so the screen is checked
        // with its result in place.
        waitFor(() -> result.getText().length() > 0);
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
    }

    @Test
    public void reviewAddPageAndReorder() throws Exception {
        // Two shots reach the review screen.
        MultiScanActivity scan = review(2);
        View window = scan.getWindow().getDecorView();
        LayoutTest.assertTouchable(window);
        MultiScanFragment review = (MultiScanFragment) screen(scan);
        // rootLayout starts hidden, and the add_page entry is what shows it.
        assertEquals(View.GONE, review.getBinding().rootLayout.getVisibility());
        tapMenu(review.getBinding().thumbnailList, R.string.add_page);
        assertEquals(View.VISIBLE, review.getBinding().rootLayout.getVisibility());
        // The window is checked again with the added page controls showing.
        LayoutTest.assertTouchable(window);
        tapMenu(review.getBinding().thumbnailList, R.string.reorder);
        // The reorder entry moves the navScanner host to MovableFragment.
        assertTrue(screen(scan) instanceof MovableFragment);
        LayoutTest.assertTouchable(window);
    }

    @Test
    public void cropWithCorners() throws Exception {
        MultiScanActivity scan = review(1);
        // The crop entry of the review's option list opens ImageCropFragment in the navScanner
        // host.
        tapMenu(((MultiScanFragment) screen(scan)).getBinding().thumbnailList, R.string.crop);
        ImageCropFragment crop = (ImageCropFragment) screen(scan);
        ScannerBindingBase binding = (ScannerBindingBase) crop.getBinding();
        // The corners' polygon view turning visible marks the crop screen as ready for the size
        // checks.
        waitWithClock(() -> binding.polygonView.getVisibility() == View.VISIBLE);
        // The frame must have been measured before the bitmap is compared with it.
        assertTrue(binding.sourceFrame.getWidth() > 0 && binding.sourceFrame.getHeight() > 0);
        // The corners, sized to the bitmap, lie on the image only when the image shows unscaled:
        // the bitmap fits inside the frame.
        Bitmap image = ((BitmapDrawable) binding.sourceImageView.getDrawable()).getBitmap();
        assertTrue(image.getWidth() <= binding.sourceFrame.getWidth());
        assertTrue(image.getHeight() <= binding.sourceFrame.getHeight());
        LayoutTest.assertTouchable(scan.getWindow().getDecorView());
    }

    @Test
    public void filtersAfterEditCrop() throws Exception {
        MultiScanActivity scan = review(1);
        // The edit entry also opens ImageCropFragment; its save button leads on to
        // NewScanFragment.
        tapMenu(((MultiScanFragment) screen(scan)).getBinding().thumbnailList, R.string.edit);
        ScannerBindingBase crop = (ScannerBindingBase) ((ImageCropFragment) screen(scan)).getBinding();
        waitWithClock(() -> crop.polygonView.getVisibility() == View.VISIBLE);
        crop.save.performClick();
        waitWithClock(() -> screen(scan) instanceof NewScanFragment);
        ListEditBinding filters = ((NewScanFragment) screen(scan)).getBinding();
        // The wait ends once closeImage holds a drawable, so the filters screen is checked with
        // its image.
        waitWithClock(() -> filters.closeImage.getDrawable() != null);
        LayoutTest.assertTouchable(scan.getWindow().getDecorView());
    }

    @Test
    public void freeCropOfASignature() throws Exception {
        // fresh loads OpenCV before the main activity is built.
        Application app = fresh();
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putSerializable("imagesModel", folderPage(app));
        args.putString("path", null);
        SignatureFragment signature = open(main, R.id.signatureFragment, args);
        // The album hands back the picture of a signature.
        ArrayList<ImageItem> picked = new ArrayList<>();
        // The album's answer: one ImageItem pointing at the signature photo written by photo.
        picked.add(new ImageItem(1L, "signature", photo(app, "signature.jpg").getPath(), true));
        // onAlbumResult is called directly with that list in the images extra, so no album
        // activity is started.
        signature.onAlbumResult(new Intent().putParcelableArrayListExtra("images", picked));
        ScreenTestSupport.idle();
        // The free crop opens as a fragment tagged ZalvoTorBottomFragment in the activity's own
        // fragment manager.
        ZalvoTorFragment crop = (ZalvoTorFragment) main.getSupportFragmentManager().findFragmentByTag("ZalvoTorBottomFragment");
        // A cropped image exists once the crop view holds the picture; only then is the dialog's
        // window checked.
        waitWithClock(() -> crop.getBinding().cropImage.getCroppedImage() != null);
        LayoutTest.assertTouchable(crop.getDialog().getWindow().getDecorView());
    }

    @Test
    public void cropSheetFromThePageViewer() throws Exception {
        // No lifecycle callbacks: the plain path to the crop sheet.
        AppMainActivity main = openCropSheet(null);
        LayoutTest.assertTouchable(main.getWindow().getDecorView());
    }

    @Test
    public void cropSheetIgnoresAutoUntilItsPreviewLoads() throws Exception {
        AppMainActivity main = openCropSheet(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                // Auto is clicked the moment the CropFragment's view is created, before any later
                // step of the sheet's setup.
                if (f instanceof CropFragment) ((ScannerBindingBase) ((CropFragment) f).getBinding()).auto.performClick();
            }
        });
        // Once the corners show, the preview bitmap must still be set, so the early tap did not
        // leave the sheet without one.
        assertNotNull(((ImageCropState) cropSheet(main).getViewModel()).getPreviewBitmap());
    }

    /** Opens the crop sheet from the page viewer's edit tool and waits for its corners; callbacks watch the screens. */
    private AppMainActivity openCropSheet(FragmentManager.FragmentLifecycleCallbacks callbacks) throws Exception {
        // OpenCV is loaded and the page is saved before the activity is built.
        Application app = fresh();
        ImagesModel page = folderPage(app);
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        if (callbacks != null) {
            // Registered on the host's child manager, where the navigation destinations live, and
            // before navigating, so the callbacks see the crop sheet being created; false limits
            // them to fragments held directly in that manager.
            main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getChildFragmentManager()
                    .registerFragmentLifecycleCallbacks(callbacks, false);
        }
        Bundle args = new Bundle();
        args.putSerializable("imagesModel", page);
        // getAllFolders returns an untyped list; its first entry is the folder that folderPage
        // saved.
        args.putSerializable("foldersModel", (FoldersModel) DatabaseHelper.getInstance(app).getAllFolders().get(0));
        args.putInt("position", 0);
        ImageSliderFragment slider = open(main, R.id.imageSliderFragment, args);
        // One pager page for the single saved page.
        waitWithClock(() -> slider.getPagerAdapter().getItemCount() == 1);
        RecyclerView tools = slider.getBinding().thumbnailList;
        tools.scrollToPosition(2); // the tools are back, pdf, edit, ...
        // Laying out after the scroll makes sure the edit tool's holder exists for
        // findViewHolderForAdapterPosition.
        ScreenTestSupport.layout(tools);
        tools.findViewHolderForAdapterPosition(2).itemView.performClick();
        ScreenTestSupport.idle();
        // The dialog shown by the edit tool offers tv_original_document, which leads to the crop
        // sheet.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_original_document).performClick();
        // The conditions are checked in order, so each later one runs only once the sheet and its
        // view exist; the sheet is found by cropSheet scanning the host's children.
        waitWithClock(() -> cropSheet(main) != null && cropSheet(main).getView() != null
                && ((ScannerBindingBase) cropSheet(main).getBinding()).polygonView.getVisibility() == View.VISIBLE);
        return main;
    }

    @Test
    public void cameraAndItsShots() throws Exception {
        fresh();
        CameraViewActivity camera = Robolectric.buildActivity(CameraViewActivity.class).setup().get();
        // 100 ms of looper time lets the camera screen's posted work run before the first check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View window = camera.getWindow().getDecorView();
        LayoutTest.assertTouchable(window);
        // A shot must make imageCardView visible; the window is then checked again with the card
        // showing.
        camera.binding.takePictureButton.performClick();
        ScreenTestSupport.idle();
        assertEquals(View.VISIBLE, camera.binding.imageCardView.getVisibility());
        LayoutTest.assertTouchable(window);
        camera.binding.imageCardView.performClick();
        ScreenTestSupport.idle();
        // Tapping the shot card shows a dialog, and that dialog's window is checked.
        LayoutTest.assertTouchable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void idCardCrop() throws Exception {
        fresh();
        CameraViewActivity camera = Robolectric.buildActivity(CameraViewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView modes = camera.binding.recyclerView;
        modes.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitWithClock(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Mode 2 is chosen, then the original-document choice in the dialog it shows, and only
        // then is a shot taken.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_original_document).performClick();
        camera.binding.takePictureButton.performClick();
        // The auto crop sheet is awaited in steps: found, view created, corners visible; each step
        // short-circuits the ones after it.
        waitWithClock(() -> autoCrop(camera) != null && autoCrop(camera).getView() != null
                && ((ScannerCropBinding) autoCrop(camera).getBinding()).polygonView.getVisibility() == View.VISIBLE);
        LayoutTest.assertTouchable(autoCrop(camera).getDialog().getWindow().getDecorView());
    }

    @Test
    public void folderListCardsAndRows() throws Exception {
        // folder and page save rows directly; the last two arguments of page are the deleted flag
        // and the favourite flag.
        DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        folder(db, 10, 0, 0);
        page(db, 11, 10, 0, 0);
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        MainFragment folders = (MainFragment) shown(activity);
        // One card for folder 10.
        waitFor(() -> folders.adapter != null && folders.adapter.getItemCount() == 1);
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
        // The toolbar's list button turns the grid of cards into rows.
        folders.onOptionsItemSelected(new RoboMenuItem(R.id.list_view));
        // The list_view menu item is handled directly by the fragment; the window is checked with
        // the rows.
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
        // A long press on a row starts the selection: the row's overlay lets touches through.
        folders.onItemLongClick(0);
        // After the long press on row 0, the window is checked with the selection overlay in
        // place.
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
    }

    @Test
    public void favouritesAndThePageViewerDialog() throws Exception {
        DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        folder(db, 20, 0, 1);
        // Page 21 is saved with favourite set to 1, which page applies through a second update.
        page(db, 21, 20, 0, 1);
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        FavouriteFragment favourites = (FavouriteFragment) open(activity, R.id.favouriteFragment, null);
        waitFor(() -> favourites.getViewModel().getAdapter().getItemCount() == 4);
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());

        // A favourite page opens in the full-screen viewer dialog.
        FavouriteFolderViewBinding page = row(favourites.getBinding().recyclerView, 3);
        // Row 3 is bound to the page; clicking its rootLayout is meant to open the viewer.
        page.rootLayout.performClick();
        idle();
        ImageViewFragment viewer = null;
        // The viewer is searched for among the activity manager's fragments rather than the nav
        // host's; the last ImageViewFragment found is kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImageViewFragment) viewer = (ImageViewFragment) f;
        }
        assertNotNull(viewer);
        // The viewer's own dialog window is checked, not the activity's.
        LayoutTest.assertTouchable(viewer.getDialog().getWindow().getDecorView());
    }

    @Test
    public void emptyFavourites() throws Exception {
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        FavouriteFragment favourites = (FavouriteFragment) open(activity, R.id.favouriteFragment, null);
        // With nothing saved, the test waits for emptyView to show before the check.
        waitFor(() -> favourites.getBinding().emptyView.getVisibility() == View.VISIBLE);
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
    }

    @Test
    public void trash() throws Exception {
        DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        folder(db, 30, 1, 0);
        page(db, 31, 30, 0, 0);
        // Page 32 is marked deleted and belongs to folder 99, for which no folder row is saved.
        page(db, 32, 99, 1, 0);
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        TrashFragment trash = (TrashFragment) open(activity, R.id.trashFragment, null);
        waitFor(() -> trash.getViewModel().getAdapter().getItemCount() == 4);
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
    }

    @Test
    public void folderPages() throws Exception {
        DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        folder(db, 40, 0, 0);
        // Ids 41 to 45, each with an item sequence equal to its id.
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
        DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        FoldersModel folder = folder(db, 50, 0, 0);
        // The viewer opens at position 0 on the first page; the second page only adds a pager
        // page.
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
        Application app = RuntimeEnvironment.getApplication();
        // Content resolver calls for MediaStore's authority go to ScanFlowTest.DeviceMediaStore,
        // so the inserts below become the album's photos.
        Robolectric.setupContentProvider(ScanFlowTest.DeviceMediaStore.class, MediaStore.AUTHORITY);
        for (int i = 1; i <= 4; i++) {
            ContentValues image = new ContentValues();
            image.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + i + ".jpg");
            // Each row's DATA column points at a real JPEG written by picture, so the path exists
            // on disk.
            image.put(MediaStore.Images.Media.DATA, picture(app.getExternalFilesDir(null), "photo" + i + ".jpg").getPath());
            image.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
            app.getContentResolver().insert(MediaStore.Images.Media.getContentUri("external"), image);
        }
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        ((FolderContainerBaseBinding) ((MainFragment) shown(main)).getBinding()).fabLayout.secondaryLayout.performClick();
        // The secondary button of the main screen's fab layout starts an activity for result;
        // Robolectric records that start instead of launching it, so the album is built here from
        // the recorded intent.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, request).setup().get();
        RecyclerView grid = album.getBinding().imageList;
        // Four images for the four rows inserted.
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        idle();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The window is checked after the first photo has been tapped.
        LayoutTest.assertTouchable(album.getWindow().getDecorView());
    }

    /** Checks every shown view with a click listener in the window whose root view is given. */
    public static void assertTouchable(View root) {
        // The main looper is drained first so pending layout and posted work finish before any
        // position is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> controls = new ArrayList<>();
        collect(root, controls);
        int[] rootAt = new int[2];
        // Positions are taken in window coordinates and made relative to root, the frame root's
        // dispatchTouchEvent expects. For a control at window position 120,300 sized 200 by 80,
        // under a root at 0,0, the centre is 220,340.
        root.getLocationInWindow(rootAt);
        for (View control : controls) {
            String name = name(control);
            // The size check runs before the off-window skip, so even a control scrolled away must
            // not be 0x0; the message names the control, for example "ImageView overflow is 0x0".
            assertTrue(name + " is " + control.getWidth() + "x" + control.getHeight(),
                    control.getWidth() > 0 && control.getHeight() > 0);
            int[] at = new int[2];
            control.getLocationInWindow(at);
            float x = at[0] - rootAt[0] + control.getWidth() / 2f;
            float y = at[1] - rootAt[1] + control.getHeight() / 2f;
            // A control scrolled out of the window is not a target for a touch.
            if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) continue;
            assertTrue("a touch at the centre of " + name + " goes elsewhere", reaches(root, control, x, y));
        }
    }

    private static void collect(View view, List<View> controls) {
        // A view that is INVISIBLE or GONE ends the walk for its whole subtree, so visible
        // children of a hidden group are never checked.
        if (view.getVisibility() != View.VISIBLE) return;
        // Depth first, with each parent added before its children.
        if (view.hasOnClickListeners()) controls.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), controls);
        }
    }

    private static String name(View view) {
        // A view with no id gets an empty id part, which leaves the class name followed by a
        // trailing space.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + " " + id;
    }

    /** A press and a release at the centre of the control, sent to the window as a finger gives them. */
    private static void tap(View root, View control) {
        // Coordinates are made relative to root the same way assertTouchable makes them.
        int[] rootAt = new int[2];
        int[] at = new int[2];
        root.getLocationInWindow(rootAt);
        control.getLocationInWindow(at);
        float x = at[0] - rootAt[0] + control.getWidth() / 2f;
        float y = at[1] - rootAt[1] + control.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The release comes 50 ms after the press, a plain tap; idle then lets the click handling
        // run.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Sends a press and its cancel to the window at x, y and tells whether the control or a view
     * inside it took the press. Touch listeners are swapped for recording ones for that press only.
     */
    private static boolean reaches(View root, View control, float x, float y) {
        List<View> inside = new ArrayList<>();
        // The control and every visible view with a click listener inside it; a press on any of
        // them counts as reaching the control.
        collect(control, inside);
        inside.add(control);
        List<View.OnTouchListener> before = new ArrayList<>();
        boolean[] reached = {false};
        for (View view : inside) {
            before.add(touchListener(view));
            // The recording listener returns false, so the touch is not consumed and the view's
            // own onTouchEvent still gets the press.
            view.setOnTouchListener((v, event) -> {
                reached[0] = true;
                return false;
            });
        }
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A cancel rather than a release, so the press ends without completing a click and no
        // click handler runs.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, x, y, 0));
        // Each view gets back the listener saved for it, null included, in the order they were
        // saved.
        for (int i = 0; i < inside.size(); i++) inside.get(i).setOnTouchListener(before.get(i));
        // reached is an array so the lambdas can set it.
        return reached[0];
    }

    private static View.OnTouchListener touchListener(View view) {
        try {
            // View has no getter for its touch listener, so it is read from the private
            // mListenerInfo object and that object's mOnTouchListener field; a view with no
            // listeners of any kind has no mListenerInfo, hence the null return.
            Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            if (listeners == null) return null;
            Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
            touch.setAccessible(true);
            return (View.OnTouchListener) touch.get(listeners);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test, with the reflective error as its cause.
            throw new AssertionError(e);
        }
    }

    /** A folder with one page, and the page viewer open on it. */
    private static AppMainActivity folderWithPage() throws Exception {
        DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        FoldersModel folder = folder(db, FOLDER, 0, 0);
        ImagesModel image = page(db, 1, FOLDER, 0, 0);
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putSerializable("imagesModel", image);
        args.putSerializable("foldersModel", folder);
        args.putInt("position", 0);
        ImageSliderFragment slider = open(activity, R.id.imageSliderFragment, args);
        // The viewer is ready once its pager holds the single saved page.
        waitFor(() -> slider.getPagerAdapter().getItemCount() == 1);
        return activity;
    }

    /** Taps "more" in the page viewer's tools, then the option with this id in the sheet it shows. */
    private static <T extends Fragment> T openFromMoreMenu(AppMainActivity activity, int option) {
        // The result is cast only where the caller assigns it, so a different screen fails there
        // with a ClassCastException.
        ImageSliderFragment slider = shown(activity);
        ViewerTest.tapTool(slider, 8);
        choose(activity, option);
        idle();
        return shown(activity);
    }

    private static CropFragment cropSheet(AppMainActivity main) {
        // All of the host's child fragments are scanned, not just the primary one; null tells
        // callers that the sheet is not there yet.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof CropFragment) return (CropFragment) f;
        }
        return null;
    }

    /** A folder with one page, as a scan saves it. */
    private static ImagesModel folderPage(Application app) throws Exception {
        FoldersModel folder = new FoldersModel();
        folder.setFolderid(FOLDER);
        folder.setName("Letters");
        folder.setDate("2024-01-01 09:00:00");
        DatabaseHelper.getInstance(app).insertFolder(folder);
        ImagesModel page = new ImagesModel();
        // Id 1 with no item sequence set; originalPath is set equal to path.
        page.setId(1);
        page.setTitle("page 1");
        page.setDate("2024-01-01 10:00:00");
        page.setPath(photo(app, "page.jpg").getPath());
        page.setOriginalPath(page.getPath());
        page.setFolderId(FOLDER);
        DatabaseHelper.getInstance(app).insertImage(page);
        return page;
    }

    /** The main screen loads OpenCV before any scan screen opens. */
    private static Application fresh() {
        // initDebug loads OpenCV's native library inside the test run.
        OpenCVLoader.initDebug();
        return RuntimeEnvironment.getApplication();
    }

    /** A page photo: a light sheet on a dark table. */
    private static File photo(Application app, String name) throws Exception {
        // 600 by 800, dark grey, with a white rectangle from 100,120 to 500,680: a 400 by 560
        // sheet with margins of 100 at the sides and 120 at the top and bottom.
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        new Canvas(bitmap).drawRect(100, 120, 500, 680, paint);
        File file = new File(app.getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90, overwriting any earlier file of that name.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The review screen as the camera's result opens it, with this many shots. */
    private static MultiScanActivity review(int pages) throws Exception {
        Application app = fresh();
        ArrayList<Uri> shots = new ArrayList<>();
        // Each shot is its own file, shot0.jpg, shot1.jpg and so on, passed as file Uris in the
        // obj extra.
        for (int i = 0; i < pages; i++) shots.add(Uri.fromFile(photo(app, "shot" + i + ".jpg")));
        Intent intent = new Intent(app, MultiScanActivity.class).putParcelableArrayListExtra("obj", shots);
        MultiScanActivity scan = Robolectric.buildActivity(MultiScanActivity.class, intent).setup().get();
        // Returns once the activity lists one scanned doc per shot.
        ScreenTestSupport.waitFor(() -> scan.getScannedDocs().size() == pages);
        return scan;
    }

    private static Fragment screen(MultiScanActivity scan) {
        // Idling first lets a navigation started by a tap finish before the navScanner host's
        // primary fragment is read.
        ScreenTestSupport.idle();
        NavHostFragment host = (NavHostFragment) scan.getSupportFragmentManager().findFragmentById(R.id.navScanner);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Scrolls the review's option list to the entry with this title and taps it. */
    private static void tapMenu(RecyclerView list, int title) {
        // Each position is scrolled to and idled so its holder is bound before it is read, and
        // rows are matched on their menuTitle text with contentEquals, since getText returns a
        // CharSequence. If the title sits at position 4, positions 0 to 4 are visited and the
        // fifth row is clicked.
        String want = list.getContext().getString(title);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ScreenTestSupport.idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            ScannerMenuItemBinding row = DataBindingUtil.getBinding(holder.itemView);
            if (want.contentEquals(row.menuTitle.getText())) {
                row.menuItemRoot.performClick();
                ScreenTestSupport.idle();
                return;
            }
        }
        throw new AssertionError("no option " + want);
    }

    /** Saves a folder with two pages and opens the main screen. */
    private static AppMainActivity mainWithPages() throws Exception {
        DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        folder(db, FOLDER, 0, 0);
        page(db, 1, FOLDER, 0, 0);
        page(db, 2, FOLDER, 0, 0);
        return Robolectric.buildActivity(AppMainActivity.class).setup().get();
    }

    private static Bundle folderArgs() {
        Bundle args = new Bundle();
        args.putLong("folderId", FOLDER);
        return args;
    }

    /** The window root of the showing sheet of this class. */
    private static View sheet(FragmentActivity activity, Class<? extends DialogFragment> type) {
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only an added instance counts; the first one found supplies its dialog's decor view.
            if (type.isInstance(f) && f.isAdded()) return ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Dialog latestDialog() {
        idle();
        // ShadowDialog keeps the last dialog shown; the null check makes the test fail plainly
        // when there was none.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    private static ImagesModel page(DatabaseHelper db, long id, long folderId, int deleted, int favourite) throws Exception {
        // Each page gets its own file, named page plus its id plus .jpg, in the app's files
        // directory.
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
        // The favourite flag is set by a separate update after the insert, and only a value of 1
        // triggers it.
        if (favourite == 1) {
            image.setFavourite(1);
            db.updateImageFavourite(image);
        }
        return image;
    }

    private static File picture(File dir, String name) throws Exception {
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(400, 560, Bitmap.Config.ARGB_8888);
        // One flat colour fills the whole bitmap.
        bitmap.eraseColor(0xFF90A4AE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T open(FragmentActivity activity, int destination, Bundle args) {
        // Navigates the content_frame NavController by destination id; args may be null, as for
        // favourites and trash.
        Navigation.findNavController(activity, R.id.content_frame).navigate(destination, args);
        idle();
        return shown(activity);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The cast is unchecked, so a wrong type only shows up at the caller's assignment.
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
