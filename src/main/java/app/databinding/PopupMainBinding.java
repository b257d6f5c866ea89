/*
 * Binds the main popup layout. It maps four views by id into a five-slot array rooted at a
 * LinearLayout and passes them to the PopupMainBaseBinding parent. Construction clears the root
 * tag, registers the binding on the root and invalidates it. After that, a dirty flag set by
 * invalidateAll and cleared by executeBindings is the only state, because no variables or observed
 * fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

public class PopupMainBinding extends PopupMainBaseBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The ad placeholder takes slot 1, the exit label 2, the no button 3 and the exit button
        // 4.
        viewsWithIds.put(R.id.fl_adplaceholder, 1);
        viewsWithIds.put(R.id.exit, 2);
        viewsWithIds.put(R.id.no_button, 3);
        viewsWithIds.put(R.id.exit_button, 4);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so the popup is pending until the first execution.
     */
    private long dirtyFlags = -1;

    public PopupMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private PopupMainBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // The parent order is exit label (slot 2), exit button (4), placeholder (1), no button
        // (3), so the slot indices are out of sequence.
        super(bindingComponent, root, 0, (TextView) bindings[2],
                (AppCompatTextView) bindings[4],
                (FrameLayout) bindings[1],
                (AppCompatTextView) bindings[3]
        );
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag before this binding is stored on it.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only clears the flag.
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
