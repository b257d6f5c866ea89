/*
 * Keys out a bitmap's background. The top-left pixel is taken as the background color, and every
 * pixel whose four ARGB channels each lie within 20 of it becomes transparent. The edited pixels
 * go into a new ARGB_8888 bitmap of the same size, and the source bitmap is only read.
 */
package app.icon.factory;

import android.graphics.Bitmap;
import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

public abstract class BitmapColorKeyer {
    // Pixels within 20 of the top-left pixel on every channel become transparent.
    public static final Bitmap makeBackgroundTransparent(final Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "drawView");
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Copies all pixels into a row-major array with stride width, so pixel (x, y) sits at y *
        // width + x, the index used in the loop.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The reference color is read once before the loop, so keying the top-left pixel itself to
        // 0 never shifts the reference.
        int pixel = bitmap.getPixel(0, 0);
        int alpha = Color.alpha(pixel);
        int red = Color.red(pixel);
        int green = Color.green(pixel);
        int blue = Color.blue(pixel);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = (y * width) + x;
                int color = pixels[index];
                int pixelAlpha = Color.alpha(color);
                int pixelRed = Color.red(color);
                int pixelGreen = Color.green(color);
                int pixelBlue = Color.blue(color);
                float alphaValue = alpha;
                float pixelAlphaValue = pixelAlpha;
                // Each bound is strict. With a reference alpha of 255, a pixel alpha from 236 to
                // 255 passes and 235 fails, and the same holds for the other channels.
                if (alphaValue - 20.0f < pixelAlphaValue && pixelAlphaValue < alphaValue + 20.0f) {
                    float redValue = red;
                    float pixelRedValue = pixelRed;
                    if (redValue - 20.0f < pixelRedValue && pixelRedValue < redValue + 20.0f) {
                        float greenValue = green;
                        float pixelGreenValue = pixelGreen;
                        if (greenValue - 20.0f < pixelGreenValue && pixelGreenValue < greenValue + 20.0f) {
                            float blueValue = blue;
                            float pixelBlueValue = pixelBlue;
                            if (blueValue - 20.0f < pixelBlueValue && pixelBlueValue < blueValue + 20.0f) {
                                // 0 is fully transparent black.
                                pixels[index] = 0;
                            }
                        }
                    }
                }
            }
        }
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        newBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        Intrinsics.checkNotNullExpressionValue(newBitmap, "newBitmap");
        return newBitmap;
    }
}
