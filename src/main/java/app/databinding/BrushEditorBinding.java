/*
 * Holds the views of the highlighter editor screen as public final fields that the screen uses
 * directly. The constructor receives every view already found and cast, stores each once, and
 * passes the binding component, root and local field count to ViewDataBinding; no field changes
 * afterwards. Because the class is abstract, it is built only through a subclass that maps the
 * layout's views and calls this constructor.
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
 * Highlighter editor: the photo, the highlighter and color picker overlays, and the tool bars.
 */
public abstract class BrushEditorBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView brushColorCard;
    @NonNull
    public final android.widget.ImageView brushSizeImage;
    @NonNull
    public final net.ralritia.scanner.views.ColorPickerImageView colorPicker;
    /**
     * Six RelativeLayout fields (colorView, elBottomMenu, opacityView, rcTopHeader,
     * rlBackSaveHeader, sizeView) share one type, so only the order of the arguments tells them
     * apart.
     */
    @NonNull
    public final android.widget.RelativeLayout colorView;
    @NonNull
    public final android.widget.RelativeLayout elBottomMenu;
    /**
     * Typed HighLighterView, not the BrushDrawingView used in ImageEditBinding, so the two
     * editors' drawing views are not interchangeable.
     */
    @NonNull
    public final net.ralritia.scanner.views.HighLighterView brushView;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageView colorPickButton;
    @NonNull
    public final android.widget.ImageView drawButton;
    @NonNull
    public final android.widget.ImageView eraserButton;
    @NonNull
    public final android.widget.ImageView saveButton;
    /**
     * Undo and redo are typed AppCompatImageView, unlike the other buttons. The views mapped to
     * them must be AppCompatImageView instances, or the subclass's cast fails.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView redoButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView undoButton;
    @NonNull
    public final android.widget.RelativeLayout opacityView;
    /**
     * Same NotifyImageView type as the photo field in ImageEditBinding.
     */
    @NonNull
    public final net.ralritia.scanner.ui.free_crop.NotifyImageView photoView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView colorList;
    @NonNull
    public final android.widget.RelativeLayout rcTopHeader;
    @NonNull
    public final android.widget.RelativeLayout rlBackSaveHeader;
    /**
     * Both SeekBars have the same type, so swapping their constructor arguments would still
     * compile and bind each field to the other's view.
     */
    @NonNull
    public final android.widget.SeekBar brushSizeSeekBar;
    @NonNull
    public final android.widget.SeekBar secondarySeekBar;
    @NonNull
    public final android.widget.RelativeLayout sizeView;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView tvOpacitySize;
    @NonNull
    public final android.widget.TextView tvSize;
    /**
     * view and viewLine1 are typed as plain View, so only View methods can be reached without a
     * cast.
     */
    @NonNull
    public final android.view.View view;
    @NonNull
    public final android.view.View viewLine1;

    /**
     * Parameter order is the contract with the subclass. Each argument lands in the field of the
     * same name, and since many arguments share a type, a misordered call still compiles.
     */
    protected BrushEditorBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.cardview.widget.CardView brushColorCard
        , android.widget.ImageView brushSizeImage
        , net.ralritia.scanner.views.ColorPickerImageView colorPicker
        , android.widget.RelativeLayout colorView
        , android.widget.RelativeLayout elBottomMenu
        , net.ralritia.scanner.views.HighLighterView brushView
        , android.widget.ImageView backButton
        , android.widget.ImageView colorPickButton
        , android.widget.ImageView drawButton
        , android.widget.ImageView eraserButton
        , android.widget.ImageView saveButton
        , androidx.appcompat.widget.AppCompatImageView redoButton
        , androidx.appcompat.widget.AppCompatImageView undoButton
        , android.widget.RelativeLayout opacityView
        , net.ralritia.scanner.ui.free_crop.NotifyImageView photoView
        , androidx.recyclerview.widget.RecyclerView colorList
        , android.widget.RelativeLayout rcTopHeader
        , android.widget.RelativeLayout rlBackSaveHeader
        , android.widget.SeekBar brushSizeSeekBar
        , android.widget.SeekBar secondarySeekBar
        , android.widget.RelativeLayout sizeView
        , android.widget.TextView confirmButton
        , android.widget.TextView hintText
        , android.widget.TextView tvOpacitySize
        , android.widget.TextView tvSize
        , android.view.View view
        , android.view.View viewLine1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brushColorCard = brushColorCard;
        this.brushSizeImage = brushSizeImage;
        this.colorPicker = colorPicker;
        this.colorView = colorView;
        this.elBottomMenu = elBottomMenu;
        this.brushView = brushView;
        this.backButton = backButton;
        this.colorPickButton = colorPickButton;
        this.drawButton = drawButton;
        this.eraserButton = eraserButton;
        this.saveButton = saveButton;
        this.redoButton = redoButton;
        this.undoButton = undoButton;
        this.opacityView = opacityView;
        this.photoView = photoView;
        this.colorList = colorList;
        this.rcTopHeader = rcTopHeader;
        this.rlBackSaveHeader = rlBackSaveHeader;
        this.brushSizeSeekBar = brushSizeSeekBar;
        this.secondarySeekBar = secondarySeekBar;
        this.sizeView = sizeView;
        this.confirmButton = confirmButton;
        this.hintText = hintText;
        this.tvOpacitySize = tvOpacitySize;
        this.tvSize = tvSize;
        this.view = view;
        this.viewLine1 = viewLine1;
    }
}
