/*
 * Turns an inflated tree rooted at a ConstraintLayout into a RecyclerEmptyBinding. mapBindings
 * places the views found under three ids into fixed slots, and the private constructor casts them
 * into the base fields. With no variables or observed fields, executeBindings only clears the
 * dirty flag that invalidateAll sets and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class RecyclerEmptyBindingImpl extends RecyclerEmptyBinding
{

	@Nullable
	private static final IncludedLayouts includedLayouts = null;

	@Nullable
	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(net.ralritia.scanner.R.id.recycler_view, 1);
		viewsWithIds.put(net.ralritia.scanner.R.id.empty_view, 2);
		// Slots must agree with the casts below: for example empty_file_icon lands in slot 3 and
		// is cast to ImageView as the first view argument, so changing a number here without
		// changing the cast can throw ClassCastException or wire the wrong view.
		viewsWithIds.put(net.ralritia.scanner.R.id.empty_file_icon, 3);
	}

	@NonNull
	private final ConstraintLayout rootLayout;

	/**
	 * All bits are set at construction, so the binding counts as pending until the first
	 * executeBindings.
	 */
	private long dirtyFlags = -1L;

	public RecyclerEmptyBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
	}

	private RecyclerEmptyBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[1]);

		this.rootLayout = (ConstraintLayout) bindings[0];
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
