/*
 * Holds direct references to the two icon views and the list view of one inflated layout, so
 * callers reach them as fields instead of looking them up by id. A concrete subclass resolves the
 * views and passes them in through the protected constructor, which stores each one once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

/**
 * Toolbar with two icons above a list.
 */
public abstract class ItemListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listRecyclerView;
    @NonNull
    public final android.widget.ImageView rightIcon;

    /**
     * The views arrive already resolved; the binding component, root and local field count go to
     * the base class unchanged.
     */
    protected ItemListBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageView leftIcon
        , androidx.recyclerview.widget.RecyclerView listRecyclerView
        , android.widget.ImageView rightIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.listRecyclerView = listRecyclerView;
        this.rightIcon = rightIcon;
    }
}
