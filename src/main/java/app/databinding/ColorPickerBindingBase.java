/*
 * Holds the picker's views as public final fields: the brush size header, ImageView, SeekBar and
 * count TextView, the color picker header, a ColorSeekBar, a CardView brushColor and the
 * RelativeLayout root. Subclasses pass the views in through the protected constructor, which calls
 * ViewDataBinding's constructor before storing them, so each field is assigned exactly once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.divyanshu.colorseekbar.ColorSeekBar;

public abstract class ColorPickerBindingBase extends ViewDataBinding {
    @NonNull
    public final CardView brushColor;

    @NonNull
    public final ImageView brushSize;

    @NonNull
    public final TextView brushSizeCount;

    @NonNull
    public final RelativeLayout brushSizeHeader;

    @NonNull
    public final RelativeLayout colorPickerHeader;

    @NonNull
    public final ColorSeekBar colorSeekBar;

    /**
     * The layout's root view; ColorPickerBinding clears its tag during construction.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SeekBar sbBrushSize;

    protected ColorPickerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                     CardView brushColor, ImageView brushSize, TextView brushSizeCount,
                                     RelativeLayout brushSizeHeader, RelativeLayout colorPickerHeader,
                                     ColorSeekBar colorSeekBar, RelativeLayout rootView, SeekBar sbBrushSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brushColor = brushColor;
        this.brushSize = brushSize;
        this.brushSizeCount = brushSizeCount;
        this.brushSizeHeader = brushSizeHeader;
        this.colorPickerHeader = colorPickerHeader;
        this.colorSeekBar = colorSeekBar;
        this.rootView = rootView;
        this.sbBrushSize = sbBrushSize;
    }
}
