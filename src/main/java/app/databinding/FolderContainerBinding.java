/*
 * Binds a coordinator-layout container that includes two other layouts, the recycler content and a
 * floating-button layout, beside an empty view. The static tables tell mapBindings where each view
 * lands in a four-slot array. The private constructor casts those slots into the base fields and
 * registers both included bindings as children of this one. A single dirty-flag long tracks this
 * binding's own pending work. executeBindings, hasPendingBindings, invalidateAll and
 * setLifecycleOwner each forward to both child bindings, so the nested layouts rebind, report and
 * observe together with the container.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import net.ralritia.scanner.R;

public class FolderContainerBinding extends FolderContainerBaseBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new IncludedLayouts(4);
        // Declares that the root view at slot 0 includes the foldercontent_main and fab_layout
        // layouts, whose bindings are placed in slots 2 and 3 of the mapped array.
        includedLayouts.setIncludes(0, new String[]{"foldercontent_main", "fab_layout"}, new int[]{2, 3},
                new int[]{R.layout.foldercontent_main, R.layout.fab_layout});
        viewsWithIds = new SparseIntArray();
        // Only the empty view is looked up by id, and it fills slot 1. With the root at slot 0 and
        // the two includes at 2 and 3, the array needs four slots.
        viewsWithIds.put(R.id.empty_view, 1);
    }

    private final CoordinatorLayout rootLayout;
    /**
     * Starts at -1 so every bit reads as dirty until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public FolderContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private FolderContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the empty view, slot 3 the fab layout binding and slot 2 the recycler binding.
        // The parent takes them as empty view, fab, then recycler, so the slots are not in order.
        super(bindingComponent, root, 2, (View) bindings[1], (TwoLinearLayoutBinding) bindings[3], (RecyclerBinding) bindings[2]);
        // Marks each included binding as contained by this one, so their rebind requests are
        // routed through this parent instead of being scheduled on their own.
        setContainedBinding(this.fabLayout);
        setContainedBinding(this.foldercontentMain);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag, invalidates both children and schedules the first pass, so every
        // layout is bound once after construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The container has no expressions of its own, so executing only clears its flag. It then
        // runs any pending bindings of the two children in turn.
        executeBindingsOn(foldercontentMain);
        executeBindingsOn(fabLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the container, so a caller that
        // checks only the parent still sees child changes.
        if (foldercontentMain.hasPendingBindings()) {
            return true;
        }
        if (fabLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 marks the container itself as dirty; hasPendingBindings only tests for
            // non-zero.
            dirtyFlags = 4L;
        }
        foldercontentMain.invalidateAll();
        fabLayout.invalidateAll();
        // The children are invalidated before the rebind is requested, so the parent's pass finds
        // them pending and executes them.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included layouts observe with the same lifecycle as
        // the container.
        foldercontentMain.setLifecycleOwner(lifecycleOwner);
        fabLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist here, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever marks this binding dirty.
        return false;
    }
}
