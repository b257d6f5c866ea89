/*
 * Maps a one-image layout into FullscreenImageBinding and tracks a dirty flag for pending rebinds.
 * With no variables to bind, setVariable and onFieldChange always return false, and
 * executeBindings only zeroes the flag. The field initializer creates the id-to-slot table, and
 * the static block after it fills the table.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

/**
 * Binds a FrameLayout root holding one ImageView, imgView.
 */
public class FullscreenImageBindingImpl extends FullscreenImageBinding {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so changes count as pending until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.imgView, 1);
    }

    public FullscreenImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 2 covers the root at slot 0 and imgView at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FullscreenImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                );
        // Slot 0 is the layout root; a root of any other type fails this cast.
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() runs only after rootLayout and the base fields are assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is pending, so both the initial -1 and the 1 set by
            // invalidateAll count as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flag to bit 0 before requesting a rebind; executeBindings then
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
