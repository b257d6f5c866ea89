/*
 * Maps fragment_eraser's views into the fields of ImageEditBinding and tracks whether a rebind is
 * pending. The layout has no variables or observables, so setVariable and onFieldChange always
 * report false, and executeBindings only resets the dirty flag. All view lookup happens once, in
 * the constructor, where mapBindings walks the view tree using the id-to-slot table below.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

/**
 * Binds fragment_eraser.
 */
public class BrushColorPickerBindingImpl extends ImageEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the bindings array. Slot 0 is reserved for the root, so the
        // ids run from 1 to 16 and the array needs 17 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo, 1);
        sViewsWithIds.put(R.id.color_picker, 2);
        sViewsWithIds.put(R.id.brush_view, 3);
        sViewsWithIds.put(R.id.brush_size_view, 4);
        sViewsWithIds.put(R.id.tv_apply_color, 5);
        sViewsWithIds.put(R.id.im_eraser, 6);
        sViewsWithIds.put(R.id.im_draw, 7);
        sViewsWithIds.put(R.id.rc_color, 8);
        sViewsWithIds.put(R.id.im_color_pick, 9);
        sViewsWithIds.put(R.id.sb_brush_size, 10);
        sViewsWithIds.put(R.id.im_back_button, 11);
        sViewsWithIds.put(R.id.tv_hint_text, 12);
        sViewsWithIds.put(R.id.img_undo, 13);
        sViewsWithIds.put(R.id.img_redo, 14);
        sViewsWithIds.put(R.id.brush_color, 15);
        sViewsWithIds.put(R.id.im_save_button, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BrushColorPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BrushColorPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts go in slot order and must match the parameter order of ImageEditBinding's
        // constructor. A view of another type in the layout fails its cast here.
        super(bindingComponent, root, 0
            , (net.ralritia.scanner.ui.free_crop.NotifyImageView) bindings[1]
            , (net.ralritia.scanner.views.ColorPickerImageView) bindings[2]
            , (net.ralritia.scanner.views.BrushDrawingView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.ImageView) bindings[16]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on the root so the
        // binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts as all ones and invalidateAll sets it to 1, so it reads as pending
            // until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
