/*
 * Holds the views of one thumbnail item and offers static inflate methods that create the item's
 * layout and return its binding through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailItemBinding extends ViewDataBinding
{

	@NonNull public final View view;

	@NonNull public final ConstraintLayout itemView;

	@NonNull public final ImageView thumbnail;

	@NonNull public final TextView tvTitle;

	/**
	 * Arguments come as view, thumbnail, title, item layout, not in the field order.
	 */
	protected ThumbnailItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final View view, final ImageView thumbnail, final TextView tvTitle, final ConstraintLayout itemView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.view = view;
		this.thumbnail = thumbnail;
		this.tvTitle = tvTitle;
		this.itemView = itemView;
	}

	public static ThumbnailItemBinding inflate(@NonNull final LayoutInflater inflater,
			final ViewGroup root,
			final boolean attachToRoot) {
		// the default component is looked up, but the binding is inflated without one
		DataBindingUtil.getDefaultComponent();
		// Forwards with a null component, so the three-argument form always inflates without a
		// binding component.
		return ThumbnailItemBinding.inflate(
			inflater, root, attachToRoot, null);
	}

	@NonNull
	public static ThumbnailItemBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, @androidx.annotation.Nullable final Object component) {
		// When attachToRoot is true the inflated item is added to root; when it is false, root
		// only supplies layout parameters, which is the usual choice inside a RecyclerView
		// adapter.
		return ViewDataBinding.inflateInternal(inflater, net.ralritia.scanner.R.layout.new_thumbnail_item, root, attachToRoot, component);
	}
}
