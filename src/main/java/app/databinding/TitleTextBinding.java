/*
 * Binds a title layout with one TextView, txt_title. mapBindings fills a two-slot array;
 * bindings[1] goes to the FolderHeaderBaseBinding constructor and the root ConstraintLayout is
 * kept in the private rootView field. Since the layout binds no data, executeBindings() only
 * clears mDirtyFlags after invalidateAll() has set it and requested a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import net.ralritia.scanner.R;

public class TitleTextBinding extends FolderHeaderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
    }

    /**
     * -1 leaves every bit set, so hasPendingBindings() stays true until executeBindings() runs.
     */
    private long mDirtyFlags = -1;

    /**
     * Private to this class and used only to clear the root's tag during construction.
     */
    @NonNull
    private final ConstraintLayout rootView;

    public TitleTextBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: the root at index 0 and txt_title at index 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private TitleTextBinding(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.TextView) bindings[1]
                );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag so hasPendingBindings() returns false; no view is touched.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets one bit under the lock; requestRebind() is called after the lock is released.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
