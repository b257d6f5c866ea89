/*
 * Finds four document corners in a bitmap, shows them on a PolygonView, and later warps the bitmap
 * to the quadrilateral the user keeps. launchDetection hands three function objects to
 * TaskLauncher.launch, bound to this fragment's lifecycle scope. They share one ObjectRef:
 * DetectPointsAction fills it with keyed corners, and OnPointsReadyAction reads it to close the
 * progress dialog, notify the subclass and size the polygon view. Detection failures fall back in
 * layers: first full-bitmap corners, then the default rectangle when PolygonView rejects the
 * shape. getScannedBitmap scales view-space corners to bitmap pixels before warping.
 */
package app.actions;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwnerKt;

import app.icon.factory.TaskLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.ralritia.scanner.scanner.PolygonView;

import scanner.DocumentScanner;

/**
 * Subclasses implement onPointsDetected and supply the binding and view-model types.
 */
public abstract class BasePolygonBottomSheet<T extends ViewDataBinding, B extends BaseViewModel>
        extends BaseBindingFragment<T, B> {

    // Detects the corner points in the background, then shows them on the polygon view
    public final void launchDetection(
            @NonNull Bitmap tempBitmap,
            @NonNull PolygonView polygonView) {

        // Mutable holder shared by the detect and ready actions; its element stays null until
        // DetectPointsAction writes a map.
        ObjectRef<Map<Integer, PointF>> pointsRef = new ObjectRef<>();

        // The arguments are, in order: a retry action that calls showDialog, the detection work,
        // and the handler that consumes the points.
        TaskLauncher.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                new RetryDetectionAction(this),
                new DetectPointsAction(
                        pointsRef,
                        this,
                        tempBitmap,
                        polygonView
                ),
                new OnPointsReadyAction(
                        pointsRef,
                        this,
                        tempBitmap,
                        polygonView
                )
        );
    }

    /* ===== Core Callback ===== */

    public abstract void onPointsDetected(@NonNull Map<Integer, PointF> points);

    /* ===== Detection Helpers ===== */

    @NonNull
    public final List<PointF> detectEdges(@NonNull Bitmap tempBitmap) {
        // If DocumentScanner throws, the four bitmap corners are used instead, in the order
        // top-left, top-right, bottom-left, bottom-right. For an 800x600 bitmap that is (0,0),
        // (800,0), (0,600), (800,600).
        List<PointF> pointFs;
        try {
            DocumentScanner edgeFinder = new DocumentScanner();
            pointFs = edgeFinder.detectCorners(tempBitmap);
        } catch (Exception e) {
            pointFs = new ArrayList<>();
            pointFs.add(new PointF(0f, 0f));
            pointFs.add(new PointF(tempBitmap.getWidth(), 0f));
            pointFs.add(new PointF(0f, tempBitmap.getHeight()));
            pointFs.add(new PointF(tempBitmap.getWidth(), tempBitmap.getHeight()));

        }
        return pointFs;
    }

    @NonNull
    public final Map<Integer, PointF> detectPoints(
            @NonNull Bitmap tempBitmap,
            @NonNull PolygonView polygonView
    ) {
        List<PointF> pointFs = detectEdges(tempBitmap);
        // orderPoints may still replace the detected corners with defaultPoints if PolygonView
        // rejects the shape.
        return orderPoints(tempBitmap, pointFs, polygonView);
    }

    @NonNull
    public final Map<Integer, PointF> fullImagePoints(
            @NonNull Bitmap fullImage,
            @NonNull PolygonView polygonView
    ) {
        // Same corner list as the detectEdges fallback, but it still goes through PolygonView
        // ordering and validation.
        List<PointF> pointFs = new ArrayList<>();
        pointFs.add(new PointF(0f, 0f));
        pointFs.add(new PointF(fullImage.getWidth(), 0f));
        pointFs.add(new PointF(0f, fullImage.getHeight()));
        pointFs.add(new PointF(fullImage.getWidth(), fullImage.getHeight()));

        return orderPoints(fullImage, pointFs, polygonView);
    }

    @NonNull
    public final Map<Integer, PointF> defaultPoints(@NonNull Bitmap tempBitmap) {
        // Keys 0 to 3 follow the same top-left, top-right, bottom-left, bottom-right order, and
        // the map is returned without consulting PolygonView.
        Map<Integer, PointF> pointFMap = new HashMap<>();
        pointFMap.put(0, new PointF(0f, 0f));
        pointFMap.put(1, new PointF(tempBitmap.getWidth(), 0f));
        pointFMap.put(2, new PointF(0f, tempBitmap.getHeight()));
        pointFMap.put(3, new PointF(tempBitmap.getWidth(), tempBitmap.getHeight()));
        return pointFMap;
    }

    /* ===== Bitmap Handling ===== */
    @NonNull
    public final Bitmap getScannedBitmap(@Nullable Bitmap bitmap, @NonNull Map<Integer, PointF> points, int exoWidth, int exoHeight) {
        // The ratios map points from the displayed size to bitmap pixels. A bitmap 2000 wide shown
        // 500 wide gives a widthRatio of 4, so a point at x=100 becomes 400.
        float widthRatio = (float) bitmap.getWidth() / exoWidth;
        float heightRatio = (float) bitmap.getHeight() / exoHeight;
        bitmap.getWidth();
        bitmap.getHeight();
        // A map missing any key from 0 to 3 throws NullPointerException here, before any warping.
        float x1 = (((Objects.requireNonNull(points.get(0))).x)) * widthRatio;
        float x2 = (((Objects.requireNonNull(points.get(1))).x)) * widthRatio;
        float x3 = (((Objects.requireNonNull(points.get(2))).x)) * widthRatio;
        float x4 = (((Objects.requireNonNull(points.get(3))).x)) * widthRatio;
        float y1 = (((Objects.requireNonNull(points.get(0))).y)) * heightRatio;
        float y2 = (((Objects.requireNonNull(points.get(1))).y)) * heightRatio;
        float y3 = (((Objects.requireNonNull(points.get(2))).y)) * heightRatio;
        float y4 = (((Objects.requireNonNull(points.get(3))).y)) * heightRatio;
        Log.d("", "Points(" + x1 + "," + y1 + ")(" + x2 + "," + y2 +
                ")(" + x3 + "," + y3 + ")(" + x4 + "," + y4 + ")");
        DocumentScanner edgeFinder = new DocumentScanner();
        // The corners are passed to warpPerspective in key order 0, 1, 2, 3.
        return edgeFinder.warpPerspective(bitmap, x1, y1, x2, y2, x3, y3, x4, y4);
    }

    /* ===== Validation ===== */

    public final boolean hasFourPoints(@NonNull Map<Integer, PointF> points) {
        // Only the count is checked, not whether the keys are 0 to 3.
        return points.size() == 4;
    }

    /* ===== Internal Utils ===== */

    @NonNull
    public final Map<Integer, PointF> orderPoints(
            @NonNull Bitmap tempBitmap,
            @NonNull List<PointF> pointFs,
            @NonNull PolygonView polygonView
    ) {
        // PolygonView turns the unordered list into keyed corners. If it judges the shape invalid,
        // the whole bitmap rectangle from defaultPoints is used.
        Map<Integer, PointF> orderedPoints = polygonView.getOrderedPoints(pointFs);
        if (!polygonView.isValidShape(orderedPoints)) {
            orderedPoints = defaultPoints(tempBitmap);
        }
        return orderedPoints;
    }

    public final void showPolygon(
            @NonNull Map<Integer, PointF> pointFs,
            @NonNull Bitmap tempBitmap,
            @NonNull PolygonView polygonView
    ) {
        polygonView.setPoints(pointFs);
        polygonView.setVisibility(View.VISIBLE);

        // The dimension is truncated to whole pixels. With padding 10 and a 300x400 bitmap, the
        // view becomes 340x440, centered.
        int padding = (int) getResources().getDimension(net.ralritia.scanner.R.dimen.scanPadding);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        tempBitmap.getWidth() + (4 * padding),
                        tempBitmap.getHeight() + (4 * padding)
                );
        layoutParams.gravity = Gravity.CENTER;

        // FrameLayout.LayoutParams are used, so the polygon view's parent is expected to be a
        // FrameLayout.
        polygonView.setLayoutParams(layoutParams);
    }

    /**
     * Zero-argument function that reopens the sheet's dialog through showDialog; invoke returns
     * Unit, as Function0 requires.
     */
    static final class RetryDetectionAction extends Lambda implements Function0 {
        final BasePolygonBottomSheet sheet;

        RetryDetectionAction(BasePolygonBottomSheet sheet) {
            super(0);
            this.sheet = sheet;
        }

        public final void execute() {
            this.sheet.showDialog();
        }

        @Override
        public Object invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    /**
     * Writes the detected corner map into the shared ref.
     */
    static final class DetectPointsAction extends Lambda implements Function0 {
        final ObjectRef pointsRef;
        final BasePolygonBottomSheet sheet;
        final Bitmap tempBitmap;
        final PolygonView polygonView;

        DetectPointsAction(ObjectRef pointsRef, BasePolygonBottomSheet sheet, Bitmap tempBitmap, PolygonView polygonView) {
            super(0);
            this.pointsRef = pointsRef;
            this.sheet = sheet;
            this.tempBitmap = tempBitmap;
            this.polygonView = polygonView;
        }

        public final void detectPoints() {
            ObjectRef objectRef = this.pointsRef;
            Map pointFMap;
            try {
                pointFMap = this.sheet.detectPoints(this.tempBitmap, this.polygonView);
            } catch (Exception e) {
                pointFMap = this.sheet.fullImagePoints(this.tempBitmap, this.polygonView);
            }
            objectRef.element = pointFMap;
        }

        @Override
        public Object invoke() {
            detectPoints();
            return Unit.INSTANCE;
        }
    }

    /**
     * One-argument function whose Unit argument is ignored; it consumes what DetectPointsAction
     * stored.
     */
    static final class OnPointsReadyAction extends Lambda implements Function1 {
        final ObjectRef pointsRef;
        final BasePolygonBottomSheet sheet;
        final Bitmap tempBitmap;
        final PolygonView polygonView;

        OnPointsReadyAction(ObjectRef pointsRef, BasePolygonBottomSheet sheet, Bitmap tempBitmap, PolygonView polygonView) {
            super(1);
            this.pointsRef = pointsRef;
            this.sheet = sheet;
            this.tempBitmap = tempBitmap;
            this.polygonView = polygonView;
        }

        public final void onPointsReady(Unit it) {
            // The progress dialog is closed first, then the subclass gets the raw element without
            // a null check.
            this.sheet.dismissProgressDialog();
            this.sheet.onPointsDetected((Map) this.pointsRef.element);
            Object points = this.pointsRef.element;
            // Throws if no map was stored, so showPolygon never receives null.
            Intrinsics.checkNotNull(points);
            this.sheet.showPolygon((Map) points, this.tempBitmap, this.polygonView);
        }

        @Override
        public Object invoke(Object o) {
            onPointsReady((Unit) o);
            return Unit.INSTANCE;
        }
    }
}
