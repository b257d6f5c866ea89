/*
 * Shows an image and, while a finger is down or moving on it, draws a circular magnifier at the
 * touch point and records the pixel color under it. onTouchEvent stores the coordinates, turns
 * picking on and requests a redraw; onDraw then samples and magnifies the view's drawing cache,
 * which its non-picking branch builds, so an ordinary draw has to come before picking. The sampled
 * color stays in currentColor until the next in-bounds sample. stopPicking is the only call that
 * clears the picking flag, and it does not request a redraw itself.
 */
package net.ralritia.scanner.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import net.ralritia.scanner.R;

public class ColorPickerImageView extends AppCompatImageView {

    /**
     * Radius in pixels of the magnified disc; the colored frame ring is centered 10 pixels further
     * out.
     */
    private static final int CIRCLE_INDICATOR_RADIUS = 100;
    // attributes
    private boolean touchActive = false;
    private PointF touchPoint;
    private Matrix shaderMatrix;
    /**
     * Last sampled color as an ARGB int; stays -1 until the first in-bounds touch is drawn.
     */
    public int currentColor = -1;

    public ColorPickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        touchPoint = new PointF(0, 0);
        shaderMatrix = new Matrix();
    }

    public void stopPicking() {
        touchActive = false;
    }

    public int getCurrentColor() {
        return currentColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touchActive) {
            // draw the 'zoom indicator'

            Bitmap bmp = getDrawingCache();
            // Touches outside the cached bitmap, such as a drag past the view edge giving a
            // negative x, are skipped because getPixel throws for them; nothing is drawn and
            // currentColor keeps its last value.
            if (touchPoint.x >= 0 && touchPoint.x < bmp.getWidth() && touchPoint.y >= 0 && touchPoint.y < bmp.getHeight()) {
                BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP);
                int color = bmp.getPixel((int) touchPoint.x, (int) touchPoint.y);
                currentColor = color;
                // fill
                Paint paint = new Paint();
                paint.setShader(shader);
                // scale 2x
                shaderMatrix.reset();
                // Scaling by 2 around the touch point maps bitmap point p to touch + 2(p - touch),
                // so with a touch at (300,400) canvas point (400,400) shows bitmap pixel
                // (350,400), and the radius-100 disc shows the radius-50 area around the finger.
                shaderMatrix.postScale(2f, 2f, touchPoint.x, touchPoint.y);
                paint.getShader().setLocalMatrix(shaderMatrix);
                // frame
                Paint polyPaint = new Paint();
                polyPaint.setColor(color);
                polyPaint.setStrokeWidth(30f);
                polyPaint.setStyle(Paint.Style.STROKE);
                // center point
                Paint indicatorPaint = new Paint();
                indicatorPaint.setStyle(Paint.Style.FILL);
                indicatorPaint.setColor(ContextCompat.getColor(getContext(), R.color.md_teal_400));
                Paint bp = new Paint();
                bp.setStyle(Paint.Style.STROKE);
                bp.setColor(ContextCompat.getColor(getContext(), R.color.md_grey_800));
                // Drawn first: the 30-pixel stroke at radius 110 spans 95 to 125, and the disc
                // drawn next covers its inner part, leaving a ring from 100 to 125 in the picked
                // color.
                canvas.drawCircle(touchPoint.x, touchPoint.y, CIRCLE_INDICATOR_RADIUS + 10, polyPaint);
                canvas.drawCircle(touchPoint.x, touchPoint.y, CIRCLE_INDICATOR_RADIUS, paint);
                // The default stroke width of 0 gives a thin outline around the disc, and the
                // small teal dot drawn last marks the sampled pixel.
                canvas.drawCircle(touchPoint.x, touchPoint.y, CIRCLE_INDICATOR_RADIUS, bp);
                canvas.drawCircle(touchPoint.x, touchPoint.y, 10, indicatorPaint);
            }
        } else {
            // draw the imageView without the 'zoom indicator'
            buildDrawingCache();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventaction = event.getAction();

        // Coordinates are updated for every action, including ACTION_UP, but only down and move
        // enable picking and request a redraw; returning true keeps the rest of the gesture coming
        // to this view.
        touchPoint.x = event.getX();
        touchPoint.y = event.getY();

        switch (eventaction) {
            case MotionEvent.ACTION_DOWN:
                touchActive = true;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touchActive = true;
                invalidate();
                break;
        }

        return true;
    }
}
