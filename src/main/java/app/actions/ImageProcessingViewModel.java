/*
 * ViewModel that builds Bolts continuations, each transforming the Bitmap produced by the
 * preceding task. One runs DCImageWrapper's fast adaptive threshold. The other converts the bitmap
 * to an OpenCV Mat, rotates it in steps of 90 degrees with rotateMat, and converts it back. Both
 * read task.getResult(), so they rely on the earlier task having produced a bitmap.
 */
package app.actions;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import app.pdf.util.DocUtils;
import bolts.Continuation;
import bolts.Task;

import kotlin.jvm.internal.Intrinsics;

import net.ralritia.scanner.model.lb.DCImageWrapper;

import org.jetbrains.annotations.NotNull;
import org.opencv.core.Core;
import org.opencv.core.Mat;

public final class ImageProcessingViewModel extends BaseViewModel {

    private static final Bitmap applyAdaptiveThreshold(Context context, float angle, Task<Bitmap> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // The float passed as blockSize by adaptiveThresholdTask arrives here as angle and is
        // forwarded unchanged.
        return DCImageWrapper.processFastAdaptiveThreshold(context, angle, (Bitmap) task.getResult());
    }

    private static final Bitmap rotateBitmap(int rotation, ImageProcessingViewModel this$0, Task<Bitmap> task) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        Mat src = new Mat();
        Mat image = DocUtils.bitmapToMat((Bitmap) task.getResult());

        if (rotation != 0) {
            int rot = rotation;
            // Java's remainder keeps the sign, so 450 becomes 90 and -450 becomes -90. Exactly
            // ±360 passes through, and rotateMat copies it unchanged.
            if (rotation > 360 || rotation < -360) {
                rot %= 360;
            }
            // rotateMat writes into the fresh src Mat. With no rotation, src is simply the
            // converted image.
            this$0.rotateMat(image, src, rot);
        } else {
            src = image;
        }
        // matToBitmap releases src; with a rotation, image is a second Mat.
        Bitmap result = DocUtils.matToBitmap(src);
        image.release();
        return result;
    }

    public final Continuation<Bitmap, Bitmap> adaptiveThresholdTask(@Nullable Context context, float blockSize) {
        // The returned continuation captures context and blockSize and runs when the previous task
        // completes.
        return task -> applyAdaptiveThreshold(context, blockSize, task);
    }

    public final Continuation<Bitmap, Bitmap> rotationTask(int rotation) {
        // The returned continuation captures rotation and this view model, whose rotateMat does
        // the work.
        return task -> rotateBitmap(rotation, ImageProcessingViewModel.this, task);
    }

    // Rotates by multiples of 90 degrees via transpose and flip; other angles leave dst untouched
    public final void rotateMat(@NotNull Mat src, @NotNull Mat dst, int angle) {
        int flipCode;
        Intrinsics.checkNotNullParameter(src, "src");
        Intrinsics.checkNotNullParameter(dst, "dst");
        // -360, 0 and 360 fall through to the copy below. A transpose followed by a flip about the
        // y axis (flipCode 1) turns the image 90 degrees clockwise, which is why -270 and 90 share
        // that code. flipCode 0 turns it counter-clockwise, for -90 and 270. A flip of -1 on both
        // axes gives 180.
        if (angle != -360) {

            if (angle == -270) {
                Core.transpose(src, dst);
                flipCode = 1;
                Core.flip(dst, dst, flipCode);
                return;
            } else if (angle == -180) {
                Core.flip(src, dst, -1);
                return;
            } else if (angle == -90) {
                Core.transpose(src, dst);
                flipCode = 0;
                Core.flip(dst, dst, flipCode);
                return;
            }
            if (angle != 0) {
                if (angle == 90) {
                    Core.transpose(src, dst);
                    flipCode = 1;
                    Core.flip(dst, dst, flipCode);
                    return;
                } else if (angle == 180) {
                    Core.flip(src, dst, -1);
                    return;
                } else if (angle == 270) {
                    Core.transpose(src, dst);
                    flipCode = 0;
                    Core.flip(dst, dst, flipCode);
                    return;
                } else if (angle != 360) {
                    return;
                }
            }
        }
        // The copy is skipped when src and dst wrap the same native matrix.
        if (src.getNativeObjAddr() != dst.getNativeObjAddr()) {
            src.copyTo(dst);
        }
    }
}
