/*
 * Gives typed access to the fifteen views of the image list screen: three recycler views, loader,
 * counter and text views, empty and end states, and three separator views. The fields are final
 * and are set once from the subclass constructor, which picks each one out of its bindings array.
 * There are no inflate helpers, so instances come from elsewhere.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {
  public final RelativeLayout buttonHeader;

  public final RecyclerView buttonImage;

  public final TextView doneText;

  public final ImageView emptyImage;

  public final LinearLayout emptyView;

  public final LinearLayout endView;

  public final TextView imageCounter;

  /**
   * Filled from the view with id image_view, not from an id named after this field.
   */
  public final RecyclerView imageList;

  public final RelativeLayout rootLayout;

  /**
   * line1, line2 and line5 are typed as plain View, so only View methods are available on them.
   */
  public final View line1;

  public final View line2;

  public final View line5;

  public final ProgressBar loader;

  public final RecyclerView recycleView;

  public final TextView errorText;

  /**
   * Only assigns the views; the subclass supplies them already cast.
   */
  protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout buttonHeader, RecyclerView buttonImage, TextView doneText,
      ImageView emptyImage, LinearLayout emptyView, LinearLayout endView, TextView imageCounter,
      RecyclerView imageList, RelativeLayout rootLayout, View line1, View line2, View line5,
      ProgressBar loader, RecyclerView recycleView, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonHeader = buttonHeader;
    this.buttonImage = buttonImage;
    this.doneText = doneText;
    this.emptyImage = emptyImage;
    this.emptyView = emptyView;
    this.endView = endView;
    this.imageCounter = imageCounter;
    this.imageList = imageList;
    this.rootLayout = rootLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.line5 = line5;
    this.loader = loader;
    this.recycleView = recycleView;
    this.errorText = errorText;
  }
}
