/*
 * Binds one folder to a card in the grid layout: title, formatted date, item count, a favourite
 * heart, a selection overlay and a thumbnail loaded with Coil from the folder's first image.
 * FoldersAdapter calls bind for each position with the folder, its position, the selection flags
 * and the shared listener. The click handlers created in bind capture those values, so they stay
 * current only until the holder is bound again. Card taps go to onToggle and long presses to
 * onItemLongClick, while the option menu opens the item only outside selection mode.
 */
package app.folders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import app.databinding.FolderCardBinding;
import app.icon.factory.IconFactory;
import app.pdf.util.DocUtils;
import app.pdf.util.StringResources;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;

public final class GridFolderViewHolder extends RecyclerView.ViewHolder {

    private final FolderCardBinding binding;

    /**
     * A tap on the card calls onToggle whether or not selection mode is on.
     */
    private static final void onCardClick(final FoldersAdapter.Listener listener, final int i, final View view) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onToggle(i);
    }

    /**
     * Returns the listener's answer so the view knows whether the long press was consumed.
     */
    private static final boolean onCardLongClick(final FoldersAdapter.Listener listener, final int i, final View view) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        return listener.onItemLongClick(i);
    }

    /**
     * isSelectionMode is the value captured at bind time, so menu taps are ignored for any card
     * bound while selecting, even if the mode has since been turned off without a rebind.
     */
    private static final void onOptionMenuClick(final boolean isSelectionMode, FoldersAdapter.Listener listener, FoldersModel item, final int i, final View view) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(item, "$item");
        if (isSelectionMode) {
            return;
        }
        listener.onItemClick(item, i);
    }

    public GridFolderViewHolder(final FolderCardBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(final FoldersModel item, final int i, final boolean isSelectionMode, final boolean isSelected, final FoldersAdapter.Listener listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding.optionMenu.setImageDrawable(IconFactory.createColoredIcon(CommunityMaterial.Icon.cmd_dots_vertical, R.color.text_color_80));
        this.binding.imgFavourite.setImageDrawable(IconFactory.createColoredIcon(CommunityMaterial.Icon2.cmd_heart, R.color.red_700));
        ImageView imageView = this.binding.imgFavourite;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgFavourite");
        // Favourite is an int flag: only the value 1 shows the heart, and any other value hides
        // it.
        imageView.setVisibility(item.getFavourite() == 1 ? View.VISIBLE : View.GONE);
        this.binding.title.setText(item.getName());
        this.binding.count.setText(DocUtils.formatDate(item.getDate()));
        final List<ImagesModel> thumbnails = item.getThumbnails();
        Intrinsics.checkNotNullExpressionValue(thumbnails, "item.thumbnails");
        // Holders are reused, so each branch sets the visibility of both views; otherwise a card
        // recycled from a folder with images could keep its thumbnail.
        if (!thumbnails.isEmpty()) {
            View view = this.binding.emptyView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.emptyView");
            view.setVisibility(View.GONE);
            this.binding.thumbnail.setVisibility(View.VISIBLE);
            AppCompatImageView thumbnailIV = this.binding.thumbnail;
            Intrinsics.checkNotNullExpressionValue(thumbnailIV, "binding.thumbnail");
            // Only the first thumbnail's path is loaded.
            String path = thumbnails.get(0).getPath();
            ImageLoader imageLoader = Coil.imageLoader(thumbnailIV.getContext());
            // The request targets the view and is enqueued asynchronously, so the image arrives
            // after bind returns, fades in over 750 ms and is scaled to fill the view.
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(thumbnailIV.getContext()).data(path).target(thumbnailIV);
            requestBuilder.crossfade(750);
            requestBuilder.scale(Scale.FILL);
            ImageRequest imageRequest = requestBuilder.build();
            imageLoader.enqueue(imageRequest);
        } else {
            this.binding.emptyView.setVisibility(View.VISIBLE);
            this.binding.thumbnail.setVisibility(View.GONE);
        }
        this.binding.cardView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                GridFolderViewHolder.onCardClick(listener, i, v);
            }
        });
        this.binding.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            public final boolean onLongClick(View v) {
                return GridFolderViewHolder.onCardLongClick(listener, i, v);
            }
        });
        this.binding.optionMenu.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                GridFolderViewHolder.onOptionMenuClick(isSelectionMode, listener, item, i, v);
            }
        });
        View view2 = this.binding.imageOverlay;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.imageOverlay");
        // The card has no checkbox, so the overlay alone marks a selected item; it is hidden
        // whenever the position is not selected.
        view2.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        TextView textView = this.binding.fileSize;
        StringBuilder sb = new StringBuilder();
        // Builds the size text from the item count, a space and the localized files string; a
        // count of 3 becomes "3 " followed by that string.
        sb.append(item.getFolderItemCount());
        sb.append(' ');
        sb.append(StringResources.getString(R.string.files));
        textView.setText(sb.toString());
    }
}
