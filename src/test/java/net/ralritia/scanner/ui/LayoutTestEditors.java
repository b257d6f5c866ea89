package net.ralritia.scanner.ui;

import static net.ralritia.scanner.ui.ScreenTestSupport.choose;
import static net.ralritia.scanner.ui.ScreenTestSupport.idle;
import static net.ralritia.scanner.ui.ScreenTestSupport.waitFor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.text.TextFragment;
import app.folders.FoldersFragmentDirections;
import app.ocr.OcrTextFragment;
import app.pdf.util.DatabaseHelper;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.main.AppMainActivity;
import net.ralritia.scanner.activity.pdf.PDFViewActivity;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;
import net.ralritia.scanner.rnd.EditorActivity;
import net.ralritia.scanner.rnd.EraserFragment;
import net.ralritia.scanner.rnd.HighlightFragment;
import net.ralritia.scanner.ui.collection.CollectionFragment;
import net.ralritia.scanner.ui.free_crop.SignatureFragment;
import net.ralritia.scanner.ui.image_collection.ImageSliderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The editors, the collage, the PDF viewer and the OCR screen, opened as the app opens them: every control can be touched. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LayoutTestEditors {
    private static final long FOLDER = 500L;

    /** The eraser, from the page viewer's "more" sheet; the highlighter and the signature come the same way. */
    @Test
    public void eraser() {
        AppMainActivity activity = folderWithPage();
        EraserFragment eraser = openFromMoreMenu(activity, 201);
        waitFor(() -> eraser.getBinding().brushDrawingView.getWidth() > 0);
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
    }

    @Test
    public void highlighter() {
        AppMainActivity activity = folderWithPage();
        HighlightFragment highlight = openFromMoreMenu(activity, 202);
        waitFor(() -> highlight.getBinding().brushView.getWidth() > 0);
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
    }

    @Test
    public void signature() {
        AppMainActivity activity = folderWithPage();
        SignatureFragment signature = openFromMoreMenu(activity, 101);
        waitFor(() -> signature.getBinding().stickerView.getLayoutParams().width > 0);
        idle();
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
    }

    /** The text editor, as EditorActivity opens it for mode 7 (no screen of the app starts EditorActivity yet). */
    @Test
    public void text() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, EditorActivity.class);
        intent.putExtra("imageBean", page(context));
        intent.putExtra("image_edit_mode", 7);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        TextFragment text = (TextFragment) editor.getCurrentFragment();
        waitFor(() -> text.getBinding().stickerView.getLayoutParams().width > 0);
        idle();
        LayoutTest.assertTouchable(editor.getWindow().getDecorView());
    }

    /** The collage of a folder, with the paper sizes and then the templates shown below it. */
    @Test
    public void collage() {
        AppMainActivity activity = folderWithPage();
        NavHostFragment.findNavController(current(activity)).popBackStack();
        idle();
        NavHostFragment.findNavController(current(activity))
                .navigate(FoldersFragmentDirections.actionMainFragmentToCollectionFragment(FOLDER, 1, null));
        idle();
        CollectionFragment collage = current(activity);
        waitFor(() -> collage.getBinding().collage.getChildCount() == 1);
        View window = activity.getWindow().getDecorView();
        LayoutTest.assertTouchable(window);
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
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        document.add(new Paragraph("Page 1"));
        document.newPage();
        document.add(new Paragraph("Page 2"));
        document.close();
        PDFViewActivity viewer = Robolectric.buildActivity(PDFViewActivity.class,
                PDFViewActivity.createIntent(context, file.getPath(), file.getName())).setup().get();
        waitFor(() -> viewer.getBinding().pdfView.getPageCount() == 2);
        idle();
        LayoutTest.assertTouchable(viewer.getWindow().getDecorView());
    }

    /** The viewer opened with no PDF shows the placeholder that picks one. */
    @Test
    public void pdfViewerWithoutPdf() {
        Context context = RuntimeEnvironment.getApplication();
        PDFViewActivity viewer = Robolectric.buildActivity(PDFViewActivity.class, new Intent(context, PDFViewActivity.class)).setup().get();
        idle();
        LayoutTest.assertTouchable(viewer.getWindow().getDecorView());
    }

    /** Image to text, from the page viewer's text tool. */
    @Test
    public void ocr() {
        AppMainActivity activity = folderWithPage();
        ImageSliderFragment slider = current(activity);
        RecyclerView tools = slider.getBinding().thumbnailList;
        // The tools are laid out in the order back, pdf, edit, text, delete, share, rename, more.
        tools.scrollToPosition(3);
        ScreenTestSupport.layout(tools);
        tools.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        OcrTextFragment ocr = current(activity);
        TextView result = ocr.requireView().findViewById(R.id.resultant_text);
        waitFor(() -> result.getText().length() > 0);
        LayoutTest.assertTouchable(activity.getWindow().getDecorView());
    }

    /** A folder with one grey page, and the page viewer open on it. */
    private static AppMainActivity folderWithPage() {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHelper.instance = null;
        DatabaseHelper db = DatabaseHelper.getInstance(context);
        FoldersModel folder = new FoldersModel();
        folder.setFolderid(FOLDER);
        folder.setName("Letters");
        folder.setDate("2024-01-01 09:00:00");
        db.insertFolder(folder);
        ImagesModel image = page(context);
        db.insertImage(image);
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putSerializable("imagesModel", image);
        args.putSerializable("foldersModel", folder);
        args.putInt("position", 0);
        Navigation.findNavController(activity, R.id.content_frame).navigate(R.id.imageSliderFragment, args);
        idle();
        ImageSliderFragment slider = current(activity);
        waitFor(() -> slider.getPagerAdapter().getItemCount() == 1);
        return activity;
    }

    private static ImagesModel page(Context context) {
        ImagesModel image = new ImagesModel();
        image.setId(1);
        image.setTitle("page 1");
        image.setDate("2024-01-01 10:00:00");
        image.setPath(png(context, "page1", 200, 300, 0xFF808080).getPath());
        image.setOriginalPath(image.getPath());
        image.setFolderId(FOLDER);
        image.setItemSequence(0);
        return image;
    }

    /** Taps "more" in the page viewer's tool list, then the option with this id in the sheet it shows. */
    private static <T extends Fragment> T openFromMoreMenu(AppMainActivity activity, int option) {
        ImageSliderFragment slider = current(activity);
        RecyclerView tools = slider.getBinding().thumbnailList;
        // The tools are laid out in the order back, pdf, edit, text, delete, share, rename, more.
        tools.scrollToPosition(7);
        ScreenTestSupport.layout(tools);
        tools.findViewHolderForAdapterPosition(7).itemView.performClick();
        choose(activity, option);
        idle();
        return current(activity);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T current(AppMainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static File png(Context context, String name, int width, int height, int fill) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(fill);
        File file = new File(context.getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }
}
