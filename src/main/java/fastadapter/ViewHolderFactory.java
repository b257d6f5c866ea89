/*
 * Creates a RecyclerView.ViewHolder for a given parent ViewGroup.
 */
package fastadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderFactory {
    RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup);
}
