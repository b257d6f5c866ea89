/*
 * Binds the color and brush-size picker layout by mapping the layout's views into an array by id
 * and passing them to ColorPickerBindingBase as typed fields. It then runs the dirty-flag cycle
 * that ViewDataBinding expects. The layout declares no variables or observed fields, so
 * invalidateAll() marks the binding dirty, requestRebind() schedules executeBindings(), and that
 * pass only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import net.ralritia.scanner.R;

public class ColorPickerBinding extends ColorPickerBindingBase {

    /**
     * Null means no included layouts are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brush_size_header, 1);
        sViewsWithIds.put(R.id.brush_size, 2);
        sViewsWithIds.put(R.id.sb_brush_size, 3);
        sViewsWithIds.put(R.id.brush_size_count, 4);
        sViewsWithIds.put(R.id.color_picker_header, 5);
        sViewsWithIds.put(R.id.color_seek_bar, 6);
        sViewsWithIds.put(R.id.brush_color, 7);
    }

    /**
     * -1 sets every bit, so a new binding reports pending bindings until its first
     * executeBindings().
     */
    private long mDirtyFlags = -1;

    public ColorPickerBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight slots: index 0 is the root view and 1 to 7 come from sViewsWithIds, so brush_color
        // lands in bindings[7].
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ColorPickerBinding(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // Arguments follow the base constructor's order, not array order; rootView receives
        // bindings[0], and the local field count is 0 because nothing is observed.
        super(bindingComponent, view, 0
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[5]
                , (com.divyanshu.colorseekbar.ColorSeekBar) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.SeekBar) bindings[3]
                );
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is bound here; clearing the flag is the whole pass.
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
        // Sets the flag under the lock and calls requestRebind() only after releasing it.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this layout accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
