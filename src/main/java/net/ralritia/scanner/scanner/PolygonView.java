/*
 * Draws a four-sided crop outline over the preview and lets the user drag its corners. Callers
 * fill it with setPoints, often from getOrderedPoints, check a shape with isValidShape and read it
 * back with getPoints. Both directions copy the points, so only touch changes the live ones. Drags
 * are clamped to the bitmap's area, and each handled event is also passed to an optional
 * magnifier.
 */
package net.ralritia.scanner.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import net.ralritia.scanner.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The four draggable corners of the crop, over the preview bitmap. Points are kept in the bitmap's
 * pixels under the keys 0 top left, 1 top right, 2 bottom left, 3 bottom right; the view is laid out
 * two scanPaddings larger than the bitmap on each side, so they are drawn that far in.
 */
public class PolygonView extends View {
    private final Map<Integer, PointF> points = new HashMap<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float offset;
    private final float handleRadius;
    private MagnifierImage magnifierImage;
    private int dragged = -1;

    public PolygonView(Context context) {
        this(context, null);
    }

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Twice the scanPadding dimension in pixels; touch coordinates subtract it and drawing
        // adds it back.
        offset = 2 * context.getResources().getDimension(R.dimen.scanPadding);
        handleRadius = context.getResources().getDisplayMetrics().density * 12;
        linePaint.setColor(Color.parseColor("#2196F3"));
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 2);
        linePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setColor(Color.parseColor("#2196F3"));
        handlePaint.setAlpha(160);
    }

    public Map<Integer, PointF> getPoints() {
        Map<Integer, PointF> copy = new HashMap<>();
        for (Map.Entry<Integer, PointF> e : points.entrySet()) {
            copy.put(e.getKey(), new PointF(e.getValue().x, e.getValue().y));
        }
        return copy;
    }

    public void setPoints(Map<Integer, PointF> pointFMap) {
        points.clear();
        for (Map.Entry<Integer, PointF> e : pointFMap.entrySet()) {
            points.put(e.getKey(), new PointF(e.getValue().x, e.getValue().y));
        }
        invalidate();
    }

    public void setMagnifierImage(MagnifierImage magnifierImage) {
        this.magnifierImage = magnifierImage;
    }

    /** Orders four corners: smallest x+y top left, largest bottom right, smallest y-x top right, largest bottom left. */
    public Map<Integer, PointF> getOrderedPoints(List<PointF> pointFs) {
        Map<Integer, PointF> ordered = new HashMap<>();
        if (pointFs.size() < 4) {
            // With fewer than four points, list positions become the keys, and neither onDraw nor
            // isValidShape accepts such a map.
            for (int i = 0; i < pointFs.size(); i++) {
                ordered.put(i, pointFs.get(i));
            }
            return ordered;
        }
        // All four picks start at the first point, and strict comparisons keep the earlier point
        // on a tie. For (0,0), (10,0), (0,10), (10,10), x+y is 0, 10, 10, 20 and y-x is 0, -10,
        // 10, 0, giving top left (0,0), bottom right (10,10), top right (10,0) and bottom left
        // (0,10). One point may win two keys.
        PointF tl = pointFs.get(0), tr = tl, bl = tl, br = tl;
        for (PointF p : pointFs) {
            if (p.x + p.y < tl.x + tl.y) tl = p;
            if (p.x + p.y > br.x + br.y) br = p;
            if (p.y - p.x < tr.y - tr.x) tr = p;
            if (p.y - p.x > bl.y - bl.x) bl = p;
        }
        ordered.put(0, tl);
        ordered.put(1, tr);
        ordered.put(2, bl);
        ordered.put(3, br);
        return ordered;
    }

    /** Four distinct corners that go round a convex shape in the order 0, 1, 3, 2. */
    public boolean isValidShape(Map<Integer, PointF> pointFMap) {
        if (pointFMap.size() != 4) {
            return false;
        }
        // Keys 0, 1, 3, 2 walk the outline: top left, top right, bottom right, bottom left.
        PointF[] ring = {pointFMap.get(0), pointFMap.get(1), pointFMap.get(3), pointFMap.get(2)};
        for (PointF p : ring) {
            if (p == null) return false;
        }
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            PointF a = ring[i], b = ring[(i + 1) % 4], c = ring[(i + 2) % 4];
            // Cross product of two consecutive edges; for (0,0), (10,0), (10,10) it is 10*10 - 0*0
            // = 100. A zero means a repeated or collinear corner, and a sign change means a dent
            // or crossing; both are rejected.
            float cross = (b.x - a.x) * (c.y - b.y) - (b.y - a.y) * (c.x - b.x);
            if (cross == 0) return false;
            int s = cross > 0 ? 1 : -1;
            if (sign != 0 && s != sign) return false;
            sign = s;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points.size() != 4) {
            return;
        }
        int[] ring = {0, 1, 3, 2};
        for (int i = 0; i < 4; i++) {
            PointF a = points.get(ring[i]), b = points.get(ring[(i + 1) % 4]);
            canvas.drawLine(a.x + offset, a.y + offset, b.x + offset, b.y + offset, linePaint);
        }
        for (PointF p : points.values()) {
            canvas.drawCircle(p.x + offset, p.y + offset, handleRadius, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - offset, y = event.getY() - offset;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = -1;
                // A touch grabs the nearest corner within three handle radii, 36 dp. Otherwise
                // false is returned and the rest of the gesture goes elsewhere.
                float nearest = handleRadius * 3;
                for (Map.Entry<Integer, PointF> e : points.entrySet()) {
                    float d = (float) Math.hypot(e.getValue().x - x, e.getValue().y - y);
                    if (d < nearest) {
                        nearest = d;
                        dragged = e.getKey();
                    }
                }
                if (dragged < 0) return false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged < 0) return false;
                // Width minus both margins is the bitmap's width, so a corner cannot be dragged
                // off the bitmap.
                float maxX = getWidth() - 2 * offset, maxY = getHeight() - 2 * offset;
                points.get(dragged).set(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = -1;
                break;
            default:
                // Other actions, such as a second finger, are consumed without moving a corner or
                // reaching the magnifier.
                return true;
        }
        if (magnifierImage != null) {
            // Adding this view's position and subtracting the magnifier's gives the touch in the
            // magnifier's coordinates when both share a parent.
            magnifierImage.handleTouch(event.getActionMasked(),
                    event.getX() + getLeft() - magnifierImage.getLeft(),
                    event.getY() + getTop() - magnifierImage.getTop());
        }
        return true;
    }
}
