/*
 * Holds a single RecyclerView for an image list layout, assigned once by a subclass that resolves
 * it from the inflated views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected ImageListBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                   RecyclerView recyclerView) {

        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
