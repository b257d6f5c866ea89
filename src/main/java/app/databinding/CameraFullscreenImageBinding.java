/*
 * Holds typed references to the two views of the camera_fullscreen_image layout, a zoomable image
 * view and a progress bar, and inflates that layout. Both inflate overloads end in
 * inflateInternal(), which inflates the layout resource and returns the binding created for it,
 * cast to this type so callers reach the views as fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import net.ralritia.scanner.R;

public abstract class CameraFullscreenImageBinding extends ViewDataBinding {
  public final SubsamplingScaleImageView cameraImage;

  public final ProgressBar progressBar;

  protected CameraFullscreenImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubsamplingScaleImageView cameraImage, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraImage = cameraImage;
    this.progressBar = progressBar;
  }

  /**
   * Shortcut overload that passes a null component to the four-argument form.
   */
  public static CameraFullscreenImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * attachToRoot follows LayoutInflater rules: when true the inflated tree is added to root. When
   * false, root only serves as the parent for layout parameters.
   */
  public static CameraFullscreenImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    return (CameraFullscreenImageBinding)inflateInternal(inflater, R.layout.camera_fullscreen_image, root, attachToRoot, component);
  }
}
