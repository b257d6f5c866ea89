/*
 * Connects a RelativeLayout root holding a ViewPager2, a PageIndicator, a bottom header and a
 * RecyclerView to the fields of PageIndicatorBinding. mapBindings walks the tree once into a
 * five-slot array, with the root at slot 0. The private constructor casts each slot, clears the
 * root's tag, registers the binding on the root and schedules a first rebind. The layout has no
 * variables or observed fields, so the only state is a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import net.ralritia.scanner.R;
import net.ralritia.scanner.ui.process_utils.PageIndicator;

public class PageViewerBindingImpl extends PageIndicatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.bottom_header, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    private final RelativeLayout rootLayout;

    public PageViewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the superclass's: bottom header at slot 3, indicator at 2, pager at 1, list
        // at 4.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (PageIndicator) bindings[2]
            , (ViewPager2) bindings[1]
            , (RecyclerView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }
    // dirty flag
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change to an observed object never causes a rebind.
        return false;
    }
}
