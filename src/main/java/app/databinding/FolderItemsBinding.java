/*
 * Binds a folder item row. It maps six views by id into a seven-slot array and hands them to the
 * RecyclerLayoutBinding parent in that parent's constructor order. There are no includes,
 * variables or observed fields, so the only state is a dirty flag: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.ralritia.scanner.R;

public class FolderItemsBinding extends RecyclerLayoutBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each id's value is its slot in the mapped array. Slot 0 is reserved for the root, which
        // is why six ids need seven slots.
        viewsWithIds.put(R.id.top_view, 1);
        viewsWithIds.put(R.id.top_header, 2);
        viewsWithIds.put(R.id.im_folder, 3);
        viewsWithIds.put(R.id.tv_title, 4);
        viewsWithIds.put(R.id.tv_sub_title, 5);
        viewsWithIds.put(R.id.rc_items, 6);
    }

    private final ConstraintLayout rootLayout;
    /**
     * The initial -1 means the binding reports pending work until the first executeBindings runs.
     */
    private long dirtyFlags = -1;

    public FolderItemsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private FolderItemsBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: image from slot 3,
        // recycler 6, header 2, top view 1, subtitle 5, title 4.
        super(bindingComponent, root, 0, (ImageView) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[6],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that was left on the root for view mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data here, so executing only clears the flag and the binding
            // then reports no pending work.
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
            // Any non-zero value makes hasPendingBindings return true; 1 flags the whole layout
            // for a rebind.
            dirtyFlags = 1;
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
