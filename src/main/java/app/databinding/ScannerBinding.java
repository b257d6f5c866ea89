/*
 * Binds a layout of seventeen id'd views: four RelativeLayouts (back, auto, none, save) with their
 * ImageView and TextView pairs, a LinearLayout option menu, and a FrameLayout with an ImageView, a
 * PolygonView and a MagnifierImage. mapBindings fills an eighteen-slot array. The private
 * constructor passes seventeen entries to ScannerBindingBase in that class's parameter order and
 * keeps the root RelativeLayout in mboundView0. The layout binds no data, so the dirty-flag cycle
 * started by invalidateAll() only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import net.ralritia.scanner.R;

public class ScannerBinding extends ScannerBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.option_menu_view, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.ic_back, 3);
        sViewsWithIds.put(R.id.tv_back, 4);
        sViewsWithIds.put(R.id.auto, 5);
        sViewsWithIds.put(R.id.ic_auto_detect, 6);
        sViewsWithIds.put(R.id.tv_auto_detect, 7);
        sViewsWithIds.put(R.id.none, 8);
        sViewsWithIds.put(R.id.ic_no_crop, 9);
        sViewsWithIds.put(R.id.tv_no_crop, 10);
        sViewsWithIds.put(R.id.save, 11);
        sViewsWithIds.put(R.id.ic_save, 12);
        sViewsWithIds.put(R.id.tv_save, 13);
        sViewsWithIds.put(R.id.sourceFrame, 14);
        sViewsWithIds.put(R.id.sourceImageView, 15);
        sViewsWithIds.put(R.id.polygonView, 16);
        sViewsWithIds.put(R.id.magnifierImage, 17);
    }

    /**
     * -1 marks the new binding as pending; executeBindings() clears it to 0 and invalidateAll()
     * sets it to 1.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final RelativeLayout mboundView0;

    public ScannerBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Eighteen slots: the root at 0 plus the seventeen ids in sViewsWithIds, from
        // option_menu_view at 1 to magnifierImage at 17.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private ScannerBinding(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // Casts follow ScannerBindingBase's alphabetical parameter order, not index order; for
        // example, auto is bindings[5] and back is bindings[2]. A wrong index fails at cast time
        // only when the view types differ.
        super(bindingComponent, view, 0
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (net.ralritia.scanner.scanner.MagnifierImage) bindings[17]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (net.ralritia.scanner.scanner.PolygonView) bindings[16]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests its first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated; the pass only records that nothing is pending.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
