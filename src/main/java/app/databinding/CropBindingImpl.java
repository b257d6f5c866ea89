/*
 * Builds a CropBinding from an inflated crop layout with a ConstraintLayout root. mapBindings
 * walks the tree and puts each view whose id appears in sViewsWithIds into the slot that table
 * names. The private constructor then reads the eighteen slots, passing seventeen to CropBinding
 * and keeping slot 0 as the root. The layout binds no variables, so the methods below only track
 * the mDirtyFlags flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

public class CropBindingImpl extends CropBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run from 1 to 17 in table order, and each container id is followed by its icon and
        // label ids. For example, R.id.rotate is at 6, R.id.ic_rotate at 7 and R.id.tv_rotate at
        // 8.
        sViewsWithIds.put(R.id.crop_image, 1);
        sViewsWithIds.put(R.id.option_menu_view, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.ic_back, 4);
        sViewsWithIds.put(R.id.tv_back, 5);
        sViewsWithIds.put(R.id.rotate, 6);
        sViewsWithIds.put(R.id.ic_rotate, 7);
        sViewsWithIds.put(R.id.tv_rotate, 8);
        sViewsWithIds.put(R.id.flip_vertically, 9);
        sViewsWithIds.put(R.id.ic_flip_vertically, 10);
        sViewsWithIds.put(R.id.tv_flip_vertically, 11);
        sViewsWithIds.put(R.id.flip_horizontally, 12);
        sViewsWithIds.put(R.id.ic_flip_horizontally, 13);
        sViewsWithIds.put(R.id.tv_flip_horizontally, 14);
        sViewsWithIds.put(R.id.save, 15);
        sViewsWithIds.put(R.id.ic_save, 16);
        sViewsWithIds.put(R.id.tv_save, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is slot 0 for the root plus the seventeen slots listed above; the array has to reach
        // the highest slot number in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the alphabetical parameter order of CropBinding, so the slot
        // indexes jump around: backLayout takes slot 3 (R.id.back), cropImage takes slot 1, and
        // flipHorizontallyLayout takes slot 12 (R.id.flip_horizontally). Reordering either this
        // list or the table without the other puts a view into the wrong field, or fails a cast
        // when the types differ.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (net.ralritia.scanner.libcrop.CropImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with the flag at 1, so a rebind is requested right after construction.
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
