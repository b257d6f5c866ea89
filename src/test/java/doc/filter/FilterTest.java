/*
 * Builds a 300 by 200 cream page with a red block and a black bar, gives it to FilterViewModel and
 * waits until the document holds the generated thumbnails. OpenCV is loaded first because the
 * filters run on Mats. Three fixed points on paper, stamp and text are then sampled in the
 * thumbnails of filters 1, 3, 5, 6 and 7. Filter 1 must keep the source colours and filter 3 must
 * whiten the paper yet keep the stamp red. Filters 5 and 6 must give pure black or white, and
 * filter 7 must give only grey.
 */
package doc.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import app.pdf.util.DocUtils;
import app.scanner.FilterThumb;

import net.ralritia.scanner.activity.AppConfig;
import net.ralritia.scanner.model.DocBeen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterTest {

    /** A cream page with a red stamp and a black line of text. */
    private static File page() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(225, 215, 190));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(200, 30, 30));
        canvas.drawRect(20, 20, 120, 90, paint);
        paint.setColor(Color.BLACK);
        canvas.drawRect(20, 140, 280, 150, paint);
        File file = File.createTempFile("page", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Bitmap thumb(List<FilterThumb> thumbs, int id) {
        for (FilterThumb t : thumbs) {
            if (t.getId() == id) {
                assertNotNull("filter " + id + " wrote no thumbnail", t.getThumbPath());
                // Every thumbnail must be written straight into the crop directory.
                assertEquals(DocUtils.getCropDirectory(AppConfig.getInstance()).getPath(), new File(t.getThumbPath()).getParent());
                return BitmapFactory.decodeFile(t.getThumbPath());
            }
        }
        throw new AssertionError("no filter " + id);
    }

    private static boolean grey(int c) {
        // A pixel counts as grey when its red, green and blue channels are equal.
        return Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c);
    }

    @Test
    public void eachFilterChangesThePageAsItsNameSays() throws Exception {
        assertTrue(OpenCVLoader.initDebug());
        FilterViewModel viewModel = new FilterViewModel();
        DocBeen doc = new DocBeen();
        doc.sourceFile = page();
        viewModel.setCurrentDoc(doc);
        viewModel.getThumbList(AppConfig.getInstance());
        // The first getThumbList call starts the work, and polling stops once the document holds a
        // thumbnail list, after at most 600 rounds of 20 ms looper time plus a 5 ms sleep.
        for (int i = 0; i < 600 && doc.getFilterThumbList() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        List<FilterThumb> thumbs = viewModel.getThumbList(AppConfig.getInstance());
        assertEquals(5, thumbs.size());
        int paper = 0, stamp = 1, text = 2;
        // (250, 50) is plain paper, (70, 55) lies inside the red rectangle spanning 20–120 by
        // 20–90, and (150, 145) lies inside the black bar from y 140 to 150.
        int[][] at = {{250, 50}, {70, 55}, {150, 145}};

        Bitmap original = thumb(thumbs, 1);
        // ORing in 0xFF000000 forces full alpha, so only the RGB values are compared.
        assertEquals(Color.rgb(225, 215, 190), original.getPixel(at[paper][0], at[paper][1]) | 0xFF000000);
        assertEquals(Color.rgb(200, 30, 30), original.getPixel(at[stamp][0], at[stamp][1]) | 0xFF000000);

        Bitmap color = thumb(thumbs, 3);
        int colorPaper = color.getPixel(at[paper][0], at[paper][1]);
        int colorStamp = color.getPixel(at[stamp][0], at[stamp][1]);
        assertTrue("paper whitened", Color.blue(colorPaper) > 200 && Color.red(colorPaper) > 200);
        // Red must exceed twice green plus 40; the source stamp has 200 against 30, well past 100,
        // so a mild colour shift passes while a greyed stamp fails.
        assertTrue("stamp still red", Color.red(colorStamp) > 2 * Color.green(colorStamp) + 40);

        for (int id : new int[]{5, 6}) {
            Bitmap bw = thumb(thumbs, id);
            for (int[] p : at) {
                int c = bw.getPixel(p[0], p[1]);
                // Each sampled pixel must be grey and either 0 or 255; the next two checks then
                // fix paper as white and text as black.
                assertTrue("B&W filter " + id + " gives only black or white", grey(c) && (Color.red(c) == 0 || Color.red(c) == 255));
            }
            assertEquals(255, Color.red(bw.getPixel(at[paper][0], at[paper][1])));
            assertEquals(0, Color.red(bw.getPixel(at[text][0], at[text][1])));
        }

        Bitmap gray = thumb(thumbs, 7);
        for (int[] p : at) {
            assertTrue("gray filter has no colour", grey(gray.getPixel(p[0], p[1])));
        }
        int g = Color.red(gray.getPixel(at[stamp][0], at[stamp][1]));
        // A stamp grey strictly between 40 and 200 shows the red became neither black nor white.
        assertTrue("red turns a middle grey", g > 40 && g < 200);
    }
}
