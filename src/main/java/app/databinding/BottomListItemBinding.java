/*
 * Holds the bottom list item's views as final fields and inflates the layout through
 * ViewDataBinding. The short inflate overload fills in DataBindingUtil's default component and
 * delegates to the long one, which inflates R.layout.bottom_list_item into the given parent.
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
 * List item with an icon and a label in a card, under a border.
 */
public abstract class BottomListItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final androidx.cardview.widget.CardView cardContainer;
    @NonNull
    public final android.widget.RelativeLayout imageBorder;

    protected BottomListItemBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.LinearLayout containerLayout
        , android.widget.TextView labelText
        , androidx.cardview.widget.CardView cardContainer
        , android.widget.RelativeLayout imageBorder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.labelText = labelText;
        this.cardContainer = cardContainer;
        this.imageBorder = imageBorder;
    }

    @NonNull
    public static BottomListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Routing through the long overload keeps a single inflation path. The component is
        // whatever DataBindingUtil has as its default, which can be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                     boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the item view is added to root. With false, root only supplies
        // layout params, as with LayoutInflater.
        return ViewDataBinding.<BottomListItemBinding>inflateInternal(inflater, R.layout.bottom_list_item, root, attachToRoot, bindingComponent);
    }
}
