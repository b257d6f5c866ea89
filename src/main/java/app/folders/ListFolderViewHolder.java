/*
 * Binds one folder to a row in the list layout with the same data as the grid card, plus a
 * selection checkbox and a thumbnail with rounded left corners. FoldersAdapter calls bind with the
 * folder, its position, both selection flags and the shared listener. The click handlers installed
 * here capture those values until the holder is bound again. Row taps go to onToggle and long
 * presses to onItemLongClick, and the option menu reaches onItemClick only when the row was bound
 * outside selection mode.
 */
package app.folders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import app.databinding.FolderListItemBindingBase;
import app.icon.factory.IconFactory;
import app.pdf.util.DocUtils;
import app.pdf.util.StringResources;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;

public final class ListFolderViewHolder extends RecyclerView.ViewHolder {

    private final FolderListItemBindingBase binding;

    /**
     * Every row tap toggles the position, even outside selection mode.
     */
    private static final void onRowClick(final FoldersAdapter.Listener listener, final int i, final View view) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onToggle(i);
    }

    /**
     * Returns the listener's result so the view knows whether the long press was consumed.
     */
    private static final boolean onRowLongClick(final FoldersAdapter.Listener listener, final int i, final View view) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        return listener.onItemLongClick(i);
    }

    /**
     * Ignores the tap when the row was bound in selection mode, so the menu cannot open an item
     * while selecting.
     */
    private static final void onOptionMenuClick(final boolean isSelectionMode, FoldersAdapter.Listener listener, FoldersModel item, final int i, final View view) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(item, "$item");
        if (isSelectionMode) {
            return;
        }
        listener.onItemClick(item, i);
    }

    public ListFolderViewHolder(final FolderListItemBindingBase binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(final FoldersModel item, final int i, final boolean isSelectionMode, final boolean isSelected, final FoldersAdapter.Listener listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The menu icon uses the text-colored icon here, while the grid card uses an icon colored
        // with text_color_80.
        this.binding.optionMenu.setImageDrawable(IconFactory.createTextIcon(CommunityMaterial.Icon.cmd_dots_vertical));
        this.binding.imgFavourite.setImageDrawable(IconFactory.createColoredIcon(CommunityMaterial.Icon2.cmd_heart, R.color.red_700));
        ImageView imageView = this.binding.imgFavourite;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgFavourite");
        // Starts true and is cleared below when the item is not selected; the final value decides
        // the overlay's visibility.
        boolean showOverlay = true;
        imageView.setVisibility(item.getFavourite() == 1 ? View.VISIBLE : View.GONE);
        this.binding.title.setText(item.getName());
        // The count text shows the formatted date; the item count goes to fileSize.
        this.binding.count.setText(DocUtils.formatDate(item.getDate()));
        final List<ImagesModel> thumbnails = item.getThumbnails();
        Intrinsics.checkNotNullExpressionValue(thumbnails, "item.thumbnails");
        // Each branch sets both views because rows are recycled; a row that last showed a
        // thumbnail must hide it when bound to an empty folder.
        if (!thumbnails.isEmpty()) {
            View view = this.binding.emptyView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.emptyView");
            view.setVisibility(View.GONE);
            this.binding.thumbnail.setVisibility(View.VISIBLE);
            ShapeableImageView thumbnailIV = this.binding.thumbnail;
            Intrinsics.checkNotNullExpressionValue(thumbnailIV, "binding.thumbnail");
            // Only the first image's path is loaded; Coil fetches it asynchronously, fades it in
            // over 750 ms and fills the view.
            String path = thumbnails.get(0).getPath();
            ImageLoader imageLoader = Coil.imageLoader(thumbnailIV.getContext());
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(thumbnailIV.getContext()).data(path).target(thumbnailIV);
            requestBuilder.crossfade(750);
            requestBuilder.scale(Scale.FILL);
            ImageRequest imageRequest = requestBuilder.build();
            imageLoader.enqueue(imageRequest);
        } else {
            this.binding.emptyView.setVisibility(View.VISIBLE);
            this.binding.thumbnail.setVisibility(View.GONE);
        }
        // Round two corners of the thumbnail by 12
        ShapeableImageView shapeableImageView = this.binding.thumbnail;
        // toBuilder starts from the current shape, so the right corners stay as they are, and
        // repeated binds on a recycled row reapply the same shape.
        shapeableImageView.setShapeAppearanceModel(shapeableImageView.getShapeAppearanceModel()
                .toBuilder().setTopLeftCorner(CornerFamily.ROUNDED, 12.0f).setBottomLeftCorner(CornerFamily.ROUNDED, 12.0f).build());
        this.binding.rootView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                ListFolderViewHolder.onRowClick(listener, i, v);
            }
        });
        this.binding.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            public final boolean onLongClick(View v) {
                return ListFolderViewHolder.onRowLongClick(listener, i, v);
            }
        });
        this.binding.optionMenu.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                ListFolderViewHolder.onOptionMenuClick(isSelectionMode, listener, item, i, v);
            }
        });
        // The checkbox shows on every row in selection mode, whether selected or not; the overlay
        // below marks the selected ones.
        View view2 = this.binding.multiCheck;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.multiCheck");
        view2.setVisibility(isSelectionMode ? View.VISIBLE : View.GONE);
        this.binding.multiCheck.setVisibility(isSelectionMode ? View.VISIBLE : View.GONE);
        View view4 = this.binding.imageOverlay;
        Intrinsics.checkNotNullExpressionValue(view4, "binding.imageOverlay");
        if (!isSelected) {
            showOverlay = false;
        }
        view4.setVisibility(showOverlay ? View.VISIBLE : View.GONE);
        TextView textView = this.binding.fileSize;
        StringBuilder sb = new StringBuilder();
        // The text reads as the count, a space and the localized files string; a count of 3
        // becomes "3 " followed by that string.
        sb.append(item.getFolderItemCount());
        sb.append(' ');
        sb.append(StringResources.getString(R.string.files));
        textView.setText(sb.toString());
    }
}
