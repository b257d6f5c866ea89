/*
 * Shows an image in a crop view inside a dialog fragment, lets the user rotate it by 90 degrees or
 * flip it, and on confirm hands a processed bitmap to a listener. Callers go through
 * show(FragmentManager, String, CropResultListener), which stores the path and listener in static
 * fields before the fragment is created; setupView later loads that path with Glide and wires the
 * buttons. On confirm, cropImage passes TaskLauncher three functions: one shows the progress
 * dialog, one crops, processes and keys the bitmap, and one delivers it to the stored listener and
 * dismisses.
 */
package app.zalvotor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import app.databinding.CropBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.lb.DCImageWrapper;

import app.actions.BaseBindingDialogFragment;
import app.icon.factory.BitmapColorKeyer;
import app.icon.factory.IconFactory;
import app.icon.factory.TaskLauncher;

import app.viewmodel.ZalvoTorViewModel;

public final class ZalvoTorFragment extends BaseBindingDialogFragment<CropBinding, ZalvoTorViewModel> {

    public static final Companion Companion = new Companion();
    /**
     * Static, so every instance reads the path set by the latest show call; setupView reads it
     * when the view is set up.
     */
    private static String imagePath;
    private static CropResultListener interactor;

    public static final void setInteractor(CropResultListener listener) {
        interactor = listener;
    }

    public static final CropResultListener getInteractor() {
        return interactor;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.free_crop_fragment;
    }

    @Override
    public ZalvoTorViewModel createViewModel() {
        return new ZalvoTorViewModel();
    }

    /**
     * The dialog's back press is overridden to dismiss both the progress dialog and this fragment,
     * so back still closes the screen even though Companion.show makes the fragment
     * non-cancelable.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.requireContext();
        int theme = this.getTheme();
        return new Dialog(context, theme) {
            @Override
            public void onBackPressed() {
                ZalvoTorFragment.this.dismissProgressDialog();
                ZalvoTorFragment.this.dismiss();
            }
        };
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after state is saved does not
     * throw. Any IllegalStateException from the transaction is sent to Crashlytics, and the
     * fragment is not shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag).addToBackStack(null);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void setupView() {
        // Loads imagePath first, then sets 32-size icons tinted with text_white_color_80 and
        // attaches click listeners. Rotate, back and save listen on their layouts, while the two
        // flips listen on the icons themselves.
        this.loadImage(imagePath);
        ((CropBinding) this.getBinding()).icBack.setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon.cmd_arrow_left, R.color.text_white_color_80, 32));

        ((CropBinding) this.getBinding()).icRotate.setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon2.cmd_format_rotate_90, R.color.text_white_color_80, 32));
        ((CropBinding) this.getBinding()).icFlipHorizontally.setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon2.cmd_flip_horizontal, R.color.text_white_color_80, 32));
        ((CropBinding) this.getBinding()).icFlipVertically.setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon2.cmd_flip_vertical, R.color.text_white_color_80, 32));
        ((CropBinding) this.getBinding()).icSave.setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon.cmd_check, R.color.text_white_color_80, 32));
        ((CropBinding) this.getBinding()).rotateLayout.setOnClickListener((view) -> {
            onRotateClick(ZalvoTorFragment.this, view);
        });
        ((CropBinding) this.getBinding()).backLayout.setOnClickListener((view) -> {
            onCancelClick(ZalvoTorFragment.this, view);
        });
        ((CropBinding) this.getBinding()).saveLayout.setOnClickListener((view) -> {
            onConfirmClick(ZalvoTorFragment.this, view);
        });
        ((CropBinding) this.getBinding()).icFlipHorizontally.setOnClickListener((view) -> {
            onFlipHorizontalClick(ZalvoTorFragment.this, view);
        });
        ((CropBinding) this.getBinding()).icFlipVertically.setOnClickListener((view) -> {
            onFlipVerticalClick(ZalvoTorFragment.this, view);
        });
    }

    private static final void onRotateClick(ZalvoTorFragment this$0, View it) {
        ((CropBinding) this$0.getBinding()).cropImage.rotate(90);
    }

    private static final void onCancelClick(ZalvoTorFragment this$0, View it) {
        this$0.dismiss();
    }

    private static final void onConfirmClick(ZalvoTorFragment this$0, View it) {
        this$0.cropImage();
    }

    private static final void onFlipHorizontalClick(ZalvoTorFragment this$0, View it) {
        ((CropBinding) this$0.getBinding()).cropImage.flipHorizontal();
    }

    private static final void onFlipVerticalClick(ZalvoTorFragment this$0, View it) {
        ((CropBinding) this$0.getBinding()).cropImage.flipVertical();
    }

    /**
     * Passes the fragment's lifecycle scope and three functions to TaskLauncher.launch; each
     * invoke() returns a value so that it fits Function0 or Function1.
     */
    private final void cropImage() {
        TaskLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), new Function0() {
            @Override
            public Object invoke() {
                this.start();
                return Unit.INSTANCE;
            }

            public final void start() {
                ZalvoTorFragment.this.showProgressDialog();
            }
        }, new Function0() {
            @Override
            public final Bitmap invoke() {
                // Reads the crop from the binding's crop view. The result goes with the float 6 to
                // processFastDocument, and that output goes to makeBackgroundTransparent, whose
                // bitmap is the value passed on.
                Bitmap bm = ((CropBinding) ZalvoTorFragment.this.getBinding()).cropImage.getCroppedImage();
                Bitmap temp = DCImageWrapper.processFastDocument(ZalvoTorFragment.this.requireContext(), (float) 6, bm);
                return BitmapColorKeyer.makeBackgroundTransparent(temp);
            }
        }, new Function1() {
            @Override
            public Object invoke(Object result) {
                this.handleCropped((Bitmap) result);
                return Unit.INSTANCE;
            }

            public final void handleCropped(Bitmap it) {
                // With no listener the cropped bitmap is dropped, but the progress dialog and the
                // fragment are still dismissed.
                ZalvoTorFragment.CropResultListener listener = ZalvoTorFragment.Companion.getInteractor();
                if (listener != null) {
                    listener.onCropped(it);
                }

                ZalvoTorFragment.this.dismissProgressDialog();
                ZalvoTorFragment.this.dismiss();
            }
        });
    }

    private final void loadImage(String path) {
        try {
            // JPEG at quality 80 are Glide's encode options for the bitmap it caches; the loaded
            // bitmap reaches the crop view through onResourceReady.
            Glide.with(this).asBitmap().load(path).encodeQuality(80).encodeFormat(Bitmap.CompressFormat.JPEG).into(new CustomTarget<Bitmap>() {
                public void onBitmapReady(Bitmap resource, Transition transition) {
                    ((CropBinding) ZalvoTorFragment.this.getBinding()).cropImage.setImageBitmap(resource);
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    onBitmapReady(resource, transition);
                }

                // Nothing is released here, so the crop view keeps showing the last bitmap after
                // the request is cleared.
                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while starting the request are only printed, and the crop view
            // then stays without an image.
            e.printStackTrace();
        }
    }

    public static final void setImagePath(String path) {
        imagePath = path;
    }

    public static final void show(FragmentManager fragmentManager, String path, CropResultListener interactor) {
        Companion.show(fragmentManager, path, interactor);
    }

    /**
     * Receives the final bitmap from handleCropped.
     */
    public interface CropResultListener {
        void onCropped(Bitmap bitmap);
    }

    /**
     * Forwards each call to the matching static member of ZalvoTorFragment, so both share the same
     * state.
     */
    public static final class Companion {
        private Companion() {
        }

        public final void setInteractor(CropResultListener listener) {
            ZalvoTorFragment.setInteractor(listener);
        }

        public final CropResultListener getInteractor() {
            return ZalvoTorFragment.getInteractor();
        }

        public final void setImagePath(String imagePath) {
            ZalvoTorFragment.setImagePath(imagePath);
        }

        /**
         * Stores the interactor and path before creating the fragment, so setupView and
         * handleCropped see them. The fragment is then made non-cancelable and added under the tag
         * ZalvoTorBottomFragment.
         */
        public final void show(FragmentManager fragmentManager, String path, CropResultListener interactor) {
            this.setInteractor(interactor);
            this.setImagePath(path);
            ZalvoTorFragment zalvoTorFragment = new ZalvoTorFragment();
            zalvoTorFragment.setCancelable(false);
            zalvoTorFragment.show(fragmentManager, "ZalvoTorBottomFragment");
        }
    }
}
