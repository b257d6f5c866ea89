/*
 * Fills CameraFragmentBinding from an inflated camera layout: mapBindings gathers 17 views using
 * the sViewsWithIds table, the private constructor casts them into the superclass fields, and the
 * dirty-flag methods track whether a rebind is pending. No variables or observable fields are
 * declared, so setVariable and onFieldChange report nothing as handled and executeBindings only
 * resets mDirtyFlags. Every read and write of the flags synchronizes on the instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import net.ralritia.scanner.R;

public class CameraFragmentBindingImpl extends CameraFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys view ids to slots 1 to 16 of the bindings array; slot 0 is not keyed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1L sets every bit, so the binding counts as having pending changes until executeBindings() clears them.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.topPanel, 2);
        sViewsWithIds.put(R.id.flash_button, 3);
        sViewsWithIds.put(R.id.grid_button, 4);
        sViewsWithIds.put(R.id.camera_switch, 5);
        sViewsWithIds.put(R.id.swOnOff, 6);
        sViewsWithIds.put(R.id.camera, 7);
        sViewsWithIds.put(R.id.focusView, 8);
        sViewsWithIds.put(R.id.book_view, 9);
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.done, 12);
        sViewsWithIds.put(R.id.take_picture, 13);
        sViewsWithIds.put(R.id.image_card_view, 14);
        sViewsWithIds.put(R.id.image_view, 15);
        sViewsWithIds.put(R.id.image_size, 16);
    }

    public CameraFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 17 slots cover index 0 plus ids 1 to 16, so adding a view id needs both a table
        // entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private CameraFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow CameraFragmentBinding's parameter order: for example, bindings[9]
        // (book_view) becomes bookView and bindings[7] (camera) becomes cameraView. Zero local
        // fields matches onFieldChange having nothing to watch.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[9]
                , (CameraView) bindings[7]
                , (ImageView) bindings[5]
                , (ImageView) bindings[12]
                , (ImageView) bindings[3]
                , (FocusView) bindings[8]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[10]
                , (CardView) bindings[14]
                , (TextView) bindings[16]
                , (ImageView) bindings[15]
                , (RecyclerView) bindings[11]
                , (RelativeLayout) bindings[0]
                , (SwitchCompat) bindings[6]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[2]
                , (ConstraintLayout) bindings[1]
                );
        // Clears the tag on the view passed as topView, which is bindings[0]; setRootTag(root)
        // then attaches this binding to root.
        this.topView.setTag(null);
        setRootTag(root);
        // invalidateAll() runs last, so it only sees fully assigned fields.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings() returns false until invalidateAll() runs again.
            this.mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings(), and again after each
            // invalidateAll().
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind() is called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
