/*
 * Connects the views of the brush-editor layout to the fields of BrushEditorBinding, and binds no
 * variables or expressions. The public constructor has mapBindings walk the inflated tree into a
 * 28-slot array: slot 0 is the root, and the id table below picks the slot for every other view.
 * The private constructor casts each slot and passes it to the base class. Construction leaves the
 * dirty flag nonzero, so a rebind stays pending until executeBindings runs, and that run only
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

public class BrushEditorBindingImpl extends BrushEditorBinding  {

    /**
     * Null, so mapBindings gets no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 27, slot 0 is left
     * for the root, and so the array needs 28 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo, 1);
        sViewsWithIds.put(R.id.color_picker, 2);
        sViewsWithIds.put(R.id.highLiter_view, 3);
        sViewsWithIds.put(R.id.brush_size_view, 4);
        sViewsWithIds.put(R.id.tv_apply_color, 5);
        sViewsWithIds.put(R.id.el_bottom_menu, 6);
        sViewsWithIds.put(R.id.rc_top_header, 7);
        sViewsWithIds.put(R.id.im_eraser, 8);
        sViewsWithIds.put(R.id.im_draw, 9);
        sViewsWithIds.put(R.id.rc_color, 10);
        sViewsWithIds.put(R.id.im_color_pick, 11);
        sViewsWithIds.put(R.id.size_view, 12);
        sViewsWithIds.put(R.id.tv_size, 13);
        sViewsWithIds.put(R.id.sb_brush_size, 14);
        sViewsWithIds.put(R.id.opacity_view, 15);
        sViewsWithIds.put(R.id.tv_opacity_size, 16);
        sViewsWithIds.put(R.id.sb_opacity, 17);
        sViewsWithIds.put(R.id.view_line1, 18);
        sViewsWithIds.put(R.id.rl_back_save_header, 19);
        sViewsWithIds.put(R.id.im_back_button, 20);
        sViewsWithIds.put(R.id.tv_hint_text, 21);
        sViewsWithIds.put(R.id.img_undo, 22);
        sViewsWithIds.put(R.id.img_redo, 23);
        sViewsWithIds.put(R.id.color_view, 24);
        sViewsWithIds.put(R.id.view, 25);
        // Example: the view with id brush_color goes into slot 26, and the private constructor
        // passes bindings[26], cast to CardView, as the first view argument of the base
        // constructor.
        sViewsWithIds.put(R.id.brush_color, 26);
        sViewsWithIds.put(R.id.im_save_button, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BrushEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is one more than the highest slot in sViewsWithIds, which is 27. If that table gains
        // a slot, this count has to grow with it, or the indexes used below will not fit the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private BrushEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. Each cast
        // must match the view class in the layout, or a ClassCastException is thrown here. The 0
        // is the number of observed fields, which is consistent with onFieldChange handling none.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.ImageView) bindings[4]
            , (net.ralritia.scanner.views.ColorPickerImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[6]
            , (net.ralritia.scanner.views.HighLighterView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[15]
            , (net.ralritia.scanner.ui.free_crop.NotifyImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[18]
        );
        // Slot 0 holds the layout's root, and it is kept here typed as a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag that marked this view as the root for mapBindings.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * No expressions are bound, so a rebind only resets the flag to 0. It does this under the same
     * instance lock that invalidateAll takes.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Returns true from construction until the first executeBindings: the field starts at -1 and
     * invalidateAll then sets it to 1. The lock keeps this read consistent with writes from other
     * threads.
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
    /**
     * The lock covers only the flag write, and requestRebind is called after it is released.
     */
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
     * No variable is accepted: every id returns false, which tells the caller nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With zero observed fields there is nothing to react to, so every change report returns false
     * and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
