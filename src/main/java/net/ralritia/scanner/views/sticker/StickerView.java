/*
 * Keeps a list of stickers drawn on top of the layout's children and tracks one current sticker.
 * replace acts on the current sticker, which gets a white frame while both border and
 * stickerSelected are set. createBitmap renders the children and stickers without that frame.
 */
package net.ralritia.scanner.views.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.xiaopo.flying.sticker.Sticker;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the stickers drawn over its children; the last one added or replaced is the current one.
 */
public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private Sticker currentSticker;
    private boolean stickerSelected = true;
    private boolean border = true;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /** Adds the sticker centred in the view and makes it the current one. */
    public StickerView addSticker(Sticker sticker) {
        // Centres using the view's present size: a 200 by 100 sticker in a 1000 by 800 view is
        // moved to (400, 350). Any earlier transform of the sticker is replaced.
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
        return this;
    }

    /** Puts the sticker in the current one's place, keeping its position. */
    public boolean replace(Sticker sticker) {
        if (currentSticker == null || sticker == null) {
            return false;
        }
        if (sticker != currentSticker) {
            // The new sticker takes over the old one's transform and list slot, so it keeps the
            // old one's place and drawing order. currentSticker is always taken from the list, so
            // indexOf finds it.
            sticker.getMatrix().set(currentSticker.getMatrix());
            stickers.set(stickers.indexOf(currentSticker), sticker);
            currentSticker = sticker;
        }
        invalidate();
        return true;
    }

    public boolean isStickerSelected() {
        return stickerSelected;
    }

    /** Selecting makes the last sticker the current one again and shows its border. */
    public void setStickerSelected(boolean selected) {
        stickerSelected = selected;
        // Deselecting keeps currentSticker and only hides the frame; selecting again turns the
        // frame back on.
        if (selected && currentSticker == null && !stickers.isEmpty()) {
            currentSticker = stickers.get(stickers.size() - 1);
        }
        border = selected;
        invalidate();
    }

    /** Shows or hides the frame around the current sticker. */
    public void setBorder(boolean border) {
        this.border = border;
        invalidate();
    }

    /** The stickers as they are drawn, without the frame. */
    public Bitmap createBitmap() {
        boolean shown = border;
        // The frame is switched off only for this draw and restored afterwards. The bitmap is at
        // least 1 by 1, so an unmeasured view still yields one.
        border = false;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        border = shown;
        return bitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Stickers draw after the children in list order, so later ones cover earlier ones; the
        // frame draws last.
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (border && stickerSelected && currentSticker != null) {
            RectF bounds = new RectF(0, 0, currentSticker.getWidth(), currentSticker.getHeight());
            currentSticker.getMatrix().mapRect(bounds);
            canvas.drawRect(bounds, borderPaint);
        }
    }
}
