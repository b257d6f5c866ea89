/*
 * Reports the on-screen size of the drawn image to a NotifyImageHolder when a holder is set, the
 * drawable changes or the layout changes. Each report scales the drawable's size by the image
 * matrix, and nothing is sent until the view has both a size and a drawable.
 */
package net.ralritia.scanner.ui.free_crop;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that tells its holder the size at which the image is drawn, each time the image or
 * the view's layout changes, so editor layers can be laid exactly over the picture.
 */
public class NotifyImageView extends AppCompatImageView {
    private NotifyImageHolder holder;

    public interface NotifyImageHolder {
        void onImageLayout(NotifyImageView view, int width, int height);
    }

    public NotifyImageView(Context context) {
        super(context);
    }

    public NotifyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotifyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNotifyImageHolder(NotifyImageHolder holder) {
        this.holder = holder;
        // A holder set after layout gets the current size at once instead of waiting for the next
        // change.
        notifyImageSize();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Posted so the size is read after the layout pass the new drawable may cause, when the
        // image matrix is up to date.
        post(this::notifyImageSize);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            notifyImageSize();
        }
    }

    private void notifyImageSize() {
        Drawable drawable = getDrawable();
        if (holder == null || drawable == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float[] values = new float[9];
        Matrix matrix = getImageMatrix();
        matrix.getValues(values);
        // Only the scale entries are used: a 1000 by 800 drawable at scale 0.5 reports 500 by 400.
        // Drawables without an intrinsic size give -1 here and are never reported.
        int width = Math.round(drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X]);
        int height = Math.round(drawable.getIntrinsicHeight() * values[Matrix.MSCALE_Y]);
        if (width > 0 && height > 0) {
            holder.onImageLayout(this, width, height);
        }
    }
}
