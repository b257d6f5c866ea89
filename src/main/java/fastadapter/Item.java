/*
 * Contract for an identifiable list entry. It has a view type and a ViewHolderFactory, and flags
 * for selection, dragging and enabled state. It also takes RecyclerView.ViewHolder lifecycle
 * callbacks for attach, bind (with or without payloads), unbind and failed recycling.
 */
package fastadapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface Item extends Identifiable {
    int getType();

    ViewHolderFactory getViewHolderFactory();


    boolean isSelectable();


    boolean isDraggable();


    boolean isEnabled();


    void setSelected(boolean z);


    void attachView(RecyclerView.ViewHolder viewHolder);


    void bindView(RecyclerView.ViewHolder viewHolder);

    void bindViewWithPayloads(RecyclerView.ViewHolder viewHolder, List list);


    void unbindView(RecyclerView.ViewHolder viewHolder);


    boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolder);
}
