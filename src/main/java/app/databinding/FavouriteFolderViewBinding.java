/*
 * Gives typed access to the eight views of the favourite_folder_view layout, including its
 * ConstraintLayout root, and inflates that layout. The inflate overloads pass the layout id to
 * inflateInternal() and cast the binding it returns. The subclass builds the fields from a
 * bindings array, so this class only stores the views it receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import net.ralritia.scanner.R;

public abstract class FavouriteFolderViewBinding extends ViewDataBinding {
  /**
   * This is the layout's root view; the subclass fills it from slot 0 of its bindings array.
   */
  public final ConstraintLayout rootLayout;

  public final TextView countText;

  public final FrameLayout emptyView;

  public final TextView fileSizeText;

  public final RelativeLayout headerLayout;

  public final ImageView optionMenu;

  public final ShapeableImageView thumbnail;

  public final TextView titleText;

  /**
   * Only assigns the views; the subclass supplies them already cast, in the order its array lookup
   * dictates.
   */
  protected FavouriteFolderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView countText, FrameLayout emptyView,
      TextView fileSizeText, RelativeLayout headerLayout, ImageView optionMenu,
      ShapeableImageView thumbnail, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.countText = countText;
    this.emptyView = emptyView;
    this.fileSizeText = fileSizeText;
    this.headerLayout = headerLayout;
    this.optionMenu = optionMenu;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
  }

  /**
   * Shortcut overload that passes a null component.
   */
  public static FavouriteFolderViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root, following LayoutInflater rules.
   */
  public static FavouriteFolderViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FavouriteFolderViewBinding)inflateInternal(inflater, R.layout.favourite_folder_view, root, attachToRoot, component);
  }
}
