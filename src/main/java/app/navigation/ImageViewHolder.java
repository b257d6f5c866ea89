/*
 * Shows one image file as a row in the same layout that folders use: a numbered title, a date, the
 * file size and a center-cropped thumbnail of the file on disk. Title numbering comes from the
 * adapter position passed to bind. Taps go to ImageListener with the item and the position the row
 * was bound at. Companion.create inflates the row for FileFolderAdapter.
 */
package app.navigation;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import app.databinding.FavouriteFolderViewBinding;
import app.icon.factory.IconFactory;
import app.pdf.util.DocUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import net.ralritia.scanner.model.ImagesModel;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    /**
     * Reuses the folder row binding, so image rows look like folder rows and countText carries a
     * date here too.
     */
    private final FavouriteFolderViewBinding binding;

    public ImageViewHolder(FavouriteFolderViewBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * Runs on a tap of the whole row; the item and position are those captured when bind last ran.
     */
    private static final void onImageClicked(ImageListener listener, ImagesModel imageBean, int position, View view) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(imageBean, "$imageBean");
        listener.onImageClick(imageBean, position);
    }

    private static final void onMoreClicked(ImageListener listener, ImagesModel imageBean, int position, View view) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(imageBean, "$imageBean");
        listener.onImageMoreClick(imageBean, position);
    }

    public final void bind(ImagesModel imageBean, final int position, final ImageListener listener) {
        Intrinsics.checkNotNullParameter(imageBean, "imageBean");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding.optionMenu.setImageDrawable(IconFactory.createTextIcon(CommunityMaterial.Icon.cmd_dots_vertical));
        // TextUtils.isEmpty treats null and empty alike. Titles number from one: position 0 with
        // title Scan gives 1 Scan, and with no title it gives just 1.
        if (TextUtils.isEmpty(imageBean.getTitle())) {
            this.binding.titleText.setText(String.valueOf(position + 1));
        } else {
            this.binding.titleText.setText((position + 1) + " " + imageBean.getTitle());
        }
        this.binding.countText.setText(DocUtils.formatDate(imageBean.getDate()));
        // Any non-null path shows the thumbnail and hides the placeholder. The image and its size
        // are loaded only when the file exists on disk; a recycled row drops the last one's first.
        Glide.with(this.binding.thumbnail.getContext()).clear(this.binding.thumbnail);
        this.binding.fileSizeText.setText("");
        if (imageBean.getPath() != null) {
            View view = this.binding.emptyView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.emptyView");
            view.setVisibility(View.GONE);
            this.binding.thumbnail.setVisibility(View.VISIBLE);
            File ff = new File(imageBean.getPath());
            if (ff.exists()) {
                Glide.with(this.binding.thumbnail.getContext()).load(imageBean.getPath()).thumbnail(0.1f).centerCrop().into(this.binding.thumbnail);
                // The size comes from File.length, the byte count on disk, read inside the same
                // existence check that decides the load, so the size and the image come from the
                // same file.
                this.binding.fileSizeText.setText(DocUtils.formatByteCount(ff.length(), true));
            }
        } else {
            this.binding.emptyView.setVisibility(View.VISIBLE);
            this.binding.thumbnail.setVisibility(View.GONE);
        }
        ShapeableImageView shapeableImageView = this.binding.thumbnail;
        ShapeAppearanceModel shapeAppearanceModel = shapeableImageView.getShapeAppearanceModel();
        // Same left-corner rounding as folder rows; rebuilding from the current model on each bind
        // keeps reused rows consistent.
        shapeableImageView.setShapeAppearanceModel(shapeAppearanceModel.toBuilder().setTopLeftCorner(0, 12.0f).setBottomLeftCorner(0, 12.0f).build());
        // Listeners are replaced on every bind, so a reused row never reports the item it showed
        // before.
        this.binding.rootLayout.setOnClickListener(view5 -> onImageClicked(listener, imageBean, position, view5));
        this.binding.optionMenu.setOnClickListener(view6 -> onMoreClicked(listener, imageBean, position, view6));
    }

    /**
     * Receives taps on the whole row through onImageClick and taps on the option icon through
     * onImageMoreClick.
     */
    public interface ImageListener {
        void onImageMoreClick(ImagesModel imagesModel, int position);

        void onImageClick(ImagesModel imagesModel, int position);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Inflates with attachToRoot false, because RecyclerView adds the row to the parent
         * itself.
         */
        public final ImageViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            FavouriteFolderViewBinding inflate = FavouriteFolderViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            return new ImageViewHolder(inflate);
        }
    }
}
