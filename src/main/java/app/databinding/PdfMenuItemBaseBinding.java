/*
 * Exposes the icon and title of a PDF menu item layout and inflates pdf_menu_item_view through the
 * data binding base. The short inflate forwards a null component to the long one, which performs
 * the inflation and the cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

public abstract class PdfMenuItemBaseBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;

    /**
     * The order is icon, then title, and subclasses pass their mapped views in that order.
     */
    protected PdfMenuItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                     ImageView icon,
                                     TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public static PdfMenuItemBaseBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static PdfMenuItemBaseBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot,
                                                 Object component) {
        // The cast holds only when the binding registered for pdf_menu_item_view is this type or
        // one of its subclasses; otherwise ClassCastException is thrown.
        return ((PdfMenuItemBaseBinding) inflateInternal(inflater, R.layout.pdf_menu_item_view, root, attachToRoot, component));
    }
}
