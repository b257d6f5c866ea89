/*
 * Holds typed references to the eleven views of the image_card layout, with a CardView as its
 * root. It inflates that layout through inflateInternal() and casts the returned binding to this
 * type. The fields are final and are set once from the values that the subclass constructor passes
 * in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

public abstract class ImageCardBinding extends ViewDataBinding {
  public final TextView countText;

  public final TextView fileSizeText;

  public final RelativeLayout headerLayout;

  public final RelativeLayout imageOverlay;

  /**
   * The card is the layout's root; the subclass takes it from slot 0 of its bindings array.
   */
  public final CardView rootCard;

  public final ImageView imgFavourite;

  public final LinearLayout inProgress;

  public final ImageView multiCheck;

  public final ImageView overflow;

  public final ImageView thumbnail;

  public final TextView titleText;

  /**
   * Only stores the views; the casting and slot lookup happen in the subclass before this runs.
   */
  protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, TextView fileSizeText, RelativeLayout headerLayout,
      RelativeLayout imageOverlay, CardView rootCard, ImageView imgFavourite,
      LinearLayout inProgress, ImageView multiCheck, ImageView overflow, ImageView thumbnail,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.fileSizeText = fileSizeText;
    this.headerLayout = headerLayout;
    this.imageOverlay = imageOverlay;
    this.rootCard = rootCard;
    this.imgFavourite = imgFavourite;
    this.inProgress = inProgress;
    this.multiCheck = multiCheck;
    this.overflow = overflow;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
  }

  /**
   * Shortcut overload that passes a null component.
   */
  public static ImageCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Follows LayoutInflater rules for attachToRoot: the tree is added to root only when it is true.
   */
  public static ImageCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ImageCardBinding)inflateInternal(inflater, R.layout.image_card, root, attachToRoot, component);
  }
}
