/*
 * Finds a page's four corners in a photo with OpenCV and flattens a chosen quadrilateral into an
 * upright bitmap. detectCorners searches a small, blurred grey copy, first through its edges and
 * then through an Otsu threshold, and scales the result back to bitmap pixels. warpPerspective
 * expects the corners in the order top left, top right, bottom left, bottom right.
 */
package scanner;

import android.graphics.Bitmap;
import android.graphics.PointF;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the four corners of a page in a photo and straightens the page out of its perspective.
 */
public class DocumentScanner {
    /** Detection runs on a copy whose longest side is at most this. */
    private static final int DETECT_SIZE = 500;

    /**
     * Corners of the largest four-sided outline that covers at least a tenth of the image, in the
     * bitmap's pixels; the bitmap's own corners when there is none.
     */
    public List<PointF> detectCorners(Bitmap bitmap) {
        Mat rgba = new Mat();
        Utils.bitmapToMat(bitmap, rgba);
        Mat gray = new Mat();
        Imgproc.cvtColor(rgba, gray, Imgproc.COLOR_RGBA2GRAY);
        rgba.release();
        // A 2000 by 1500 bitmap gives scale 0.25 and a 500 by 375 copy; smaller bitmaps are
        // searched at full size.
        double scale = Math.min(1.0, DETECT_SIZE / (double) Math.max(gray.cols(), gray.rows()));
        if (scale < 1.0) {
            Imgproc.resize(gray, gray, new Size(), scale, scale, Imgproc.INTER_AREA);
        }
        Imgproc.GaussianBlur(gray, gray, new Size(5, 5), 0);
        // A tenth of the searched copy's area: 18750 for 500 by 375.
        double minArea = gray.cols() * gray.rows() / 10.0;

        Mat edges = new Mat();
        Imgproc.Canny(gray, edges, 50, 150);
        // Dilating thickens the edges so small gaps in an outline close into one contour.
        Imgproc.dilate(edges, edges, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3)));
        Point[] quad = findQuad(edges, minArea);
        if (quad == null) {
            // Otsu picks the threshold itself, and the result overwrites edges for the second
            // search.
            Imgproc.threshold(gray, edges, 0, 255, Imgproc.THRESH_BINARY | Imgproc.THRESH_OTSU);
            quad = findQuad(edges, minArea);
        }
        gray.release();
        edges.release();

        List<PointF> points = new ArrayList<>();
        if (quad == null) {
            points.add(new PointF(0f, 0f));
            points.add(new PointF(bitmap.getWidth(), 0f));
            points.add(new PointF(0f, bitmap.getHeight()));
            points.add(new PointF(bitmap.getWidth(), bitmap.getHeight()));
            return points;
        }
        // Corners come in contour order, not sorted by position, and are divided by scale: (100,
        // 80) on a 0.25 copy becomes (400, 320).
        for (Point p : quad) {
            points.add(new PointF((float) (p.x / scale), (float) (p.y / scale)));
        }
        return points;
    }

    private Point[] findQuad(Mat binary, double minArea) {
        List<MatOfPoint> contours = new ArrayList<>();
        Mat hierarchy = new Mat();
        // findContours works on a copy so the caller's Mat is left as it was; RETR_LIST takes
        // every contour, including nested ones.
        Imgproc.findContours(binary.clone(), contours, hierarchy, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);
        hierarchy.release();
        Point[] best = null;
        // Starting from minArea means only quadrilaterals larger than a tenth of the image can
        // win; the largest convex one is kept.
        double bestArea = minArea;
        for (MatOfPoint contour : contours) {
            MatOfPoint2f curve = new MatOfPoint2f(contour.toArray());
            MatOfPoint2f approx = new MatOfPoint2f();
            // The tolerance is 2% of the outline's perimeter, so nearly straight sides collapse to
            // single edges.
            Imgproc.approxPolyDP(curve, approx, 0.02 * Imgproc.arcLength(curve, true), true);
            if (approx.total() == 4) {
                double area = Math.abs(Imgproc.contourArea(approx));
                if (area > bestArea && Imgproc.isContourConvex(new MatOfPoint(approx.toArray()))) {
                    bestArea = area;
                    best = approx.toArray();
                }
            }
        }
        return best;
    }

    /**
     * The quadrilateral (x1,y1) top left, (x2,y2) top right, (x3,y3) bottom left, (x4,y4) bottom
     * right of the bitmap, warped to an upright rectangle of its longest sides.
     */
    public Bitmap warpPerspective(Bitmap bitmap, float x1, float y1, float x2, float y2,
                                  float x3, float y3, float x4, float y4) {
        // Width is the longer of the top and bottom edges and height the longer of the side edges:
        // edges of 300 and 290.2 give a width of 300.
        double width = Math.max(Math.hypot(x2 - x1, y2 - y1), Math.hypot(x4 - x3, y4 - y3));
        double height = Math.max(Math.hypot(x3 - x1, y3 - y1), Math.hypot(x4 - x2, y4 - y2));
        int w = Math.max(1, (int) Math.round(width));
        int h = Math.max(1, (int) Math.round(height));
        MatOfPoint2f src = new MatOfPoint2f(new Point(x1, y1), new Point(x2, y2), new Point(x3, y3), new Point(x4, y4));
        MatOfPoint2f dst = new MatOfPoint2f(new Point(0, 0), new Point(w, 0), new Point(0, h), new Point(w, h));
        Mat transform = Imgproc.getPerspectiveTransform(src, dst);
        Mat rgba = new Mat();
        Utils.bitmapToMat(bitmap, rgba);
        Mat warped = new Mat();
        // Destination corners follow the source order; pixels mapped from outside the bitmap
        // repeat its edge pixels.
        Imgproc.warpPerspective(rgba, warped, transform, new Size(w, h), Imgproc.INTER_LINEAR, Core.BORDER_REPLICATE);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(warped, result);
        rgba.release();
        warped.release();
        transform.release();
        return result;
    }
}
