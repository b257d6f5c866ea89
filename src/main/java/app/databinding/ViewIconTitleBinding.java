/*
 * Binds an icon-and-title item to the IconItemBaseBinding parent. It maps an inner container, an
 * icon and a title by id into a four-slot array whose slot 0 is the root ConstraintLayout.
 * Construction registers the binding on the root and invalidates it. After that, a dirty flag set
 * by invalidateAll and cleared by executeBindings is the only state.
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

public class ViewIconTitleBinding extends IconItemBaseBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The ids view, img_icon and txt_title fill slots 1 to 3.
        viewsWithIds.put(R.id.view, 1);
        viewsWithIds.put(R.id.img_icon, 2);
        viewsWithIds.put(R.id.txt_title, 3);
    }

    /**
     * Kept apart from the inherited public rootLayout, which holds the inner container from slot
     * 1. This field is the actual root from slot 0.
     */
    private final ConstraintLayout rootLayout2;
    private long dirtyFlags = -1;

    public ViewIconTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private ViewIconTitleBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The parent order is icon (slot 2), title (slot 3), then the inner container (slot 1).
        super(bindingComponent, root, 0, (ImageView) bindings[2],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[1]
        );
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag before this binding is recorded on it.
        this.rootLayout2.setTag(null);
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
            // Any non-zero value counts as pending.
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
