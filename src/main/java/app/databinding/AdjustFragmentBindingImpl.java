/*
 * Binds the adjust screen's layout: the public constructor has mapBindings collect 15 views, casts
 * fourteen of them into the ListEditBinding superclass constructor and keeps slot 0 as the private
 * root layout. The binding declares no variables and observes no fields, so setVariable and
 * onFieldChange both return false and executeBindings only clears the dirty flags. mDirtyFlags is
 * shared by invalidateAll, hasPendingBindings and executeBindings, each of which reads or writes
 * it under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.ralritia.scanner.R;

public class AdjustFragmentBindingImpl extends ListEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, 1 to 14; slot 0, read into rootLayout8,
     * is not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit set, so changes count as pending until executeBindings() clears them.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout8;

    static {
        sViewsWithIds.put(R.id.sourceImageView, 1);
        sViewsWithIds.put(R.id.adjust_view, 2);
        sViewsWithIds.put(R.id.img_bright, 3);
        sViewsWithIds.put(R.id.bright_bar, 4);
        sViewsWithIds.put(R.id.contrast_layout, 5);
        sViewsWithIds.put(R.id.img_contrast, 6);
        sViewsWithIds.put(R.id.contrast_bar, 7);
        sViewsWithIds.put(R.id.bottom_menu_header, 8);
        sViewsWithIds.put(R.id.filterView, 9);
        sViewsWithIds.put(R.id.bottom_menu, 10);
        sViewsWithIds.put(R.id.close_btn, 11);
        sViewsWithIds.put(R.id.right_rotation, 12);
        sViewsWithIds.put(R.id.left_rotation, 13);
        sViewsWithIds.put(R.id.check_btn, 14);
    }

    public AdjustFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is the array size: slots 0 to 14, that is, the highest id slot 14 plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AdjustFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange having nothing to observe. The casts follow the
        // superclass parameter order, not the index order, so bindings[2] (adjust_view) comes
        // first and bindings[1] (sourceImageView) comes last; a reordered id table must keep these
        // indices in step.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (ConstraintLayout) bindings[10]
                , (RelativeLayout) bindings[8]
                , (SeekBar) bindings[4]
                , (ImageView) bindings[14]
                , (ImageView) bindings[11]
                , (SeekBar) bindings[7]
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[9]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[13]
                , (AppCompatImageView) bindings[12]
                , (ImageView) bindings[1]
                );
        this.rootLayout8 = (RelativeLayout) bindings[0];
        this.rootLayout8.setTag(null);
        setRootTag(root);
        // Called last, so invalidateAll() sees every field set.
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
                // Setting only bit 0 is enough to make hasPendingBindings() true. requestRebind()
                // is outside the synchronized block, so the lock is not held while a rebind is
                // scheduled.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables exist, so every variableId is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
