/*
 * Holds the eraser editor's views as public final fields, set once in the constructor from views a
 * subclass has already found and cast. Because the class is abstract, it is used only through a
 * subclass; BrushColorPickerBindingImpl maps fragment_eraser's slots to these parameters in order.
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
 * Eraser editor: the photo, the brush and color picker overlays, and the tool bars.
 */
public abstract class ImageEditBinding extends ViewDataBinding {

    @NonNull
    public final net.ralritia.scanner.ui.free_crop.NotifyImageView notifyImageView;
    @NonNull
    public final net.ralritia.scanner.views.ColorPickerImageView colorPickerView;
    /**
     * Typed BrushDrawingView, whereas BrushEditorBinding's brushView is a HighLighterView.
     */
    @NonNull
    public final net.ralritia.scanner.views.BrushDrawingView brushDrawingView;
    /**
     * Many fields share the ImageView type, so the subclass must pass its arguments in this exact
     * order. A swap would compile and point a field at the wrong view.
     */
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView sizeLabel;
    @NonNull
    public final android.widget.ImageView undoIcon;
    @NonNull
    public final android.widget.ImageView eraserIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView toolsRecyclerView;
    @NonNull
    public final android.widget.ImageView brushIcon;
    @NonNull
    public final android.widget.SeekBar sizeSeekBar;
    @NonNull
    public final android.widget.ImageView colorIcon;
    @NonNull
    public final android.widget.TextView opacityLabel;
    @NonNull
    public final android.widget.ImageView zoomOutButton;
    @NonNull
    public final android.widget.ImageView zoomInButton;
    /**
     * A CardView among the image buttons; it takes slot 15 in the subclass's table.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView saveIcon;

    /**
     * Parameters are positional. BrushColorPickerBindingImpl passes bindings[1] through
     * bindings[16] in sequence, so parameter n receives the view in slot n.
     */
    protected ImageEditBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , net.ralritia.scanner.ui.free_crop.NotifyImageView notifyImageView
        , net.ralritia.scanner.views.ColorPickerImageView colorPickerView
        , net.ralritia.scanner.views.BrushDrawingView brushDrawingView
        , android.widget.ImageView imageView
        , android.widget.TextView sizeLabel
        , android.widget.ImageView undoIcon
        , android.widget.ImageView eraserIcon
        , androidx.recyclerview.widget.RecyclerView toolsRecyclerView
        , android.widget.ImageView brushIcon
        , android.widget.SeekBar sizeSeekBar
        , android.widget.ImageView colorIcon
        , android.widget.TextView opacityLabel
        , android.widget.ImageView zoomOutButton
        , android.widget.ImageView zoomInButton
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView saveIcon
    ) {
        // _localFieldCount comes from the subclass. BrushColorPickerBindingImpl passes 0, since
        // its layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.notifyImageView = notifyImageView;
        this.colorPickerView = colorPickerView;
        this.brushDrawingView = brushDrawingView;
        this.imageView = imageView;
        this.sizeLabel = sizeLabel;
        this.undoIcon = undoIcon;
        this.eraserIcon = eraserIcon;
        this.toolsRecyclerView = toolsRecyclerView;
        this.brushIcon = brushIcon;
        this.sizeSeekBar = sizeSeekBar;
        this.colorIcon = colorIcon;
        this.opacityLabel = opacityLabel;
        this.zoomOutButton = zoomOutButton;
        this.zoomInButton = zoomInButton;
        this.cardView = cardView;
        this.saveIcon = saveIcon;
    }
}
