/*
 * Shows one scanned image in a non-cancelable dialog with header actions for back, edit options,
 * delete, share, rename and PDF export. Launcher.show stores a static callback, passes the image
 * model in the arguments bundle, and onCreate reads it back. setupView then loads the image, tints
 * the icons white and wires each header to a static click handler. Delete and rename hand off to
 * DeleteListener and RenameListener. Results reach the caller only through the shared callback:
 * code 1 or 2 from the options dialog, and code 3 after a delete or a non-blank rename.
 */
package app.imageview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.actions.BaseBindingDialogFragment;
import app.viewmodel.ZalvoTorViewModel;
import app.databinding.FileOptionsBinding;
import app.icon.factory.IconFactory;
import app.pdf.util.DocUtils;
import app.ui.options.ActionListener;
import app.ui.options.ConfirmListener;
import app.ui.options.ScannerDialogs;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.ImagesModel;

public final class ImageViewFragment extends BaseBindingDialogFragment<FileOptionsBinding, ZalvoTorViewModel> {
    /**
     * A single static slot shared by every instance, so each Launcher.show call replaces the
     * callback of any dialog already open.
     */
    private static kotlin.jvm.functions.Function1 callback;
    private ImagesModel imageModel;
    public static final Launcher launcher = new Launcher(null);

    public static final kotlin.jvm.functions.Function1 getCallback() {
        return ImageViewFragment.callback;
    }

    public static final void setCallback(kotlin.jvm.functions.Function1 value) {
        ImageViewFragment.callback = value;
    }

    /**
     * Builds a PDF from this one image, passing 60 and a timestamped "Document_" name, and closes
     * the dialog even when there is no model.
     */
    private static final void onExportClick(ImageViewFragment fragment, View view) {
        ImagesModel model = fragment.imageModel;
        if (model != null) {
            DocUtils.createPdfForImage(fragment.getContext(), model, 60, "Document_" + DocUtils.currentTimeStamp());
        }

        fragment.dismiss();
    }

    /**
     * The dialog is dismissed before the callback runs, so the caller reacts after this viewer is
     * gone. The first action reports 1 and the second reports 2.
     */
    private static final void onOptionsClick(final ImageViewFragment fragment, View view) {
        ScannerDialogs dialogs = ScannerDialogs.INSTANCE;
        FragmentActivity activity = fragment.requireActivity();
        dialogs.showAlternateActionDialog(activity, new ActionListener() {

            @Override
            public void onFirstAction() {
                fragment.dismiss();
                kotlin.jvm.functions.Function1 callback = ImageViewFragment.launcher.getCallback();
                if (callback != null) {
                    callback.invoke(1);
                }
            }

            @Override
            public void onSecondAction() {
                fragment.dismiss();
                kotlin.jvm.functions.Function1 callback = ImageViewFragment.launcher.getCallback();
                if (callback != null) {
                    callback.invoke(2);
                }
            }
        });
    }

    private static final void onCloseClick(ImageViewFragment fragment, View view) {
        fragment.dismiss();
    }

    private static final void onDeleteClick(ImageViewFragment fragment, View view) {
        fragment.confirmDelete();
    }

    /**
     * Opens the share dialog for the current model, with 0 and null as its last arguments. It does
     * nothing if the model or the activity is missing.
     */
    private static final void onInfoClick(ImageViewFragment fragment, View view) {
        ImagesModel model = fragment.imageModel;
        if (model != null) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                ScannerDialogs dialogs = ScannerDialogs.INSTANCE;
                dialogs.showImageShareDialog(activity, model, 0, null);
            }
        }
    }

    private static final void onRenameClick(ImageViewFragment fragment, View view) {
        ImagesModel model = fragment.imageModel;
        if (model != null) {
            fragment.promptRename(model);
        }
    }

    /**
     * Nothing is deleted here; DeleteListener.onConfirm does the work only after the user
     * confirms.
     */
    private final void confirmDelete() {
        ImagesModel model = this.imageModel;
        if (model != null) {
            ConfirmListener listener = new DeleteListener(model, this);
            String message = this.getString(R.string.delete_confirm);
            showConfirmDialog(listener, message);
        }
    }

    /**
     * The dialog is prefilled with the current title, and RenameListener applies the entered text
     * to the same model object.
     */
    private final void promptRename(ImagesModel model) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ScannerDialogs dialogs = ScannerDialogs.INSTANCE;
            String title = model.getTitle();
            dialogs.showRenameDialog(activity, title, new RenameListener(model, this));
        }
    }

    /**
     * Because Launcher.show makes the fragment non-cancelable, back presses would otherwise be
     * ignored; this override turns them into a plain dismiss, with no callback.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.requireContext();
        int theme = this.getTheme();
        return new Dialog(context, theme) {
            @Override
            public void onBackPressed() {
                ImageViewFragment.this.dismiss();
            }
        };
    }

    @Override
    public void setupView() {
        // A missing model, for example from arguments without "imagesModel", closes the dialog at
        // once instead of leaving an empty viewer.
        if (this.imageModel == null) {
            this.dismiss();
        } else {
            this.getBinding().imgDisplay.setImage(ImageSource.uri(imageModel.getPath()));
            this.getBinding().backIcon.setImageDrawable(IconFactory.createWhiteSizedIcon(CommunityMaterial.Icon.cmd_arrow_left, 24));
            this.getBinding().editIcon.setImageDrawable(IconFactory.createWhiteSizedIcon(CommunityMaterial.Icon.cmd_crop_rotate, 24));
            this.getBinding().deleteIcon.setImageDrawable(IconFactory.createWhiteSizedIcon(CommunityMaterial.Icon.cmd_delete, 24));
            this.getBinding().shareIcon.setImageDrawable(IconFactory.createWhiteSizedIcon(CommunityMaterial.Icon3.cmd_share_variant, 24));
            this.getBinding().renameIcon.setImageDrawable(IconFactory.createWhiteSizedIcon(CommunityMaterial.Icon3.cmd_pencil, 24));
            ImageView pdfIcon = this.getBinding().pdfIcon;
            // The PDF icon comes from a drawable resource rather than IconFactory, so it is tinted
            // white here. If getDrawable returns null, the image is cleared.
            Drawable pdfDrawable = ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_pdf);
            if (pdfDrawable != null) {
                pdfDrawable.setTint(ContextCompat.getColor(this.requireContext(), R.color.white));
            }

            pdfIcon.setImageDrawable(pdfDrawable);
            // The header rows, not the icons, receive the clicks; each lambda forwards this
            // fragment to the matching static handler.
            this.getBinding().editHeader.setOnClickListener(view -> onOptionsClick(this, view));
            this.getBinding().backHeader.setOnClickListener(view -> onCloseClick(this, view));
            this.getBinding().deleteHeader.setOnClickListener(view -> onDeleteClick(this, view));
            this.getBinding().shareHeader.setOnClickListener(view -> onInfoClick(this, view));
            this.getBinding().renameHeader.setOnClickListener(view -> onRenameClick(this, view));
            this.getBinding().openPdfHeader.setOnClickListener(view -> onExportClick(this, view));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.image_view_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            // The key must match the one used in Launcher.show. A cast failure would throw if
            // something other than an ImagesModel is stored under it.
            this.imageModel = (ImagesModel) args.getSerializable("imagesModel");
        }
    }

    /**
     * The given text is shown as the message under a fixed "confirmation" title. Nothing is shown
     * once the fragment is detached from its activity.
     */
    public final void showConfirmDialog(ConfirmListener listener, String title) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ScannerDialogs dialogs = ScannerDialogs.INSTANCE;
            String confirmationTitle = this.getString(R.string.confirmation);
            // Mask 32 leaves the last optional argument at its default value.
            ScannerDialogs.showConfirmDialogWithDefaults(dialogs, activity, confirmationTitle, title, listener, true, null, 32, null);
        }
    }

    public final ImagesModel getImageModel() {
        return this.imageModel;
    }

    @Override
    public ZalvoTorViewModel createViewModel() {
        return new ZalvoTorViewModel();
    }

    /**
     * Static entry point for creating and showing the dialog, and for reading or replacing the
     * shared callback.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final void show(FragmentManager fragmentManager, ImagesModel imageBeana, kotlin.jvm.functions.Function1 notifyData) {
            // The callback is stored before the fragment exists, so it is already in place when
            // any listener fires.
            setCallback(notifyData);
            ImageViewFragment fragment = new ImageViewFragment();
            Bundle args = new Bundle();
            args.putSerializable("imagesModel", imageBeana);
            fragment.setArguments(args);
            // Blocks back and outside-touch cancellation; onCreateDialog's back handler still
            // allows closing.
            fragment.setCancelable(false);
            fragment.show(fragmentManager, "edt_fragment_dialog");
        }

        public final kotlin.jvm.functions.Function1 getCallback() {
            return ImageViewFragment.getCallback();
        }

        public final void setCallback(kotlin.jvm.functions.Function1 callback) {
            ImageViewFragment.setCallback(callback);
        }
    }
}
