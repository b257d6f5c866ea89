/*
 * Binds a row with a title and a check image to the SortingItemBinding parent. It maps the two
 * views by id into a three-slot array with the root ConstraintLayout in slot 0. Construction
 * registers the binding on the root and invalidates it. After that, a dirty flag set by
 * invalidateAll and cleared by executeBindings is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

public class TitleCheckBinding extends SortingItemBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // txt_title takes slot 1 and img_check slot 2, the reverse of the parent's argument order.
        viewsWithIds.put(R.id.txt_title, 1);
        viewsWithIds.put(R.id.img_check, 2);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so the row is pending until its first execution.
     */
    private long dirtyFlags = -1;

    public TitleCheckBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private TitleCheckBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The parent takes the check image first, from slot 2, and the title second, from slot 1.
        super(bindingComponent, root, 0, (ImageView) bindings[2],
                (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag before this binding is stored on it.
        this.rootLayout.setTag(null);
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
            // A non-zero value marks the row dirty.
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
