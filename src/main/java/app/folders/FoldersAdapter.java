/*
 * Feeds a RecyclerView with folder rows or cards, switching every item between a list layout and a
 * grid layout at once, and tracks which positions are selected. Selection lives in a
 * SparseBooleanArray keyed by adapter position, so it refers to positions rather than folder
 * objects. Each bind passes the view holder the folder, its position, the selectionMode flag, that
 * position's selected state and the shared Listener, so clicks flow back to whoever owns the
 * adapter.
 */
package app.folders;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FolderCardBinding;
import app.databinding.FolderListItemBindingBase;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import net.ralritia.scanner.model.FoldersModel;

public final class FoldersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks the view holders invoke: a row or card tap calls onToggle, a long press calls
     * onItemLongClick and uses its result as the long-click handled flag, and the option menu
     * calls onItemClick only when the item was bound outside selection mode.
     */
    public interface Listener {
        void onItemClick(FoldersModel folderModel, int position);

        void onToggle(int position);

        boolean onItemLongClick(int position);
    }

    private boolean listMode;
    private boolean selectionMode;
    /**
     * Holds only the positions currently selected, each mapped to true; toggleSelection deletes an
     * entry instead of storing false, so size() equals the selected count.
     */
    private SparseBooleanArray selectedItems;
    private final Listener listener;
    /**
     * The same list object passed to the constructor; setFolders clears and refills it in place,
     * so the caller's list changes too.
     */
    private List<FoldersModel> folders;

    public enum ViewType {
        LIST, GRID
    }

    public FoldersAdapter(boolean isListMode,
            List<FoldersModel> folderList, Listener listener) {
        Intrinsics.checkNotNullParameter(folderList, "folderList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listMode = isListMode;
        this.folders = folderList;
        this.listener = listener;
        this.selectedItems = new SparseBooleanArray();
    }

    public final FoldersModel getItem(int i) {
        return this.folders.get(i);
    }

    /**
     * Drops every selected position and leaves selection mode, then rebinds all items so their
     * overlays and checkboxes disappear.
     */
    public final void clearSelection() {
        this.selectedItems.clear();
        setSelectionMode(false);
        notifyDataSetChanged();
    }

    public final boolean isSelectionMode() {
        return this.selectionMode;
    }

    public final int getSelectedCount() {
        return this.selectedItems.size();
    }

    /**
     * Keys come out in ascending position order because SparseBooleanArray keeps its keys sorted;
     * toggling 4 and then 1 yields [1, 4].
     */
    public final List<Integer> getSelectedKeys() {
        ArrayList arrayList = new ArrayList(this.selectedItems.size());
        int size = this.selectedItems.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(Integer.valueOf(this.selectedItems.keyAt(i)));
        }
        return arrayList;
    }

    /**
     * Only stores the flag; holders read it at bind time, so something must rebind the items, such
     * as notifyDataSetChanged or clearSelection, before the change shows.
     */
    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    /**
     * Sets the same flag as setSelectionMode and, like it, triggers no rebind.
     */
    public final void setSelectionEnabled(boolean isSelectable) {
        this.selectionMode = isSelectable;
    }

    public final void setListMode(boolean isListMode) {
        this.listMode = isListMode;
        notifyDataSetChanged();
    }

    public final void setFolders(List<FoldersModel> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.folders.clear();
        this.folders.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Flips one position and rebinds only that item; selectionMode is left unchanged, so entering
     * or leaving the mode is up to the caller.
     */
    public final void toggleSelection(int i) {
        if (this.selectedItems.get(i)) {
            this.selectedItems.delete(i);
        } else {
            this.selectedItems.put(i, true);
        }
        notifyItemChanged(i);
    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }

    /**
     * The position is ignored, so every item shares one type: the ordinal of LIST or GRID, which
     * onCreateViewHolder turns back into the enum.
     */
    @Override
    public int getItemViewType(int i) {
        return (this.listMode ? ViewType.LIST : ViewType.GRID).ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Dispatches on the holder class because the two holders share no common type, although
        // both expose bind with the same arguments.
        if (holder instanceof ListFolderViewHolder) {
            ((ListFolderViewHolder) holder).bind(this.folders.get(i), i, this.selectionMode, this.selectedItems.get(i), this.listener);
        } else if (holder instanceof GridFolderViewHolder) {
            ((GridFolderViewHolder) holder).bind(this.folders.get(i), i, this.selectionMode, this.selectedItems.get(i), this.listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view type is the ordinal produced by getItemViewType, so values()[i] recovers the
        // enum; GRID is handled by the default branch.
        ViewType viewType = ViewType.values()[i];
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case LIST:
                FolderListItemBindingBase inflate = FolderListItemBindingBase
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026t.context),parent, false)");
                viewHolder = new ListFolderViewHolder(inflate);
                break;
            default:
                FolderCardBinding inflate2 = FolderCardBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(LayoutInflater.f\u2026t.context),parent, false)");
                viewHolder = new GridFolderViewHolder(inflate2);
                break;
        }
        return viewHolder;
    }
}
