/*
 * Draws a circular magnifier lens that shows the area under the user's finger, enlarged two times.
 * setData gives a bitmap to an inner ImageView and clears the cached lens. handleTouch stores the
 * touch point and the touching flag, then invalidates. onDraw calls drawMagnifier only while
 * touching. On the first draw after setData, drawMagnifier builds a view-sized snapshot and a
 * shader-backed oval, then shifts and scales the shader on every draw so the lens follows the
 * touch.
 */
package net.ralritia.scanner.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import scanner.DimensionSpec;

public class MagnifierImage extends AppCompatImageView {

    /**
     * Holds the source bitmap; getBitmap and getDrawablePosition read its drawable and image
     * matrix.
     */
    public ImageView imageView;
    /**
     * Null means the snapshot must be rebuilt; setData resets it to null.
     */
    public ShapeDrawable magnifierDrawable;

    private Paint crosshairPaint, circlePaint;
    private PointF touchPoint;
    private boolean touching = false;

    /**
     * The centred rectangle of the scaled bitmap within this view, filled by getDrawablePosition;
     * kept unchanged if the inner view has no drawable.
     */
    private float imageHeight;
    private float imageLeft,imageTop;
    private float imageWidth;
    private int padding;
    private int pointerSize;
    private float lineHalfLength;
    private boolean enabled;


    private Matrix shaderMatrix = new Matrix();

    public MagnifierImage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.imageView = new ImageView(context);
        // The 40 by 40 size is in raw pixels.
        this.imageView.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        this.imageView.setMaxHeight(40);
        this.imageView.setMaxWidth(40);
        initDefaults();
    }

    private void buildMagnifier() {
        getDrawablePosition();
        // Sized to this view, so a zero width or height makes createBitmap throw, which
        // drawMagnifier catches; RGB_565 has no alpha, so the black fill shows around the image.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        // The destination rectangle is inset by 0.1 px on each side of the computed image bounds.
        canvas.drawBitmap(getBitmap(), null, new RectF(
                imageLeft+0.1f,imageTop+0.1f,imageLeft+imageWidth-0.1f,imageTop+imageHeight-0.1f),null);
        canvas.save();
        // CLAMP repeats the edge pixels when the shifted shader samples beyond the snapshot, such
        // as when the touch is near a border.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.magnifierDrawable = new ShapeDrawable(new OvalShape());
        this.magnifierDrawable.getPaint().setShader(bitmapShader);
        this.magnifierDrawable.getPaint().setAntiAlias(true);
        this.magnifierDrawable.getPaint().setColor(Color.BLACK);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.circlePaint = new Paint(1);
        this.circlePaint.setColor(Color.parseColor("#2196F3"));
        this.circlePaint.setStyle(Paint.Style.FILL);
        this.crosshairPaint = new Paint(1);
        this.crosshairPaint.setColor(Color.parseColor("#2196F3"));
        this.crosshairPaint.setStyle(Paint.Style.FILL);
        this.crosshairPaint.setStrokeWidth(3.0f);
    }

    /**
     * Euclidean distance between (f, f2) and (f3, f4); for example, (3, 4) to (0, 0) gives 5.
     */
    public static double distance(float f, float f2, float f3, float f4) {
        return Math.sqrt(Math.pow((double) (f - f3), 2.0) + Math.pow((double) (f2 - f4), 2.0));
    }

    private void initDefaults() {
        this.touchPoint = new PointF(0.0f, 0.0f);
        // Value 2 is View.LAYER_TYPE_HARDWARE.
        setLayerType(2, null);
        this.enabled = true;
        this.pointerSize = DimensionSpec.fromDp(3).resolve(getContext());
        this.lineHalfLength = (float) DimensionSpec.fromDp(8).resolve(getContext());
        this.padding = DimensionSpec.fromDp(4).resolve(getContext());
    }

    private void getDrawablePosition() {
        Drawable d = imageView.getDrawable();
        if(d != null){
            Matrix imageMatrix = imageView.getImageMatrix();
            float[] matrixValues = new float[9];
            imageMatrix.getValues(matrixValues);
            // Only the scale entries are read, so any translation in the matrix is ignored and the
            // image is taken as centred.
            float scaleX = matrixValues[Matrix.MSCALE_X];
            float scaleY = matrixValues[Matrix.MSCALE_Y];
            int intrinsicWidth = d.getIntrinsicWidth();
            int intrinsicHeight = d.getIntrinsicHeight();
            imageWidth = intrinsicWidth*scaleX;
            imageHeight = intrinsicHeight*scaleY;
            // For a 1080 px wide view, a 800 px intrinsic width and a scale of 1.2, imageWidth is
            // 960 and imageLeft is 60.
            imageLeft = (getWidth()-imageWidth)/2.0f;
            imageTop = (getHeight()-imageHeight)/2.0f;
        }
    }

    public void drawMagnifier(Canvas canvas) {
        try {
            // The snapshot is built on the first draw after the image is set, from the bitmap and
            // view size at that moment.
            if (this.magnifierDrawable == null) {
                buildMagnifier();
            }

            // The lens radius comes from integer division; for a 1080 by 1920 view, min is 1080
            // and f is 180, so the lens spans padding to 360 minus padding.
            float f = Math.min(getWidth(), getHeight()) / 6;
            this.magnifierDrawable.setBounds(padding, padding, ((int) f) * 2 - padding, ((int) f) * 2 - padding);
            float xPos = f;
            // Move the magnifier to the top-right corner when the touch is near the top-left one
            if (distance(this.touchPoint.x, this.touchPoint.y, 0.0f, 0.0f) < f * 2.5d) {
                this.magnifierDrawable.setBounds(
                        this.getWidth() - ((int) f) * 2 + padding,
                        padding,
                        this.getWidth() - padding,
                        ((int) f) * 2 - padding);
                xPos = ((float) getWidth()) - f;
            }
            canvas.drawCircle(xPos, f, f, this.circlePaint);
            // Shifts the snapshot so the touch point, offset by half the pointer size, lands on
            // the lens centre (xPos, f).
            this.shaderMatrix.setTranslate((xPos - ((float) this.pointerSize) / 2.0f) - this.touchPoint.x, (f - ((float) this.pointerSize) / 2.0f) - this.touchPoint.y);
            // Scaling about the lens centre enlarges the snapshot two times while keeping the
            // touch point at that centre.
            this.shaderMatrix.postScale(2.0f,2.0f, xPos,f);

            this.magnifierDrawable.getPaint().getShader().setLocalMatrix(this.shaderMatrix);
            this.magnifierDrawable.draw(canvas);
            // Each crosshair arm reaches three half-lengths from the centre.
            canvas.drawLine(xPos, f - this.lineHalfLength * 3.0f, xPos, this.lineHalfLength * 3.0f + f, this.crosshairPaint);
            canvas.drawLine(xPos - (this.lineHalfLength * 3.0f), f, xPos + this.lineHalfLength * 3.0f, f, this.crosshairPaint);
        } catch (Exception e) {
            // A failure part-way leaves the frame partly drawn and clears the enabled flag.
            if (this.enabled) {
                enabled = false;
            }
        }
    }

    /**
     * motionEvent is an action code; the point is stored for every action, but unlisted actions
     * return early without invalidating.
     */
    public boolean handleTouch(int motionEvent, float x, float y) {
        this.touchPoint.x = x;
        this.touchPoint.y = y;
        switch (motionEvent) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                break;
            case MotionEvent.ACTION_MOVE:
                touching = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
            default:
                return true;
        }
        this.invalidate();
        return true;
    }


    /**
     * Returns null when the drawable is missing or is not a BitmapDrawable.
     */
    public Bitmap getBitmap(){
        Drawable drawable = this.imageView.getDrawable();
        if(drawable instanceof BitmapDrawable)
            return ((BitmapDrawable)drawable).getBitmap();
        return null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.imageView != null && this.touching) {
            drawMagnifier(canvas);
        }
    }

    public void setData(Bitmap bitmap){
        this.imageView.setImageBitmap(bitmap);
        // Forces buildMagnifier to take a fresh snapshot on the next draw.
        this.magnifierDrawable = null;
    }

}
