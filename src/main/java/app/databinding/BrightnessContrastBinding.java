/*
 * Holds the views of a brightness and contrast panel as public final fields: for each of the two
 * rows, a SeekBar, a TextView value, an ImageView icon and a RelativeLayout container. A subclass
 * finds these views in the inflated tree and passes them to the protected constructor, which
 * stores each one in the field of the same name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class BrightnessContrastBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.SeekBar brightnessSeekBar;
    @NonNull
    public final android.widget.RelativeLayout brightnessLayout;
    @NonNull
    public final android.widget.TextView brightnessValue;
    @NonNull
    public final android.widget.SeekBar contrastSeekBar;
    @NonNull
    public final android.widget.RelativeLayout contrastLayout;
    @NonNull
    public final android.widget.TextView contrastValue;
    @NonNull
    public final android.widget.ImageView icBrightness;
    @NonNull
    public final android.widget.ImageView icContrast;

    /**
     * The superclass is initialized first, and then each view is assigned exactly once, so the
     * references stay fixed for the life of the binding. A caller must pass the views in this
     * parameter order, because the type checks cannot catch a swap between two views of the same
     * type.
     */
    protected BrightnessContrastBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.SeekBar brightnessSeekBar
        , android.widget.RelativeLayout brightnessLayout
        , android.widget.TextView brightnessValue
        , android.widget.SeekBar contrastSeekBar
        , android.widget.RelativeLayout contrastLayout
        , android.widget.TextView contrastValue
        , android.widget.ImageView icBrightness
        , android.widget.ImageView icContrast
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brightnessSeekBar = brightnessSeekBar;
        this.brightnessLayout = brightnessLayout;
        this.brightnessValue = brightnessValue;
        this.contrastSeekBar = contrastSeekBar;
        this.contrastLayout = contrastLayout;
        this.contrastValue = contrastValue;
        this.icBrightness = icBrightness;
        this.icContrast = icContrast;
    }
}
