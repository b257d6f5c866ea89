/*
 * Holds three views (a close ImageView, an image ImageView and the RelativeLayout itemRoot) and
 * provides static factories that inflate R.layout.selected_item and cast the result to this type.
 * Subclasses pass the three views in the order closeButton, imageItemView, itemRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

@SuppressWarnings("unused")
public abstract class SelectedItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.ImageView imageItemView;
    @NonNull
    public final android.widget.RelativeLayout itemRoot;

    protected SelectedItemBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageView closeButton
        , android.widget.ImageView imageItemView
        , android.widget.RelativeLayout itemRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.imageItemView = imageItemView;
        this.itemRoot = itemRoot;
    }

    /**
     * Fetches the default component without using it, then inflates with a null binding component.
     */
    public static SelectedItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static SelectedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object bindingComponent) {
        // If the binding built for R.layout.selected_item is not a SelectedItemBinding, this cast
        // throws ClassCastException.
        return (SelectedItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.selected_item, root, attachToRoot, bindingComponent);
    }

}
