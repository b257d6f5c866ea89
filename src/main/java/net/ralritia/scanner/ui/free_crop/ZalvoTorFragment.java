/*
 * Crop screen. The image at the path given in the navigation arguments is loaded with Glide into
 * cropImage, and the toolbar rotates it, flips it, goes back, or saves it. Saving hands three
 * actions to TaskLauncher under the fragment's lifecycle scope. One shows the fragment's dialog,
 * one produces the cropped bitmap passed through BitmapColorKeyer, and one writes that bitmap as a
 * PNG into the crop directory. After a successful write, it navigates to the signature screen with
 * the new file path and the incoming images model, and the progress dialog is dismissed on every
 * path.
 */
package net.ralritia.scanner.ui.free_crop;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.actions.BaseBindingFragment;
import app.databinding.CropBinding;
import app.zalvotor.ZalvoTorFragmentArgs;
import app.zalvotor.ZalvoTorFragmentDirections;
import app.icon.factory.BitmapColorKeyer;
import app.icon.factory.IconFactory;
import app.icon.factory.TaskLauncher;
import app.pdf.util.DocUtils;
import app.pdf.util.DocumentUtils;
import app.storage.ImageFileNames;

import com.bumptech.glide.Glide;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import net.ralritia.scanner.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.bumptech.glide.request.target.CustomTarget;

import java.io.FileOutputStream;

import com.bumptech.glide.request.transition.Transition;

import androidx.navigation.NavArgsLazy;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;

import viewmodel.FreeCropViewModel;

public final class ZalvoTorFragment extends BaseBindingFragment<CropBinding, FreeCropViewModel> {
    /**
     * Arguments are parsed from the bundle only when first read. FragmentArgumentsProvider throws
     * if the fragment has no arguments.
     */
    private final NavArgsLazy argsDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ZalvoTorFragmentArgs.class), new FragmentArgumentsProvider(this));

    /**
     * Static accessor used by SaveBitmapAction to reach the parsed arguments.
     */
    public static final ZalvoTorFragmentArgs argsOf(ZalvoTorFragment fragment) {
        return fragment.getArgs();
    }

    private static final void onRotateClicked(ZalvoTorFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Each tap turns the crop image a further 90 degrees.
        fragment.getBinding().cropImage.rotate(90);
    }

    private static final void onBackClicked(ZalvoTorFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Leaves the screen without saving, so the crop and any rotation or flips are discarded.
        NavHostFragment.findNavController(fragment).navigateUp();
    }

    private static final void onCropClicked(ZalvoTorFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.saveCroppedImage();
    }

    private static final void onFlipHorizontalClicked(ZalvoTorFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().cropImage.flipHorizontal();
    }

    private static final void onFlipVerticalClicked(ZalvoTorFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().cropImage.flipVertical();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.free_crop_fragment;
    }

    @Override
    public FreeCropViewModel createViewModel() {
        return new FreeCropViewModel();
    }

    @Override
    public void initViews() {
        // A null path fails here with NullPointerException before any load starts.
        String path = getArgs().getPath();
        Intrinsics.checkNotNullExpressionValue(path, "args.path");
        loadImage(path);
        // All five icons use the same color resource and a size of 32.
        getBinding().icBack.setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon.cmd_arrow_left, R.color.text_white_color_80, 32));
        getBinding().icRotate.setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon2.cmd_format_rotate_90, R.color.text_white_color_80, 32));
        getBinding().icFlipHorizontally.setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon2.cmd_flip_horizontal, R.color.text_white_color_80, 32));
        getBinding().icFlipVertically.setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon2.cmd_flip_vertical, R.color.text_white_color_80, 32));
        getBinding().icSave.setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon.cmd_check, R.color.text_white_color_80, 32));
        final ZalvoTorFragment fragment = this;
        // Rotate, back and save listen on their enclosing layouts, so the whole layout is
        // tappable. The two flip actions listen on the icon views themselves.
        getBinding().rotateLayout.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ZalvoTorFragment.onRotateClicked(fragment, view);
            }
        });
        getBinding().backLayout.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ZalvoTorFragment.onBackClicked(fragment, view);
            }
        });
        getBinding().saveLayout.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ZalvoTorFragment.onCropClicked(fragment, view);
            }
        });
        getBinding().icFlipHorizontally.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ZalvoTorFragment.onFlipHorizontalClicked(fragment, view);
            }
        });
        getBinding().icFlipVertically.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ZalvoTorFragment.onFlipVerticalClicked(fragment, view);
            }
        });
    }

    private final void saveCroppedImage() {
        // The three actions are passed in this order: dialog action, bitmap supplier, save action.
        // Because the lifecycle scope is used, work launched there is cancelled when the
        // fragment's lifecycle is destroyed.
        TaskLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), new CancelAction(), new CroppedBitmapSupplier(), new SaveBitmapAction());
    }

    private final ZalvoTorFragmentArgs getArgs() {
        // The lazy delegate returns Object, so the value is cast to the generated args type.
        return (ZalvoTorFragmentArgs) argsDelegate.getValue();
    }

    private final void loadImage(String path) {
        try {
            // The JPEG encoding quality is 80. An exception while
            // starting the request is only printed, and cropImage stays empty.
            Glide.with(this)
                    .asBitmap()
                    .load(path)
                    .encodeQuality(80)
                    .encodeFormat(Bitmap.CompressFormat.JPEG)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Intrinsics.checkNotNullParameter(resource, "resource");
                            // The decoded bitmap replaces whatever cropImage showed before, and
                            // only then does cropping have content.
                            ZalvoTorFragment.this.getBinding().cropImage.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final class CancelAction extends Lambda<Unit> implements Function0<Unit> {
        CancelAction() {
            super(0);
        }

        public final void showDialog() {
            // Delegates to the fragment's own showDialog, which is called when TaskLauncher
            // invokes this action.
            ZalvoTorFragment.this.showDialog();
        }

        @Override
        public Unit invoke() {
            showDialog();
            return Unit.INSTANCE;
        }
    }

    private final class SaveBitmapAction extends Lambda<Unit> implements Function1<Bitmap, Unit> {
        SaveBitmapAction() {
            super(1);
        }

        @Override
        public Unit invoke(Bitmap bitmap) {
            // Returns Unit so the action fits the Function1 shape TaskLauncher receives.
            saveBitmap(bitmap);
            return Unit.INSTANCE;
        }

        public final void saveBitmap(Bitmap it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The file goes directly under the crop directory, with a fresh name from
            // ImageFileNames for each save.
            String cropPath = DocUtils.getCropDirectory(ZalvoTorFragment.this.requireContext()).getPath() + "/" + ImageFileNames.newImageFileName();
            try {
                FileOutputStream out = new FileOutputStream(cropPath);
                // PNG is lossless, so Bitmap.compress ignores the quality value 90. The
                // transparency produced by the supplier is preserved.
                boolean written = it.compress(Bitmap.CompressFormat.PNG, 90, out);
                // The stream is flushed and closed before the result is checked, so the file is
                // closed even when compress reports failure.
                out.flush();
                out.close();
                // A false result from compress means the image was not written, so navigation is
                // skipped.
                if (!written) {
                    ZalvoTorFragment.this.dismissProgressDialog();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ZalvoTorFragment.this.dismissProgressDialog();
                return;
            }
            // On a write error the dialog closes and navigation does not proceed.
            DocumentUtils.Companion companion = DocumentUtils.Companion;
            ZalvoTorFragment zalvoTorFragment = ZalvoTorFragment.this;
            // The signature screen receives the newly written file path and passes through the
            // images model from this screen's arguments.
            ZalvoTorFragmentDirections.ActionZalvoTorFragmentToSignatureFragment actionToSignatureFragment = ZalvoTorFragmentDirections.actionToSignatureFragment(cropPath, argsOf(zalvoTorFragment).getImagesModel());
            Intrinsics.checkNotNullExpressionValue(actionToSignatureFragment, "actionZalvoTorFragmentTo\u2026nt(path,args.imagesModel)");
            companion.navigateToDirections(zalvoTorFragment, actionToSignatureFragment);
            // The progress dialog is dismissed after navigating, matching the two failure branches
            // above.
            ZalvoTorFragment.this.dismissProgressDialog();
        }
    }

    private final class CroppedBitmapSupplier extends Lambda<Bitmap> implements Function0<Bitmap> {
        CroppedBitmapSupplier() {
            super(0);
        }

        @Override
        public final Bitmap invoke() {
            // A null crop result fails the following check with NullPointerException, so the save
            // action is not reached with a null bitmap.
            Bitmap croppedBitmap = ZalvoTorFragment.this.getBinding().cropImage.getCroppedImage();
            Intrinsics.checkNotNullExpressionValue(croppedBitmap, "bitmap");
            // The bitmap returned by BitmapColorKeyer, not the raw crop, is what the save action
            // receives.
            return BitmapColorKeyer.makeBackgroundTransparent(croppedBitmap);
        }
    }
}
