/*
 * Binds each MenuItemData to an inflated row, setting its icon, its title and a click handler. The
 * listener lives in one field that handlers read at click time, so it can be set or replaced after
 * rows are bound.
 */
package menu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.databinding.PdfMenuItemBaseBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows MenuItemData rows (pdf_menu_item_view) in a bottom toolbar list. A tap hands the item's id
 * to the click listener.
 */
public final class ToolbarMenuAdapter extends RecyclerView.Adapter<ToolbarMenuAdapter.ItemHolder> {
    /**
     * The list is held by reference, so a caller's later changes show only after a notify call.
     */
    private final ArrayList<MenuItemData> items;
    /**
     * Null until set, and taps do nothing while it is null.
     */
    private Function1<? super Integer, Unit> onItemClickListener;

    public ToolbarMenuAdapter(ArrayList<MenuItemData> items) {
        this.items = items;
    }

    public final void setOnItemClickListener(Function1<? super Integer, Unit> listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(PdfMenuItemBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        MenuItemData item = items.get(position);
        holder.binding.icon.setImageDrawable(item.getIcon());
        holder.binding.title.setText(item.getTitle());
        // A new handler is set on every bind and captures this row's item, so a recycled view
        // reports the item it now shows.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.invoke(item.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        final PdfMenuItemBaseBinding binding;

        ItemHolder(PdfMenuItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
