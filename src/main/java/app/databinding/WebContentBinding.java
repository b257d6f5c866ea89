/*
 * Holds the WebView of its layout as a final field; a subclass finds the view and passes it to the
 * protected constructor, which stores it after ViewDataBinding setup.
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
 * Screen holding a single WebView.
 */
public abstract class WebContentBinding extends ViewDataBinding {

    @NonNull
    public final android.webkit.WebView webView;

    protected WebContentBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
