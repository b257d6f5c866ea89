package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import net.ralritia.scanner.R;

public class ImageItemBinding extends ImageItemBindingBase {

    private static final ViewDataBinding.i_2 sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take indices 1 to 4. Index 0 is the root, which is separate from the view field at
        // index 1.
        sViewsWithIds.put(R.IdRes.view, 1);
        sViewsWithIds.put(R.IdRes.thumbnail, 2);
        sViewsWithIds.put(R.IdRes.tvTitle, 3);
        sViewsWithIds.put(R.IdRes.bg_view, 4);
    }

    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout mboundView0;

    public ImageItemBinding(e_2 bindingComponent, @NonNull View view) {
        // Five slots: the root plus four ids.
        this(bindingComponent, view, ViewDataBinding.t(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ImageItemBinding(e_2 bindingComponent, View view,
            Object[] bindings) {
        // bgView comes first, though it is index 4, because the base orders its parameters
        // alphabetically.
        super(bindingComponent, view, 0
                , (android.view.View) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                );
        // bindings[0] is the outer root, while the base's field named view holds bindings[1], a
        // different ConstraintLayout.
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
