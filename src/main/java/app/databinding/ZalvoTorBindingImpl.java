/*
 * Turns an inflated tree rooted at a ConstraintLayout into a ZalvoTorBinding. The static table
 * assigns each of twenty-four ids a slot from 1 to 24, ViewDataBinding.mapBindings fills a 25-slot
 * array from the tree, and the private constructor casts each slot to its field type, with slot 0
 * holding the root. The layout has no variables or observed fields, so the only state is a dirty
 * flag that invalidateAll sets, executeBindings clears and hasPendingBindings reads, each under
 * the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ZalvoTorBindingImpl extends ZalvoTorBinding
{

	@Nullable
	private static final IncludedLayouts includedLayouts = null;

	@Nullable
	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(net.ralritia.scanner.R.id.imgDisplay, 1);
		// content_root in slot 2 is cast to CustomStickerView, so that id must belong to a view of
		// that type in the layout.
		viewsWithIds.put(net.ralritia.scanner.R.id.content_root, 2);
		viewsWithIds.put(net.ralritia.scanner.R.id.option_menu_view, 3);
		viewsWithIds.put(net.ralritia.scanner.R.id.option_view, 4);
		viewsWithIds.put(net.ralritia.scanner.R.id.back, 5);
		viewsWithIds.put(net.ralritia.scanner.R.id.ic_back, 6);
		viewsWithIds.put(net.ralritia.scanner.R.id.tv_back, 7);
		viewsWithIds.put(net.ralritia.scanner.R.id.add, 8);
		viewsWithIds.put(net.ralritia.scanner.R.id.ic_add, 9);
		viewsWithIds.put(net.ralritia.scanner.R.id.tv_add, 10);
		viewsWithIds.put(net.ralritia.scanner.R.id.delete, 11);
		viewsWithIds.put(net.ralritia.scanner.R.id.ic_delete, 12);
		viewsWithIds.put(net.ralritia.scanner.R.id.tv_delete, 13);
		viewsWithIds.put(net.ralritia.scanner.R.id.flip_horizontally, 14);
		viewsWithIds.put(net.ralritia.scanner.R.id.ic_flip_horizontally, 15);
		viewsWithIds.put(net.ralritia.scanner.R.id.tv_flip_horizontally, 16);
		viewsWithIds.put(net.ralritia.scanner.R.id.save, 17);
		viewsWithIds.put(net.ralritia.scanner.R.id.ic_save, 18);
		viewsWithIds.put(net.ralritia.scanner.R.id.tv_save, 19);
		viewsWithIds.put(net.ralritia.scanner.R.id.color_view, 20);
		viewsWithIds.put(net.ralritia.scanner.R.id.rc_color, 21);
		viewsWithIds.put(net.ralritia.scanner.R.id.view_line, 22);
		viewsWithIds.put(net.ralritia.scanner.R.id.ll_opacity, 23);
		// Adding an id means giving it slot 25, raising the count passed to mapBindings to 26 and
		// adding a matching cast, because a slot past the count is out of range for the array.
		viewsWithIds.put(net.ralritia.scanner.R.id.im_opacity, 24);
	}

	@NonNull
	private final ConstraintLayout rootLayout;

	private long dirtyFlags = -1L;

	public ZalvoTorBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
		// 25 is one slot per mapped id plus slot 0 for the root.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includedLayouts, viewsWithIds));
	}

	private ZalvoTorBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Casts follow the base constructor's parameter order, not slot order: for example the
		// first argument is slot 8, from the add id, as addContainer, and slot 1, from imgDisplay,
		// becomes the nullable imageDisplay.
		super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[8], (android.widget.RelativeLayout) bindings[5], (android.widget.RelativeLayout) bindings[20], (net.ralritia.scanner.ui.free_crop.CustomStickerView) bindings[2], (android.widget.RelativeLayout) bindings[11], (android.widget.RelativeLayout) bindings[14], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[18], (android.widget.ImageView) bindings[24], (net.ralritia.scanner.ui.free_crop.NotifyImageView) bindings[1], (android.widget.LinearLayout) bindings[23], (android.widget.RelativeLayout) bindings[3], (android.widget.LinearLayout) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[21], (android.widget.RelativeLayout) bindings[17], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[19], (android.view.View) bindings[22]);

		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);

		this.setRootTag(root);
		// Leaves the flag nonzero and asks for a rebind, so a later executeBindings clears it.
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
        // No binding variables exist for this layout, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
