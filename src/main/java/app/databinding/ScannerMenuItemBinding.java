/*
 * Declares a binding for the scanner_menu_item layout, with an icon, a root LinearLayout and a
 * title. Two inflate helpers let the caller choose the parent and whether to attach to it, and the
 * shorter helper forwards with a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

public abstract class ScannerMenuItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final LinearLayout menuItemRoot;
    @NonNull
    public final TextView menuTitle;
    /**
     * The subclass supplies views that are already cast, and each one is stored once in a final
     * field.
     */
    protected ScannerMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView menuIcon
        , LinearLayout menuItemRoot
        , TextView menuTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuIcon = menuIcon;
        this.menuItemRoot = menuItemRoot;
        this.menuTitle = menuTitle;
    }
    /**
     * Parent and attach flag pass through unchanged, and only the component is fixed to null.
     */
    @NonNull
    public static ScannerMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up but not passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ScannerMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root. With false, root, if given,
        // only supplies layout parameters for the new view, which stays detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.scanner_menu_item, root, attachToRoot, bindingComponent);
    }
}
