/*
 * Binds a screen layout whose root ConstraintLayout contains a header, a title frame, two
 * StrokedTextView titles and a RecyclerView. mapBindings fills a seven-slot array, the private
 * constructor passes six entries to ListBaseBinding and keeps the root in mboundView0, and
 * invalidateAll() at the end starts the dirty-flag cycle. No variables or observed fields exist,
 * so each rebind only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import net.ralritia.scanner.R;

public class RecyclerScreenBinding extends ListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.top_header, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_title_bg, 5);
        sViewsWithIds.put(R.id.recycleView, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1 with every bit set, so hasPendingBindings() reports pending changes until executeBindings() resets it to 0.
     */
    private long mDirtyFlags = -1;

    public RecyclerScreenBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots: index 0 is the root and 1 to 6 come from sViewsWithIds, so recycleView
        // lands in bindings[6].
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private RecyclerScreenBinding(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // The RecyclerView from bindings[6] comes first and the two StrokedTextViews from
        // bindings[4] and bindings[5] come last, following the base constructor's parameter order.
        super(bindingComponent, view, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (net.ralritia.scanner.views.StrokedTextView) bindings[4]
                , (net.ralritia.scanner.views.StrokedTextView) bindings[5]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag(view) links this binding to the view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value means pending, so both the initial -1 and the 1 set by
                // invalidateAll() return true.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
