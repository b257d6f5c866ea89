/*
 * Shows each SortOption's title in a row and marks the row whose position equals selectedIndex
 * with a check icon. Each bind installs a click listener that hands that row's SortOption to the
 * listener, which decides what the choice does.
 */
package app.sortoption;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SortingItemBinding;
import app.icon.factory.IconFactory;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import java.util.ArrayList;

/**
 * Lists the sort options; the one at selectedIndex carries a check mark. A tap reports the option.
 */
public class SortOptionAdapter extends RecyclerView.Adapter<SortOptionAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(SortOption sortOption);
    }

    private final ArrayList<SortOption> options;
    /**
     * Fixed at construction; an index outside 0 to size - 1, such as -1, leaves every row
     * unchecked.
     */
    private final int selectedIndex;
    private final OnItemClickListener listener;

    public SortOptionAdapter(ArrayList<SortOption> options, int selectedIndex, OnItemClickListener listener) {
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the parent's layout parameters,
        // while RecyclerView attaches it itself.
        return new Holder(SortingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SortOption option = options.get(position);
        holder.binding.sortTitle.setText(option.getTitle());
        if (position == selectedIndex) {
            // A fresh check icon is built on every bind of the selected row.
            holder.binding.sortIcon.setImageDrawable(IconFactory.createTextIcon(CommunityMaterial.Icon.cmd_check));
            holder.binding.sortIcon.setVisibility(View.VISIBLE);
        } else {
            // Needed for a recycled row that showed the check before; INVISIBLE keeps the icon's
            // space so the titles stay aligned.
            holder.binding.sortIcon.setVisibility(View.INVISIBLE);
        }
        // The lambda captures this row's option, so a tap reports the option bound last rather
        // than a position.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(option));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final SortingItemBinding binding;

        Holder(SortingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
