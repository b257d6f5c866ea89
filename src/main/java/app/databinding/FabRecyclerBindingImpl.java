package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FabRecyclerBindingImpl extends FabRecyclerBinding
{

	@Nullable
	private static final IncludedLayouts includedLayouts;

	static {
		// The size 4 matches the bindings array. The fab_layout include sits under index 0 (the
		// root), and its binding is stored at index 2.
		includedLayouts = new IncludedLayouts(4);
		includedLayouts.setIncludes(0, new String[] {
			"fab_layout"
		}, new int[] {
				2
		}, new int[] {
				net.ralritia.scanner.R.layout.fab_layout
		});
	}

	@Nullable
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(net.ralritia.scanner.R.id.empty_view, 1);
		// Index 3 skips 2 because the included binding occupies that slot.
		viewsWithIds.put(net.ralritia.scanner.R.id.recycler_image_view, 3);
	}

	@NonNull
	private final CoordinatorLayout rootLayout;

	private long dirtyFlags = -1L;

	public FabRecyclerBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
		// 4 counts the root, emptyView, the include and the list.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, FabRecyclerBindingImpl.includedLayouts, FabRecyclerBindingImpl.viewsWithIds));
	}

	private FabRecyclerBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The local field count is 1 here, where the layouts without an include pass 0.
		super(bindingComponent, root, 1, (android.view.View) bindings[1], (TwoLinearLayoutBinding) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3]);
		// Registers fabLayout as a child binding of this one.
		this.setContainedBinding(this.fabLayout);

		this.rootLayout = (CoordinatorLayout) bindings[0];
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

		// The include's pending bindings run after this binding's flags are cleared.
		executeBindingsOn(this.fabLayout);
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
		// Pending work in the included binding also counts as pending here.
		return this.fabLayout.hasPendingBindings();
	}

	/**
	 * Marks all bindings as changed and requests a rebind.
	 */
	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// With one local field, bit 0 belongs to that field, so the whole-binding flag is bit
			// 1 (0x2L).
			this.dirtyFlags = 0x2L;
		}
		// The include is invalidated before requestRebind, so one rebind covers both.
		this.fabLayout.invalidateAll();
		this.requestRebind();
	}

	/**
	 * Sets the lifecycle owner on this binding and on the included {@link TwoLinearLayoutBinding}.
	 *
	 * @param owner The owner of the lifecycle of the LiveData variables of the bindings.
	 */
	@Override
	public void setLifecycleOwner(@androidx.annotation.Nullable final LifecycleOwner owner)
	{
		super.setLifecycleOwner(owner);
		// Forwarding the owner keeps the include's LiveData observers on the same lifecycle.
		this.fabLayout.setLifecycleOwner(owner);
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
