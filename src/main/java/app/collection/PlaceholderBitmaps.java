/*
 * A singleton that draws small placeholder bitmaps and fits sizes to a box. The grid bitmap draws
 * an x-by-y layout for the collage list, and the text bitmap draws centred text on white.
 * fitDimensions scales a size to fit inside a requested box and keeps its aspect ratio.
 */
package app.collection;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderBitmaps {

    /**
     * Set once in the static block; the private constructor stops any other instance.
     */
    public static final PlaceholderBitmaps INSTANCE;

    /**
     * Draws a white 100x100 bitmap with x + 1 vertical and y + 1 horizontal lines, 100 / x and
     * 100 / y apart.
     */
    public final Bitmap createGridBitmap(int x, int y) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and -16777216 is Color.BLACK, giving smooth black
        // lines.
        Paint strokeStyle = new Paint(1);
        strokeStyle.setColor(-16777216);
        strokeStyle.setStrokeWidth(2.0f);
        Bitmap baseBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(baseBitmap);
        canvas.drawColor(-1);
        int rowPos = 0;
        // The loop runs col from 0 to x, drawing x+1 lines with a step of 100/x in integer
        // division. For x=3 the step is 33, so lines fall at 0, 33, 66 and 99. A negative x draws
        // no lines.
        if (0 <= x) {
            int colPos = 0;
            int col = 0;
            while (true) {
                float fx = (float) colPos;
                canvas.drawLine(fx, 0.0f, fx, (float) 100, strokeStyle);
                colPos += 100 / x;
                if (col == x) {
                    break;
                }
                col++;
            }
        }
        if (0 <= y) {
            int row = 0;
            while (true) {
                float fy = (float) rowPos;
                canvas.drawLine(0.0f, fy, (float) 100, fy, strokeStyle);
                // Rows use the same integer step, so for y=3 the rows fall at 0, 33, 66 and 99.
                rowPos += 100 / y;
                if (row == y) {
                    return baseBitmap;
                }
                row++;
            }
        }
        return baseBitmap;
    }

    /**
     * Draws the text centered on a white bitmap that is w wide and h high.
     */
    public final Bitmap createTextBitmap(String string, int h, int w) {
        Paint paint = new Paint(1);
        paint.setColor(-16777216);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text size is the larger side minus 60, so a 96x96 bitmap gets a size of 36 and a
        // 76x76 one gets 16.
        paint.setTextSize((float) (Math.max(h, w) - 60));
        Bitmap baseBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Bitmap bitmap = baseBitmap;
        Canvas canvas = new Canvas(baseBitmap);
        canvas.drawColor(-1);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        Intrinsics.checkNotNull(string);
        // Subtracting half of descent plus ascent moves the baseline so the glyphs sit centred on
        // h/2, not resting on it.
        canvas.drawText(string, (float) (w / 2), ((float) (h / 2)) - ((paint.descent() + paint.ascent()) / 2.0f), paint);
        return bitmap;
    }

    /**
     * Fits the aspect ratio of w x h into reqWidth x reqHeight; returns w and h unchanged when
     * either requested size is not positive.
     */
    public final int[] fitDimensions(int w, int h,int  reqWidth,int  reqHeight) {
        // For w=200, h=100 and a request of 100x100, the ratio is 2. Since 1 is not greater than
        // 2, h becomes 100/2=50, giving 100x50.
        if ((reqHeight <= 0) || (reqWidth <= 0)) {
            return new int[] { w, h };
        } else {
            float aspectRatio = (float) w / (float) h;
            h = reqHeight;
            w = reqWidth;
            if (((float) reqWidth / (float) reqHeight) > aspectRatio) {
                // This runs when the box is wider than the image, so the height fills the box and
                // the width shrinks to match the ratio.
                w = (int) ((float) reqHeight * aspectRatio);
            } else {
                h = (int) ((float) reqWidth / aspectRatio);
            }
            return new int[] { w, h };
        }
    }

    static {
        INSTANCE = new PlaceholderBitmaps();
    }
    private PlaceholderBitmaps() {
    }
}
