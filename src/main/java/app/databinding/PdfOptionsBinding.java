package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import net.ralritia.scanner.R;

public class PdfOptionsBinding extends PdfOptionsBindingBase {

    private static final ViewDataBinding.i_2 sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.IdRes.top_view, 1);
        sViewsWithIds.put(R.IdRes.tv_title, 2);
        sViewsWithIds.put(R.IdRes.tv_create_pdf_for_this, 3);
        sViewsWithIds.put(R.IdRes.tv_create_pdf_for_entire, 4);
    }

    /**
     * -1 sets every bit, so the binding starts out dirty.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout mboundView0;

    public PdfOptionsBinding(e_2 bindingComponent, @NonNull View view) {
        // Five slots: the root plus four mapped ids.
        this(bindingComponent, view, ViewDataBinding.t(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private PdfOptionsBinding(e_2 bindingComponent, View view,
            Object[] bindings) {
        // Arguments follow the base's alphabetical parameters. So bindings[4] is the for-entire
        // view and bindings[3] the for-this view, the reverse of map order.
        super(bindingComponent, view, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (net.ralritia.scanner.views.BorderTextFrame) bindings[2]
                );
        // The root stays in this class; the base only gets the four child views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        z(view);
        q();
    }

    @Override
    protected void g() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean o() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void q() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        w();
    }

}
