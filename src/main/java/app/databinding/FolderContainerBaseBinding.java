/*
 * Holds the three views of a folder container screen as public final fields: a plain empty view
 * and two nested bindings, one for the recycler content and one for the floating-button layout. A
 * subclass resolves them from the inflated layout and passes them to the constructor once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FolderContainerBaseBinding extends ViewDataBinding {
    public final View emptyView;
    public final TwoLinearLayoutBinding fabLayout;
    public final RecyclerBinding foldercontentMain;

    /**
     * Each argument is stored unchanged in the field of the same name, so a subclass must pass its
     * mapped views in this order.
     */
    protected FolderContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         View emptyView, TwoLinearLayoutBinding fabLayout,
                                         RecyclerBinding foldercontentMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.fabLayout = fabLayout;
        this.foldercontentMain = foldercontentMain;
    }
}
