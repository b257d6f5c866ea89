/*
 * Declares references to a sort option's icon and title, and inflates the sorting item layout into
 * an instance of this type. inflate delegates to inflateWithComponent with a null component, which
 * calls inflateInternal with the given parent and attach flag.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

public abstract class SortingItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView sortIcon;

    @NonNull
    public final TextView sortTitle;

    /**
     * The two views differ in type, so passing them swapped fails to compile.
     */
    protected SortingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView sortIcon, TextView sortTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sortIcon = sortIcon;
        this.sortTitle = sortTitle;
    }

    public static @NonNull SortingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but the layout is inflated without a component
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }

    @SuppressLint("UnknownNullness")
    public static @NonNull SortingItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires sorting_item_view to be bound to a SortingItemBinding subclass;
        // otherwise a ClassCastException is thrown.
        return (SortingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sorting_item_view, root, attachToRoot, bindingComponent);
    }
}
