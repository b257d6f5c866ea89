/*
 * Tests the PDF viewer against real files written with iText: the page count, the share, save and
 * open-with toolbar rows, and picking a file from the empty state. writePdf makes a small document
 * in the cache dir. open builds the activity from createIntent, or from a bare intent when no file
 * is given, which leaves the viewer empty. clickToolbar lays out the toolbar list and taps a row
 * by position, and each test then checks the intent started or the file copied. Before every test
 * FileProvider's static root cache is emptied, so URIs are built from this test's directories.
 */
package net.ralritia.scanner.activity.pdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import net.ralritia.scanner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PDFViewActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** FileProvider keeps its roots in a static map, so an earlier test's data dir would stay its cache root. */
    @Before
    public void forgetEarlierFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is reached through reflection and its map is
        // cleared in place.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private File writePdf(String name, int pages) throws Exception {
        File file = new File(context.getCacheDir(), name);
        Document document = new Document();
        // The writer streams into the file, and closing the document finishes the PDF.
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        for (int i = 1; i <= pages; i++) {
            // A new page is started before every page after the first, so 2 gives "Page 1" and
            // "Page 2" on separate pages.
            if (i > 1) document.newPage();
            document.add(new Paragraph("Page " + i));
        }
        document.close();
        return file;
    }

    private PDFViewActivity open(File pdf) {
        // A null file gives an intent with no path, which opens the viewer in its empty state.
        Intent intent = pdf == null ? new Intent(context, PDFViewActivity.class)
                : PDFViewActivity.createIntent(context, pdf.getPath(), pdf.getName());
        return Robolectric.buildActivity(PDFViewActivity.class, intent).setup().get();
    }

    /** Clicks the toolbar row at position, laying the list out wide enough to hold every row. */
    private void clickToolbar(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycleView);
        // A 4000 by 200 pixel area lays out every toolbar row so each has a view holder to click;
        // rows outside the laid-out area would have none.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void viewerReportsBothPages() throws Exception {
        PDFViewActivity activity = open(writePdf("two.pdf", 2));
        // A real-time limit of 20 s applies. The page count stays 0 until the viewer has loaded
        // the file, so the looper is idled every 50 ms until then.
        long end = System.currentTimeMillis() + 20000;
        while (activity.getBinding().pdfView.getPageCount() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, activity.getBinding().pdfView.getPageCount());
    }

    @Test
    public void shareSaveAndOpenWithActOnTheShownPdf() throws Exception {
        File pdf = writePdf("shown.pdf", 2);
        PDFViewActivity activity = open(pdf);

        // Row 1 starts a chooser that wraps the send intent, and the stream uri must name the
        // shown file.
        clickToolbar(activity, 1); // share
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("shown.pdf"));

        clickToolbar(activity, 2); // save to Documents
        // Row 2 copies the file into the public Documents folder, and the single file there must
        // match the source byte for byte.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(saved[0].toPath()));

        clickToolbar(activity, 3); // open with
        Intent view = shadowOf(activity).getNextStartedActivity();
        // Row 3 starts a view intent typed application/pdf on the shown file.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().getPath().endsWith("shown.pdf"));
    }

    @Test
    public void pickedPdfBecomesTheOneTheToolbarActsOn() throws Exception {
        File picked = writePdf("chosen.pdf", 1);
        // Opened with no file, so tapping the empty view is how a file gets picked.
        PDFViewActivity activity = open(null);

        activity.findViewById(R.id.empty_view).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("application/pdf", pick.getType());
        // Answers the pick request with the file as a file uri, the way a picker returns its
        // choice.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The viewer's pdf path must hold the picked bytes, whether that path is the picked file
        // itself or a copy.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(new File(activity.getPdfPath()).toPath()));
        clickToolbar(activity, 3); // open with
        // Open with now names the file at the viewer's current path, so the toolbar acts on the
        // picked pdf.
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().getPath().endsWith(new File(activity.getPdfPath()).getName()));
    }
}
