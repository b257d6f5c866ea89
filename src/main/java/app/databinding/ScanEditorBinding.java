/*
 * Binds the scan editor screen. It maps twenty-five views by id into a twenty-six-slot array whose
 * slot 0 is the root RelativeLayout. The private constructor picks slots out of sequence so they
 * line up with ScanEditorBaseBinding's alphabetical parameters. No variables or observed fields
 * exist. The only state is a dirty flag: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.ralritia.scanner.R;
import net.ralritia.scanner.ui.collection.CollageView;
import net.ralritia.scanner.views.StrokedTextView;

public class ScanEditorBinding extends ScanEditorBaseBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the mapped array. With the root at 0, the highest slot
        // is 25, which is why 26 slots are requested.
        viewsWithIds.put(R.id.collage, 1);
        viewsWithIds.put(R.id.bottom_linear_view, 2);
        viewsWithIds.put(R.id.option_menu, 3);
        viewsWithIds.put(R.id.view_line, 4);
        viewsWithIds.put(R.id.option_view, 5);
        // Each bottom-menu container (add at 6, sheet 9, template 12, crop 15, filter 18) is
        // followed by an icon id and a tv_ id in the next two slots.
        viewsWithIds.put(R.id.add, 6);
        viewsWithIds.put(R.id.ic_add, 7);
        // tv_back sits in the add group's text slot and feeds the field tvBack.
        viewsWithIds.put(R.id.tv_back, 8);
        viewsWithIds.put(R.id.sheet, 9);
        viewsWithIds.put(R.id.ic_sheet, 10);
        viewsWithIds.put(R.id.tv_sheet, 11);
        viewsWithIds.put(R.id.template, 12);
        viewsWithIds.put(R.id.ic_template, 13);
        viewsWithIds.put(R.id.tv_template, 14);
        viewsWithIds.put(R.id.crop, 15);
        viewsWithIds.put(R.id.ic_crop, 16);
        viewsWithIds.put(R.id.tv_crop, 17);
        viewsWithIds.put(R.id.filter, 18);
        viewsWithIds.put(R.id.ic_filter, 19);
        viewsWithIds.put(R.id.tv_filter, 20);
        // bottom_menu and the four controls after it take slots 21 to 25.
        viewsWithIds.put(R.id.bottom_menu, 21);
        // The ids close_btn and check_btn feed the fields closeButton and checkButton, so id names
        // and field names differ here.
        viewsWithIds.put(R.id.close_btn, 22);
        viewsWithIds.put(R.id.right_rotation, 23);
        viewsWithIds.put(R.id.title, 24);
        viewsWithIds.put(R.id.check_btn, 25);
    }

    private final RelativeLayout rootLayout;
    /**
     * Starts at -1 so the editor is pending until its first execution.
     */
    private long dirtyFlags = -1;

    public ScanEditorBinding(DataBindingComponent bindingComponent, View root) {
        // 26 equals the highest slot in viewsWithIds plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, viewsWithIds));
    }

    private ScanEditorBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Arguments follow the parent's alphabetical order, so slots are taken out of sequence.
        // For example, addLayout gets 6, bottomLinearView 2, bottomMenu 21, checkButton 25,
        // closeButton 22 and collage 1, down to viewLine at 4.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[6],
                (LinearLayout) bindings[2],
                (ConstraintLayout) bindings[21],
                (ImageView) bindings[25],
                (ImageView) bindings[22],
                (CollageView) bindings[1],
                (RelativeLayout) bindings[15],
                (RelativeLayout) bindings[18],
                (ImageView) bindings[7],
                (ImageView) bindings[16],
                (ImageView) bindings[19],
                (ImageView) bindings[10],
                (ImageView) bindings[13],
                (RecyclerView) bindings[3],
                (LinearLayout) bindings[5],
                (AppCompatImageView) bindings[23],
                (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[12],
                (StrokedTextView) bindings[24],
                (TextView) bindings[8],
                (TextView) bindings[17],
                (TextView) bindings[20],
                (TextView) bindings[11],
                (TextView) bindings[14],
                (View) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's mapping tag before this binding is recorded on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
