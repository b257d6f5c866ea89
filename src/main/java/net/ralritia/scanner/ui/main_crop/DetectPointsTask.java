/*
 * Runs corner detection as the background step of a TaskLauncher job and stores the resulting
 * corner map in a shared ObjectRef; the job's completion callback in ImageCropFragment reads that
 * reference after this task has finished.
 */
package net.ralritia.scanner.ui.main_crop;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.Map;

// Detects corner points, falling back to the full image bounds on failure
final class DetectPointsTask extends Lambda implements Function0 {
    final Ref.ObjectRef pointsRef;
    final ImageCropFragment fragment;
    final Bitmap bitmap;

    DetectPointsTask(Ref.ObjectRef pointsRef, ImageCropFragment fragment, Bitmap bitmap) {
        super(0);
        this.pointsRef = pointsRef;
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    public final void detectPoints() {
        Map corners;

        // Only Exception is caught here; the fallback path needs the fragment's polygon view to
        // order the full-bitmap corners.
        try {
            corners = ImageCropFragment.detectCornersSafely(fragment, bitmap);
        } catch (Exception e) {
            corners = ImageCropFragment.defaultCornersFor(fragment, bitmap);
        }
        // The ObjectRef is the only channel back to the caller, since invoke returns Unit rather
        // than the map.
        this.pointsRef.element = corners;
    }

    @Override
    public Object invoke() {
        this.detectPoints();
        return Unit.INSTANCE;
    }
}
