/*
 * Fills ScannerCropBinding from a layout whose source frame holds an image, a PolygonView and a
 * MagnifierImage. The layout also has bottom and filter panels, a hint, a switch and five action
 * labels. mapBindings walks the ConstraintLayout root's tree once into a fifteen-slot array. The
 * private constructor casts each slot, clears the root's tag, registers the binding on the root
 * and schedules a first rebind. The layout has no variables or observed fields, so rebinding only
 * clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;
import net.ralritia.scanner.scanner.MagnifierImage;
import net.ralritia.scanner.scanner.PolygonView;

public class ScannerCropBindingImpl extends ScannerCropBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root and the fourteen ids take slots 1 to 14, so the array
        // must hold 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sourceFrame, 1);
        sViewsWithIds.put(R.id.sourceImageView, 2);
        sViewsWithIds.put(R.id.polygonView, 3);
        sViewsWithIds.put(R.id.magnifierImage, 4);
        sViewsWithIds.put(R.id.bottom_view, 5);
        sViewsWithIds.put(R.id.filter_view, 6);
        sViewsWithIds.put(R.id.txt_hint, 7);
        sViewsWithIds.put(R.id.innerLay, 8);
        sViewsWithIds.put(R.id.txt_retake, 9);
        sViewsWithIds.put(R.id.txt_auto, 10);
        sViewsWithIds.put(R.id.txt_no_crop, 11);
        sViewsWithIds.put(R.id.txt_rotate, 12);
        sViewsWithIds.put(R.id.swOnOff, 13);
        sViewsWithIds.put(R.id.txt_save, 14);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ScannerCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ScannerCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass order, not slot order: the bottom view at slot 5 comes
        // first, then the filter view at 6 and the inner layout at 8, and the text views end with
        // save at slot 14.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (MagnifierImage) bindings[4]
            , (PolygonView) bindings[3]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate; clearing the flag ends the pending state.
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
        // Schedules executeBindings; the flag set just before keeps hasPendingBindings true until
        // it runs.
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
        return false;
    }
}
