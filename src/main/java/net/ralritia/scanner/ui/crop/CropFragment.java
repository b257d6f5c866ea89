/*
 * Lets the user adjust a four-corner polygon over an image, crop it, and pass the result on.
 * initViews stores the argument's images model in ImageCropState and posts a deferred load of the
 * source image. Glide decodes that image to the source frame's size, and the preview bitmap then
 * either starts corner detection or redraws points already stored as metadata. Detected points
 * return through onPointsDetected into the same metadata. Saving reloads the full image and crops
 * it inside a progress task. Depending on the source type, the saved Uri then goes back to the
 * previous screen under a saved-state key or on to the scan screen.
 */
package net.ralritia.scanner.ui.crop;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.SavedStateHandle;

import app.actions.BasePolygonBottomSheet;
import app.collection.ParcelableStrings;
import app.databinding.ScannerBindingBase;
import app.icon.factory.IconFactory;
import app.icon.factory.TaskLauncher;
import app.imagecrop.ImageCropState;
import app.pdf.util.DocumentUtils;
import app.storage.ImageStore;

import cropnav.CropFragmentArgs;
import cropnav.CropFragmentDirections;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.Glide;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.Map;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.DocBeen;
import net.ralritia.scanner.model.ImagesModel;
import net.ralritia.scanner.scanner.PolygonView;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import scanner.ImageUtils;

import androidx.navigation.fragment.FragmentKt;

import kotlin.Unit;

public final class CropFragment extends BasePolygonBottomSheet<ScannerBindingBase, ImageCropState> {
    /**
     * Resolved lazily from the Bundle that ArgumentsProvider returns on first getValue(). Reading
     * it while the fragment has no arguments throws IllegalStateException.
     */
    private final NavArgsLazy args;
    /**
     * Full image loaded by startCrop from the source path. CropAction crops this bitmap, not the
     * smaller preview kept in the view model.
     */
    private Bitmap croppedBitmap;
    /**
     * Posted on the source frame in initViews, so loadSourceImage runs on a later message and not
     * inside initViews. During initViews the frame's width and height, used as Glide's target
     * size, may still be 0.
     */
    private Runnable deferredSetup;

    public CropFragment() {
        super();
        CropFragment fragment = this;
        // The provider only keeps the fragment reference; arguments are not read until getArgs()
        // first asks for the value.
        this.args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CropFragmentArgs.class), new ArgumentsProvider(fragment));
        this.deferredSetup = () -> {
            loadSourceImage(fragment);
        };
    }

    // Entry point used by the crop task once the cropped image has been stored.
    public static final void onCropSaved(CropFragment fragment, Uri uri) {
        fragment.navigateWithCroppedImage(uri);
    }

    /**
     * Read by CropAction while cropping. It stays null until startCrop has loaded the image.
     */
    public final Bitmap getCroppedBitmap() {
        return this.croppedBitmap;
    }

    @Override
    public ImageCropState createViewModel() {
        return new ImageCropState();
    }

    private final CropFragmentArgs getArgs() {
        return (CropFragmentArgs) this.args.getValue();
    }

    // Prefers an existing cropped image, falls back to the original image path.
    private final String getSourcePath() {
        // Source type 2, when the argument's images model has a crop path, reads the crop path
        // from the view model's model, which initViews set from that argument. Source type 4 uses
        // the image path argument. Any other type, or type 2 without a crop path, uses the
        // original path, and the result is null when the view model holds no images model.
        if (getArgs().getSourceType() == 2 && (getArgs().getImagesModel() != null ? getArgs().getImagesModel().getCropImagePath() : null) != null) {
            ImagesModel imagesModel = ((ImageCropState) getViewModel()).getImagesModel();
            return imagesModel != null ? imagesModel.getCropImagePath() : null;
        } else if (getArgs().getSourceType() == 4) {
            return getArgs().getImagePath();
        } else {
            ImagesModel imagesModel2 = ((ImageCropState) getViewModel()).getImagesModel();
            return imagesModel2 != null ? imagesModel2.getOriginalPath() : null;
        }
    }

    /**
     * The images model must be stored in the view model before the posted load runs, because
     * getSourcePath reads it from there. Save leads to the crop, back to navigateUp, auto to
     * onApplyCropClicked and none to onDetectClicked.
     */
    @Override
    public void initViews() {
        ((ImageCropState) getViewModel()).setImagesModel(getArgs().getImagesModel());
        ((ScannerBindingBase) getBinding()).polygonView.setMagnifierImage(((ScannerBindingBase) getBinding()).magnifierImage);
        ((ScannerBindingBase) getBinding()).icBack.setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon.cmd_arrow_left, R.color.text_white_color_80, 32));
        ((ScannerBindingBase) getBinding()).icAutoDetect.setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon.cmd_creation, R.color.text_white_color_80, 32));
        ((ScannerBindingBase) getBinding()).icNoCrop.setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon.cmd_crop_free, R.color.text_white_color_80, 32));
        ((ScannerBindingBase) getBinding()).icSave.setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon.cmd_check, R.color.text_white_color_80, 32));
        ((ScannerBindingBase) getBinding()).sourceFrame.post(this.deferredSetup);
        CropFragment fragment = this;
        ((ScannerBindingBase) getBinding()).save.setOnClickListener(view -> {
            onDoneClicked(fragment, view);
        });
        ((ScannerBindingBase) getBinding()).back.setOnClickListener(view -> {
            onBackClicked(fragment, view);
        });
        ((ScannerBindingBase) getBinding()).auto.setOnClickListener(view -> {
            onApplyCropClicked(fragment, view);
        });
        ((ScannerBindingBase) getBinding()).none.setOnClickListener(view -> {
            onDetectClicked(fragment, view);
        });
    }

    /**
     * Runs from the posted deferredSetup. With no source path nothing is loaded, so previewBitmap
     * stays null and the auto and none buttons keep ignoring taps.
     */
    private static final void loadSourceImage(CropFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String sourcePath = this$0.getSourcePath();
        if (sourcePath != null) {
            this$0.loadPreview(sourcePath);
        }
    }

    private static final void onDoneClicked(CropFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Map<Integer, PointF> points = ((ScannerBindingBase) this$0.getBinding()).polygonView.getPoints();
        Intrinsics.checkNotNullExpressionValue(points, "points");
        // The crop starts only when hasFourPoints accepts the polygon's points; otherwise the tap
        // does nothing and shows no message.
        if (this$0.hasFourPoints(points)) {
            this$0.startCrop(points);
        }
    }

    /**
     * Leaves the screen without saving, the same as navigateUp below.
     */
    private static final void onBackClicked(CropFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentKt.findNavController(this$0).navigateUp();
    }

    private static final void onApplyCropClicked(CropFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Both branches need the preview bitmap, so a tap is ignored until it has loaded.
        // Stored points are only redrawn when they exist; otherwise detection runs again.
        if (((ImageCropState) this$0.getViewModel()).getPreviewBitmap() == null) {
            return;
        }
        if (((ImageCropState) this$0.getViewModel()).getMetadata() == null) {
            Bitmap previewBitmap = ((ImageCropState) this$0.getViewModel()).getPreviewBitmap();
            Intrinsics.checkNotNull(previewBitmap);
            PolygonView polygonView = ((ScannerBindingBase) this$0.getBinding()).polygonView;
            Intrinsics.checkNotNullExpressionValue(polygonView, "binding.polygonView");
            // If points later arrive through onPointsDetected, metadata is set and the next tap
            // takes the else branch instead of detecting again.
            this$0.launchDetection(previewBitmap, polygonView);
        } else {
            Map<Integer, PointF> metadata = ((ImageCropState) this$0.getViewModel()).getMetadata();
            Intrinsics.checkNotNull(metadata);
            Bitmap previewBitmap2 = ((ImageCropState) this$0.getViewModel()).getPreviewBitmap();
            Intrinsics.checkNotNull(previewBitmap2);
            PolygonView polygonView2 = ((ScannerBindingBase) this$0.getBinding()).polygonView;
            Intrinsics.checkNotNullExpressionValue(polygonView2, "binding.polygonView");
            this$0.showPolygon(metadata, previewBitmap2, polygonView2);
        }
    }

    /**
     * Unlike onApplyCropClicked, this ignores stored metadata and redraws the polygon from
     * fullImagePoints for the current preview and polygon view. It does nothing until the preview
     * has loaded.
     */
    private static final void onDetectClicked(CropFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (((ImageCropState) this$0.getViewModel()).getPreviewBitmap() != null) {
            Bitmap previewBitmap = ((ImageCropState) this$0.getViewModel()).getPreviewBitmap();
            Intrinsics.checkNotNull(previewBitmap);
            PolygonView polygonView = ((ScannerBindingBase) this$0.getBinding()).polygonView;
            Intrinsics.checkNotNullExpressionValue(polygonView, "binding.polygonView");
            Map fullImagePoints = this$0.fullImagePoints(previewBitmap, polygonView);
            Bitmap previewBitmap2 = ((ImageCropState) this$0.getViewModel()).getPreviewBitmap();
            Intrinsics.checkNotNull(previewBitmap2);
            PolygonView polygonView2 = ((ScannerBindingBase) this$0.getBinding()).polygonView;
            Intrinsics.checkNotNullExpressionValue(polygonView2, "binding.polygonView");
            this$0.showPolygon(fullImagePoints, previewBitmap2, polygonView2);
        }
    }

    /**
     * Bypasses both Glide's disk and memory caches, so every call decodes the file at path again.
     * The image is fitted with FIT_CENTER into the frame's current size; a 3000 by 4000 image in a
     * 1080 by 1600 frame scales by min(0.36, 0.4) to about 1080 by 1440.
     */
    private final void loadPreview(String path) {
        try {
            Glide.with(this).asBitmap().load(path).encodeQuality(80)
                    .encodeFormat(Bitmap.CompressFormat.JPEG)
                    .apply(new RequestOptions().dontTransform()
                    .override(((ScannerBindingBase) getBinding()).sourceFrame.getWidth(), ((ScannerBindingBase) getBinding()).sourceFrame.getHeight())
                    .downsample(DownsampleStrategy.FIT_CENTER) // the whole bitmap inside the frame, under its corners
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(new CustomTarget() {
                @Override
                public void onLoadCleared(Drawable drawable) {
                }

                // Runs after the delay and makes the same choice as onApplyCropClicked: detect
                // corners when no metadata exists, otherwise redraw it. It lacks that method's
                // null-preview guard because onBitmapReady has just stored a non-null preview.
                private static final void afterImageLoaded(CropFragment this$0) {
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    if (((ImageCropState) this$0.getViewModel()).getMetadata() == null) {
                        Bitmap previewBitmap = ((ImageCropState) this$0.getViewModel()).getPreviewBitmap();
                        Intrinsics.checkNotNull(previewBitmap);
                        PolygonView polygonView = ((ScannerBindingBase) this$0.getBinding()).polygonView;
                        Intrinsics.checkNotNullExpressionValue(polygonView, "binding.polygonView");
                        this$0.launchDetection(previewBitmap, polygonView);
                        return;
                    }
                    Map<Integer, PointF> metadata = ((ImageCropState) this$0.getViewModel()).getMetadata();
                    Intrinsics.checkNotNull(metadata);
                    Bitmap previewBitmap2 = ((ImageCropState) this$0.getViewModel()).getPreviewBitmap();
                    Intrinsics.checkNotNull(previewBitmap2);
                    PolygonView polygonView2 = ((ScannerBindingBase) this$0.getBinding()).polygonView;
                    Intrinsics.checkNotNullExpressionValue(polygonView2, "binding.polygonView");
                    this$0.showPolygon(metadata, previewBitmap2, polygonView2);
                }

                // The image view, the view model and the magnifier all share this one bitmap.
                // Polygon work is then deferred by 500 milliseconds on the current thread's
                // looper.
                public void onBitmapReady(Bitmap resource, Transition transition) {
                    Intrinsics.checkNotNullParameter(resource, "resource");
                    ((ScannerBindingBase) CropFragment.this.getBinding()).sourceImageView.setImageBitmap(resource);
                    ((ImageCropState) CropFragment.this.getViewModel()).setPreviewBitmap(resource);
                    ((ScannerBindingBase) CropFragment.this.getBinding()).magnifierImage.setData(resource);
                    Looper myLooper = Looper.myLooper();
                    // Glide delivers results on the main thread, which has a looper. On a thread
                    // without one this check would throw.
                    Intrinsics.checkNotNull(myLooper);
                    Handler handler = new Handler(myLooper);
                    final CropFragment cropFragment = CropFragment.this;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            afterImageLoaded(cropFragment);
                        }
                    }, 500);
                }

                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    // The target is untyped, so the resource is cast to Bitmap here.
                    onBitmapReady((Bitmap) resource, transition);
                }
            });
        } catch (Exception e) {
            // A failure while building the request is only logged. The preview then stays null,
            // and the auto and none buttons keep ignoring taps.
            e.printStackTrace();
        }
    }

    /**
     * Loads the full image inside the save click handler, before cropAndSave starts its task.
     */
    private final void startCrop(Map<Integer, PointF> points) {
        try {
            // A null source path makes new File throw NullPointerException. The catch below only
            // logs it, and no crop task is launched.
            this.croppedBitmap = ImageUtils.loadBest(Uri.fromFile(new File(getSourcePath())), getContext());
            cropAndSave(points);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Hands three actions to TaskLauncher on the fragment's lifecycle scope: show the progress
     * dialog, crop and store, then finish. objectRef carries the saved Uri from CropAction to
     * FinishAction, so FinishAction depends on running after CropAction has returned.
     */
    private final void cropAndSave(final Map<Integer, PointF> points) {
        // Its element starts null and stays null if saving yields nothing.
        final ObjectRef objectRef = new ObjectRef();
        final class ShowProgressAction extends Lambda implements Function0 {
            ShowProgressAction() {
                super(0);
            }

            public final void showProgress() {
                CropFragment.this.showDialog();
            }

            @Override
            public Object invoke() {
                showProgress();
                return Unit.INSTANCE;
            }
        }
        final class CropAction extends Lambda implements Function0 {
            CropAction() {
                super(0);
            }

            public final void cropAndStore() {
                CropFragment fragment = CropFragment.this;
                // Crops the full-resolution bitmap with the polygon points, passing the image
                // view's current width and height along with them.
                Bitmap bitmap = fragment.getScannedBitmap(fragment.getCroppedBitmap(), points, ((ScannerBindingBase) CropFragment.this.getBinding()).sourceImageView.getWidth(),
                        ((ScannerBindingBase) CropFragment.this.getBinding()).sourceImageView.getHeight());
                // Whatever saveCroppedBitmap returns, null included, becomes the value
                // FinishAction checks.
                objectRef.element = ImageStore.INSTANCE.saveCroppedBitmap(bitmap);
            }

            @Override
            public Object invoke() {
                cropAndStore();
                return Unit.INSTANCE;
            }
        }
        final class FinishAction extends Lambda implements Function1 {
            FinishAction() {
                super(1);
            }

            public final void onFinished(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The dialog is dismissed before either outcome; onStop dismisses it as well.
                CropFragment.this.dismissProgressDialog();
                // A null result shows a toast and stays on this screen.
                if (objectRef.element == null) {
                    Toast.makeText(CropFragment.this.getContext(),
                            CropFragment.this.getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Cast back to Uri because ObjectRef holds an untyped element.
                CropFragment.onCropSaved(CropFragment.this, (Uri) objectRef.element);
            }

            @Override
            public Object invoke(Object o) {
                onFinished((Unit) o);
                return Unit.INSTANCE;
            }
        }
        TaskLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), new ShowProgressAction(), new CropAction(), new FinishAction());
    }

    /**
     * Source type 4 returns to the previous screen with two strings: the image path argument as
     * label and the saved file's path as detail. Every other type opens the scan screen with the
     * view model's images model, a DocBeen wrapping the cropped Uri, and the same source type.
     */
    private final void navigateWithCroppedImage(final Uri uri) {
        if (getArgs().getSourceType() == 4) {
            final NavController controller = FragmentKt.findNavController(this);
            final ParcelableStrings parcelableStrings = new ParcelableStrings();
            parcelableStrings.label = getArgs().getImagePath();
            parcelableStrings.detail = uri != null ? uri.getPath() : null;
            // With no previous entry the strings are dropped, but navigateUp still runs.
            NavBackStackEntry previousEntry = controller.getPreviousBackStackEntry();
            if (previousEntry != null) {
                SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    // Written under "CollageModel" before navigateUp() is called on the controller. The
                    // receiving screen must read the same key.
                    savedStateHandle.set("CollageModel", parcelableStrings);
                }
            }
            controller.navigateUp();
            return;
        }
        DocBeen docBeen = new DocBeen();
        docBeen.setCroppedFile(uri);
        CropFragmentDirections.ActionCropFragmentToScan actionCropFragmentToScan = CropFragmentDirections.toScanFragment(((ImageCropState) getViewModel()).getImagesModel(), docBeen, getArgs().getSourceType(), null);
        Intrinsics.checkNotNullExpressionValue(actionCropFragmentToScan, "actionCropFragmentToScan…   null\n                )");
        DocumentUtils.Companion.navigateToDirections(this, actionCropFragmentToScan);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.crop_fragment;
    }

    @Override
    public void navigateUp() {
        FragmentKt.findNavController(this).navigateUp();
    }

    /**
     * Stores detected points as metadata, so the next image load and the auto button redraw them
     * instead of detecting again.
     */
    @Override
    public void onPointsDetected(Map<Integer, PointF> points) {
        ((ImageCropState) getViewModel()).setMetadata(points);
    }

    /**
     * Closes any progress dialog still open when the fragment stops, including one whose task has
     * not yet reached FinishAction.
     */
    @Override
    public void onStop() {
        super.onStop();
        dismissProgressDialog();
    }
}
