/*
 * Draws the library text sticker through an alpha layer, so the whole sticker fades by one value.
 * The setters return this, so calls can chain.
 */
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;

/**
 * The sticker library's text sticker with an opacity of its own, as the text editor uses it.
 */
public class TextSticker extends com.xiaopo.flying.sticker.TextSticker {
    private int alpha = 255;

    public TextSticker(Context context) {
        super(context);
    }

    public TextSticker setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        setTextAlignment(alignment);
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        // The null bounds make the layer cover the whole canvas; 255 draws opaque and 0 hides the
        // sticker.
        canvas.saveLayerAlpha(null, alpha);
        super.draw(canvas);
        canvas.restore();
    }
}
