/*
 * Creates a ThumbnailItemBinding from an inflated item tree rooted at a ConstraintLayout. Four ids
 * map to slots 1 to 4 through mapBindings, and the private constructor casts each slot into a base
 * field. Nothing is bound or observed, so the dirty flag just marks a requested rebind until
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ThumbnailItemBindingImpl extends ThumbnailItemBinding
{

	@Nullable
	private static final IncludedLayouts includedLayouts = null;

	@Nullable
	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(net.ralritia.scanner.R.id.view, 1);
		viewsWithIds.put(net.ralritia.scanner.R.id.thumbnail, 2);
		viewsWithIds.put(net.ralritia.scanner.R.id.tvTitle, 3);
		// Note the crossover below: slot 4, from bg_view, becomes the view field, and slot 1, from
		// the view id, becomes the itemView ConstraintLayout.
		viewsWithIds.put(net.ralritia.scanner.R.id.bg_view, 4);
	}

	@NonNull
	private final ConstraintLayout rootLayout;

	private long dirtyFlags = -1L;

	public ThumbnailItemBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
		// Five slots cover the root at 0 plus the four mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
	}

	private ThumbnailItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0, (android.view.View) bindings[4], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);

		this.rootLayout = (ConstraintLayout) bindings[0];
		// The root's layout tag is cleared after mapping, and setRootTag then records this binding
		// on the root so it can be found from that view again.
		this.rootLayout.setTag(null);

		this.setRootTag(root);
		this.invalidateAll();
	}

	/**
	 * Does the pending bindings.
	 */
	@Override
	protected void executeBindings()
	{

		synchronized (this)
		{
			this.dirtyFlags = 0;
		}

	}

	/**
	 * @return {@code true} if the UI may be inconsistent because property changes have not been processed yet, {@code false} otherwise.
	 */
	@Override
	public boolean hasPendingBindings()
	{

		synchronized (this)
		{
			if (this.dirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Marks all bindings as changed and requests a rebind.
	 */
	@Override
	public void invalidateAll()
	{

		synchronized (this)
		{
			this.dirtyFlags = 0x1L;
		}
		this.requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
