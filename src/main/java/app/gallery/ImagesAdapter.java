package app.gallery;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageCardBinding;

import app.itemtouch.ItemTouchAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.ralritia.scanner.model.ImagesModel;

/**
 * Selection is keyed by adapter position, not by item, so onItemMove shifts the keys along with
 * the items it reorders.
 */
public final class ImagesAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

    private List images;
    private final ImageListener listener;
    private boolean inSelectionMode;
    private SparseBooleanArray selectedItems;

    public ImagesAdapter(List imagesModel, ImageListener imageListener) {
        this.images = imagesModel;
        this.listener = imageListener;
        this.selectedItems = new SparseBooleanArray();
    }

    /**
     * Pass false only when the caller refreshes the list itself, since no notify is sent then.
     */
    public final void clearSelection(boolean updateUi) {
        setSelectionMode(false);
        this.selectedItems.clear();
        if (updateUi) {
            notifyDataSetChanged();
        }
    }

    public final List getImages() {
        return this.images;
    }

    public final boolean isSelectionMode() {
        return this.inSelectionMode;
    }

    /**
     * Returns null rather than throwing for a position at or past the end.
     */
    public final ImagesModel getImage(int position) {
        return this.images.size() > position ? (ImagesModel) this.images.get(position) : null;
    }

    /**
     * This is the live array, so changes the caller makes alter the adapter's selection.
     */
    public final SparseBooleanArray getSelectedArray() {
        return this.selectedItems;
    }

    /**
     * Keys come out in ascending position order; selecting 5 and then 2 yields [2, 5].
     */
    public final List getSelectedIds() {
        List result = new ArrayList(this.selectedItems.size());
        
        for (int i = 0; i < selectedItems.size(); i++) {
            result.add(this.selectedItems.keyAt(i));
        }
        
        return result;
    }

    public final void setSelectionMode(boolean isSelectionMode) {
        this.inSelectionMode = isSelectionMode;
    }

    public final void setImages(List items) {
        images = items;
        notifyDataSetChanged();
    }

    /**
     * Deselecting deletes the key instead of storing false, so every key left is a selected
     * position and getSelectedIds needs no value check.
     */
    public final void toggleSelection(int position) {
        if (this.selectedItems.get(position)) {
            this.selectedItems.delete(position);
        } else {
            this.selectedItems.put(position, true);
        }

        notifyItemChanged(position);
    }

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * Adjacent swaps shift every item between the two positions by one. Moving 0 to 3 turns [A, B,
     * C, D] into [B, C, D, A], which is what notifyItemMoved reports. onOrderChanged fires only in
     * selection mode.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(this.images, i, i + 1);
                swapSelection(i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(this.images, i, i - 1);
                swapSelection(i, i - 1);
            }
        }

        this.notifyItemMoved(fromPosition, toPosition);
        if (this.inSelectionMode) {
            this.listener.onOrderChanged();
        }

    }

    private void swapSelection(int a, int b) {
        boolean first = this.selectedItems.get(a);
        boolean second = this.selectedItems.get(b);
        if (second) {
            this.selectedItems.put(a, true);
        } else {
            this.selectedItems.delete(a);
        }
        if (first) {
            this.selectedItems.put(b, true);
        } else {
            this.selectedItems.delete(b);
        }
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            viewHolder.bind((ImagesModel) this.images.get(position), position, this.inSelectionMode, this.selectedItems.get(position), this.listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageCardBinding binding = ImageCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageViewHolder(binding, this.listener);
    }


    /**
     * Same effect as setSelectionMode; neither call refreshes the list, so rebinding is up to the
     * caller.
     */
    public final void setSelectionActive(boolean value) {
        this.inSelectionMode = value;
    }

    /**
     * Listener for image item interactions.
     * Provides callbacks for user actions on images in the grid.
     */
    public interface ImageListener {
        /**
         * Called when an item is clicked.
         * @param position The position of the clicked image in the adapter
         */
        void onItemClick(int position);
        
        /**
         * Called when an item is long-clicked.
         * @param position The position of the long-clicked image
         * @return true if the long click was consumed, false otherwise
         */
        boolean onItemLongClick(int position);
        
        /**
         * Called after an item was moved while in selection mode.
         */
        void onOrderChanged();
        
        /**
         * Forwarded from the view holder callbacks.
         */
        void onViewRecycled();

        /**
         * Called when the menu button of an image is clicked.
         * @param imagesModel The image model associated with the menu
         * @param position The position of the image in the adapter
         */
        void onMenuClick(ImagesModel imagesModel, int position);
    }
}
