/*
 * Shows a bitmap with everything outside a draggable crop frame dimmed, and cuts out the framed
 * part. The frame is kept in bitmap pixels. frameOnScreen maps it through the image matrix for
 * drawing and hit tests, and touch moves are mapped back through the inverse matrix before
 * moveFrame clamps them. Turning or mirroring builds a new bitmap and passes it to setImageBitmap,
 * which resets the frame to the whole picture.
 */
package net.ralritia.scanner.libcrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Free crop view: shows a bitmap with a crop frame whose corners and body can be dragged; the
 * bitmap can be turned and mirrored, and getCroppedImage returns the part inside the frame.
 */
public class CropImageView extends AppCompatImageView {
    private Bitmap source;
    /** The frame in bitmap pixels. */
    private final RectF crop = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    /**
     * Finger distance in pixels within which a touch grabs a corner: 24 dp, so 72 px at density 3.
     */
    private final float touchRadius;
    /**
     * Corner being dragged, 0 top left, 1 top right, 2 bottom right, 3 bottom left, or -1 for
     * none.
     */
    private int dragCorner = -1;
    private boolean dragBody;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * density);
        shadePaint.setColor(Color.argb(120, 0, 0, 0));
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        if (bitmap != null) {
            // A null bitmap leaves the old frame in place, but source becomes null, so drawing,
            // touch and cropping stop.
            crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        super.setImageBitmap(bitmap);
    }

    /** Turns the picture by degrees (a multiple of 90) clockwise; the frame covers it all again. */
    public void rotate(int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        transform(matrix);
    }

    public void flipHorizontal() {
        Matrix matrix = new Matrix();
        matrix.postScale(-1f, 1f);
        transform(matrix);
    }

    public void flipVertical() {
        Matrix matrix = new Matrix();
        matrix.postScale(1f, -1f);
        transform(matrix);
    }

    private void transform(Matrix matrix) {
        if (source != null) {
            // createBitmap with the matrix sizes the result after the turn, so a 400 by 300
            // picture turned by 90 becomes 300 by 400; setImageBitmap then fits the frame to it.
            setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
        }
    }

    /** The part of the picture inside the frame, or null when there is no picture. */
    public Bitmap getCroppedImage() {
        if (source == null) {
            return null;
        }
        // The frame is rounded and clamped to the bitmap: left 10.4 and right 5000 on a 4000 wide
        // bitmap give columns 10 to 4000. Width and height are at least 1, so createBitmap never
        // gets an empty size.
        int left = Math.max(0, Math.round(crop.left));
        int top = Math.max(0, Math.round(crop.top));
        int right = Math.min(source.getWidth(), Math.round(crop.right));
        int bottom = Math.min(source.getHeight(), Math.round(crop.bottom));
        return Bitmap.createBitmap(source, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    }

    private RectF frameOnScreen() {
        RectF frame = new RectF(crop);
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (source == null) {
            return;
        }
        RectF frame = frameOnScreen();
        Path shade = new Path();
        // Even-odd filling turns the inner rectangle into a hole, so only the area outside the
        // frame is dimmed.
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        shade.addRect(frame, Path.Direction.CW);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null) {
            return false;
        }
        RectF frame = frameOnScreen();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Corners are listed in the same order as dragCorner's numbers; when a small frame
                // puts several within reach, the later one wins.
                float[] corners = {frame.left, frame.top, frame.right, frame.top, frame.right, frame.bottom, frame.left, frame.bottom};
                dragCorner = -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - corners[i * 2], y - corners[i * 2 + 1]) <= touchRadius) {
                        dragCorner = i;
                    }
                }
                dragBody = dragCorner < 0 && frame.contains(x, y);
                lastX = x;
                lastY = y;
                // Returning false when the touch hits neither a corner nor the frame means no
                // further events of this gesture arrive here.
                return dragCorner >= 0 || dragBody;
            case MotionEvent.ACTION_MOVE:
                Matrix inverse = new Matrix();
                // The inverse matrix turns a screen delta into bitmap pixels, and mapVectors
                // leaves out translation. At a fit scale of 0.5, a 10 px finger move shifts the
                // frame 20 bitmap pixels.
                getImageMatrix().invert(inverse);
                float[] delta = {x - lastX, y - lastY};
                inverse.mapVectors(delta);
                lastX = x;
                lastY = y;
                moveFrame(delta[0], delta[1]);
                invalidate();
                return true;
            default:
                dragCorner = -1;
                dragBody = false;
                return true;
        }
    }

    private void moveFrame(float dx, float dy) {
        // Frame sides may not shrink below a tenth of the bitmap's shorter side: 300 px for a 4000
        // by 3000 bitmap.
        float minSize = Math.min(source.getWidth(), source.getHeight()) / 10f;
        if (dragBody) {
            // The shift is clamped so the whole frame stays inside the bitmap and keeps its size.
            dx = Math.max(-crop.left, Math.min(dx, source.getWidth() - crop.right));
            dy = Math.max(-crop.top, Math.min(dy, source.getHeight() - crop.bottom));
            crop.offset(dx, dy);
            return;
        }
        if (dragCorner == 0 || dragCorner == 3) {
            // Corners 0 and 3 carry the left edge and 1 and 2 the right; below, 0 and 1 carry the
            // top and 2 and 3 the bottom. With left 100, right 500 and minSize 300, a dx of 450
            // stops the left edge at 200.
            crop.left = Math.max(0, Math.min(crop.left + dx, crop.right - minSize));
        } else if (dragCorner >= 0) {
            crop.right = Math.min(source.getWidth(), Math.max(crop.right + dx, crop.left + minSize));
        }
        if (dragCorner == 0 || dragCorner == 1) {
            crop.top = Math.max(0, Math.min(crop.top + dy, crop.bottom - minSize));
        } else if (dragCorner >= 0) {
            crop.bottom = Math.min(source.getHeight(), Math.max(crop.bottom + dy, crop.top + minSize));
        }
    }
}
