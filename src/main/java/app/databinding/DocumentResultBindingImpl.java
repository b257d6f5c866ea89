/*
 * Collects fourteen views of a screen under a CoordinatorLayout root and hands them to
 * EditorBinding. They include a swipe-refresh container, an editable text field, several icons and
 * a no-internet panel with a retry label. mapBindings fills a fifteen-slot array in one walk of
 * the tree. The private constructor casts each slot, clears the root's tag, registers the binding
 * on the root and requests a first rebind. The layout has no variables or observed fields, so its
 * only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.ralritia.scanner.R;
import net.ralritia.scanner.views.BorderTextFrame;

public class DocumentResultBindingImpl extends EditorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 follow these ids, and slot 0 stays free for the root, which is why the
        // array size below is 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.bottomSheet, 3);
        sViewsWithIds.put(R.id.top_view, 4);
        sViewsWithIds.put(R.id.action_bar, 5);
        sViewsWithIds.put(R.id.txt_title, 6);
        sViewsWithIds.put(R.id.share, 7);
        sViewsWithIds.put(R.id.translation, 8);
        sViewsWithIds.put(R.id.copy, 9);
        sViewsWithIds.put(R.id.resultant_text, 10);
        sViewsWithIds.put(R.id.no_internet, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.icon, 13);
        sViewsWithIds.put(R.id.tv_retry, 14);
    }
    // views
    private final CoordinatorLayout rootLayout;

    public DocumentResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DocumentResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow EditorBinding's parameter order, not slot order; for example the action
        // bar at slot 5 comes first, then the bottom sheet at slot 3.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[13]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[11]
            , (AppCompatEditText) bindings[10]
            , (ImageView) bindings[7]
            , (SwipeRefreshLayout) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[8]
            , (TextView) bindings[14]
            , (BorderTextFrame) bindings[12]
            , (AppCompatTextView) bindings[6]
            );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, replacing the -1 from the field initializer, and schedules the
        // rebind.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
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
