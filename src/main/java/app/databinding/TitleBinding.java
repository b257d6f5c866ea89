package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

public class TitleBinding extends TitleBindingBase {

    private static final ViewDataBinding.i_2 sIncludes = null;

    /**
     * No child ids are mapped; with size 1 the array has room only for the root.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, so o() is true before the first g().
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout mboundView0;

    public TitleBinding(e_2 bindingComponent, @NonNull View view) {
        // Size 1: index 0, the root.
        this(bindingComponent, view, ViewDataBinding.t(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private TitleBinding(e_2 bindingComponent, View view,
            Object[] bindings) {
        // The base takes no views, only the component, the root and a zero field count.
        super(bindingComponent, view, 0
                );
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
