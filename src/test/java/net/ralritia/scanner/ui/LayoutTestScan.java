package net.ralritia.scanner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.databinding.ListEditBinding;
import app.databinding.ScannerBindingBase;
import app.databinding.ScannerCropBinding;
import app.preview.AutoCropDialog;
import app.zalvotor.ZalvoTorFragment;
import net.ralritia.scanner.activity.main.AppMainActivity;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;
import net.ralritia.scanner.cameraview.CameraViewActivity;
import app.databinding.ScannerMenuItemBinding;
import app.imageselect.ImageItem;
import app.pdf.util.DatabaseHelper;
import app.pdf.util.DocUtils;
import net.ralritia.scanner.R;
import net.ralritia.scanner.ui.crop.CropFragment;
import net.ralritia.scanner.ui.free_crop.SignatureFragment;
import net.ralritia.scanner.ui.image_collection.ImageSliderFragment;
import net.ralritia.scanner.ui.main_crop.ImageCropFragment;
import net.ralritia.scanner.ui.move.MovableFragment;
import net.ralritia.scanner.ui.multi.MultiScanActivity;
import net.ralritia.scanner.ui.multi.MultiScanFragment;
import net.ralritia.scanner.ui.rnd.NewScanFragment;

import org.greenrobot.eventbus.EventBus;
import org.opencv.android.OpenCVLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The scan screens (camera, review, reorder, crop, filters) at a phone's size: see LayoutTest. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LayoutTestScan {

    @Test
    public void reviewAddPageAndReorder() throws Exception {
        MultiScanActivity scan = review(2);
        View window = scan.getWindow().getDecorView();
        LayoutTest.assertTouchable(window);
        MultiScanFragment review = (MultiScanFragment) screen(scan);
        assertEquals(View.GONE, review.getBinding().rootLayout.getVisibility());
        tapMenu(review.getBinding().thumbnailList, R.string.add_page);
        assertEquals(View.VISIBLE, review.getBinding().rootLayout.getVisibility());
        LayoutTest.assertTouchable(window);
        tapMenu(review.getBinding().thumbnailList, R.string.reorder);
        assertTrue(screen(scan) instanceof MovableFragment);
        LayoutTest.assertTouchable(window);
    }

    @Test
    public void cropWithCorners() throws Exception {
        MultiScanActivity scan = review(1);
        tapMenu(((MultiScanFragment) screen(scan)).getBinding().thumbnailList, R.string.crop);
        ImageCropFragment crop = (ImageCropFragment) screen(scan);
        ScannerBindingBase binding = (ScannerBindingBase) crop.getBinding();
        waitFor(() -> binding.polygonView.getVisibility() == View.VISIBLE);
        assertTrue(binding.sourceFrame.getWidth() > 0 && binding.sourceFrame.getHeight() > 0);
        LayoutTest.assertTouchable(scan.getWindow().getDecorView());
    }

    @Test
    public void filtersAfterEditCrop() throws Exception {
        MultiScanActivity scan = review(1);
        tapMenu(((MultiScanFragment) screen(scan)).getBinding().thumbnailList, R.string.edit);
        ScannerBindingBase crop = (ScannerBindingBase) ((ImageCropFragment) screen(scan)).getBinding();
        waitFor(() -> crop.polygonView.getVisibility() == View.VISIBLE);
        crop.save.performClick();
        waitFor(() -> screen(scan) instanceof NewScanFragment);
        ListEditBinding filters = ((NewScanFragment) screen(scan)).getBinding();
        waitFor(() -> filters.closeImage.getDrawable() != null);
        LayoutTest.assertTouchable(scan.getWindow().getDecorView());
    }

    @Test
    public void freeCropOfASignature() throws Exception {
        Application app = fresh();
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putSerializable("imagesModel", folderPage(app));
        args.putString("path", null);
        SignatureFragment signature = open(main, R.id.signatureFragment, args);
        // The album hands back the picture of a signature.
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(new ImageItem(1L, "signature", photo(app, "signature.jpg").getPath(), true));
        signature.onAlbumResult(new Intent().putParcelableArrayListExtra("images", picked));
        ScreenTestSupport.idle();
        ZalvoTorFragment crop = (ZalvoTorFragment) main.getSupportFragmentManager().findFragmentByTag("ZalvoTorBottomFragment");
        waitFor(() -> crop.getBinding().cropImage.getCroppedImage() != null);
        LayoutTest.assertTouchable(crop.getDialog().getWindow().getDecorView());
    }

    @Test
    public void cropSheetFromThePageViewer() throws Exception {
        Application app = fresh();
        ImagesModel page = folderPage(app);
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putSerializable("imagesModel", page);
        args.putSerializable("foldersModel", (FoldersModel) DatabaseHelper.getInstance(app).getAllFolders().get(0));
        args.putInt("position", 0);
        ImageSliderFragment slider = open(main, R.id.imageSliderFragment, args);
        waitFor(() -> slider.getPagerAdapter().getItemCount() == 1);
        RecyclerView tools = slider.getBinding().thumbnailList;
        tools.scrollToPosition(2); // the tools are back, pdf, edit, ...
        ScreenTestSupport.layout(tools);
        tools.findViewHolderForAdapterPosition(2).itemView.performClick();
        ScreenTestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_original_document).performClick();
        waitFor(() -> cropSheet(main) != null && cropSheet(main).getView() != null
                && ((ScannerBindingBase) cropSheet(main).getBinding()).polygonView.getVisibility() == View.VISIBLE);
        LayoutTest.assertTouchable(main.getWindow().getDecorView());
    }

    @Test
    public void cameraAndItsShots() throws Exception {
        fresh();
        CameraViewActivity camera = Robolectric.buildActivity(CameraViewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View window = camera.getWindow().getDecorView();
        LayoutTest.assertTouchable(window);
        camera.binding.takePictureButton.performClick();
        ScreenTestSupport.idle();
        assertEquals(View.VISIBLE, camera.binding.imageCardView.getVisibility());
        LayoutTest.assertTouchable(window);
        camera.binding.imageCardView.performClick();
        ScreenTestSupport.idle();
        LayoutTest.assertTouchable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void idCardCrop() throws Exception {
        fresh();
        CameraViewActivity camera = Robolectric.buildActivity(CameraViewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView modes = camera.binding.recyclerView;
        modes.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_original_document).performClick();
        camera.binding.takePictureButton.performClick();
        waitFor(() -> autoCrop(camera) != null && autoCrop(camera).getView() != null
                && ((ScannerCropBinding) autoCrop(camera).getBinding()).polygonView.getVisibility() == View.VISIBLE);
        LayoutTest.assertTouchable(autoCrop(camera).getDialog().getWindow().getDecorView());
    }

    private static CropFragment cropSheet(AppMainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof CropFragment) return (CropFragment) f;
        }
        return null;
    }

    /** A folder with one page, as a scan saves it. */
    private static ImagesModel folderPage(Application app) throws Exception {
        FoldersModel folder = new FoldersModel();
        folder.setFolderid(300L);
        folder.setName("Letters");
        folder.setDate("2024-01-01 09:00:00");
        DatabaseHelper.getInstance(app).insertFolder(folder);
        ImagesModel page = new ImagesModel();
        page.setId(1);
        page.setTitle("page 1");
        page.setDate("2024-01-01 10:00:00");
        page.setPath(photo(app, "page.jpg").getPath());
        page.setOriginalPath(page.getPath());
        page.setFolderId(300L);
        DatabaseHelper.getInstance(app).insertImage(page);
        return page;
    }

    /** Navigates the main screen to this destination and returns the fragment shown. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T open(AppMainActivity main, int destination, Bundle args) {
        Navigation.findNavController(main, R.id.content_frame).navigate(destination, args);
        ScreenTestSupport.idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static AutoCropDialog autoCrop(CameraViewActivity camera) {
        for (Fragment f : camera.getSupportFragmentManager().getFragments()) {
            if (f instanceof AutoCropDialog) return (AutoCropDialog) f;
        }
        return null;
    }

    /** Runs the main looper, its clock moving on, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Each test opens its own database and event bus, as the app does on a fresh start. */
    private static Application fresh() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(DocUtils.getRequiredPermissions());
        DatabaseHelper.instance = null;
        OpenCVLoader.initDebug(); // the main screen loads OpenCV before any scan screen opens
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        return app;
    }

    /** A page photo: a light sheet on a dark table. */
    private static File photo(Application app, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        new Canvas(bitmap).drawRect(100, 120, 500, 680, paint);
        File file = new File(app.getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The review screen as the camera's result opens it, with this many shots. */
    private static MultiScanActivity review(int pages) throws Exception {
        Application app = fresh();
        ArrayList<Uri> shots = new ArrayList<>();
        for (int i = 0; i < pages; i++) shots.add(Uri.fromFile(photo(app, "shot" + i + ".jpg")));
        Intent intent = new Intent(app, MultiScanActivity.class).putParcelableArrayListExtra("obj", shots);
        MultiScanActivity scan = Robolectric.buildActivity(MultiScanActivity.class, intent).setup().get();
        ScreenTestSupport.waitFor(() -> scan.getScannedDocs().size() == pages);
        return scan;
    }

    private static Fragment screen(MultiScanActivity scan) {
        ScreenTestSupport.idle();
        NavHostFragment host = (NavHostFragment) scan.getSupportFragmentManager().findFragmentById(R.id.navScanner);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Scrolls the review's option list to the entry with this title and taps it. */
    private static void tapMenu(RecyclerView list, int title) {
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
}
