/*
 * Shows each page of a scan as a card in a RecyclerView and reorders the pages when a card is
 * dragged. The list passed in is kept by reference, so onItemMove's swaps change the caller's list
 * directly, and its order afterwards matches the order on screen. For each row, binding asks
 * ImageStore for an image source and hands it to Coil, which loads it into the card asynchronously
 * behind a placeholder.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import app.itemtouch.ItemTouchAdapter;
import app.storage.ImageStore;
import coil.Coil;
import coil.request.ImageRequest;
import net.ralritia.scanner.R;
import net.ralritia.scanner.model.DocBeen;

/**
 * The pages of the scan in progress, one card each. Dragging a card moves its page in the list
 * held here, which is the scan's own list, so the new order is the one saved.
 */
public final class MovableImageAdapter extends RecyclerView.Adapter<MovableImageAdapter.MovableViewHolder>
        implements ItemTouchAdapter {
    private final Context context;
    /**
     * Not final because setItems replaces it; setItems makes no notify call, so the rows shown
     * change only when the adapter is next notified or rebound.
     */
    private ArrayList<DocBeen> items;

    public MovableImageAdapter(Context context, ArrayList<DocBeen> items) {
        this.context = context;
        this.items = items;
    }

    public final void setItems(ArrayList<DocBeen> items) {
        this.items = items;
    }

    @Override
    public MovableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.movable_item, parent, false);
        return new MovableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MovableViewHolder holder, int position) {
        // The source object goes to Coil's data() as is, and the placeholder shows until the load
        // finishes.
        Object source = ImageStore.INSTANCE.getBestImageSource(items.get(position));
        ImageRequest request = new ImageRequest.Builder(context).data(source)
                .target(holder.imageView).placeholder(R.drawable.img_placeholder_160x160).build();
        Coil.imageLoader(context).enqueue(request);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves the item by adjacent swaps so every item in between shifts one step. Example: from
        // 1 to 4 swaps (1,2), (2,3), (3,4), so the item ends at 4 and the old items 2 to 4 move up
        // to 1 to 3. Equal positions swap nothing.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        // Notification comes after the list has changed, so the RecyclerView's move animation
        // matches the data.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
    }

    static final class MovableViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        MovableViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.movable_image);
        }
    }
}
