package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds a DrawerLayout root that holds an included app bar and a NavigationView.
 */
public class DrawerAppMainBindingImpl extends DrawerAppMainBinding
{

	@Nullable
	private static final IncludedLayouts includedLayouts;

	static {
		// The app_bar_app_main include sits under the root (index 0), and its binding is stored at
		// index 1.
		final String[] includedIncludes = new String[] {
			"app_bar_app_main"
		};
		final int[] includedIndexes = new int[] {
				1
		};
		final int[] includedLayoutIds = new int[] {
				net.ralritia.scanner.R.layout.app_bar_app_main
		};
		// The size 3 matches the bindings array: the root, the include and navView.
		includedLayouts = new IncludedLayouts(3);
		includedLayouts.setIncludes(0, includedIncludes, includedIndexes, includedLayoutIds);
	}

	@Nullable
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		// Index 2, because index 1 is taken by the include.
		viewsWithIds.put(net.ralritia.scanner.R.id.navView, 2);
	}

	private long dirtyFlags = -1L;

	public DrawerAppMainBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, DrawerAppMainBindingImpl.includedLayouts, DrawerAppMainBindingImpl.viewsWithIds));
	}

	private DrawerAppMainBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Index 0, the root, is the DrawerLayout itself, so it fills the drawerLayout field and no
		// separate root field is kept. The local field count is 1 here.
		super(bindingComponent, root, 1, (AppBarLayoutBinding) bindings[1], (androidx.drawerlayout.widget.DrawerLayout) bindings[0], (com.google.android.material.navigation.NavigationView) bindings[2]);
		// Registers the included app bar as a child binding of this one.
		this.setContainedBinding(this.includedAppBar);

		this.drawerLayout.setTag(null);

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
		executeBindingsOn(this.includedAppBar);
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
		// Pending work in the included app bar also counts as pending here.
		return this.includedAppBar.hasPendingBindings();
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
		this.includedAppBar.invalidateAll();
		this.requestRebind();
	}

	/**
	 * Sets the lifecycle owner on this binding and on the included {@link AppBarLayoutBinding}.
	 *
	 * @param owner The owner of the lifecycle of the LiveData variables of the bindings.
	 */
	@Override
	public void setLifecycleOwner(@androidx.annotation.Nullable final LifecycleOwner owner)
	{
		super.setLifecycleOwner(owner);
		// Forwarding the owner keeps the app bar's LiveData observers on the same lifecycle.
		this.includedAppBar.setLifecycleOwner(owner);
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
