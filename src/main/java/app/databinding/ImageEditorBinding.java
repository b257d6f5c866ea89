/*
 * Holds the views of the image editor screen: the source image, a colour picker, a brush drawing
 * view, three recycler views and the menu headers and buttons. brightnessHeader and markerHeader
 * are nested binding objects rather than views; the subclass fills them from its included layouts.
 * There are no inflate helpers here, so the binding is created elsewhere and only stores what its
 * subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.ralritia.scanner.views.BrushDrawingView;
import net.ralritia.scanner.views.ColorPickerImageView;

public abstract class ImageEditorBinding extends ViewDataBinding {
  public final ConstraintLayout bottomMenu;

  public final RelativeLayout bottomMenuHeader;

  /**
   * This is a nested binding, not a view; the subclass takes it from slot 1, the brightness_header
   * include.
   */
  public final BrightnessContrastBinding brightnessHeader;

  public final ImageView brushSizeView;

  public final BrushDrawingView brushView;

  public final ImageView checkButton;

  public final ImageView closeButton;

  public final ColorPickerImageView colorPicker;

  public final RecyclerView filterView;

  /**
   * Also a nested binding, taken from slot 2, the marker_header include.
   */
  public final ColorPickerBindingBase markerHeader;

  public final RecyclerView recyclerView;

  public final ImageView sourceImageView;

  public final RelativeLayout subMenuHeader;

  public final RecyclerView subRecyclerView;

  /**
   * Only assigns the fields; the subclass hands over the views and the two included bindings
   * already cast.
   */
  protected ImageEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomMenu, RelativeLayout bottomMenuHeader,
      BrightnessContrastBinding brightnessHeader, ImageView brushSizeView,
      BrushDrawingView brushView, ImageView checkButton, ImageView closeButton,
      ColorPickerImageView colorPicker, RecyclerView filterView,
      ColorPickerBindingBase markerHeader, RecyclerView recyclerView,
      ImageView sourceImageView, RelativeLayout subMenuHeader, RecyclerView subRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenu = bottomMenu;
    this.bottomMenuHeader = bottomMenuHeader;
    this.brightnessHeader = brightnessHeader;
    this.brushSizeView = brushSizeView;
    this.brushView = brushView;
    this.checkButton = checkButton;
    this.closeButton = closeButton;
    this.colorPicker = colorPicker;
    this.filterView = filterView;
    this.markerHeader = markerHeader;
    this.recyclerView = recyclerView;
    this.sourceImageView = sourceImageView;
    this.subMenuHeader = subMenuHeader;
    this.subRecyclerView = subRecyclerView;
  }
}
