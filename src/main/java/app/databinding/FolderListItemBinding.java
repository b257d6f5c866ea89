package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import net.ralritia.scanner.R;

public class FolderListItemBinding extends FolderListItemBindingBase {

    private static final ViewDataBinding.i_2 sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        // The root is index 0 with no entry; the ten ids take indices 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.IdRes.thumbnail, 1);
        sViewsWithIds.put(R.IdRes.empty_view, 2);
        sViewsWithIds.put(R.IdRes.img_favourite, 3);
        sViewsWithIds.put(R.IdRes.header, 4);
        sViewsWithIds.put(R.IdRes.title, 5);
        sViewsWithIds.put(R.IdRes.count, 6);
        sViewsWithIds.put(R.IdRes.file_size, 7);
        sViewsWithIds.put(R.IdRes.option_menu, 8);
        sViewsWithIds.put(R.IdRes.image_overlay, 9);
        sViewsWithIds.put(R.IdRes.multi_check, 10);
    }

    private long mDirtyFlags = -1;

    public FolderListItemBinding(e_2 bindingComponent, @NonNull View view) {
        // 11 slots: the root plus ten ids.
        this(bindingComponent, view, ViewDataBinding.t(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private FolderListItemBinding(e_2 bindingComponent, View view,
            Object[] bindings) {
        // bindings[0], the root, goes to the base as rootView instead of a local field. The others
        // follow alphabetical parameter order.
        super(bindingComponent, view, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                );
        // rootView was assigned by the super call above, so this line must come after it.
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
        synchronized (this) {
            mDirtyFlags = 1;
        }
        w();
    }

}
