/*
 * Exposes the single text view of the camera_menu_option layout and inflates that layout through
 * inflateInternal(), casting the result to this binding type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

public abstract class CameraMenuOptionBinding extends ViewDataBinding {
  public final AppCompatTextView optionText;

  protected CameraMenuOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView optionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionText = optionText;
  }

  /**
   * Delegates with a null component. The four-argument overload is the one that inflates.
   */
  public static CameraMenuOptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The layout resource is fixed; only the parent, the attach choice and the component vary.
   */
  public static CameraMenuOptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CameraMenuOptionBinding)inflateInternal(inflater, R.layout.camera_menu_option, root, attachToRoot, component);
  }
}
