/*
 * Fills a DocumentPagerBinding from a layout whose RelativeLayout root is kept privately as
 * rootLayout6. mapBindings places nineteen id-mapped views in slots 1 to 19 of a twenty-slot
 * array, among them a ViewPager2, a PageIndicator and a RecyclerView. The private constructor
 * casts these slots and passes them upward in the superclass's parameter order. No variables are
 * bound, so invalidateAll, executeBindings and hasPendingBindings only set, clear and test
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

public class ScanPreviewBindingImpl extends DocumentPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets its own slot from 1 to 19, and slot 0 belongs to the root. These slot
        // numbers are the only link between an id and the constructor argument that reads it.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.header_line, 4);
        sViewsWithIds.put(R.id.setFolderName, 5);
        sViewsWithIds.put(R.id.vDottedLine, 6);
        sViewsWithIds.put(R.id.save_view, 7);
        sViewsWithIds.put(R.id.item_ic, 8);
        sViewsWithIds.put(R.id.tv_item, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
        sViewsWithIds.put(R.id.indicator, 11);
        sViewsWithIds.put(R.id.add_image_view, 12);
        sViewsWithIds.put(R.id.txt_camera, 13);
        sViewsWithIds.put(R.id.txt_gallery, 14);
        sViewsWithIds.put(R.id.bottom_menu_view, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.bottom_menu, 17);
        sViewsWithIds.put(R.id.close_btn, 18);
        sViewsWithIds.put(R.id.check_btn, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout6;

    public ScanPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot plus the nineteen entries in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ScanPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order comes from the constructor of DocumentPagerBinding, not from the slot
        // numbers: the first argument is slot 12 (R.id.add_image_view) and the last is slot 10
        // (R.id.view_pager). Slots 2, 19, 18, 8 and 6 are all cast to ImageView, so swapping two
        // of them compiles and casts but binds the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (net.ralritia.scanner.ui.process_utils.PageIndicator) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // Slot 0 must be a RelativeLayout for this cast to succeed. Clearing its tag and setting
        // the root tag come only after the superclass already holds the child views.
        this.rootLayout6 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout6.setTag(null);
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
