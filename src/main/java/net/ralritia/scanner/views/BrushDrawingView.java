/*
 * Draws freehand strokes and lets them be undone and redone, optionally over a base image blended
 * with an overlay bitmap. Touch events go through startStroke, extendPath and endStroke, which
 * build currentPath. endStroke paints the finished stroke onto the offscreen canvas made in
 * onSizeChanged and pushes a copy onto undoStack. onDraw composites the images, replays undoStack
 * and then draws the stroke in progress. A single shared brushPaint is switched between brush and
 * eraser settings by the mode setters, so each recorded stroke keeps whatever settings were active
 * when it ended.
 */
package net.ralritia.scanner.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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

/**
 * 手绘画笔
 */
public class BrushDrawingView extends View {


    /**
     * Copies the path and paint it is given, so later changes to brushPaint or currentPath leave
     * strokes that are already recorded unchanged.
     */
    private class StrokeRecord {
        private Path path;        // 一笔路径
        private Paint paint;    // 画笔本身


        private Paint getPaint() {
            return this.paint;
        }

        private Path getPath() {
            return this.path;
        }

        StrokeRecord(Path p, Paint paint) {
            this.paint = new Paint(paint);
            this.path = new Path(p);
        }
    }

    /**
     * Sizes are stroke widths in pixels; both start at 25.
     */
    private float brushSize = 25.0F, eraserSize = 25.0F;
    private int opacity = 255;

    /**
     * Strokes are replayed from undoStack in insertion order; the last element of either list is
     * its top.
     */
    private List < StrokeRecord > undoStack = new ArrayList();
    private List < StrokeRecord > redoStack = new ArrayList();

    private Paint brushPaint;
    private Path currentPath;
    /**
     * Wraps the bitmap created in onSizeChanged and is null until the first size change, which
     * endStroke relies on having happened.
     */
    private Canvas drawCanvas;
    private boolean drawingMode;
    private boolean eraserActive = false;
    private float lastX, lastY;


    // 添加效果层
    private Bitmap overlayImage = null;
    private Bitmap scaledOverlay;

    private Bitmap baseImage = null;
    private Bitmap scaledImage;

    private boolean overlayLocked = false;

    PorterDuff.Mode overlayBlendMode = PorterDuff.Mode.SCREEN;
    private int overlayAlpha = 200; // 透明度


    void initPaint() {
        // A software layer makes the xfermodes on these paints act on this view's own pixels.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        this.brushPaint = new Paint();
        this.currentPath = new Path();

        this.brushPaint.setAntiAlias(true);
        this.brushPaint.setDither(true);
        this.brushPaint.setColor(Color.YELLOW);
        this.brushPaint.setStyle(Paint.Style.STROKE);
        this.brushPaint.setStrokeJoin(Paint.Join.ROUND);
        this.brushPaint.setStrokeCap(Paint.Cap.ROUND);
        this.brushPaint.setStrokeWidth(brushSize);
        this.brushPaint.setAlpha(opacity);
        this.brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));


        // The view stays hidden until setBrushDrawingMode or setBrushDrawingEMode is called with
        // true.
        this.setVisibility(View.GONE);
    }


    /**
     * Moves the most recently undone stroke back onto undoStack and reports whether redo history
     * remains; with two undone strokes it returns true, and with one it returns false.
     */
    public boolean redo() {
        if (this.redoStack.size() > 0) {
            List < StrokeRecord > target = this.undoStack;
            List < StrokeRecord > source = this.redoStack;
            target.add((StrokeRecord) source.remove(source.size() - 1));
            this.invalidate();
        }
        return this.redoStack.size() != 0;
    }

    public int getBrushColor() {
        return this.brushPaint.getColor();
    }

    public boolean getBrushDrawingMode() {
        return this.drawingMode;
    }

    public float getBrushSize() {
        return this.brushSize;
    }

    public float getEraserSize() {
        return this.eraserSize;
    }

    public int getOpacity() {
        return this.opacity;
    }


    private int density;
    private float strokeTime;


    private int maxSize;
    private float anchorSize;


    private float anchorX, anchorY; // 锚点坐标
    private float minStroke;

    private DisplayMetrics displayMetrics;

    public BrushDrawingView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();


        displayMetrics = getResources().getDisplayMetrics();
        // The int cast truncates a fractional density, for example 2.625 becomes 2.
        density = (int) displayMetrics.density;

        maxSize = 200;
        strokeTime = 0;

        // With density 2 the default anchor is at (332, 400).
        anchorX = 166 * density;
        anchorY = 200 * density;
        anchorSize = brushSize;
        minStroke = density * 3;

    }

    /**
     * 根据坐标重置锚点
     */
    public void resetAnchor(float x, float y) {
        // Records the latest touch point and the current brush size, then redraws.
        strokeTime = 0;
        anchorX = x;
        anchorY = y;
        anchorSize = brushSize;
        invalidate();
    }


    /**
     * 效果层绘制接口
     */
    private void drawOverlay(Canvas canvas) {
        // Both bitmaps are rescaled to the canvas size on every draw; the overlay goes down first
        // at overlayAlpha (0–255), then the base image is blended over it with overlayBlendMode.
        if (overlayImage != null) {
            scaledOverlay = Bitmap.createScaledBitmap(overlayImage, canvas.getWidth(), canvas.getHeight(), false);
        }
        scaledImage = Bitmap.createScaledBitmap(baseImage, canvas.getWidth(), canvas.getHeight(), false);
        Paint lappingImagePaint = new Paint();
        lappingImagePaint.setAlpha(overlayAlpha);
        if (overlayImage != null) {
            canvas.drawBitmap(scaledOverlay, 0, 0, lappingImagePaint);
        }

        Paint invertPaint = new Paint();
        invertPaint.setXfermode(new PorterDuffXfermode(overlayBlendMode));
        canvas.drawBitmap(scaledImage, 0, 0, invertPaint);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (baseImage != null) {
            drawOverlay(canvas);
        }
        // Outside drawing mode with an image present, brushPaint is switched to CLEAR so strokes
        // cut through the composited image; the change persists into strokes recorded by
        // endStroke.
        if (!getBrushDrawingMode() && baseImage != null) {
            brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        // The width is picked again each frame from eraserActive, so a size set without a mode
        // change takes effect at the next redraw.
        brushPaint.setStrokeWidth(eraserActive ? eraserSize : brushSize);
        // Finished strokes use their own copied paints; only the stroke in progress uses the live
        // brushPaint.
        for (StrokeRecord stroke : undoStack) {
            canvas.drawPath(stroke.getPath(), stroke.getPaint());
        }
        canvas.drawPath(currentPath, brushPaint);
    }

    /**
     * Resets the stroke history and both images, and restores the brush size to 25.
     */
    public void clearAll() {
        undoStack.clear();
        redoStack.clear();

        if (this.drawCanvas != null) {
            this.drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        baseImage = null;
        overlayImage = null;
        setBrushBlurSize(25);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //handle canvas size changes
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        // The new bitmap matches the new size and starts empty; visible strokes survive because
        // onDraw replays them from undoStack.
        this.drawCanvas = new Canvas(bitmap);
        this.setDrawingCacheEnabled(true);
    }

    public void handleTouch(MotionEvent m) {
        this.onTouchEvent(m);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Action codes 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE; because getAction
        // keeps the pointer-index bits, events from secondary pointers fall into default.
        if (this.drawingMode && baseImage == null) {
            float touchX = event.getX();
            float touchY = event.getY();

            switch (event.getAction()) {
                case 0:
                    this.startStroke(touchX, touchY);
                    resetAnchor(touchX, touchY);
                    break;
                case 1:
                    this.endStroke();
                    break;
                case 2:
                    this.extendPath(touchX, touchY);
                    resetAnchor(touchX, touchY);
                    break;
                default:
                    break;
            }
            invalidate();
            return true;
        } else if (!this.drawingMode && baseImage != null) {
            float touchX = event.getX();
            float touchY = event.getY();
            switch (event.getAction()) {
                case 0:
                    startStroke(touchX, touchY);
                    resetAnchor(touchX, touchY);
                    break;
                case 1:
                    this.endStroke();
                    break;
                case 2:
                    this.extendPath(touchX, touchY);
                    resetAnchor(touchX, touchY);
                    break;
                default:
                    break;
            }
            invalidate();
            return true;
        } else {
            // Returning false leaves the event unconsumed in any other mode and image combination.
            return false;
        }
    }


    public void setBrushViewChangeListener(BrushViewChangeListener brushViewChangeListener) {
    }


    /**
     * Only stores the size and does not enter brush mode.
     */
    public void setBrushBlurSize(float size) {
        brushSize = size;
    }


    /**
     * Entering brush mode also discards any path in progress, because applyBrushPaint creates a
     * new path.
     */
    public void setBrushColor(int color) {
        this.brushPaint.setColor(color);
        this.setBrushDrawingMode(true);
    }

    /**
     * true enters eraser mode and shows the view; false only clears the flag.
     */
    public void setBrushDrawingEMode(boolean enabled) {
        this.drawingMode = enabled;
        if (this.drawingMode) {
            this.setVisibility(View.VISIBLE);
            this.applyEraserPaint();
        }
    }

    public void setBrushDrawingMode(boolean enabled) {
        this.drawingMode = enabled;
        if (this.drawingMode) {
            this.setVisibility(View.VISIBLE);
            this.applyBrushPaint();
        }
    }


    // 设置画笔颜色
    public void setBrushEraserColor(int color) {
        this.brushPaint.setColor(color);
        this.setBrushDrawingMode(true);
    }

    public void setBrushEraserSize(float size) {
        this.eraserSize = size;
        this.setBrushDrawingEMode(true);
    }

    /**
     * Stores the eraser size without entering eraser mode.
     */
    public void setBrushEraserSizes(float size) {
        this.eraserSize = size;
    }

    public void setBrushSize(float size) {
        this.brushSize = size;
        this.setBrushDrawingMode(true);
    }

    /**
     * A non-null image changes which mode accepts touches and turns on compositing in onDraw;
     * nothing is redrawn until the next invalidate.
     */
    public void setImage(Bitmap bm) {
        this.baseImage = bm;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
        this.setBrushDrawingMode(true);
    }


    // 设置OverlayType
    public void setOverlayType(int type) {
        // Nothing changes without an overlay; unknown type values keep the previous blend mode but
        // still redraw.
        if (this.overlayImage == null) {
            return;
        }
        switch (type) {
            case 1:
                this.overlayBlendMode = PorterDuff.Mode.SCREEN;
                break;
            case 2:
                this.overlayBlendMode = PorterDuff.Mode.OVERLAY;
                break;
            case 3:
                this.overlayBlendMode = PorterDuff.Mode.MULTIPLY;
                break;
            case 4:
                this.overlayBlendMode = PorterDuff.Mode.DARKEN;
                break;
            case 5:
                this.overlayBlendMode = PorterDuff.Mode.LIGHTEN;
                break;
            case 6:
                this.overlayBlendMode = PorterDuff.Mode.ADD;
        }

        this.invalidate();
    }


    /**
     * Sets the overlay alpha (0–255) that drawOverlay uses.
     */
    public void setmOpacity(int opacity) {
        this.overlayAlpha = opacity;
        this.invalidate();
    }


    /**
     * DARKEN lets a stroke only darken the pixels under it.
     */
    private void applyBrushPaint() {
        this.drawingMode = true;
        this.eraserActive = false;
        this.currentPath = new Path();
        this.brushPaint.setAntiAlias(true);
        this.brushPaint.setDither(true);
        this.brushPaint.setStyle(Paint.Style.STROKE);
        this.brushPaint.setStrokeJoin(Paint.Join.ROUND);
        this.brushPaint.setStrokeCap(Paint.Cap.ROUND);
        this.brushPaint.setStrokeWidth(this.brushSize);
        this.brushPaint.setAlpha(this.opacity);

        this.brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));

    }

    /**
     * CLEAR removes pixels along the stroke; the color and alpha are left as they were for the
     * brush.
     */
    private void applyEraserPaint() {
        this.drawingMode = true;
        this.eraserActive = true;
        this.brushPaint.setStrokeWidth(this.eraserSize);
        this.brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    // 撤销/重做
    public boolean undo() {
        // Moves the last stroke to redoStack and reports whether strokes remain; undoing the only
        // stroke returns false.
        if (this.undoStack.size() > 0) {
            List < StrokeRecord > target = this.redoStack;
            List < StrokeRecord > source = this.undoStack;
            target.add((StrokeRecord) source.remove(source.size() - 1));
            this.invalidate();
        }
        return this.undoStack.size() != 0;
    }


    // 设置绘制的Path路径
    private void extendPath(float xPos, float yPos) {
        float stroke = Math.abs(xPos - lastX);
        float tempY = Math.abs(yPos - lastY);
        // Moves under 1 px on both axes are ignored to filter jitter.
        if (stroke >= 1 || tempY >= 1) {
            // Curves toward the midpoint, using the previous point as the control point; from
            // (10,10) to (20,14) the control is (10,10) and the end is (15,12).
            this.currentPath.quadTo(this.lastX, this.lastY, (xPos + this.lastX) / 2.0F, (yPos + this.lastY) / 2.0F);
            this.lastX = xPos;
            this.lastY = yPos;
        }
    }

    private void startStroke(float xPos, float yPos) {
        // Starting a new stroke discards the redo history.
        this.redoStack.clear();
        this.currentPath.reset();
        this.currentPath.moveTo(xPos, yPos);
        this.lastX = xPos;
        this.lastY = yPos;
    }

    private void endStroke() {
        // Closes the gap between the last midpoint and the actual last touch point.
        this.currentPath.lineTo(this.lastX, this.lastY);
        this.drawCanvas.drawPath(this.currentPath, this.brushPaint);
        // The record copies the path and paint, so the new Path below cannot alter it.
        this.undoStack.add(new StrokeRecord(this.currentPath, this.brushPaint));
        this.currentPath = new Path();
    }

    /**
     * Applies the same settings as applyEraserPaint, but publicly and without changing visibility
     * or the path in progress.
     */
    public void setEraserMode() {
        this.drawingMode = true;
        this.eraserActive = true;
        this.brushPaint.setStrokeWidth(this.eraserSize);
        this.brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

    }
}
