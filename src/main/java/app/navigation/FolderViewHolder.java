/*
 * Shows one folder row: its name, its date, its item count and a thumbnail from the folder's first
 * image, or a placeholder when it has no thumbnails. bind must run each time the row is reused. It
 * rewrites every field and replaces both click listeners so they carry the current item and
 * position. Companion.create inflates the row for FileFolderAdapter, and taps are reported through
 * FolderListener.
 */
package app.navigation;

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
import app.pdf.util.StringResources;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final FavouriteFolderViewBinding binding;

    public FolderViewHolder(FavouriteFolderViewBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * Both handlers receive the item and position captured when bind last ran, not looked up at
     * click time, so they report the position the row had when it was bound.
     */
    private static final void onFolderClicked(FolderListener listener, FoldersModel item, int position, View view) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(item, "$item");
        listener.onFolderClick(item, position);
    }

    private static final void onFolderMoreClicked(FolderListener listener, FoldersModel item, int position, View view) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(item, "$item");
        listener.onFolderMoreClick(item, position);
    }

    public final void bind(FoldersModel item, final int position, final FolderListener listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding.optionMenu.setImageDrawable(IconFactory.createTextIcon(CommunityMaterial.Icon.cmd_dots_vertical));
        this.binding.titleText.setText(item.getName());
        // countText holds the formatted folder date here, while the file count goes into
        // fileSizeText below.
        this.binding.countText.setText(DocUtils.formatDate(item.getDate()));
        List thumb = item.getThumbnails();
        Intrinsics.checkNotNullExpressionValue(thumb, "item.thumbnails");
        // Only the first thumbnail is used; a folder with three images still loads just
        // thumbnails.get(0).
        if (!thumb.isEmpty()) {
            View view = this.binding.emptyView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.emptyView");
            view.setVisibility(View.GONE);
            this.binding.thumbnail.setVisibility(View.VISIBLE);
            // thumbnail(0.1f) makes Glide show a tenth-size preview first, then the full image,
            // center-cropped to the view.
            Glide.with(this.binding.getRoot().getContext()).load(((ImagesModel) thumb.get(0)).getPath()).thumbnail(0.1f).centerCrop().into(this.binding.thumbnail);
        } else {
            this.binding.emptyView.setVisibility(View.VISIBLE);
            this.binding.thumbnail.setVisibility(View.GONE);
        }
        ShapeableImageView shapeableImageView = this.binding.thumbnail;
        ShapeAppearanceModel shapeAppearanceModel = shapeableImageView.getShapeAppearanceModel();
        // Built from the view's current shape model, so only the two left corners change to size
        // 12 and the others keep their shape. Applying it on every bind keeps reused rows
        // identical.
        shapeableImageView.setShapeAppearanceModel(shapeAppearanceModel.toBuilder().setTopLeftCorner(0, 12.0f).setBottomLeftCorner(0, 12.0f).build());
        this.binding.rootLayout.setOnClickListener(view22 -> onFolderClicked(listener, item, position, view22));
        this.binding.optionMenu.setOnClickListener(view23 -> onFolderMoreClicked(listener, item, position, view23));
        // For a count of 3 this reads 3, a space, then the R.string.files text.
        this.binding.fileSizeText.setText(item.getFolderItemCount() + " " + StringResources.getString2(R.string.files));
    }

    /**
     * Receives taps on the whole row through onFolderClick and taps on the three-dot option icon
     * through onFolderMoreClick, each with the bound position.
     */
    public interface FolderListener {
        void onFolderMoreClick(FoldersModel foldersModel, int position);

        void onFolderClick(FoldersModel foldersModel, int position);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Inflates without attaching to parent, because RecyclerView adds the row to the parent
         * itself.
         */
        public final FolderViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            FavouriteFolderViewBinding inflate = FavouriteFolderViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            return new FolderViewHolder(inflate);
        }
    }
}
