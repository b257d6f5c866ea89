/*
 * Binds a row with an icon and a title to the PdfMenuItemBaseBinding parent. It maps the two views
 * by id into a three-slot array, with the root ConstraintLayout in slot 0. Construction clears the
 * root tag, registers the binding on the root and invalidates it. After that, a dirty flag set by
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

public class IconTitleItemBinding extends PdfMenuItemBaseBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // img_icon fills slot 1 and txt_title slot 2. These indices must match the casts in the
        // private constructor.
        viewsWithIds.put(R.id.img_icon, 1);
        viewsWithIds.put(R.id.txt_title, 2);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so the binding is pending until the first executeBindings runs.
     */
    private long dirtyFlags = -1;

    public IconTitleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private IconTitleItemBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The icon from slot 1 and the title from slot 2 match the parent's icon-then-title order.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (TextView) bindings[2]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass right after construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            // A non-zero value is all hasPendingBindings checks.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
