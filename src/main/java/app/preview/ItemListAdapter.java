/*
 * Adapter that shows CameraOption entries as text rows, with the background marking the selected
 * one. All rows share one click listener that forwards the clicked View, not its position, to the
 * registered OnItemClickListener. The list reference is held as given and replaced whole by
 * setItems.
 */
package app.preview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CameraMenuOptionBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import net.ralritia.scanner.R;

public final class ItemListAdapter extends RecyclerView.Adapter {

    private ArrayList<CameraOption> items;

    private OnItemClickListener listener;
    /**
     * One instance serves every row; a click with no listener set is ignored.
     */
    private final View.OnClickListener clickListener = view -> onItemViewClick(ItemListAdapter.this, view);

    public interface OnItemClickListener {
        void onClick(View view);
    }

    public ItemListAdapter(ArrayList<CameraOption> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
    }

    private static final void onItemViewClick(ItemListAdapter this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it != null) {
            OnItemClickListener onItemClickListener = this$0.listener;
            if (onItemClickListener != null) {
                onItemClickListener.onClick(it);
            }
        }
    }


    public final void setOnItemClickListener(OnItemClickListener listener2) {
        this.listener = listener2;
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Swaps the reference and refreshes all rows, because no finer change events are sent.
     */
    public final void setItems(ArrayList<CameraOption> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "data");
        this.items = arrayList;
        notifyDataSetChanged();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final CameraMenuOptionBinding binding;

        public ItemViewHolder(CameraMenuOptionBinding binding2) {
            super(binding2.getRoot());
            Intrinsics.checkNotNullParameter(binding2, "binding");
            this.binding = binding2;
        }


        public final void bind(CameraOption cameraOption) {
            Intrinsics.checkNotNullParameter(cameraOption, "item");
            this.binding.optionText.setText(cameraOption.getName());
            // Selected options get the gradient background and others the gray one; setting it on
            // every bind clears an old highlight from a recycled row.
            this.binding.optionText.setBackgroundResource(cameraOption.isSelected() ? R.drawable.rectangle_gradient_bg : R.drawable.rectangle_gray_bg);
        }
    }

    public void bindItem(ItemViewHolder itemViewHolder, int i) {
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "data[position]");

        itemViewHolder.bind((CameraOption) obj);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself.
        CameraMenuOptionBinding inflate = CameraMenuOptionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        inflate.getRoot().setOnClickListener(this.clickListener);
        return new ItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder.
        bindItem((ItemViewHolder) itemViewHolder, i);
    }
}
