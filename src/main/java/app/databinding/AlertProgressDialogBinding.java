/*
 * Holds the progress dialog's view reference. The constructor passes the binding component, root
 * and local field count to ViewDataBinding, then stores the layout's RelativeLayout.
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
 * Progress dialog content; rootLayout is the root that callers hand to Dialog.setContentView.
 */
public abstract class AlertProgressDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; it is passed
     * straight through.
     */
    protected AlertProgressDialogBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
