/*
 * Checks PdfExporter.createPdf under Robolectric with real JPEGs written by ImageIO into a
 * temporary folder. The export finishes asynchronously, so each test waits at most 200 rounds of a
 * 50 ms sleep followed by idling the main looper. The loop ends early when the callback runs or a
 * toast appears. A good export must write scan.pdf in the app cache directory, with one page per
 * image, and start PDFViewActivity. A missing image must show the doc_not_found toast and start
 * nothing.
 */
package app.pdf.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.storage.AppDirectories;

import com.itextpdf.text.pdf.PdfReader;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.pdf.PDFViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PdfExporterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void exportWritesOnePdfPagePerImageAndOpensTheViewer() throws Exception {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File jpg = tmp.newFile("page" + i + ".jpg");
            // Blank 60 by 80 RGB images are enough, because only the page count is checked.
            ImageIO.write(new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
            paths.add(jpg.getAbsolutePath());
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda set a flag that the test thread reads.
        boolean[] done = {false};

        PdfExporter.createPdf(activity, paths, 60, "scan", () -> done[0] = true);
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(done[0]);
        // The PDF is named after the title argument plus ".pdf" and lands in the cache directory.
        File pdf = new File(AppDirectories.getCacheDirectory(activity), "scan.pdf");
        assertEquals(2, new PdfReader(pdf.getPath()).getNumberOfPages());
        assertEquals(PDFViewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMissingPageImageOpensNoViewerAndSaysSo() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> paths = List.of(new File(tmp.getRoot(), "gone.jpg").getAbsolutePath());

        PdfExporter.createPdf(activity, paths, 60, "scan", () -> { });
        // With no callback to wait on, this loop stops at the first toast.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(activity.getString(R.string.doc_not_found), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
