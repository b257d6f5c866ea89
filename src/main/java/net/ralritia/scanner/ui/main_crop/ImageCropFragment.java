/*
 * Shows a document photo, overlays an editable four-corner polygon on it, and perspective-warps a
 * full-resolution copy of the image to those corners. initViews copies the navigation args into
 * ImageCropState and posts a Glide load that is sized to the laid-out frame. Once the preview
 * arrives, corners are detected in the background, or earlier results are reused, and drawn over
 * the image. Saving reloads the source file at full quality, scales the polygon from view to
 * bitmap pixels, warps and stores the result, and then navigates according to the mode string
 * taken from the args. ImageCropState carries the shared state between steps: doc, mode string,
 * preview bitmap, cached corners (metadata), full-resolution bitmap and the save guard index.
 */
package net.ralritia.scanner.ui.main_crop;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;

import app.actions.BaseBindingFragment;
import app.databinding.ScannerBindingBase;
import app.icon.factory.IconFactory;
import app.icon.factory.TaskLauncher;
import app.imagecrop.ImageCropFragmentArgs;
import app.imagecrop.ImageCropFragmentDirections;
import app.imagecrop.ImageCropState;
import app.pdf.util.DocumentUtils;
import app.storage.ImageStore;

import scanner.DocumentScanner;
import scanner.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.DocBeen;

public final class ImageCropFragment extends BaseBindingFragment<ScannerBindingBase, ImageCropState> {

    /**
     * Parses ImageCropFragmentArgs on first getValue from the Bundle supplied by
     * ArgumentsProvider, so the first getArgs call throws if the fragment was opened without
     * arguments.
     */
    private final NavArgsLazy viewModelDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ImageCropFragmentArgs.class), new ArgumentsProvider(this));
    /**
     * Posted on sourceFrame rather than run directly so that the frame has been laid out and has
     * real width and height when the Glide override size reads them.
     */
    private Runnable pendingRunnable = () -> loadPreview(this);

    /**
     * Static bridge that lets DetectPointsTask reach the private detection method.
     */
    public static final Map detectCornersSafely(ImageCropFragment fragment, Bitmap bitmap) {
        return fragment.detectPointsForBitmap(bitmap);
    }

    /**
     * Static bridge for DetectPointsTask's fallback path.
     */
    public static final Map defaultCornersFor(ImageCropFragment fragment, Bitmap bitmap) {
        return fragment.defaultCornerPoints(bitmap);
    }

    @Override
    public ImageCropState createViewModel() {
        return new ImageCropState();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.crop_fragment;
    }

    @Override
    public void initViews() {
        // The isEdit argument is stored as imagePath; routeAfterCrop later chooses its navigation
        // from this string ("0", "1" or "2").
        ImageCropFragmentArgs args = this.getArgs();
        ((ImageCropState) this.getViewModel()).setDoc(args.getDocBeen());
        ((ImageCropState) this.getViewModel()).setImagePath(args.getIsEdit());
        ((ScannerBindingBase) this.getBinding()).polygonView.setMagnifierImage(((ScannerBindingBase) this.getBinding()).magnifierImage);
        ((ScannerBindingBase) this.getBinding()).icBack.setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon.cmd_arrow_left, R.color.text_white_color_80, 32));
        ((ScannerBindingBase) this.getBinding()).icAutoDetect.setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon.cmd_creation, R.color.text_white_color_80, 32));
        ((ScannerBindingBase) this.getBinding()).icNoCrop.setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon.cmd_crop_free, R.color.text_white_color_80, 32));
        ((ScannerBindingBase) this.getBinding()).icSave.setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon.cmd_check, R.color.text_white_color_80, 32));
        ((ScannerBindingBase) this.getBinding()).sourceFrame.post(this.pendingRunnable);

        ((ScannerBindingBase) this.getBinding()).save.setOnClickListener(view -> onAutoCropClick(this, view));

        ((ScannerBindingBase) this.getBinding()).back.setOnClickListener(view -> onCameraClick(this, view));

        ((ScannerBindingBase) this.getBinding()).auto.setOnClickListener(view -> onConfirmClick(this, view));

        ((ScannerBindingBase) this.getBinding()).none.setOnClickListener(view -> onResetClick(this, view));
    }

    /**
     * Handler for the save button: reads the polygon corners, which are in sourceImageView
     * coordinates, and starts the crop only for a map of exactly four points.
     */
    private static final void onAutoCropClick(ImageCropFragment fragment, View it) {
        // Only process once per fragment instance
        if (fragment.getViewModel().getIndex() != fragment.getId()) {
            // The index is set before any check on the points, so even a click whose polygon fails
            // the four-point test uses up the guard for this fragment id.
            fragment.getViewModel().setIndex(fragment.getId());
            Map<Integer, PointF> points = fragment.getBinding().polygonView.getPoints();
            if (fragment.hasFourPoints(points)) {
                fragment.processAndSave(points);
            }
        }
    }

    /**
     * Handler for the back button: opens the multi-scan screen with a null argument, the same
     * target navigateUp uses.
     */
    private static final void onCameraClick(ImageCropFragment fragment, View it) {
        DocumentUtils.Companion utils = DocumentUtils.Companion;
        ImageCropFragmentDirections.ActionToMultiScanFragment directions = ImageCropFragmentDirections.toMultiScanFragment(null);
        utils.navigateToDirections(fragment, directions);
    }

    /**
     * Reuses the cached detection result when both the preview and cached points exist; otherwise
     * it runs detection on the preview. Before the preview has loaded, this does nothing.
     */
    private static final void onConfirmClick(ImageCropFragment fragment, View it) {
        if (fragment.getViewModel().getPreviewBitmap() == null) {
            return;
        }
        // metadata is filled by detectAndShowPoints' completion step, so only the first press runs
        // the scanner; later presses redraw the cached corners.
        if (fragment.getViewModel().getMetadata() == null) {
            Bitmap bitmap = fragment.getViewModel().getPreviewBitmap();
            Intrinsics.checkNotNull(bitmap);
            fragment.detectAndShowPoints(bitmap);
        } else {
            Map pointsMap = fragment.getViewModel().getMetadata();
            Intrinsics.checkNotNull(pointsMap);
            Bitmap bitmap = fragment.getViewModel().getPreviewBitmap();
            Intrinsics.checkNotNull(bitmap);
            fragment.showPointsOverlay(pointsMap, bitmap);
        }
    }

    /**
     * Handler for the no-crop button: resets the polygon to the whole preview rectangle without
     * running the scanner or touching the cached metadata.
     */
    private static final void onResetClick(ImageCropFragment fragment, View it) {
        if (fragment.getViewModel().getPreviewBitmap() == null) {
            return;
        }
        Bitmap bitmap = fragment.getViewModel().getPreviewBitmap();
        Intrinsics.checkNotNull(bitmap);
        Map cornerPoints = fragment.defaultCornerPoints(bitmap);
        Bitmap bitmap2 = fragment.getViewModel().getPreviewBitmap();
        Intrinsics.checkNotNull(bitmap2);
        fragment.showPointsOverlay(cornerPoints, bitmap2);
    }

    /**
     * For "0" and "2", hands the doc back to the previous screen through its SavedStateHandle
     * under the key "DocBeen" and pops this screen. For "1", navigates forward to the scanner
     * screen with the doc and leaves this screen on the stack. A null or any other value does
     * nothing.
     */
    private final void routeAfterCrop() {
        String imagePath = ((ImageCropState) this.getViewModel()).getImagePath();
        if (imagePath != null) {
            NavController navController;
            SavedStateHandle handle;
            switch (imagePath) {
                case "0":
                    navController = FragmentKt.findNavController(this);
                    NavBackStackEntry backStackEntry = navController.getPreviousBackStackEntry();
                    if (backStackEntry != null) {
                        handle = backStackEntry.getSavedStateHandle();
                        if (handle != null) {
                            handle.set("DocBeen", ((ImageCropState) this.getViewModel()).getDoc());
                        }
                    }
                    break;
                case "1":
                    NavController navController1 = FragmentKt.findNavController(this);
                    ImageCropFragmentDirections.ActionToScannerFragment actionToScanner =
                            ImageCropFragmentDirections.toScannerFragment(((ImageCropState) this.getViewModel()).getDoc());
                    navController1.navigate(actionToScanner);
                    return;
                case "2":
                    navController = FragmentKt.findNavController(this);
                    NavBackStackEntry backStackEntry2 = navController.getPreviousBackStackEntry();
                    if (backStackEntry2 != null) {
                        handle = backStackEntry2.getSavedStateHandle();
                        if (handle != null) {
                            handle.set("DocBeen", ((ImageCropState) this.getViewModel()).getDoc());
                        }
                    }
                    break;
                default:
                    return;
            }
            // This line is reached only from the "0" and "2" cases, which both assign
            // navController; the pop happens even when there is no previous entry to receive the
            // doc.
            navController.popBackStack();
        }
    }

    private final ImageCropFragmentArgs getArgs() {
        return (ImageCropFragmentArgs) this.viewModelDelegate.getValue();
    }

    /**
     * Returns the scanner's corner list. Any Throwable from the scanner is replaced by the four
     * bitmap corners in top-left, top-right, bottom-left, bottom-right order. For example, an
     * 800x600 bitmap gives (0,0), (800,0), (0,600) and (800,600).
     */
    private final List detectEdges(Bitmap bitmap) {
        List allPoints;

        try {
            DocumentScanner edgeFinder = new DocumentScanner();
            List tempPoints = edgeFinder.detectCorners(bitmap);
            return tempPoints;
        } catch (Throwable ignore) {
            List tempPoints = new ArrayList();
            tempPoints.add(new PointF(0.0f, 0.0f));
            tempPoints.add(new PointF((float) bitmap.getWidth(), 0.0f));
            tempPoints.add(new PointF(0.0f, (float) bitmap.getHeight()));
            tempPoints.add(new PointF((float) bitmap.getWidth(), (float) bitmap.getHeight()));
            allPoints = tempPoints;
        }
        return allPoints;
    }

    private final Map detectPointsForBitmap(Bitmap bitmap) {
        List edges = detectEdges(bitmap);
        return this.orderPoints(bitmap, edges);
    }

    /**
     * Builds the same full-bitmap rectangle as detectEdges' fallback, but still passes it through
     * the polygon view's ordering and validation.
     */
    private final Map defaultCornerPoints(Bitmap bitmap) {
        List edges = new ArrayList();
        edges.add(new PointF(0.0f, 0.0f));
        edges.add(new PointF((float) bitmap.getWidth(), 0.0f));
        edges.add(new PointF(0.0f, (float) bitmap.getHeight()));
        edges.add(new PointF((float) bitmap.getWidth(), (float) bitmap.getHeight()));
        return this.orderPoints(bitmap, edges);
    }

    /**
     * Keys 0 to 3 hold top-left, top-right, bottom-left and bottom-right, which is the key order
     * cropBitmap reads. This map skips the polygon view's ordering entirely.
     */
    private final Map cornerPointsMap(Bitmap bitmap) {
        Map pointsMap = new HashMap();
        pointsMap.put(0, new PointF(0.0f, 0.0f));
        pointsMap.put(1, new PointF((float) bitmap.getWidth(), 0.0f));
        pointsMap.put(2, new PointF(0.0f, (float) bitmap.getHeight()));
        pointsMap.put(3, new PointF((float) bitmap.getWidth(), (float) bitmap.getHeight()));
        return pointsMap;
    }

    /**
     * The points are in sourceImageView coordinates, while the bitmap is the full-resolution one,
     * so x and y are scaled separately by bitmap size divided by view size. For example, a 3000 px
     * wide bitmap in a 750 px wide view gives a factor of 4, and a point at x=100 becomes x=400. A
     * missing key from 0 to 3 makes map.get return null, so reading .x throws
     * NullPointerException.
     */
    private final Bitmap cropBitmap(Bitmap bitmap, Map map) {
        Bitmap tempBitmap = bitmap;
        Intrinsics.checkNotNull(tempBitmap);
        int width = tempBitmap.getWidth();
        int tempBitmapHeight = tempBitmap.getHeight();
        // Scale view coordinates to bitmap pixels
        float scaleFactor = (float) width / (float) ((ScannerBindingBase) this.getBinding()).sourceImageView.getWidth();
        float scaleFactor2 = (float) tempBitmap.getHeight() / (float) ((ScannerBindingBase) this.getBinding()).sourceImageView.getHeight();
        float x1 = scaleFactor * ((PointF) map.get(0)).x;
        float x2 = scaleFactor * ((PointF) map.get(1)).x;
        float x3 = scaleFactor * ((PointF) map.get(2)).x;
        float x4 = scaleFactor * ((PointF) map.get(3)).x;
        float y1 = scaleFactor2 * ((PointF) map.get(0)).y;
        float y2 = scaleFactor2 * ((PointF) map.get(1)).y;
        float y3 = scaleFactor2 * ((PointF) map.get(2)).y;
        float y4 = scaleFactor2 * ((PointF) map.get(3)).y;

        // Debug log of the four scaled corners in key order.
        String message = "Points(" + x1 + ',' + y1 + ")(" + x2 + ',' + y2 + ")(" + x3 + ',' + y3 + ')' + "(" + x4 + ',' + y4 + ')';
        Log.d("", message);

        DocumentScanner edgeFinder = new DocumentScanner();
        // The corners are passed in key order 0, 1, 2, 3, so the map must follow the top-left,
        // top-right, bottom-left, bottom-right layout that cornerPointsMap uses.
        Bitmap croped = edgeFinder.warpPerspective(tempBitmap, x1, y1, x2, y2, x3, y3, x4, y4);
        return croped;
    }

    /**
     * Checks only the count, not the positions or the shape of the points.
     */
    private final boolean hasFourPoints(Map map) {
        return map.size() == 4;
    }

    /**
     * Stops silently when the doc, its sourceFile or the path is null; the preview then never
     * loads, and the auto and no-crop buttons stay inert.
     */
    private static final void loadPreview(ImageCropFragment fragment) {
        DocBeen docBeen = fragment.getViewModel().getDoc();
        if (docBeen != null) {
            File file = docBeen.sourceFile;
            if (file != null) {
                String path = file.getPath();
                if (path != null) {
                    fragment.loadImageWithGlide(path);
                }
            }
        }
    }

    /**
     * The polygon view orders the raw list into a keyed map. If isValidShape rejects the result,
     * the full-bitmap rectangle from cornerPointsMap is used instead, so a rejected detection
     * shows the uncropped frame.
     */
    private final Map orderPoints(Bitmap tempBitmap, List tempPoints) {
        Map pointsMap = ((ScannerBindingBase) this.getBinding()).polygonView.getOrderedPoints(tempPoints);
        boolean isValid = ((ScannerBindingBase) this.getBinding()).polygonView.isValidShape(pointsMap);
        if (!isValid) {
            pointsMap = this.cornerPointsMap(tempBitmap);
        }

        return pointsMap;
    }

    /**
     * Runs three steps through TaskLauncher: show the dialog, crop and store in the background,
     * then finish on completion. The ObjectRef carries the saved Uri from the work step to the
     * completion step. cropBitmap must already be set in the view model, which processAndSave does
     * before calling this.
     */
    private final void saveCroppedImage(Map points) {
        Ref.ObjectRef cropUri = new Ref.ObjectRef();

        TaskLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), () -> {
            showDialog();
            return Unit.INSTANCE;
        }, () -> {
            // The crop uses the full-resolution bitmap, not the preview, and cropBitmap rescales
            // the view-space points to its size.
            Bitmap bitmap = cropBitmap(getViewModel().getCropBitmap(), points);
            cropUri.element = ImageStore.INSTANCE.saveCroppedBitmap(bitmap);
            return Unit.INSTANCE;
        }, (it) -> {
            dismissProgressDialog();

            // A null Uri means the store step produced nothing: the user gets a toast and the
            // screen stays open without navigating.
            if (cropUri.element == null) {
                Toast.makeText(getContext(), getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }

            DocBeen doc = this.getViewModel().getDoc();
            if (doc != null) {
                doc.setCroppedFile((Uri) cropUri.element);
            }

            DocBeen doc2 = this.getViewModel().getDoc();
            if (doc2 != null) {
                // The doc keeps only the new cropped file; its scanned-file Uri is cleared before
                // the doc is passed on by routeAfterCrop.
                doc2.setUriScannedFile(null);
            }

            routeAfterCrop();
            return Unit.INSTANCE;
        });
    }

    /**
     * Loads the source image as a bitmap no larger than sourceFrame and skips both the disk and
     * memory caches, so every call decodes the file again.
     */
    private final void loadImageWithGlide(String path) {
        try {
            // FIT_CENTER keeps the whole bitmap inside the frame, so that the image shows at the
            // bitmap's own size and the corners, sized to the bitmap, lie on it.
            RequestOptions requestOptions = new RequestOptions().dontTransform()
                    .override(((ScannerBindingBase) this.getBinding()).sourceFrame.getWidth(), ((ScannerBindingBase) this.getBinding()).sourceFrame.getHeight())
                    .downsample(DownsampleStrategy.FIT_CENTER)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);

            Glide.with(this).asBitmap().load(path).encodeQuality(80)
                    .encodeFormat(Bitmap.CompressFormat.JPEG).apply(requestOptions).into(
                            new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    ((ScannerBindingBase) ImageCropFragment.this.getBinding()).sourceImageView.setImageBitmap(resource);
                                    ((ImageCropState) ImageCropFragment.this.getViewModel()).setPreviewBitmap(resource);
                                    ((ScannerBindingBase) ImageCropFragment.this.getBinding()).magnifierImage.setData(resource);

                                    // After 500 ms, this repeats onConfirmClick's choice: run
                                    // detection when no corners are cached, otherwise redraw the
                                    // cached ones on the new preview.
                                    Looper looper = Looper.myLooper();
                                    Intrinsics.checkNotNull(looper);
                                    (new Handler(looper)).postDelayed(() -> {
                                        if (((ImageCropState) ImageCropFragment.this.getViewModel()).getMetadata() == null) {
                                            Bitmap bitmap = ((ImageCropState) ImageCropFragment.this.getViewModel()).getPreviewBitmap();
                                            Intrinsics.checkNotNull(bitmap);
                                            ImageCropFragment.this.detectAndShowPoints(bitmap);
                                        } else {
                                            Map metaData = ((ImageCropState) ImageCropFragment.this.getViewModel()).getMetadata();
                                            Intrinsics.checkNotNull(metaData);
                                            Bitmap bitmap = ((ImageCropState) ImageCropFragment.this.getViewModel()).getPreviewBitmap();
                                            Intrinsics.checkNotNull(bitmap);
                                            ImageCropFragment.this.showPointsOverlay(metaData, bitmap);
                                        }
                                    }, 500L);
                                }

                                // Nothing is released when Glide clears the load; the views and
                                // the view model keep their reference to the last bitmap.
                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                }
                            }
                    );
        } catch (Exception e) {
            // Load failures are only printed. previewBitmap stays null, so the auto and no-crop
            // handlers return early.
            e.printStackTrace();
        }
    }

    private final void processAndSave(Map points) {
        try {
            DocBeen doc = getViewModel().getDoc();
            String imagePath = null;

            if (doc != null) {
                File sourceFile = doc.sourceFile;
                if (sourceFile != null) {
                    imagePath = sourceFile.getPath();
                }
            }

            Uri imageUri = Uri.parse("file://" + imagePath);
            getViewModel().setCropBitmap(ImageUtils.loadBest(imageUri, this.getContext()));
            this.saveCroppedImage(points);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * System back follows the same route as the on-screen back button.
     */
    @Override
    public void navigateUp() {
        DocumentUtils.Companion utils = DocumentUtils.Companion;
        ImageCropFragmentDirections.ActionToMultiScanFragment directions = ImageCropFragmentDirections.toMultiScanFragment(null);
        utils.navigateToDirections(this, directions);
    }

    /**
     * Dismisses the progress dialog so it does not outlive the view it was shown over.
     */
    @Override
    public void onDestroyView() {
        this.dismissProgressDialog();
        super.onDestroyView();
    }

    /**
     * Shows the dialog, runs DetectPointsTask in the background, then caches the corners as
     * metadata and draws them. checkNotNull throws if the task left the reference empty. Because
     * the result is cached, later presses of the auto button reuse it without running detection
     * again.
     */
    public final void detectAndShowPoints(Bitmap tempBitmap) {
        Ref.ObjectRef points = new Ref.ObjectRef();
        TaskLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), () -> {
            showDialog();
            return Unit.INSTANCE;
        }, new DetectPointsTask(points, this, tempBitmap), (it) -> {
            dismissProgressDialog();
            getViewModel().setMetadata((Map) points.element);
            Object detected = points.element;
            Intrinsics.checkNotNull(detected);
            showPointsOverlay((Map) detected, tempBitmap);
            return Unit.INSTANCE;
        });
    }

    /**
     * The dialog is also dismissed when the screen stops, since a background task may still be
     * holding it open.
     */
    @Override
    public void onStop() {
        super.onStop();
        dismissProgressDialog();
    }

    /**
     * Sets the polygon's size to the bitmap plus four paddings in each dimension and centres it in
     * the frame (gravity 17 is Gravity.CENTER). For example, a 600x800 bitmap with 16 px padding
     * gives a 664x864 overlay.
     */
    public final void showPointsOverlay(Map pointFs, Bitmap tempBitmap) {
        ((ScannerBindingBase) this.getBinding()).polygonView.setPoints(pointFs);
        ((ScannerBindingBase) this.getBinding()).polygonView.setVisibility(View.VISIBLE);

        int screenPadding = (int) this.getResources().getDimension(R.dimen.scanPadding);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(tempBitmap.getWidth() + screenPadding * 4, tempBitmap.getHeight() + screenPadding * 4);
        lp.gravity = 17;
        ((ScannerBindingBase) this.getBinding()).polygonView.setLayoutParams(lp);
    }
}
