/*
 * Lets the user paint translucent strokes or erase over an optional image, with an undo/redo
 * history of finished strokes. A touch down clears the redo list and starts a path, moves extend
 * it with smoothed quadratic curves, and lifting the finger draws the path into an offscreen
 * canvas and saves a copy of it with its paint. onDraw blends the scaled background and image,
 * then replays every saved stroke and the path in progress, so undo and redo only move strokes
 * between two lists and redraw. The setters switch one shared Paint between brush and eraser
 * settings, and touch events are also forwarded to a BrushDrawingView when one is set.
 */
package net.ralritia.scanner.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.icon.factory.BrushViewChangeListener;

public class HighLighterView extends View {
    private float baseBrushSize;
    private Paint brushPaint;
    private Path brushPath;
    private float brushSize;
    private float centerX;
    private float centerY;
    private int defaultAlpha;
    private float minMoveDistance;
    private float offset;
    private float eraserSize;
    private boolean brushMode;
    private boolean eraserMode;
    private float lastX;
    private float lastY;
    /**
     * Finished strokes in drawing order; undo moves the last one to redoStrokes and redo moves it
     * back.
     */
    private List strokes;
    private List redoStrokes;
    /**
     * Offscreen canvas over a bitmap created in onSizeChanged; finishPath writes to it, so a
     * stroke can only finish after the view has been sized.
     */
    private Canvas drawCanvas;
    private Bitmap backgroundBitmap;
    private int opacity;
    private DisplayMetrics displayMetrics;
    private int density;
    private Bitmap scaledBackground;
    private Bitmap imageBitmap;
    private Bitmap scaledImage;
    private boolean overlayEnabled;
    PorterDuff.Mode overlayMode;
    private int overlayAlpha;
    private BrushDrawingView brushDrawingView;

    public HighLighterView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        brushSize = 25.0f;
        eraserSize = 25.0f;
        opacity = 255;
        strokes = new ArrayList();
        redoStrokes = new ArrayList();
        backgroundBitmap = null;
        imageBitmap = null;
        overlayEnabled = false;
        overlayMode = PorterDuff.Mode.SCREEN;
        overlayAlpha = 200;
        // initPaint reads brushSize and opacity, so those are set first; it also hides the view
        // until a brush or eraser mode makes it visible.
        initPaint();
        displayMetrics = getResources().getDisplayMetrics();
        // Density is truncated to an int, so on a 2.75 screen the default cursor center becomes
        // (332, 400) and minMoveDistance 6 pixels.
        density = (int) displayMetrics.density;
        defaultAlpha = 200;
        offset = 0.0f;
        centerX = (166 * density);
        centerY = (200 * density);
        baseBrushSize = this.brushSize;
        minMoveDistance = (3 * density);
    }

    /**
     * Rescales the background and the image to the full canvas on every draw, without filtering;
     * the background uses overlayAlpha and the image is blended on top with DARKEN. imageBitmap is
     * scaled unconditionally, so callers check it first.
     */
    private void drawOverlay(Canvas canvas) {
        if (backgroundBitmap != null) {
            scaledBackground = Bitmap.createScaledBitmap(backgroundBitmap, canvas.getWidth(), canvas.getHeight(), false);
        }
        scaledImage = Bitmap.createScaledBitmap(imageBitmap, canvas.getWidth(), canvas.getHeight(), false);
        Paint localPaint1 = new Paint();
        localPaint1.setAlpha(overlayAlpha);
        if (backgroundBitmap != null) {
            canvas.drawBitmap(scaledBackground, 0.0f, 0.0f, localPaint1);
        }
        Paint localPaint2 = new Paint();
        PorterDuffXfermode localPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DARKEN);
        localPaint2.setXfermode(localPorterDuffXfermode);
        canvas.drawBitmap(scaledImage, 0.0f, 0.0f, localPaint2);
    }

    /**
     * Restores normal brush paint after eraser use: a fresh path, brushSize width, the current
     * opacity and DARKEN blending.
     */
    private void configureBrush() {
        eraserMode = false;
        brushMode = true;
        brushPath = new Path();
        brushPaint.setAntiAlias(true);
        brushPaint.setDither(true);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeWidth(brushSize);
        brushPaint.setAlpha(opacity);
        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
    }

    /**
     * Turns the shared paint into an eraser: CLEAR removes pixels under the stroke and the width
     * switches to eraserSize, while brushMode stays true so touches are still handled.
     */
    private void applyEraserPaint() {
        eraserMode = true;
        brushMode = true;
        brushPaint.setStrokeWidth(eraserSize);
        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * Ignores moves under one pixel on both axes; otherwise it curves toward the midpoint of the
     * last and new points with the last point as control, e.g. last (10,10) and new (20,14) end
     * the segment at (15,12), which rounds off corners.
     */
    private void smoothLineTo(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        if ((dx >= 1.0f) || (dy >= 1.0f)) {
            brushPath.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2.0f, (y + this.lastY) / 2.0f);
            lastX = x;
            lastY = y;
        }
    }

    /**
     * A new stroke discards everything that could be redone, so redo only restores strokes undone
     * since the last touch down.
     */
    private void startPath(float x, float y) {
        redoStrokes.clear();
        brushPath.reset();
        brushPath.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    /**
     * The closing lineTo reaches the last touch point, which the midpoint curves stop short of.
     * The stroke is saved as a copy, so replacing brushPath and later paint changes leave it
     * intact.
     */
    private void finishPath() {
        brushPath.lineTo(lastX, lastY);
        drawCanvas.drawPath(brushPath, brushPaint);
        strokes.add(new DrawnStroke(brushPath, brushPaint));
        brushPath = new Path();
    }

    public void enableEraser() {
        eraserMode = true;
        brushMode = true;
        brushPaint.setStrokeWidth(eraserSize);
        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * Returns whether more strokes remain to redo; with an empty redo list it changes nothing and
     * returns false.
     */
    public boolean redo() {
        if (redoStrokes.size() > 0) {
            strokes.add(redoStrokes.remove(redoStrokes.size() - 1));
            invalidate();
        }
        return redoStrokes.size() != 0;
    }

    void initPaint() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        brushPaint = new Paint();
        brushPath = new Path();
        brushPaint.setAntiAlias(true);
        brushPaint.setDither(true);
        brushPaint.setColor(-256);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeWidth(brushSize);
        brushPaint.setAlpha(opacity);
        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        setVisibility(View.GONE);
    }

    public int getBrushColor() {
        return brushPaint.getColor();
    }

    public boolean getBrushDrawingMode() {
        return brushMode;
    }

    public float getBrushSize() {
        return brushSize;
    }

    public float getEraserSize() {
        return eraserSize;
    }

    public int getOpacity() {
        return opacity;
    }

    /**
     * Returns true while finished strokes remain, so undoing the only stroke returns false.
     */
    public boolean undo() {
        if (strokes.size() > 0) {
            redoStrokes.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
        return strokes.size() != 0;
    }

    /**
     * Moves the cursor center, resets offset and takes the current brush size as baseBrushSize,
     * then redraws.
     */
    public void setCursor(float x, float y) {
        offset = 0.0f;
        centerX = x;
        centerY = y;
        baseBrushSize = brushSize;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (imageBitmap != null) {
            drawOverlay(canvas);
        }
        // Outside brush mode with an image set, the shared paint is switched to CLEAR, so the
        // in-progress path drawn below erases; its width is then picked from eraserMode.
        if ((!getBrushDrawingMode()) && (imageBitmap != null)) {
            PorterDuffXfermode localPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
            brushPaint.setXfermode(localPorterDuffXfermode);
        }
        brushPaint.setStrokeWidth(eraserMode ? eraserSize : brushSize);
        // Each saved stroke is replayed with its own copied paint, so size or color changes only
        // affect the path being drawn.
        for (DrawnStroke stroke : (List<DrawnStroke>) strokes) {
            canvas.drawPath(stroke.getPath(), stroke.getPaint());
        }
        canvas.drawPath(brushPath, brushPaint);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new offscreen bitmap is made for each size, so what was drawn into the old one is not
        // carried over; the saved stroke list is what onDraw replays.
        Bitmap localBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(localBitmap);
        setDrawingCacheEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // The linked view sees every event, even when this view then declines it.
        if (brushDrawingView != null) {
            brushDrawingView.handleTouch(me);
        }
        // Returning false outside brush mode leaves the event to views below.
        if (!brushMode) {
            return false;
        }
        float x = me.getX();
        float y = me.getY();
        int action = me.getAction();
        // 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE; any other action only triggers a
        // redraw.
        if (action == 0) {
            startPath(x, y);
            setCursor(x, y);
        } else if (action == 1) {
            finishPath();
        } else if (action == 2) {
            smoothLineTo(x, y);
            setCursor(x, y);
        }
        invalidate();
        return true;
    }

    /**
     * Only stores the size, without changing mode; it takes effect at the next onDraw or
     * configureBrush.
     */
    public void setBrushBlurSize(float f) {
        brushSize = f;
    }

    public void setBrushColor(int color) {
        brushPaint.setColor(color);
        setBrushDrawingMode(true);
    }

    /**
     * Unlike setBrushDrawingMode, enabling this applies the eraser paint; passing false only stops
     * touch handling and leaves visibility as it is.
     */
    public void setBrushDrawingEMode(boolean flag) {
        brushMode = flag;
        if (brushMode) {
            setVisibility(View.VISIBLE);
            applyEraserPaint();
        }
    }

    public void setBrushDrawingMode(boolean flag) {
        brushMode = flag;
        if (brushMode) {
            setVisibility(View.VISIBLE);
            configureBrush();
        }
    }

    /**
     * Sets the paint color and switches to normal brush mode, leaving eraser mode.
     */
    public void setBrushEraserColor(int color) {
        brushPaint.setColor(color);
        setBrushDrawingMode(true);
    }

    public void setBrushEraserSize(float brushEraserSize) {
        eraserSize = brushEraserSize;

        setBrushDrawingEMode(true);
    }

    /**
     * Stores the eraser size without switching modes; onDraw applies it if eraser mode is already
     * on.
     */
    public void setBrushEraserSizes(float brushEraserSize) {
        eraserSize = brushEraserSize;
    }

    public void setBrushSize(float size) {
        brushSize = size;
        setBrushDrawingMode(true);
    }

    public void setBrushViewChangeListener(BrushViewChangeListener beforeBrushViewChanged) {
    }

    public void setImage(Bitmap bm) {
        imageBitmap = bm;
    }

    public void setOpacity(int n) {
        opacity = n;
        setBrushDrawingMode(true);
    }

    /**
     * Does nothing without a background bitmap; types 1 to 6 choose a blend mode and any other
     * value keeps the current one.
     */
    public void setOverlayType(int type) {
        PorterDuff.Mode newMode;
        if (backgroundBitmap == null) {
            return;
        }


        switch (type) {
            case 1:
                newMode = PorterDuff.Mode.SCREEN;
                break;
            case 2:
                newMode = PorterDuff.Mode.OVERLAY;
                break;
            case 3:
                newMode = PorterDuff.Mode.MULTIPLY;
                break;
            case 4:
                newMode = PorterDuff.Mode.DARKEN;
                break;
            case 5:
                newMode = PorterDuff.Mode.LIGHTEN;
                break;
            case 6:
                newMode = PorterDuff.Mode.ADD;
                break;
            default:
                newMode = overlayMode;
                break;
        }
        overlayMode = newMode;
        invalidate();
    }

    public void setView(BrushDrawingView v) {
        brushDrawingView = v;
    }

    /**
     * Sets the alpha, 0 to 255, that drawOverlay uses for the background.
     */
    public void setmOpacity(int n) {
        overlayAlpha = n;
        invalidate();
    }

    /**
     * Snapshot of one finished stroke; copying the path and paint keeps it unchanged when
     * brushPath is replaced or brushPaint is switched to another color or to eraser mode.
     */
    private class DrawnStroke {
        private Paint paint;
        private Path path;

        DrawnStroke(Path path, Paint paint) {
            this.paint = new Paint(paint);
            this.path = new Path(path);
        }

        Paint getPaint() {
            return this.paint;
        }

        Path getPath() {
            return this.path;
        }
    }
}
