/*
 * Connects ItemTouchHelper to an ItemTouchAdapter: a drag over another item calls onItemMove with
 * both adapter positions, and pick-up and release reach the holder through ViewHolderCallbacks.
 */
package app.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.itemtouch.ItemTouchAdapter;
import app.itemtouch.ViewHolderCallbacks;

/**
 * Lets the user long-press an image and drag it in any direction to reorder the grid. Swiping is
 * off. A holder that implements ViewHolderCallbacks is told when it is picked up and released.
 */
public final class ImagesItemTouchCallback extends ItemTouchHelper.Callback {
    private final ItemTouchAdapter adapter;

    public ImagesItemTouchCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions, so an image can move across both rows and columns of the grid.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Zero swipe flags mean ItemTouchHelper never starts a swipe.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        // A holder with a pending update, or one already removed, reports NO_POSITION; returning
        // false skips the move.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false;
        adapter.onItemMove(from, to);
        // True tells ItemTouchHelper the items changed places, so the drag goes on from the new
        // position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getBindingAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // On return to idle ItemTouchHelper passes a null holder, which instanceof rejects, so
        // only a pick-up calls logDebug.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ViewHolderCallbacks) {
            ((ViewHolderCallbacks) viewHolder).logDebug();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super first resets the view's drag translation and elevation, then the holder is told it
        // was released.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ViewHolderCallbacks) {
            ((ViewHolderCallbacks) viewHolder).onViewRecycled();
        }
    }
}
