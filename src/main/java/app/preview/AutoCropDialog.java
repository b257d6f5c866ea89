/*
 * Shows an image with a draggable four-corner polygon, lets the user adjust or reset the corners,
 * then perspective-warps the full-size image and hands the results to a static Callback. setupView
 * posts loadImage, which draws a frame-sized preview with Glide and, after a delay, either shows
 * saved points or runs corner detection through PointsLoader. On confirm, processAndSave warps the
 * original file and saves two copies. When the AUTO_FILTER_APPLY preference is on (default true),
 * it then runs a Bolts chain of reload, rotation and adaptive threshold ending in onSaveComplete.
 * previewBitmap and savedPoints are state shared between the load path and the click handlers.
 */
package app.preview;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import app.databinding.ScannerCropBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.storage.ImageStore;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.AppConfig;

import app.icon.factory.IconFactory;
import app.icon.factory.TaskLauncher;

import bolts.Continuation;
import bolts.Task;

import kotlin.Unit;

import scanner.DocumentScanner;
import scanner.ImageUtils;

import app.actions.BaseBindingDialogFragment;
import app.actions.ImageProcessingViewModel;

public final class AutoCropDialog extends BaseBindingDialogFragment<ScannerCropBinding, ImageProcessingViewModel> {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by every instance: showDialog overwrites it, so only the receiver passed to the most
     * recent showDialog gets onComplete or onCancel.
     */
    private static Callback callback;
    private String imagePath;
    /**
     * Posted to the frame in setupView; its only work is the call to reloadImage.
     */
    private final Runnable loadRunnable = () -> reloadImage(this);
    /**
     * Corners in preview-bitmap coordinates, keyed 0 to 3. It stays null until loadPointsAndShow
     * finishes or setSavedPoints is called, and while it is null the preview load runs detection
     * instead of reusing them.
     */
    private Map savedPoints;
    /**
     * Read through getMode and passed to the view model's rotation step in both filter chains.
     */
    private int mode;
    /**
     * The frame-sized preview, not the original image, so all corner points are in its
     * coordinates; it is null until Glide delivers it, and the reapply and reset handlers do
     * nothing while it is null.
     */
    private Bitmap previewBitmap;

    /**
     * Runs edge detection, then lets orderPoints key the result; a shape the polygon view rejects
     * becomes the full-image corners.
     */
    private final Map<Integer, PointF> detectCorners(Bitmap bitmap) {
        return orderPoints(bitmap, detectEdges(bitmap));
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    /**
     * Builds the four full-image corners and passes them through orderPoints so they get the same
     * keys as detected points; if the view rejects them, createCornerMap supplies the same corners
     * anyway.
     */
    private final Map<Integer, PointF> createDefaultCorners(Bitmap bitmap) {
        ArrayList<PointF> points = new ArrayList();
        points.add(new PointF(0.0f, 0.0f));
        points.add(new PointF((float) bitmap.getWidth(), 0.0f));
        points.add(new PointF(0.0f, (float) bitmap.getHeight()));
        points.add(new PointF((float) bitmap.getWidth(), (float) bitmap.getHeight()));
        return orderPoints(bitmap, points);
    }

    /**
     * Decodes the image at imageUri on the Bolts background executor; the returned task is the
     * first link of the filter chains in processAndSave and onBackPressed.
     */
    private final Task cropInBackground(final Uri imageUri) {
        Task c = Task.callInBackground(() -> cropUri(imageUri, this));
        Intrinsics.checkNotNullExpressionValue(c, "callInBackground {\n     \u2026)\n            )\n        }");
        return c;
    }

    /**
     * Body of that background callable; requireContext throws if the fragment is no longer
     * attached when the task runs.
     */
    private static final Bitmap cropUri(final Uri $cropedUri, final AutoCropDialog dialog) {
        Intrinsics.checkNotNullParameter($cropedUri, "$cropedUri");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        return ImageUtils.loadBest($cropedUri, dialog.requireContext());
    }

    /**
     * Fixed fallback layout using the bitmap's own pixel size: key 0 top-left, 1 top-right, 2
     * bottom-left, 3 bottom-right.
     */
    private final Map<Integer, PointF> createCornerMap(Bitmap bitmap) {
        Map map = new HashMap();
        map.put(0, new PointF(0.0f, 0.0f));
        map.put(1, new PointF((float) bitmap.getWidth(), 0.0f));
        map.put(2, new PointF(0.0f, (float) bitmap.getHeight()));
        map.put(3, new PointF((float) bitmap.getWidth(), (float) bitmap.getHeight()));
        return map;
    }

    /**
     * Maps preview coordinates to full-image pixels by scaling x by the image width over the
     * rotateButton view's width, and y by the heights, then warps those four points. For a
     * 3000x4000 image shown in a 750x1000 view, both ratios are 4, so a corner at (100, 200)
     * becomes (400, 800).
     */
    private final Bitmap warpBitmap(Bitmap bitmap, Map<Integer, PointF> orderedCorners) {
        Intrinsics.checkNotNull(bitmap);
        float imageWidth = (float) bitmap.getWidth();
        float imageHeight = (float) bitmap.getHeight();
        // Needs the view to be laid out; a view width of 0 gives an infinite float ratio.
        float widthRatio = imageWidth / ((ScannerCropBinding) getBinding()).rotateButton.getWidth();
        float heightRatio = imageHeight / ((ScannerCropBinding) getBinding()).rotateButton.getHeight();
        // Keys 0 to 3 must all be present; a missing key makes get return null and the field
        // access throw.
        float x1 = ((PointF) orderedCorners.get(0)).x * widthRatio;
        float x2 = ((PointF) orderedCorners.get(1)).x * widthRatio;
        float x3 = ((PointF) orderedCorners.get(2)).x * widthRatio;
        float x4 = ((PointF) orderedCorners.get(3)).x * widthRatio;
        float y1 = ((PointF) orderedCorners.get(0)).y * heightRatio;
        float y2 = ((PointF) orderedCorners.get(1)).y * heightRatio;
        float y3 = ((PointF) orderedCorners.get(2)).y * heightRatio;
        float y4 = ((PointF) orderedCorners.get(3)).y * heightRatio;
        Log.d("", "Points(" + x1 + "," + y1 + ")(" + x2 + "," + y2 + ")(" + x3 + "," + y3 + ")(" + x4 + "," + y4 + ")");
        Bitmap warpPerspective = new DocumentScanner().warpPerspective(bitmap, x1, y1, x2, y2, x3, y3, x4, y4);
        Intrinsics.checkNotNullExpressionValue(warpPerspective, "edgeFinder.getScannedBit\u2026, x2, y2, x3, y3, x4, y4)");
        return warpPerspective;
    }

    /**
     * Only counts entries; it does not check that the keys are 0 to 3.
     */
    private final boolean hasFourPoints(Map<Integer, PointF> points) {
        return points.size() == 4;
    }

    private static final void reloadImage(AutoCropDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        String str = dialog.imagePath;
        if (str != null) {
            dialog.loadImage(str);
        }
    }

    /**
     * The polygon view sorts the raw points into a keyed map and judges the shape. When the view
     * rejects the shape, the whole-bitmap rectangle from createCornerMap is returned instead.
     */
    private final Map<Integer, PointF> orderPoints(Bitmap bitmap, List<PointF> points) {
        Map arrangedPoints = ((ScannerCropBinding) getBinding()).polygonView.getOrderedPoints(points);
        if (!((ScannerCropBinding) getBinding()).polygonView.isValidShape(arrangedPoints)) {
            arrangedPoints = createCornerMap(bitmap);
        }
        Intrinsics.checkNotNullExpressionValue(arrangedPoints, "orderedPoints");
        return arrangedPoints;
    }

    /**
     * Hands three steps to TaskLauncher: show the progress dialog, then warp and save, then handle
     * the result. The third step reads the two Uris the second step stored in the holders. The
     * points are in preview coordinates, and warpBitmap scales them to the full image loaded here
     * from imagePath.
     */
    private final void processAndSave(final Map<Integer, PointF> points) {
        // ObjectRef holders let the anonymous steps write results that the later step reads.
        final ObjectRef croppedFile = new ObjectRef();
        final ObjectRef taskFile = new ObjectRef();
        TaskLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), new Function0() {
            public final void run() {
                showProgressDialog();
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }, new Function0() {
            public final void run() {
                // Reloads the original file rather than using previewBitmap, so the crop keeps the
                // file's resolution.
                Bitmap src = ImageUtils.loadBest(Uri.parse("file://" + getImagePath()), getContext());
                Bitmap scannedBitmap = AutoCropDialog.this.warpBitmap(src, points);
                // Two copies of the same warped bitmap are saved. The task copy feeds the filter
                // chain, and the cropped copy is reported as the original Uri.
                taskFile.element = ImageStore.INSTANCE.saveTaskBitmap(scannedBitmap);
                croppedFile.element = ImageStore.INSTANCE.saveCroppedBitmap(scannedBitmap);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }, new Function1() {
            public final void run(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                dismissProgressDialog();
                Object obj = taskFile.element;
                // If either save returned null, control falls through to the toast and the dialog
                // stays open.
                if (obj != null && croppedFile.element != null) {
                    Uri taskFileUri = (Uri) obj;
                    // Defaults to true, so the filter chain runs unless the switch has turned it
                    // off.
                    if (AppConfig.getInstance().preferences.getBoolean("AUTO_FILTER_APPLY", true)) {
                        Task backgroundTask = cropInBackground(taskFileUri);
                        // Decode, rotate by mode and adaptive threshold with 6.0 all run on the
                        // background executor; only the final listener runs on the UI thread,
                        // where it dismisses dialogs.
                        Task rotated = backgroundTask.continueWith(((ImageProcessingViewModel) getViewModel()).rotationTask(getMode()), Task.BACKGROUND_EXECUTOR);
                        Task thresholded = rotated.continueWith(((ImageProcessingViewModel) getViewModel()).adaptiveThresholdTask(requireContext(), 6.0f), Task.BACKGROUND_EXECUTOR);
                        // The listener reports croppedFile as the original Uri and the thresholded
                        // result as the cropped one.
                        thresholded.continueWith(createCompletionListener((Uri) croppedFile.element), Task.UI_THREAD_EXECUTOR);
                        return;
                    }
                    // Filter off: the cropped Uri is reported with null as the second Uri, and the
                    // dialog closes.
                    Callback callback = Companion.getCallback();
                    if (callback != null) {
                        callback.onComplete((Uri) croppedFile.element, null, imagePath);
                    }
                    dismiss();
                    return;
                }
                Toast.makeText(getContext(), getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
            }

            @Override
            public Object invoke(Object obj) {
                run((Unit) obj);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Loads a preview sized to fit the frame and skips both Glide caches, so each call decodes the
     * file afresh. Any exception while building the request is sent to Crashlytics and leaves the
     * preview empty.
     */
    private final void loadImage(String path) {
        try {
            // override with the frame's size and FIT_CENTER downsampling bound the bitmap to the
            // frame, so the frame must already have a size; dontTransform stops Glide applying any
            // crop or transform.
            Glide.with(this).asBitmap().load(path).encodeQuality(80).encodeFormat(Bitmap.CompressFormat.JPEG).apply(new RequestOptions().dontTransform().override(((ScannerCropBinding) getBinding()).frame.getWidth(), ((ScannerCropBinding) getBinding()).frame.getHeight()).downsample(DownsampleStrategy.FIT_CENTER).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(new CustomTarget() {
                @Override
                public void onLoadCleared(Drawable placeholder) {
                }

                public void onBitmapReady(Bitmap resource, Transition transition) {
                    Intrinsics.checkNotNullParameter(resource, "resource");
                    ((ScannerCropBinding) AutoCropDialog.this.getBinding()).rotateButton.setImageBitmap(resource);
                    // Kept so the reapply and reset buttons can reuse it without reloading.
                    previewBitmap = resource;
                    ((ScannerCropBinding) AutoCropDialog.this.getBinding()).magnifier.setData(resource);
                    Looper mainLooper = Looper.myLooper();
                    Intrinsics.checkNotNull(mainLooper);
                    // After 500 ms the corners are placed; the handler takes the current thread's
                    // looper, which is the main one because Glide delivers to this target on the
                    // main thread.
                    new Handler(mainLooper).postDelayed(() -> applyPoints(AutoCropDialog.this, resource), 500);
                }

                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    // Glide's raw callback; the cast holds because the request was built with
                    // asBitmap.
                    onBitmapReady((Bitmap) resource, transition);
                }

                private static final void applyPoints(AutoCropDialog dialog, Bitmap $resource) {
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Intrinsics.checkNotNullParameter($resource, "$resource");
                    // Saved points take priority over a new detection, so a reload keeps the
                    // earlier corners instead of detecting again.
                    Map<Integer, PointF> preParsedPoints = dialog.getSavedPoints();
                    if (preParsedPoints == null) {
                        dialog.loadPointsAndShow($resource);
                        return;
                    }
                    Intrinsics.checkNotNull(preParsedPoints);
                    dialog.showPoints(preParsedPoints, $resource);
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Any Throwable thrown by processAndSave itself is printed and swallowed, so the dialog stays
     * open without a message.
     */
    private final void processSafely(Map<Integer, PointF> points) {
        try {
            processAndSave(points);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Wraps onSaveComplete as a Bolts continuation; originalUri is null when it comes from the
     * back-press path.
     */
    private final Continuation createCompletionListener(final Uri originalUri) {
        return task -> onSaveComplete(this, originalUri, task);
    }

    /**
     * Runs on the UI thread as the last link of a filter chain, and getResult is the thresholded
     * Bitmap.
     */
    private static final Void onSaveComplete(final AutoCropDialog this$0, final Uri originalUri, Task task) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ImageStore imageStore = ImageStore.INSTANCE;
        Object i = task.getResult();
        Intrinsics.checkNotNullExpressionValue(i, "task.result");
        // The Uri of this saved, filtered bitmap becomes the second argument of onComplete.
        Uri cropedUri = imageStore.saveTaskBitmapAndRecycle((Bitmap) i);
        // The progress dialog and this dialog are closed before the callback fires.
        this$0.dismissProgressDialog();
        this$0.dismiss();
        Callback callback = Companion.getCallback();
        if (callback != null) {
            callback.onComplete(originalUri, cropedUri, this$0.imagePath);
        }
        return null;
    }

    // Entry points used by PointsLoader
    public static final Map<Integer, PointF> detectCornersFor(AutoCropDialog dialog, Bitmap bitmap) {
        // Static bridges let PointsLoader, a separate class, reach these private methods.
        return dialog.detectCorners(bitmap);
    }

    public static final Map<Integer, PointF> defaultCornersFor(AutoCropDialog dialog, Bitmap bitmap) {
        return dialog.createDefaultCorners(bitmap);
    }

    /**
     * Shows the cached points when both the bitmap and the points exist. Otherwise it runs
     * detection again on the preview bitmap. Before the preview has loaded, this does nothing.
     */
    private static final void onReapplyClick(AutoCropDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.previewBitmap == null) {
            return;
        }
        if (this$0.savedPoints == null) {
            Bitmap bitmap = this$0.previewBitmap;
            Intrinsics.checkNotNull(bitmap);
            this$0.loadPointsAndShow(bitmap);
            return;
        }
        Map<Integer, PointF> preParsedPoints = this$0.savedPoints;
        Intrinsics.checkNotNull(preParsedPoints);
        Bitmap bitmap2 = this$0.previewBitmap;
        Intrinsics.checkNotNull(bitmap2);
        this$0.showPoints(preParsedPoints, bitmap2);
    }

    /**
     * Resets the polygon to the whole preview rectangle without running detection, and leaves
     * savedPoints unchanged.
     */
    private static final void onDetectClick(AutoCropDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.previewBitmap != null) {
            Bitmap bitmap = this$0.previewBitmap;
            Intrinsics.checkNotNull(bitmap);
            Map<Integer, PointF> preParsedPoints = this$0.createDefaultCorners(bitmap);
            Bitmap bitmap2 = this$0.previewBitmap;
            Intrinsics.checkNotNull(bitmap2);
            this$0.showPoints(preParsedPoints, bitmap2);
        }
    }

    private static final void onNoOpClick(View it) {
    }

    /**
     * Reports the cancel before dismissing; with no callback set, it only dismisses.
     */
    private static final void onCancelClick(AutoCropDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Callback callback = Companion.getCallback();
        if (callback != null) {
            callback.onCancel();
        }
        this$0.dismiss();
    }

    /**
     * Reads the corners as the user left them in the polygon view; with any count other than four,
     * the click does nothing.
     */
    private static final void onConfirmClick(AutoCropDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Map<Integer, PointF> pointFMap = ((ScannerCropBinding) this$0.getBinding()).polygonView.getPoints();
        Intrinsics.checkNotNullExpressionValue(pointFMap, "bindingView.polygonView.points");
        if (this$0.hasFourPoints(pointFMap)) {
            this$0.processSafely(pointFMap);
        }
    }

    /**
     * Only stores the choice; processAndSave and the back-press handler read it when they run.
     */
    private static final void onAutoFilterToggled(AutoCropDialog this$0, CompoundButton button, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppConfig.getInstance().preferences.putBoolean("AUTO_FILTER_APPLY", isChecked);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        public final Callback getCallback() {
            return AutoCropDialog.callback;
        }

        /**
         * Static storage: the value stays set after this dialog closes, until another call
         * replaces it.
         */
        public final void setCallback(Callback callback) {
            AutoCropDialog.callback = callback;
        }

        /**
         * The callback is set before the dialog is created, and the path travels in the "path"
         * argument that onCreate reads.
         */
        public final void showDialog(FragmentManager fm, String path, Callback interactor) {
            Intrinsics.checkNotNullParameter(fm, "fragmentManager");
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            setCallback(interactor);
            AutoCropDialog scanActivity = new AutoCropDialog();
            Bundle args = new Bundle();
            args.putString("path", path);
            scanActivity.setArguments(args);
            // Non-cancelable, so touching outside does not close it; back is handled by the dialog
            // built in onCreateDialog.
            scanActivity.setCancelable(false);
            // Goes through the overridden show, which adds the fragment with a back-stack entry.
            scanActivity.show(fm, "edt_fragment_dialog");
        }
    }

    /**
     * Falls back to the four image corners when the scanner throws; that list then goes through
     * orderPoints like a detection result.
     */
    private final List<PointF> detectEdges(Bitmap bitmap) {
        try {
            List points = new DocumentScanner().detectCorners(bitmap);
            Intrinsics.checkNotNullExpressionValue(points, "{\n            val edgeFi\u2026res(tempBitmap)\n        }");
            return points;
        } catch (Exception e) {
            ArrayList<PointF> points2 = new ArrayList();
            points2.add(new PointF(0.0f, 0.0f));
            points2.add(new PointF((float) bitmap.getWidth(), 0.0f));
            points2.add(new PointF(0.0f, (float) bitmap.getHeight()));
            points2.add(new PointF((float) bitmap.getWidth(), (float) bitmap.getHeight()));
            return points2;
        }
    }

    /**
     * Receiver of the result. Both Uris may be null: the back-press path passes a null original,
     * and the paths without the filter pass null for cropedUri.
     */
    public interface Callback {
        void onCancel();

        void onComplete(Uri originalUri, Uri cropedUri, String path);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with the fragment's theme that overrides back, so leaving still reports a
        // result.
        return new Dialog(requireContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                // With the filter on, back runs the filter chain on the unwarped original file and
                // reports null as the original Uri; with it off, only the path is reported.
                if (AppConfig.getInstance().preferences.getBoolean("AUTO_FILTER_APPLY", true)) {
                    AutoCropDialog autoCropDialog = AutoCropDialog.this;
                    Uri parse = Uri.parse("file://" + autoCropDialog.getImagePath());
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(path!!)");
                    Task backgroundTask = autoCropDialog.cropInBackground(parse);
                    Task rotated = backgroundTask.continueWith(((ImageProcessingViewModel) autoCropDialog.getViewModel()).rotationTask(autoCropDialog.getMode()), Task.BACKGROUND_EXECUTOR);
                    Task thresholded = rotated.continueWith(((ImageProcessingViewModel) autoCropDialog.getViewModel()).adaptiveThresholdTask(autoCropDialog.requireContext(), 6.0f), Task.BACKGROUND_EXECUTOR);
                    thresholded.continueWith(autoCropDialog.createCompletionListener(null), Task.UI_THREAD_EXECUTOR);
                } else {
                    Callback callback = AutoCropDialog.Companion.getCallback();
                    if (callback != null) {
                        Uri originalImageUri = null;
                        Uri uri = null;
                        callback.onComplete(originalImageUri, uri, AutoCropDialog.this.getImagePath());
                    }
                    AutoCropDialog.this.dismissProgressDialog();
                    AutoCropDialog.this.dismiss();
                }
                dismiss();
            }
        };
    }

    public final Map<Integer, PointF> getSavedPoints() {
        return this.savedPoints;
    }

    public final int getMode() {
        return this.mode;
    }

    @Override
    public ImageProcessingViewModel createViewModel() {
        return new ImageProcessingViewModel();
    }

    /**
     * Commits the transaction directly so that an IllegalStateException, for example after the
     * host's state is saved, goes to Crashlytics instead of crashing. The entry also goes on the
     * back stack.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "manager.beginTransaction()");
            transaction.add(this, tag).addToBackStack((String) null);
            transaction.commit();
        } catch (IllegalStateException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.imagePath = arguments.getString("path");
        }
    }

    public final void setPreviewBitmap(Bitmap bitmap) {
        this.previewBitmap = bitmap;
    }

    /**
     * Lets the post-detection step store corners for the reapply button and later reloads.
     */
    public final void setSavedPoints(Map<Integer, PointF> map) {
        this.savedPoints = map;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.image_crop_auto_dialog_view;
    }

    /**
     * Gives four bar views icons and click handlers: title reapplies corners, value resets to the
     * full image, hint cancels, footer confirms, and status does nothing. frame.post defers the
     * first load past this pass so loadImage can read the frame's size. The switch shows
     * AUTO_FILTER_APPLY, default true, and writes it back on change.
     */
    @Override
    public void setupView() {
        ((ScannerCropBinding) getBinding()).polygonView.setMagnifierImage(((ScannerCropBinding) getBinding()).magnifier);
        ((ScannerCropBinding) getBinding()).titleView.setCompoundDrawablesWithIntrinsicBounds(IconFactory.createColoredIcon(CommunityMaterial.Icon2.cmd_focus_field, R.color.text_white_color_60), (Drawable) null, (Drawable) null, (Drawable) null);
        ((ScannerCropBinding) getBinding()).valueView.setCompoundDrawablesWithIntrinsicBounds(IconFactory.createColoredIcon(CommunityMaterial.Icon.cmd_crop_free, R.color.text_white_color_60), (Drawable) null, (Drawable) null, (Drawable) null);
        ((ScannerCropBinding) getBinding()).hintView.setCompoundDrawablesWithIntrinsicBounds(IconFactory.createColoredIcon(CommunityMaterial.Icon.cmd_camera_retake_outline, R.color.text_white_color_60), (Drawable) null, (Drawable) null, (Drawable) null);
        ((ScannerCropBinding) getBinding()).statusView.setCompoundDrawablesWithIntrinsicBounds(IconFactory.createColoredIcon(CommunityMaterial.Icon3.cmd_rotate_left, R.color.text_white_color_60), (Drawable) null, (Drawable) null, (Drawable) null);
        ((ScannerCropBinding) getBinding()).frame.post(this.loadRunnable);
        ((ScannerCropBinding) getBinding()).titleView.setOnClickListener(view -> onReapplyClick(this, view));
        ((ScannerCropBinding) getBinding()).valueView.setOnClickListener(view -> onDetectClick(this, view));
        ((ScannerCropBinding) getBinding()).statusView.setOnClickListener(AutoCropDialog::onNoOpClick);
        ((ScannerCropBinding) getBinding()).hintView.setOnClickListener(view -> onCancelClick(this, view));
        ((ScannerCropBinding) getBinding()).footerView.setOnClickListener(view -> onConfirmClick(this, view));
        ((ScannerCropBinding) getBinding()).autoCropSwitch.setChecked(AppConfig.getInstance().preferences.getBoolean("AUTO_FILTER_APPLY", true));
        ((ScannerCropBinding) getBinding()).autoCropSwitch.setOnCheckedChangeListener((view, state) -> onAutoFilterToggled(this, view, state));
    }

    /**
     * Detects corners on the preview bitmap via PointsLoader under the progress dialog, then
     * stores them as savedPoints and shows them.
     */
    public final void loadPointsAndShow(final Bitmap tempBitmap) {
        Intrinsics.checkNotNullParameter(tempBitmap, "tempBitmap");
        final ObjectRef points = new ObjectRef();
        TaskLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), new Function0() {
            public final void run() {
                showProgressDialog();
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }, new PointsLoader(points, this, tempBitmap), new Function1() {
            public final void run(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                dismissProgressDialog();
                AutoCropDialog.this.setSavedPoints((Map) points.element);
                AutoCropDialog autoCropDialog = AutoCropDialog.this;
                Object obj = points.element;
                Intrinsics.checkNotNull(obj);
                autoCropDialog.showPoints((Map) obj, tempBitmap);
            }

            @Override
            public Object invoke(Object obj) {
                run((Unit) obj);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Hands the corners to the polygon view and sizes it to the bitmap plus four paddings on each
     * axis, centred, since gravity 17 is Gravity.CENTER. With a 600x800 bitmap and a 16 px
     * scanPadding, the view becomes 664x864.
     */
    public final void showPoints(Map<Integer, PointF> pointFs, Bitmap tempBitmap) {
        Intrinsics.checkNotNullParameter(pointFs, "pointFs");
        Intrinsics.checkNotNullParameter(tempBitmap, "tempBitmap");
        ((ScannerCropBinding) getBinding()).polygonView.setPoints(pointFs);
        ((ScannerCropBinding) getBinding()).polygonView.setVisibility(View.VISIBLE);
        int padding = (int) getResources().getDimension(R.dimen.scanPadding);
        int totalPadding = padding * 4;
        int layout_width = tempBitmap.getWidth() + totalPadding;
        int layout_height = tempBitmap.getHeight() + totalPadding;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(layout_width, layout_height);
        layoutParams.gravity = 17;
        ((ScannerCropBinding) getBinding()).polygonView.setLayoutParams(layoutParams);
    }
}
