/*
 * Draws one bitmap through a Matrix that maps bitmap pixels to view coordinates, and lets touches
 * change that matrix. The first onDraw that knows a size runs place(), which fits and centres the
 * bitmap; until then nothing is drawn and touches are ignored. On ACTION_DOWN, onTouchEvent picks
 * a mode (delete handle, turn handle or drag), and each ACTION_MOVE then changes the matrix by
 * that mode. The handles sit on mapped corners, so they follow flips and turns. The listener hears
 * of selection, bringing to front, edit mode and delete requests.
 */
package app.zalvotor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * One image sticker over a picture: drawn through its own matrix, moved by dragging, scaled and
 * turned with the corner handle, flipped, and deleted with the cross handle while it is in edit.
 */
public class StickerView2 extends View {
    /**
     * Touch modes are set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL; under NONE,
     * ACTION_MOVE changes nothing.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int TRANSFORM = 2;

    public interface OperationListener {
        void onStickerSelected(StickerView2 stickerView);

        void onStickerBroughtToFront(StickerView2 stickerView);

        void onEditModeChanged(boolean isInEdit);

        void onStickerDeleted(StickerView2 stickerView);
    }

    private Bitmap bitmap;
    /**
     * Drawing, hit tests, handles and flips all read this matrix, and place() resets it whenever
     * it fits the bitmap again.
     */
    private final Matrix matrix = new Matrix();
    /**
     * True once place() has fitted the matrix; setBitmap and setLocation clear it so the next draw
     * fits again, while drags, turns and flips keep it.
     */
    private boolean placed;
    private boolean inEdit;
    /**
     * The area the bitmap is fitted into; a value of 0 or less makes place() use the view's own
     * size.
     */
    private int areaWidth;
    private int areaHeight;
    /**
     * A locationX of -1 means no location, so place() centres the sticker at half the area's size;
     * only locationX is tested.
     */
    private int locationX = -1;
    private int locationY = -1;
    /**
     * The size a location refers to; 0 makes place() use the bitmap's own size.
     */
    private int sourceWidth;
    private int sourceHeight;
    private String path;
    private int position;
    private OperationListener operationListener;
    private int mode = NONE;
    /**
     * The previous touch point of a drag, so each ACTION_MOVE moves the matrix by the step since
     * the last event.
     */
    private final PointF last = new PointF();
    /**
     * These three are a snapshot taken when the turn handle is pressed; every move rebuilds the
     * matrix from startMatrix, so error doesn't build up over many moves.
     */
    private float startDistance;
    private float startAngle;
    private final Matrix startMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The drawn radius of both handles is 12 dp, which at a density of 2 is 24 px.
     */
    private final float handleRadius;

    public StickerView2(Context context) {
        super(context);
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        handlePaint.setColor(Color.parseColor("#C62828"));
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * This takes effect only before placement, since place() returns at once while placed is true.
     */
    public void setWidth(int width) {
        this.areaWidth = width;
    }

    public void setHeight(int height) {
        this.areaHeight = height;
    }

    /**
     * Clearing placed makes the next onDraw fit and centre this bitmap afresh, which drops any
     * drag, turn or flip.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        invalidate();
    }

    /**
     * Fits the bitmap into a width by height cell.
     */
    public void setBitmap(Bitmap bitmap, int width, int height) {
        // The area and source size are set before setBitmap because place() reads them on the next
        // draw.
        this.areaWidth = width;
        this.areaHeight = height;
        this.sourceWidth = bitmap.getWidth();
        this.sourceHeight = bitmap.getHeight();
        setBitmap(bitmap);
    }

    /**
     * Places the sticker so that a bitmap of its original size would have its top left corner at
     * x, y; the fitted bitmap keeps that centre.
     */
    public void setLocation(int x, int y) {
        // Clearing placed drops any drag, turn or flip, and the new spot is applied on the next
        // draw.
        this.locationX = x;
        this.locationY = y;
        placed = false;
        invalidate();
    }

    public Bitmap getCurrentBitmap() {
        return bitmap;
    }

    /**
     * Swaps the picture and keeps the sticker's place, size and turn.
     */
    public void setCurrentBitmap(Bitmap bitmap) {
        // The matrix is kept and placed stays set, so place() doesn't run again and the old matrix
        // acts on the new bitmap's pixel coordinates.
        this.bitmap = bitmap;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * A new sticker with the same picture, listener and size, moved a little down and right.
     */
    public StickerView2 duplicate() {
        // Only the area, bitmap and listener are copied. A placed sticker gives the copy its
        // matrix shifted by twice the handle radius on each axis; otherwise the copy is fitted on
        // its own first draw.
        StickerView2 copy = new StickerView2(getContext());
        copy.areaWidth = areaWidth;
        copy.areaHeight = areaHeight;
        copy.bitmap = bitmap;
        copy.operationListener = operationListener;
        if (placed) {
            copy.matrix.set(matrix);
            copy.matrix.postTranslate(handleRadius * 2, handleRadius * 2);
            copy.placed = true;
        }
        return copy;
    }

    /**
     * Mirrors the sticker left to right about its centre.
     */
    public void flip() {
        // Scaling x by -1 about the mapped centre keeps the centre in place, and a second flip
        // undoes the first. Before placement, place() resets the matrix, so an early flip doesn't
        // last.
        PointF centre = mappedCentre();
        matrix.postScale(-1f, 1f, centre.x, centre.y);
        invalidate();
    }

    /**
     * Fits once, using the largest scale that keeps both sides within the share of the area, then
     * a translation puts the scaled centre on the chosen point. With no bitmap or no size yet it
     * returns unplaced, so a later draw tries again.
     */
    private void place() {
        if (placed || bitmap == null) {
            return;
        }
        int width = areaWidth > 0 ? areaWidth : getWidth();
        int height = areaHeight > 0 ? areaHeight : getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        // A sticker of its own (no location) takes half of the area; a collage cell takes all of it.
        float share = locationX < 0 ? 0.5f : 1f;
        // Example: a 1000 by 800 area, a 400 by 200 bitmap and no location give share 0.5 and
        // scale min(500/400, 400/200) = 1.25, so the bitmap is drawn 500 by 250.
        float scale = Math.min(width * share / bitmap.getWidth(), height * share / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        float centreX;
        float centreY;
        if (locationX < 0) {
            // Same example: the centre is 500, 400, so the translation is 500 - 250 = 250 and 400
            // - 125 = 275.
            centreX = width / 2f;
            centreY = height / 2f;
        } else {
            // Example for a cell: location 10, 20 with a 400 by 100 source gives centre 210, 70; a
            // 200 by 200 area then gives scale 0.5 and translation 110, 45.
            centreX = locationX + (sourceWidth > 0 ? sourceWidth : bitmap.getWidth()) / 2f;
            centreY = locationY + (sourceHeight > 0 ? sourceHeight : bitmap.getHeight()) / 2f;
        }
        matrix.postTranslate(centreX - bitmap.getWidth() * scale / 2f, centreY - bitmap.getHeight() * scale / 2f);
        placed = true;
    }

    /**
     * Mapped corners as x, y pairs in the order top left, top right, bottom right, bottom left.
     * p[0], p[1] is the bitmap's own top left and p[4], p[5] its opposite corner, wherever a flip
     * or turn has moved them.
     */
    private float[] corners() {
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    /**
     * The point where the bitmap's centre lands on screen, which scaling or turning about it
     * leaves fixed; without a bitmap it falls back to the view's centre.
     */
    private PointF mappedCentre() {
        if (bitmap == null) {
            return new PointF(getWidth() / 2f, getHeight() / 2f);
        }
        float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(centre);
        return new PointF(centre[0], centre[1]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        place();
        if (bitmap == null || !placed) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (inEdit) {
            float[] p = corners();
            // The modulo closes the frame: at i = 6 the edge runs from the fourth corner back to
            // p[0], p[1].
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], framePaint);
            }
            // Cross handle (delete) on the first corner, turn handle on the opposite one.
            canvas.drawCircle(p[0], p[1], handleRadius, handlePaint);
            float d = handleRadius / 2f;
            canvas.drawLine(p[0] - d, p[1] - d, p[0] + d, p[1] + d, markPaint);
            canvas.drawLine(p[0] - d, p[1] + d, p[0] + d, p[1] - d, markPaint);
            canvas.drawCircle(p[4], p[5], handleRadius, handlePaint);
            canvas.drawCircle(p[4], p[5], d, markPaint);
        }
    }

    private boolean isNear(float x, float y, float px, float py) {
        // Touches count within 1.5 times the drawn radius, 18 dp, so handles are easier to hit
        // than they look.
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    /**
     * Maps the touch back into bitmap coordinates and tests the bitmap's own rectangle, so turned
     * and flipped stickers hit correctly. A matrix scaled to zero can't be inverted and counts as
     * a miss.
     */
    private boolean isInside(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()).contains(point[0], point[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no matrix to test against yet, returning false lets the gesture pass to the views
        // below.
        if (bitmap == null || !placed) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float[] p = corners();
                // Delete is tested before the turn handle, so on a tiny sticker with both handles
                // in reach, delete wins. Removing the view is left to the listener.
                if (inEdit && isNear(x, y, p[0], p[1])) {
                    if (operationListener != null) {
                        operationListener.onStickerDeleted(this);
                    }
                    return true;
                }
                if (inEdit && isNear(x, y, p[4], p[5])) {
                    PointF centre = mappedCentre();
                    mode = TRANSFORM;
                    startMatrix.set(matrix);
                    startDistance = (float) Math.hypot(x - centre.x, y - centre.y);
                    startAngle = (float) Math.toDegrees(Math.atan2(y - centre.y, x - centre.x));
                    return true;
                }
                // A drag also selects the sticker, brings it to front and turns edit mode on, in
                // that order.
                if (isInside(x, y)) {
                    mode = DRAG;
                    last.set(x, y);
                    if (operationListener != null) {
                        operationListener.onStickerSelected(this);
                        operationListener.onStickerBroughtToFront(this);
                        operationListener.onEditModeChanged(true);
                    }
                    return true;
                }
                // Outside this sticker: the touch goes on to the views below.
                if (operationListener != null) {
                    operationListener.onEditModeChanged(false);
                }
                // Returning false from ACTION_DOWN means this view gets no more events of that
                // gesture.
                return false;
            }
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - last.x, y - last.y);
                    last.set(x, y);
                    invalidate();
                } else if (mode == TRANSFORM && startDistance > 0) {
                    // Scaling and turning about the centre leave it fixed, so the current matrix
                    // gives the same point as at the press.
                    PointF centre = mappedCentre();
                    float distance = (float) Math.hypot(x - centre.x, y - centre.y);
                    float angle = (float) Math.toDegrees(Math.atan2(y - centre.y, x - centre.x));
                    // The matrix is rebuilt from the snapshot on each move, so the result depends
                    // only on the current touch, not on the path taken.
                    matrix.set(startMatrix);
                    matrix.postScale(distance / startDistance, distance / startDistance, centre.x, centre.y);
                    matrix.postRotate(angle - startAngle, centre.x, centre.y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return true;
        }
    }
}
