/*
 * Holds the ImageView of a single-image layout. It also provides static factories that inflate
 * R.layout.fullscreen_image through ViewDataBinding.inflateInternal and cast the resulting binding
 * back to this type.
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
public abstract class FullscreenImageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView;

    protected FullscreenImageBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /**
     * Calls getDefaultComponent without using its result, then delegates to the four-argument
     * factory with a null binding component.
     */
    public static FullscreenImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FullscreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root. The cast succeeds only
        // if the binding created for R.layout.fullscreen_image is a FullscreenImageBinding.
        return (FullscreenImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fullscreen_image, root, attachToRoot, bindingComponent);
    }

}
