/*
 * Concrete binding for the brightness and contrast layout. The public constructor has mapBindings
 * fill an array from the view tree, using sViewsWithIds to choose a slot for each view. The
 * private constructor casts each slot and passes it to BrightnessContrastBinding. The layout binds
 * no variables, so mDirtyFlags is the only state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

public class BrightnessContrastBindingImpl extends BrightnessContrastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.brightness_layout, 1);
        sViewsWithIds.put(R.id.ic_brightness, 2);
        sViewsWithIds.put(R.id.brightness, 3);
        sViewsWithIds.put(R.id.brightness_value, 4);
        sViewsWithIds.put(R.id.contrast_layout, 5);
        sViewsWithIds.put(R.id.contrast_value, 6);
        sViewsWithIds.put(R.id.ic_contrast, 7);
        sViewsWithIds.put(R.id.contrast, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public BrightnessContrastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sets the size of the array: slot 0 for the root, which is read back as
        // bindings[0], plus slots 1 to 8 from sViewsWithIds. Adding an id to that table means
        // raising this count as well.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BrightnessContrastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by id, not by position. For example, brightnessSeekBar takes slot 3,
        // which sViewsWithIds gives to R.id.brightness, so a view of a different type in that slot
        // fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the clear in executeBindings, which
        // takes the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
