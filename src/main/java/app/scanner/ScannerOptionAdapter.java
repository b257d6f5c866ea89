/*
 * RecyclerView adapter that shows ScannerItem rows and tracks one selected position. Each bind
 * sets the row's title, icon and background, and installs a click handler. A click records the new
 * position and rebinds both the old and the new row so the highlight moves. It then reports the
 * item id and position to the listener. The item list is held as passed in, so changing it
 * requires the matching notify calls on this adapter.
 */
package app.scanner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ScannerMenuItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.ralritia.scanner.R;

public final class ScannerOptionAdapter extends RecyclerView.Adapter<ScannerOptionAdapter.ScannerViewHolder> {

    private final List<ScannerItem> items;
    private final OnItemSelectedListener callback;
    /**
     * -1 means no row is selected. It is the only state shared between the adapter and its view
     * holders.
     */
    private int selectedPosition;

    public interface OnItemSelectedListener {

        /**
         * Receives the clicked item's own id together with its adapter position.
         */
        void onItemSelected(int itemId, int position);

    }
    public ScannerOptionAdapter(List<ScannerItem> items, OnItemSelectedListener scannerOptionItemCallBack) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(scannerOptionItemCallBack, "scannerOptionItemCallBack");
        this.items = items;
        this.callback = scannerOptionItemCallBack;
        // Starts with no row highlighted.
        this.selectedPosition = -1;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public void bindItem(ScannerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Throws IndexOutOfBoundsException if position is outside the list, so the list size must
        // match what getItemCount reported.
        holder.bind(this.items.get(position), position);
    }

    @Override
    public ScannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        ScannerMenuItemBinding binding = ScannerMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater,parent, false)");
        return new ScannerViewHolder(binding);
    }

    /**
     * Only stores the value; a caller must notify the affected rows to redraw them.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ScannerViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public final class ScannerViewHolder extends RecyclerView.ViewHolder {

        private final ScannerMenuItemBinding binding;

        public final void bind(final ScannerItem item, final int position) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Highlights only when the item is clickable and this row is the selected one. Any
            // other case sets transparent, which also clears a highlight left on a recycled view.
            this.binding.menuItemRoot.setBackgroundResource(item.isClickable() && ScannerOptionAdapter.this.getSelectedPosition() == position ? R.color.text_color_60 : R.color.transparent);
            this.binding.menuTitle.setText(item.getTitle());
            this.binding.menuIcon.setImageDrawable(item.getIcon());
            final ScannerOptionAdapter scannerOptionAdapter = ScannerOptionAdapter.this;
            // A new listener is set on every bind, capturing this bind's item and position.
            this.binding.menuItemRoot.setOnClickListener(new View.OnClickListener() {
                @Override 
                public final void onClick(View view) {
                    // Read before the overwrite, so the previously highlighted row can be rebound
                    // without its highlight.
                    int previousPosition = scannerOptionAdapter.getSelectedPosition();
                    scannerOptionAdapter.setSelectedPosition(position);
                    // The first notify redraws the old row unhighlighted; the second redraws the
                    // new row highlighted.
                    scannerOptionAdapter.notifyItemChanged(previousPosition);
                    scannerOptionAdapter.notifyItemChanged(position);
                    // Called even for items that are not clickable, which still become the
                    // selected position but are never highlighted.
                    ScannerOptionAdapter.this.callback.onItemSelected(item.getId(), position);
                }
            });
        }
        public ScannerViewHolder(ScannerMenuItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
