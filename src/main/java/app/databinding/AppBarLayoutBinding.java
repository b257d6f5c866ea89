/*
 * Stores the app bar's toolbar and ad container as final public fields, set once at construction.
 * A subclass supplies them already found and cast from the layout.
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
 * App bar of the main screen: the toolbar and the ad container.
 */
public abstract class AppBarLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout adViewContainer;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected AppBarLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.FrameLayout adViewContainer
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewContainer = adViewContainer;
        this.toolbar = toolbar;
    }
}
