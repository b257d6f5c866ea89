package app.collection;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BottomListItemBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Provide views to RecyclerView with data from items.
 */
public final class CollageAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so items added or removed elsewhere appear only after a notify call on
     * this adapter.
     */
    private final ArrayList<CollageItem> items;
    private final Function1 clickListener;

    /**
     * @param item items to show
     * @param onClick called with the clicked item
     */

    public CollageAdapter(ArrayList<CollageItem> item, Function1 onClick) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.items = item;
        this.clickListener = onClick;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return items.size();
    }

    // Replace the contents of a view (invoked by the layout manager)

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders of any other type are left unbound. This adapter only creates CollageViewHolder,
        // so its own holders always pass.
        if (holder instanceof CollageViewHolder) {
            CollageViewHolder viewHolder = (CollageViewHolder)holder;
            CollageItem item = items.get(i);
            Intrinsics.checkNotNullExpressionValue(item, "item[position]");
            viewHolder.bind(item);
        }
    }

    // Create new views (invoked by the layout manager)

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BottomListItemBinding view = BottomListItemBinding.inflate(
                                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(LayoutInflater.f….context), parent, false)");
        // Every holder shares one click callback, which receives the bound CollageItem rather than
        // a position.
        return new CollageViewHolder(view, clickListener);
    }
}
