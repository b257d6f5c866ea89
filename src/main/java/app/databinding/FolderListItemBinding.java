/*
 * Binds one folder list item. ViewDataBinding.mapBindings walks the item view and fills an
 * eleven-slot array, the private constructor casts those entries into FolderListItemBindingBase's
 * fields, and construction ends by marking everything dirty. With no variables or observed fields,
 * each rebind pass only resets mDirtyFlags, so the binding serves as typed access to the item's
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import net.ralritia.scanner.R;

public class FolderListItemBinding extends FolderListItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.img_favourite, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.count, 6);
        sViewsWithIds.put(R.id.file_size, 7);
        sViewsWithIds.put(R.id.option_menu, 8);
        sViewsWithIds.put(R.id.image_overlay, 9);
        sViewsWithIds.put(R.id.multi_check, 10);
    }

    /**
     * Starts at -1 so the binding is pending before the first pass; invalidateAll() sets it to 1
     * and executeBindings() sets it back to 0.
     */
    private long mDirtyFlags = -1;

    public FolderListItemBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Slot 0 holds the root and slots 1 to 10 follow sViewsWithIds; for example, multi_check
        // maps to bindings[10].
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private FolderListItemBinding(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // The order here matches the base constructor's parameters: the root ConstraintLayout
        // comes first, then count from bindings[6], emptyView from bindings[2], and so on.
        super(bindingComponent, view, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                );
        // Clears the root's tag; setRootTag(view) then attaches this binding to that same root.
        this.rootView.setTag(null);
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
            // Read under the same lock that executeBindings() and invalidateAll() write under, so
            // any nonzero value counts as pending.
            if (mDirtyFlags != 0) {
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
