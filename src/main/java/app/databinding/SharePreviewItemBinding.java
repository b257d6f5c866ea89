/*
 * Exposes the check box, preview image and background layout of the share_preview_item layout and
 * inflates it. Unlike the other bindings, both inflate overloads always inflate without a parent
 * and without attaching, so the caller adds the root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

public abstract class SharePreviewItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final ImageView pdfView;

  public final RelativeLayout itemBackground;

  protected SharePreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView pdfView, RelativeLayout itemBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.pdfView = pdfView;
    this.itemBackground = itemBackground;
  }

  /**
   * Shortcut overload that passes a null component.
   */
  public static SharePreviewItemBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static SharePreviewItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // The null root and false attachToRoot are fixed, so the returned view has no parent.
    return (SharePreviewItemBinding)inflateInternal(inflater, R.layout.share_preview_item, null, false, component);
  }
}
