/*
 * Connects the views of the sticker-editor layout to the fields of StickerEditorBinding, keeps the
 * root privately, and binds no variables or expressions. mapBindings fills a fifteen-slot array
 * from the root and the id table, and the private constructor casts each slot and passes it in the
 * base class's parameter order. Construction leaves the dirty flag nonzero until executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

public class StickerEditorBindingImpl extends StickerEditorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 14 come from this table and slot 0 is the root, which gives the size of 15
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo, 1);
        sViewsWithIds.put(R.id.sticker_view, 2);
        sViewsWithIds.put(R.id.bottom_gallery, 3);
        sViewsWithIds.put(R.id.fl_opacity_header, 4);
        // Example: sb_brush_size takes slot 5, and bindings[5] is passed as the SeekBar that
        // StickerEditorBinding stores in brushSizeSeekBar.
        sViewsWithIds.put(R.id.sb_brush_size, 5);
        sViewsWithIds.put(R.id.el_bottom_menu, 6);
        sViewsWithIds.put(R.id.rc_color, 7);
        sViewsWithIds.put(R.id.ll_opacity, 8);
        sViewsWithIds.put(R.id.im_opacity, 9);
        sViewsWithIds.put(R.id.view_line1, 10);
        sViewsWithIds.put(R.id.rl_back_save_header, 11);
        sViewsWithIds.put(R.id.im_back_button, 12);
        sViewsWithIds.put(R.id.tv_hint_text, 13);
        sViewsWithIds.put(R.id.im_save_button, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StickerEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 has to be one more than the highest slot in the table above, so adding a view means
        // raising both.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private StickerEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows StickerEditorBinding's parameters: bindings[3] (bottom_gallery)
        // becomes bottomGallery, bindings[4] (fl_opacity_header) becomes opacityHeader, and
        // bindings[10] (view_line1) becomes dividerLine. A cast that does not match the view's
        // class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.SeekBar) bindings[5]
            , (net.ralritia.scanner.views.sticker.StickerView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[10]
        );
        // The base class has no parameter for the root, so slot 0 is kept in this private field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing is bound, so a rebind only resets the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Returns true from construction until the first executeBindings.
     */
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Every variable id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Zero observed fields means no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
