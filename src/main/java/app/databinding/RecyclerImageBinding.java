/*
 * Binds a layout whose RelativeLayout root holds one RecyclerView. The two views are mapped into a
 * two-slot array and the recycler is passed to ImageListBaseBinding. Beyond that, a dirty flag set
 * by invalidateAll and cleared by executeBindings is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.ralritia.scanner.R;

public class RecyclerImageBinding extends ImageListBaseBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // recycler_image_view takes slot 1, and the root takes slot 0.
        viewsWithIds.put(R.id.recycler_image_view, 1);
    }

    private final RelativeLayout rootLayout;
    /**
     * Starts at -1 so the binding is pending until its first execution.
     */
    private long dirtyFlags = -1;

    public RecyclerImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private RecyclerImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to RecyclerView, so the view with that id must be a RecyclerView or a
        // subclass of it.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's mapping tag, then records this binding on the root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so executing only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A non-zero value makes hasPendingBindings return true.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
