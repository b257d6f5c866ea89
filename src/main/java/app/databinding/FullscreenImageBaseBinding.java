/*
 * Wraps the fullscreen image layout, exposing its one SubsamplingScaleImageView, and inflates that
 * layout through the data binding base. The short inflate forwards to the long one with a null
 * component, which inflates layout_fullscreen_image into the given parent and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import net.ralritia.scanner.R;

public abstract class FullscreenImageBaseBinding extends ViewDataBinding {

    /**
     * Zoomable image view from the subsampling-scale-image-view library, which loads large images
     * in tiles.
     */
    public final SubsamplingScaleImageView imageView;

    protected FullscreenImageBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                         SubsamplingScaleImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    /**
     * When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
     * layout params, and the caller must attach the view.
     */
    public static FullscreenImageBaseBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root,
                                                     boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FullscreenImageBaseBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot,
                                                     Object component) {
        // The cast fails with ClassCastException unless the binding registered for
        // layout_fullscreen_image is this type or a subclass of it.
        return ((FullscreenImageBaseBinding)
                inflateInternal(inflater, R.layout.layout_fullscreen_image, root, attachToRoot, component));
    }
}
