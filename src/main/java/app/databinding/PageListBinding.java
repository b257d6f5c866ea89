/*
 * Groups the views of a list screen: a content root, a RecyclerView and an empty-state
 * ConstraintLayout with icon, title and subtitle, all non-null and set once by the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PageListBinding extends ViewDataBinding
{

	@NonNull public final ConstraintLayout contentRoot;

	@NonNull public final ConstraintLayout emptyView;

	@NonNull public final ImageView emptyFileIcon;

	@NonNull public final TextView emptySubtitle;

	@NonNull public final TextView emptyTitle;

	@NonNull public final RecyclerView recyclerView;

	/**
	 * Parameters start with the empty-state icon and put the recycler before the empty view and
	 * content root, so subclasses must pass views in this order rather than the field order.
	 */
	protected PageListBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ImageView emptyFileIcon, final RecyclerView recyclerView, final ConstraintLayout emptyView, final ConstraintLayout contentRoot, final TextView emptyTitle, final TextView emptySubtitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.emptyFileIcon = emptyFileIcon;
		this.recyclerView = recyclerView;
		this.emptyView = emptyView;
		this.contentRoot = contentRoot;
		this.emptyTitle = emptyTitle;
		this.emptySubtitle = emptySubtitle;
	}

}
