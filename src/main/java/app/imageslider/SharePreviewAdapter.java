/*
 * Shows page images as selectable tiles. onCreateViewHolder inflates a tile, and onBindViewHolder
 * forwards to bindItem, which hands the model at that position to ImageViewHolder.bind. bind loads
 * the image by path, paints the selection look and wires a tap that flips ImagesModel.isSelected
 * and redraws that tile. Selection lives in the models, so the caller reads it back through
 * getItems.
 */
package app.imageslider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SharePreviewItemBinding;

import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import coil.transform.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.ImagesModel;

import coil.Coil;
import coil.ImageLoader;

/**
 * Declared against the raw adapter type, so onBindViewHolder casts to ImageViewHolder. The cast
 * holds because onCreateViewHolder only ever creates that holder.
 */
public final class SharePreviewAdapter extends RecyclerView.Adapter {
    /**
     * Every count and bind reads this list; setItems is the only place that swaps it.
     */
    private ArrayList<ImagesModel> items;

    public void bindItem(ImageViewHolder holder, int position) {
        // The Intrinsics checks throw NullPointerException on a null value at once instead of
        // failing later.
        Intrinsics.checkNotNullParameter(holder, "holder");
        // An out-of-range position throws IndexOutOfBoundsException from ArrayList.get.
        ImagesModel imageModel = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(imageModel, "items[position]");
        holder.bind(imageModel, position);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The tile is inflated without a parent view.
        SharePreviewItemBinding binding = SharePreviewItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        return new ImageViewHolder(binding);
    }

    /**
     * The caller's list is kept by reference, not copied. Changes made to it outside setItems are
     * not shown until a notify call.
     */
    public SharePreviewAdapter(ArrayList<ImagesModel> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    /**
     * Returns the live list, not a copy, so the caller sees the selection flags the tiles set.
     */
    public final List<ImagesModel> getItems() {
        return this.items;
    }

    public final void setItems(ArrayList<ImagesModel> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        // A full refresh, because the new list may differ anywhere.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        private final SharePreviewItemBinding binding;

        public ImageViewHolder(SharePreviewItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
        /**
         * Flips the flag on the shared model itself, so the selection outlives view recycling. The
         * row is then rebound so its background and checkbox follow. The position is the one
         * captured when the row was last bound.
         */
        private static void toggleSelection(ImagesModel imagesModel, SharePreviewAdapter adapter, int position, View v) {
            Intrinsics.checkNotNullParameter(imagesModel, "$item");
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            imagesModel.isSelected = !imagesModel.isSelected;
            adapter.notifyItemChanged(position);
        }

        /**
         * Runs again on every reuse of the tile, so every view it touches is set on each call.
         */
        public final void bind(ImagesModel item, int position) {
            Intrinsics.checkNotNullParameter(item, "item");
            ImageView imageView = this.binding.pdfView;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.pdfView");
            String path = item.getPath();
            // Coil.imageLoader gives the loader shared across the app for that context.
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext()).data(path).target(imageView);
            // Each image is loaded asynchronously with rounded corners of radius 6.
            builder.transformations(new RoundedCornersTransformation(6F));
            // enqueue returns at once; the image is drawn into imageView when loading ends.
            imageLoader.enqueue(builder.build());
            // Both branches set a background, and the checkbox is always set. A recycled row would
            // otherwise keep the previous item's look.
            if (item.isSelected) {
                binding.itemBackground.setBackgroundResource(R.drawable.color_bg);
            } else {
                binding.itemBackground.setBackgroundResource(R.drawable.grey_bg);
            }
            binding.checkBox.setChecked(item.isSelected);
            // Replaces the listener of any earlier bind, so a tap acts on the item bound last.
            this.binding.itemBackground.setOnClickListener(view -> toggleSelection(item, SharePreviewAdapter.this, position, view));


        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ImageViewHolder) viewHolder, i);
    }
}
