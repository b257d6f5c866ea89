/*
 * Holds a RecyclerView, an optional empty-state view and the optional nested binding of the
 * included fab_layout, which the implementation registers as a contained binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FabRecyclerBinding extends ViewDataBinding
{

	/**
	 * Both nullable fields may be null, so callers must check them before use.
	 */
	@Nullable public final View emptyView;

	@androidx.annotation.Nullable public final TwoLinearLayoutBinding fabLayout;

	@NonNull public final RecyclerView recyclerImageView;

	protected FabRecyclerBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final View emptyView, final TwoLinearLayoutBinding fabLayout, final RecyclerView recyclerImageView)
	{
		super(_bindingComponent, _root, _localFieldCount);
		this.emptyView = emptyView;
		this.fabLayout = fabLayout;
		this.recyclerImageView = recyclerImageView;
	}

}
