/*
 * Binds a titled list layout to ShareFileBinding: mapBindings fills five slots, four views are
 * cast into the superclass constructor, and slot 0 is kept as the root ConstraintLayout. The class
 * declares no variables or observed fields. Its only state is mDirtyFlags, which invalidateAll
 * sets, hasPendingBindings reads and executeBindings clears, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;
import net.ralritia.scanner.views.BorderTextFrame;
import net.ralritia.scanner.views.CircleImageView;

public class TitledListBindingImpl extends ShareFileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set; changes count as pending until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout9;

    static {
        sViewsWithIds.put(R.id.img_content, 1);
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.list_view, 4);
    }

    public TitledListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TitledListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the index order: bindings[1]
        // (img_content) comes first, then bindings[4] (list_view), bindings[2] (top_view) and
        // bindings[3] (tv_title). The casts fail if the layout uses other view types.
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[1]
                , (ListView) bindings[4]
                , (ConstraintLayout) bindings[2]
                , (BorderTextFrame) bindings[3]
                );
        this.rootLayout9 = (ConstraintLayout) bindings[0];
        this.rootLayout9.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }
}
