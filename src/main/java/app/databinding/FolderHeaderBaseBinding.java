/*
 * Exposes the single header text view of the folder header layout and inflates that layout through
 * the data binding base class. The three-argument inflate forwards to the four-argument one with a
 * null component, which inflates folder_header_view and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

public abstract class FolderHeaderBaseBinding extends ViewDataBinding {

    public final TextView headerText;

    protected FolderHeaderBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                      TextView headerText) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
    }

    public static FolderHeaderBaseBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FolderHeaderBaseBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot,
                                                  Object component) {
        // The cast holds only if the binding registered for folder_header_view is this type or a
        // subclass of it; otherwise it throws ClassCastException.
        return ((FolderHeaderBaseBinding) inflateInternal(inflater, R.layout.folder_header_view, root, attachToRoot, component));
    }
}
