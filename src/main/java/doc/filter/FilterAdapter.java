package doc.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ThumbnailItemBinding;

import app.scanner.FilterThumb;

import net.ralritia.scanner.R;

import util.DensityUtils;

import java.util.ArrayList;

/**
 * Adapter responsible for displaying a list of filters in the filter selection UI.
 * Handles selection state and notifies listener when a filter is selected.
 */
public final class FilterAdapter extends RecyclerView.Adapter {

    /**
     * Callback to notify when a filter is selected.
     *
     * @param name  the id of the selected filter, or -1 when the item has no filter
     * @param index the position of the selected filter
     * @param flag  whether this selection is a re-selection of the already selected item
     */
    public interface OnFilterSelectedListener {
        void onFilterSelected(int name, int index, boolean flag);
    }

    private final OnFilterSelectedListener callback;
    private ArrayList items;
    /**
     * Starts at 0, so the first item is highlighted until submitData sets another index.
     */
    private int selectedPosition;
    /**
     * Holds whether the last click hit the item that was already selected.
     */
    private boolean filterFlag;

    /**
     * @param callback Listener to receive selection events
     */
    public FilterAdapter(OnFilterSelectedListener callback) {
        this.callback = callback;
        this.items = new ArrayList();
    }

    /**
     * Replace current list of filters and update selected index.
     *
     * @param data          List of filter thumbnails
     * @param selectedIndex Currently selected index
     */
    public final void submitData(ArrayList data, int selectedIndex) {
        // The index is not checked against the new list's size.
        this.selectedPosition = selectedIndex;
        // Keeps the caller's list itself, not a copy, so later changes to it show up after the
        // next notify.
        this.items = data;
        // Rebinds every item, so the highlight moves to the new selectedIndex.
        this.notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public FilterAdapter.FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ThumbnailItemBinding binding = ThumbnailItemBinding.inflate(inflater, parent, false);
        return new FilterAdapter.FilterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FilterAdapter.FilterViewHolder) holder, position);
    }

    public void bindItem(FilterAdapter.FilterViewHolder holder, int index) {
        // The cast assumes every element of items is a FilterThumb.
        holder.bind((FilterThumb) this.items.get(index), index);
    }

    /**
     * Custom ViewHolder for filter thumbnail item.
     */
    public final class FilterViewHolder extends RecyclerView.ViewHolder {

        private final ThumbnailItemBinding binding;

        public FilterViewHolder(ThumbnailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds filter item data and handles selection.
         *
         * @param filter   FilterThumb object
         * @param position Index of this item
         */
        public final void bind(FilterThumb filter, int position) {
            // Holders are recycled, so each branch must reset everything the other branch sets,
            // including the view background.
            if (getSelectedPosition(FilterAdapter.this) == position) {
                this.binding.view.setBackgroundResource(R.drawable.filter_thumb_bg);
                this.binding.tvTitle.setBackgroundResource(R.color.icon_color_pink);
                TextView title = this.binding.tvTitle;
                Context context = this.binding.getRoot().getContext();
                int color = ContextCompat.getColor(context, R.color.white);
                title.setTextColor(color);
            } else {
                this.binding.tvTitle.setBackgroundResource(R.color.white);
                TextView title = this.binding.tvTitle;
                Context context = this.binding.getRoot().getContext();
                int color = ContextCompat.getColor(context, R.color.text_color_80);
                title.setTextColor(color);
                this.binding.view.setBackground(null);
            }

            // A null filter gives an empty title, a cleared thumbnail and the id -1 on click.
            this.binding.tvTitle.setText((CharSequence) (filter != null ? filter.getName() : null));
            String thumbPath = filter != null ? filter.getThumbPath() : null;

            DensityUtils densityUtils = DensityUtils.INSTANCE;

            // Clearing the thumbnail stops a recycled holder from showing the previous item's
            // image.
            if (thumbPath != null) {
                ImageView thumbnail = this.binding.thumbnail;
                densityUtils.loadImage(thumbnail, filter.getThumbPath());
            } else {
                ImageView thumbnail = this.binding.thumbnail;
                densityUtils.clear(thumbnail);
            }

            View clickView = this.binding.view;
            // position is the index captured when this item was bound.
            clickView.setOnClickListener(v -> {
                // agar woh already selected hai tab filterFlag true

                FilterAdapter adapter = FilterAdapter.this;

                // This must run before setSelectedPosition below, or the comparison would always
                // be true.
                setFilterFlag(adapter, getSelectedPosition(adapter) == position);
                // Store the old selected position
                int oldSelected = getSelectedPosition(adapter);

                // Update selected position to the newly clicked position
                setSelectedPosition(adapter, position);

                // Refresh old item UI (to remove highlight)
                adapter.notifyItemChanged(oldSelected);

                // Refresh new selected item UI (to add highlight)
                adapter.notifyItemChanged(position);

                // Notify external listener about selected filter
                getCallback(adapter).onFilterSelected(
                        filter != null ? filter.getId() : -1,
                        position,
                        isFilterFlag(adapter)
                );
            });
        }
    }

    public static final OnFilterSelectedListener getCallback(FilterAdapter adapter) {
        return adapter.callback;
    }

    /**
     * These static accessors give the inner holder's click handler access to the adapter's private
     * state.
     */
    public static final int getSelectedPosition(FilterAdapter adapter) {
        return adapter.selectedPosition;
    }

    public static final boolean isFilterFlag(FilterAdapter adapter) {
        return adapter.filterFlag;
    }

    public static final void setFilterFlag(FilterAdapter adapter, boolean flag) {
        adapter.filterFlag = flag;
    }

    public static final void setSelectedPosition(FilterAdapter adapter, int position) {
        adapter.selectedPosition = position;
    }
}
