/*
 * Hosts sticker views in a frame and tracks which one is in edit. Adding a sticker attaches it as
 * a child, records it in the list and makes it the one in edit, clearing the flag on the previous
 * one. Flip and duplicate act only on the sticker in edit, and nothing happens when there is none.
 * The capture turns edit mode off, then draws the whole frame into a new bitmap.
 */
package net.ralritia.scanner.ui.free_crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.zalvotor.StickerView2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CustomStickerView extends FrameLayout {
    private StickerView2 currentView;
    private Matrix sizeMatrix;
    /**
     * Holds the same stickers as the child views. The getter returns this live list, so changes
     * made through it do not add or remove children.
     */
    private final ArrayList<StickerView2> views;

    public CustomStickerView(Context context, AttributeSet attrs) {
        // Mask 4 sets bit 4, so defStyle falls back to 0 while attrs is kept as given.
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public CustomStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        views = new ArrayList<>();
        sizeMatrix = new Matrix();
    }

    public CustomStickerView(Context context, AttributeSet attrs, int defStyle, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of i replaces attrs with null, and bit 4 replaces defStyle with 0. With i = 6,
        // both are replaced.
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyle);
    }

    /**
     * sizePx is not read here. The order is attach, record, then select, so the new sticker ends
     * up as the only one in edit.
     */
    private final void addStickerInternal(StickerView2 sticker, int sizePx) {
        addView(sticker);
        views.add(sticker);
        setCurrentEdit(sticker);
    }

    private final void setCurrentEdit(StickerView2 sticker) {
        // Takes the edit flag off the previous sticker, so at most one sticker is in edit at a
        // time.
        if (currentView != null) {
            StickerView2 stickerView2 = currentView;
            if (stickerView2 != null) {
                stickerView2.setInEdit(false);
            }
        }
        currentView = sticker;
        sticker.setInEdit(true);
    }

    public final void addSticker(StickerView2 sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        addStickerInternal(sticker, 16);
    }

    public final Bitmap captureBitmap() {
        // Edit mode is switched off before drawing and is not switched back on afterwards.
        clearEditMode();
        // Before layout the size is 0, and createBitmap would reject a zero dimension, so null is
        // returned instead.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(createBitmap));
        return createBitmap;
    }

    /**
     * Adds a copy of the current sticker, a little offset, and makes it the one in edit.
     */
    public final void duplicateCurrentSticker() {
        if (currentView != null) {
            addSticker(currentView.duplicate());
        }
    }

    public final void flipCurrentSticker() {
        StickerView2 stickerView2 = currentView;
        if (stickerView2 != null) {
            stickerView2.flip();
        }
    }

    public final void clearEditMode() {
        StickerView2 stickerView2 = currentView;
        if (stickerView2 == null) {
            return;
        }
        stickerView2.setInEdit(false);
    }

    public final void removeCurrentSticker() {
        views.remove(currentView);
        removeView(currentView);
        // After removal no sticker is in edit until the next one is added.
        currentView = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public final StickerView2 getMCurrentView() {
        return currentView;
    }

    public final ArrayList<StickerView2> getMViews() {
        return views;
    }

    public final Matrix getSizeMatrix() {
        return sizeMatrix;
    }

    /**
     * Unlike setCurrentEdit, this does not change any sticker's edit flag.
     */
    public final void setMCurrentView(StickerView2 stickerView2) {
        this.currentView = stickerView2;
    }

    public final void setSizeMatrix(Matrix matrix) {
        Intrinsics.checkNotNullParameter(matrix, "<set-?>");
        this.sizeMatrix = matrix;
    }
}
