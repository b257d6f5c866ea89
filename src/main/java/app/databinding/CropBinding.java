/*
 * Exposes the views of a crop screen as public final fields. These are a CropImageView from the
 * libcrop package, a LinearLayout option menu, and five RelativeLayout entries (back, rotate, flip
 * vertically, flip horizontally, save), each with a matching ic ImageView and tv TextView. A
 * subclass finds all seventeen views and passes them to the protected constructor, which stores
 * each one in the field of the same name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class CropBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout backLayout;
    @NonNull
    public final net.ralritia.scanner.libcrop.CropImageView cropImage;
    @NonNull
    public final android.widget.RelativeLayout flipHorizontallyLayout;
    @NonNull
    public final android.widget.RelativeLayout flipVerticallyLayout;
    @NonNull
    public final android.widget.ImageView icBack;
    @NonNull
    public final android.widget.ImageView icFlipHorizontally;
    @NonNull
    public final android.widget.ImageView icFlipVertically;
    @NonNull
    public final android.widget.ImageView icRotate;
    @NonNull
    public final android.widget.ImageView icSave;
    @NonNull
    public final android.widget.LinearLayout optionMenuView;
    @NonNull
    public final android.widget.RelativeLayout rotateLayout;
    @NonNull
    public final android.widget.RelativeLayout saveLayout;
    @NonNull
    public final android.widget.TextView tvBack;
    @NonNull
    public final android.widget.TextView tvFlipHorizontally;
    @NonNull
    public final android.widget.TextView tvFlipVertically;
    @NonNull
    public final android.widget.TextView tvRotate;
    @NonNull
    public final android.widget.TextView tvSave;

    /**
     * The parameters are in alphabetical order by field name, not in layout order, so a subclass
     * must pass the views in exactly this sequence. Views of the same type, such as
     * flipHorizontallyLayout and flipVerticallyLayout or any two of the icon ImageViews, can be
     * swapped with no compile or cast error, and the wrong view then lands in each field.
     */
    protected CropBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.RelativeLayout backLayout
        , net.ralritia.scanner.libcrop.CropImageView cropImage
        , android.widget.RelativeLayout flipHorizontallyLayout
        , android.widget.RelativeLayout flipVerticallyLayout
        , android.widget.ImageView icBack
        , android.widget.ImageView icFlipHorizontally
        , android.widget.ImageView icFlipVertically
        , android.widget.ImageView icRotate
        , android.widget.ImageView icSave
        , android.widget.LinearLayout optionMenuView
        , android.widget.RelativeLayout rotateLayout
        , android.widget.RelativeLayout saveLayout
        , android.widget.TextView tvBack
        , android.widget.TextView tvFlipHorizontally
        , android.widget.TextView tvFlipVertically
        , android.widget.TextView tvRotate
        , android.widget.TextView tvSave
    ) {
        // Each view is stored once in a final field, so the references do not change after
        // construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.cropImage = cropImage;
        this.flipHorizontallyLayout = flipHorizontallyLayout;
        this.flipVerticallyLayout = flipVerticallyLayout;
        this.icBack = icBack;
        this.icFlipHorizontally = icFlipHorizontally;
        this.icFlipVertically = icFlipVertically;
        this.icRotate = icRotate;
        this.icSave = icSave;
        this.optionMenuView = optionMenuView;
        this.rotateLayout = rotateLayout;
        this.saveLayout = saveLayout;
        this.tvBack = tvBack;
        this.tvFlipHorizontally = tvFlipHorizontally;
        this.tvFlipVertically = tvFlipVertically;
        this.tvRotate = tvRotate;
        this.tvSave = tvSave;
    }
}
