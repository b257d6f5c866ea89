/*
 * Binds the PDF options layout. mapBindings fills a five-slot array from the root and the four ids
 * in sViewsWithIds. The constructor passes topView, both option TextViews and the BorderTextFrame
 * title to PdfOptionsBindingBase, and keeps the root ConstraintLayout privately. The dirty flag is
 * the only state the rebind cycle touches, and a rebind pass merely clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import net.ralritia.scanner.R;

public class PdfOptionsBinding extends PdfOptionsBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_create_pdf_for_this, 3);
        sViewsWithIds.put(R.id.tv_create_pdf_for_entire, 4);
    }

    /**
     * Set to -1 so hasPendingBindings() is true from construction; executeBindings() sets it to 0.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout mboundView0;

    public PdfOptionsBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private PdfOptionsBinding(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // tvCreatePdfForEntire receives bindings[4] and tvCreatePdfForThis receives bindings[3].
        // Swapping these casts would swap the two option texts without any error, since both are
        // TextViews.
        super(bindingComponent, view, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (net.ralritia.scanner.views.BorderTextFrame) bindings[2]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Runs last, after the root tag is set, and requests the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
