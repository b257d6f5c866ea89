/*
 * Holds fourteen view references from one layout as final public fields that a subclass sets once
 * through the constructor. The types include a SeekBar, a RecyclerView and the app's StickerView.
 * StickerEditorBindingImpl finds each view by id and passes it here in the constructor's parameter
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.ralritia.scanner.views.sticker.StickerView;

public abstract class StickerEditorBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bottomGallery;
    @NonNull
    public final RelativeLayout bottomMenu;
    @NonNull
    public final FrameLayout opacityHeader;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView opacityImage;
    @NonNull
    public final ImageView saveButton;
    @NonNull
    public final LinearLayout opacityLayout;
    /**
     * photo is a plain ImageView, separate from stickerView.
     */
    @NonNull
    public final ImageView photo;
    @NonNull
    public final RecyclerView colorList;
    @NonNull
    public final RelativeLayout backSaveHeader;
    /**
     * StickerEditorBindingImpl fills this from the view with id sb_brush_size.
     */
    @NonNull
    public final SeekBar brushSizeSeekBar;
    /**
     * A custom view type from the app, so the layout must declare that class for the subclass cast
     * to succeed.
     */
    @NonNull
    public final StickerView stickerView;
    @NonNull
    public final TextView hintText;
    /**
     * Typed as a plain View because only the view itself is referenced; it is filled from
     * view_line1.
     */
    @NonNull
    public final View dividerLine;
    /**
     * _localFieldCount goes straight to ViewDataBinding. Order matters here because parameters of
     * the same type, such as the four ImageViews, would still compile if swapped.
     */
    protected StickerEditorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout bottomGallery
        , RelativeLayout bottomMenu
        , FrameLayout opacityHeader
        , ImageView backButton
        , ImageView opacityImage
        , ImageView saveButton
        , LinearLayout opacityLayout
        , ImageView photo
        , RecyclerView colorList
        , RelativeLayout backSaveHeader
        , SeekBar brushSizeSeekBar
        , StickerView stickerView
        , TextView hintText
        , View dividerLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGallery = bottomGallery;
        this.bottomMenu = bottomMenu;
        this.opacityHeader = opacityHeader;
        this.backButton = backButton;
        this.opacityImage = opacityImage;
        this.saveButton = saveButton;
        this.opacityLayout = opacityLayout;
        this.photo = photo;
        this.colorList = colorList;
        this.backSaveHeader = backSaveHeader;
        this.brushSizeSeekBar = brushSizeSeekBar;
        this.stickerView = stickerView;
        this.hintText = hintText;
        // After this line every field is assigned, and no field is written again.
        this.dividerLine = dividerLine;
    }
}
