/*
 * Connects the file viewer layout to FileOptionsBinding. mapBindings walks the RelativeLayout
 * root's tree once and fills a fifteen-slot array: slot 0 holds the root, and slots 1 to 14 hold
 * the image display, the bottom header and six container-and-icon pairs. The private constructor
 * casts each slot into the superclass's alphabetical parameter order, clears the root tag,
 * registers the binding on the root and schedules a rebind. There are no variables or observed
 * fields, so rebinding only resets a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import net.ralritia.scanner.R;

public class FileOptionsBindingImpl extends FileOptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each container is followed by its icon, so header slots run over the odd numbers 3 to 13
        // and icon slots over the even numbers 4 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgDisplay, 1);
        sViewsWithIds.put(R.id.bottom_header, 2);
        sViewsWithIds.put(R.id.back_header, 3);
        sViewsWithIds.put(R.id.back_icon, 4);
        sViewsWithIds.put(R.id.edit_header, 5);
        sViewsWithIds.put(R.id.edit_icon, 6);
        sViewsWithIds.put(R.id.open_pdf_header, 7);
        sViewsWithIds.put(R.id.pdf_icon, 8);
        sViewsWithIds.put(R.id.delete_header, 9);
        sViewsWithIds.put(R.id.delete_icon, 10);
        sViewsWithIds.put(R.id.share_header, 11);
        sViewsWithIds.put(R.id.share_icon, 12);
        sViewsWithIds.put(R.id.rename_header, 13);
        sViewsWithIds.put(R.id.rename_icon, 14);
    }
    // views
    private final RelativeLayout rootLayout;

    public FileOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FileOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Back comes first with slots 3 and 4, then the bottom header at 2, then delete at 9 and
        // 10; the display at slot 1 is the eighth argument.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[6]
            , (SubsamplingScaleImageView) bindings[1]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[12]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag used to locate the root during mapping, since the reference is now held.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
        // requestRebind runs outside the lock, after the flag has been set.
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
