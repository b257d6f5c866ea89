/*
 * Exposes the views of the main popup, which are an exit label, exit and no buttons, and an ad
 * placeholder frame, and inflates activity_popup_main. Unlike the other inflate helpers, this one
 * takes no parent: it passes null as the root and false for attach, so the caller must place the
 * returned root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

public abstract class PopupMainBaseBinding extends ViewDataBinding {

    public final TextView exit;
    public final AppCompatTextView exitButton;
    public final FrameLayout flAdplaceholder;
    public final AppCompatTextView noButton;

    protected PopupMainBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                   TextView exit,
                                   AppCompatTextView exitButton,
                                   FrameLayout flAdplaceholder,
                                   AppCompatTextView noButton) {
        super(bindingComponent, root, localFieldCount);
        this.exit = exit;
        this.exitButton = exitButton;
        this.flAdplaceholder = flAdplaceholder;
        this.noButton = noButton;
    }

    /**
     * The one-argument form forwards a null component to the two-argument form.
     */
    public static PopupMainBaseBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static PopupMainBaseBinding inflate(LayoutInflater inflater,
                                               Object component) {
        // With a null parent, the inflater does not apply the layout params declared on the
        // layout's root element.
        return ((PopupMainBaseBinding) inflateInternal(inflater, R.layout.activity_popup_main, null, false, component));
    }
}
