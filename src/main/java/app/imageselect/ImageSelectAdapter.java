/*
 * Shows the chosen images as a RecyclerView row list backed by ListAdapter, which diffs each
 * submitted list off the main thread and updates only the rows that changed. Each row is inflated
 * through SelectedItemBinding. BindingViewHolder.bind loads the thumbnail with Glide, draws a red
 * close icon and sends clicks to the optional listener function along with the clicked ImageItem.
 * submitList copies the incoming list before passing it on, so later changes to the caller's list
 * cannot affect the diff.
 */
package app.imageselect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.Glide;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import app.databinding.SelectedItemBinding;

import app.icon.factory.IconFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.AppConfig;

public final class ImageSelectAdapter extends ListAdapter {
    public static final Companion companion = new Companion(null);
    // Items are compared by equality for both identity and content.
    private static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {

        @Override
        public boolean areItemsTheSame(Object p1, Object p2) {
            return isSameItem((ImageItem) p1, (ImageItem) p2);
        }

        @Override
        public boolean areContentsTheSame(Object p1, Object p2) {
            return isSameContent((ImageItem) p1, (ImageItem) p2);
        }

        // Identity and content use the same test, so a matching pair is never reported as changed.
        // Rows are only inserted, removed or moved; none is rebound in place.
        public boolean isSameItem(ImageItem oldItem, ImageItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean isSameContent(ImageItem oldItem, ImageItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
    private Function1 listener;

    public ImageSelectAdapter() {
        super(diffCallback);

    }

    @Override
    public void submitList(List list) {
        // ListAdapter ignores a second submission of the same list instance. Copying the list
        // means a caller that changes and resubmits its own list still triggers a diff. Null is
        // passed through unchanged to clear the list.
        super.submitList(list != null ? new ArrayList(list) : null);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SelectedItemBinding binding = SelectedItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026t.context),parent, false)");
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder((BindingViewHolder) holder, i);
    }

    /**
     * Position i indexes the list last committed by the differ. The item is cast to ImageItem
     * because the adapter is declared with a raw type.
     */
    public void bindHolder(BindingViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind((ImageItem) item, i);
    }

    public final Function1 getListener() {
        return listener;
    }

    /**
     * The listener receives the ImageItem whose row was tapped. Setting it to null turns clicks
     * off without removing the click handlers.
     */
    public final void setListener(Function1<ImageItem, kotlin.Unit> listener) {
        this.listener = listener;
    }

    public final static class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public final class BindingViewHolder
            extends RecyclerView.ViewHolder {

        private final SelectedItemBinding binding;

        public BindingViewHolder(SelectedItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(ImageItem item, int i) {
            Intrinsics.checkNotNullParameter(item, "item");

            binding.closeButton.setImageDrawable(
                IconFactory.createColoredIcon(CommunityMaterial.Icon.cmd_close_circle, R.color.red_700));

            Glide.with(AppConfig.getInstance())
                    .load(item.getPath()).centerCrop().override(200, 200).placeholder(R.drawable.place_image)
                    .error(R.drawable.broken_image).into(binding.imageItemView);

            // A new click handler is set on every bind so that it captures the item this recycled
            // row now shows, not the item from an earlier position.
            binding.getRoot().setOnClickListener(v -> {
                onItemClick(ImageSelectAdapter.this, item, v);
            });
        }

        private static void onItemClick(ImageSelectAdapter adapter, ImageItem item, View v) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");

            // The listener is read at click time, so setting or clearing it later also applies to
            // rows already on screen.
            Function1 listener = adapter.getListener();

            if (listener != null) {
                listener.invoke(item);
            }
        }
    }
}
