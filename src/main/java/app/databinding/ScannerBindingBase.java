/*
 * Holds seventeen views as public final fields: four RelativeLayouts (auto, back, none, save) with
 * matching ImageView and TextView fields, a LinearLayout option menu, a FrameLayout with an
 * ImageView, a PolygonView and a MagnifierImage. The protected constructor first lets
 * ViewDataBinding take the component, root and local field count, then assigns every field from
 * its parameter. Subclasses must therefore supply all seventeen views in the declared order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.scanner.MagnifierImage;
import net.ralritia.scanner.scanner.PolygonView;

public abstract class ScannerBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout auto;

    @NonNull
    public final RelativeLayout back;

    @NonNull
    public final ImageView icAutoDetect;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final ImageView icNoCrop;

    @NonNull
    public final ImageView icSave;

    @NonNull
    public final MagnifierImage magnifierImage;

    @NonNull
    public final RelativeLayout none;

    @NonNull
    public final LinearLayout optionMenuView;

    @NonNull
    public final PolygonView polygonView;

    @NonNull
    public final RelativeLayout save;

    @NonNull
    public final FrameLayout sourceFrame;

    @NonNull
    public final ImageView sourceImageView;

    @NonNull
    public final TextView tvAutoDetect;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvNoCrop;

    @NonNull
    public final TextView tvSave;

    /**
     * Parameters run alphabetically by field name, and ScannerBinding's casts depend on this exact
     * order. Views of the same type, such as the four TextViews, would be silently swapped if the
     * parameters were reordered.
     */
    protected ScannerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                 RelativeLayout auto, RelativeLayout back, ImageView icAutoDetect, ImageView icBack,
                                 ImageView icNoCrop, ImageView icSave, MagnifierImage magnifierImage,
                                 RelativeLayout none, LinearLayout optionMenuView, PolygonView polygonView,
                                 RelativeLayout save, FrameLayout sourceFrame, ImageView sourceImageView,
                                 TextView tvAutoDetect, TextView tvBack, TextView tvNoCrop, TextView tvSave) {
        // Called before any field is assigned, as Java requires for a superclass constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.auto = auto;
        this.back = back;
        this.icAutoDetect = icAutoDetect;
        this.icBack = icBack;
        this.icNoCrop = icNoCrop;
        this.icSave = icSave;
        this.magnifierImage = magnifierImage;
        this.none = none;
        this.optionMenuView = optionMenuView;
        this.polygonView = polygonView;
        this.save = save;
        this.sourceFrame = sourceFrame;
        this.sourceImageView = sourceImageView;
        this.tvAutoDetect = tvAutoDetect;
        this.tvBack = tvBack;
        this.tvNoCrop = tvNoCrop;
        this.tvSave = tvSave;
    }
}
