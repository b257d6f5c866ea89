/*
 * Builds a CameraPagerBinding from an already inflated view tree. The static id table tells
 * ViewDataBinding.mapBindings which array slot each view goes to, and the private constructor
 * casts those slots into the base fields. The layout binds no variables and observes no fields, so
 * the dirty flag only records whether a rebind requested by invalidateAll has yet run
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CameraPagerBindingImpl extends CameraPagerBinding
{

	@Nullable
	private static final IncludedLayouts includedLayouts = null;

	@Nullable
	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		// Slot numbers index the array returned by mapBindings, and slot 0 is left for the root,
		// so four ids need five slots, which matches the 5 passed below.
		viewsWithIds.put(net.ralritia.scanner.R.id.toolbar, 1);
		viewsWithIds.put(net.ralritia.scanner.R.id.img_back, 2);
		viewsWithIds.put(net.ralritia.scanner.R.id.img_delete, 3);
		viewsWithIds.put(net.ralritia.scanner.R.id.camera_views, 4);
	}

	@NonNull
	private final RelativeLayout rootLayout;

	/**
	 * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
	 * invalidateAll call.
	 */
	private long dirtyFlags = -1L;

	public CameraPagerBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
	}

	private CameraPagerBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0, (androidx.viewpager2.widget.ViewPager2) bindings[4], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);

		this.rootLayout = (RelativeLayout) bindings[0];
		// The root's plain tag is cleared once mapping has read it, and setRootTag then records
		// this binding on the root view.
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
