/*
 * Holds a RecyclerView together with an empty-state LinearLayout and its icon, all non-null and
 * set once by the constructor, which takes the icon first, then the empty view, then the list.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerEmptyBinding extends ViewDataBinding
{

	@NonNull public final ImageView emptyFileIcon;

	@NonNull public final LinearLayout emptyView;

	@NonNull public final RecyclerView recyclerView;

	protected RecyclerEmptyBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ImageView emptyFileIcon, final LinearLayout emptyView, final RecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.emptyFileIcon = emptyFileIcon;
		this.emptyView = emptyView;
		this.recyclerView = recyclerView;
	}

}
