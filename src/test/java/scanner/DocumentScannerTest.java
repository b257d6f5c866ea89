/*
 * Checks the document scanner from end to end on a synthetic photo: a light quadrilateral drawn on
 * a dark background. The scanner's detected corners, ordered by PolygonView, must match the drawn
 * ones. Warping with them must give a page-only bitmap of the expected size, which the image store
 * saves and records in image_items. A corner dragged by touch must change the crop. Native
 * graphics mode is used so that the Canvas drawing and getPixel work on real pixels.
 */
package scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.pdf.util.DatabaseHelper;
import app.storage.ImageStore;

import net.ralritia.scanner.activity.AppConfig;
import net.ralritia.scanner.model.DocBeen;
import net.ralritia.scanner.scanner.PolygonView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentScannerTest {
    // top left, top right, bottom left, bottom right: the keys PolygonView gives them
    private static final PointF[] CORNERS = {new PointF(60, 40), new PointF(340, 70), new PointF(50, 260), new PointF(360, 240)};

    @Before
    public void loadOpenCv() {
        // OpenCV's native library must load before DocumentScanner runs, and asserting it makes a
        // load failure show up as its own test failure.
        assertTrue(OpenCVLoader.initDebug());
    }

    /** A light page on a dark table. */
    private static Bitmap photo() {
        // The drawn page's corners are 60,40, 340,70, 50,260 and 360,240.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(30, 30, 30));
        Path page = new Path();
        // The path goes 0,1,3,2 to trace the outline, because the array's order (top left, top
        // right, bottom left, bottom right) would cross itself.
        page.moveTo(CORNERS[0].x, CORNERS[0].y);
        page.lineTo(CORNERS[1].x, CORNERS[1].y);
        page.lineTo(CORNERS[3].x, CORNERS[3].y);
        page.lineTo(CORNERS[2].x, CORNERS[2].y);
        page.close();
        Paint paint = new Paint();
        // The page's red channel is 235 and the table's is 30, so the later tests can tell page
        // from table with red > 200.
        paint.setColor(Color.rgb(235, 235, 225));
        canvas.drawPath(page, paint);
        return bitmap;
    }

    private static Bitmap crop(Bitmap photo, Map<Integer, PointF> p) {
        // Points 0 to 3 go in top left, top right, bottom left, bottom right order, the order
        // PolygonView keys them by.
        return new DocumentScanner().warpPerspective(photo, p.get(0).x, p.get(0).y, p.get(1).x, p.get(1).y,
                p.get(2).x, p.get(2).y, p.get(3).x, p.get(3).y);
    }

    @Test
    public void detectionFindsTheFourCornersOfThePage() {
        PolygonView polygon = new PolygonView(AppConfig.getInstance());
        Map<Integer, PointF> points = polygon.getOrderedPoints(new DocumentScanner().detectCorners(photo()));
        // The ordered points must form a shape PolygonView accepts before their positions are
        // compared.
        assertTrue(polygon.isValidShape(points));
        for (int i = 0; i < 4; i++) {
            // Each corner must be within 4 pixels of the drawn one.
            assertEquals("x of corner " + i, CORNERS[i].x, points.get(i).x, 4);
            assertEquals("y of corner " + i, CORNERS[i].y, points.get(i).y, 4);
        }
    }

    @Test
    public void cropWritesTheWarpedPageAndSavesItsPath() throws Exception {
        Bitmap photo = photo();
        PolygonView polygon = new PolygonView(AppConfig.getInstance());
        Map<Integer, PointF> points = polygon.getOrderedPoints(new DocumentScanner().detectCorners(photo));
        Uri cropped = ImageStore.INSTANCE.saveCroppedBitmap(crop(photo, points));

        Bitmap page = BitmapFactory.decodeFile(cropped.getPath());
        // The expected size matches the longer of each pair of opposite edges: bottom 50,260 to
        // 360,240 is about 310.6, and left 60,40 to 50,260 is about 220.2.
        assertEquals(310, page.getWidth(), 8);
        assertEquals(220, page.getHeight(), 8);
        int centre = page.getPixel(page.getWidth() / 2, page.getHeight() / 2);
        assertTrue("the page fills the crop", Color.red(centre) > 200);
        // A pixel 6 in from the corner must be page colour, which shows that the warp cut the
        // table out.
        int corner = page.getPixel(6, 6);
        assertTrue("no table left at the corner", Color.red(corner) > 200);

        File source = File.createTempFile("page", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(source)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        DocBeen doc = new DocBeen();
        doc.sourceFile = source;
        doc.originalImage = source;
        doc.setCroppedFile(cropped);
        List<DocBeen> docs = new ArrayList<>();
        docs.add(doc);
        // The saved row must record the cropped file's path as its crop_image_path.
        ImageStore.INSTANCE.saveDocuments(docs, null, "Crop test");
        try (Cursor c = DatabaseHelper.getInstance(AppConfig.getInstance()).getReadableDatabase()
                .rawQuery("SELECT crop_image_path FROM image_items", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(cropped.getPath(), c.getString(0));
        }
    }

    @Test
    public void movingACornerByHandChangesTheCrop() {
        Bitmap photo = photo();
        PolygonView polygon = new PolygonView(AppConfig.getInstance());
        // The view is made larger than the 400x300 photo so that the touched corner lies inside
        // it.
        polygon.layout(0, 0, 400 + 4 * 48, 300 + 4 * 48);
        polygon.setPoints(polygon.getOrderedPoints(new DocumentScanner().detectCorners(photo)));
        Bitmap before = crop(photo, polygon.getPoints());

        // The view's touch coordinates sit 2 scanPadding from point coordinates, so each touch
        // adds this offset to a point position.
        float offset = 2 * AppConfig.getInstance().getResources().getDimension(net.ralritia.scanner.R.dimen.scanPadding);
        PointF br = polygon.getPoints().get(3);
        long t = SystemClock.uptimeMillis();
        // Touching at the bottom-right point plus the offset grabs that corner.
        polygon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, br.x + offset, br.y + offset, 0));
        polygon.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 250 + offset, 200 + offset, 0));
        polygon.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 250 + offset, 200 + offset, 0));

        // The corner ends at 250,200, the move target without the offset.
        assertEquals(250, polygon.getPoints().get(3).x, 0.5);
        assertEquals(200, polygon.getPoints().get(3).y, 0.5);
        Bitmap after = crop(photo, polygon.getPoints());
        // The crop's size must change; comparing width x height strings compares both sizes at
        // once.
        assertNotEquals(before.getWidth() + "x" + before.getHeight(), after.getWidth() + "x" + after.getHeight());
        // the dragged corner now lies on the page, so the crop's bottom right corner is page, no table
        assertTrue(Color.red(after.getPixel(after.getWidth() - 3, after.getHeight() - 3)) > 200);
    }
}
