package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import net.ralritia.scanner.R;

public class TitleTextBinding extends FolderHeaderBaseBinding {

    private static final ViewDataBinding.i_2 sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 0 is the root, and txt_title is the only mapped id.
        sViewsWithIds.put(R.IdRes.txt_title, 1);
    }

    /**
     * -1 leaves every bit set, so o() stays true until g() runs.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootView;

    public TitleTextBinding(e_2 bindingComponent, @NonNull View view) {
        // Two slots: the root plus txt_title.
        this(bindingComponent, view, ViewDataBinding.t(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private TitleTextBinding(e_2 bindingComponent, View view,
            Object[] bindings) {
        // The field count is zero, and bindings[1] becomes the parent's TextView.
        super(bindingComponent, view, 0
                , (android.widget.TextView) bindings[1]
                );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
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
        // Sets one bit under the lock; w() is called after the lock is released.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        w();
    }

}
