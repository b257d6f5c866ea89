/*
 * Holds fourteen views as public final fields: two SeekBars, a RecyclerView named thumbnailList,
 * four AppCompatImageView buttons, three ImageViews, and several layouts, one of which is the
 * ConstraintLayout named rootLayout. A subclass finds the views and hands them to the protected
 * constructor in its parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class ListEditBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.SeekBar zoomSeekBar;
    @NonNull
    public final android.widget.ImageView firstImage;
    @NonNull
    public final android.widget.ImageView secondImage;
    @NonNull
    public final android.widget.SeekBar sizeSeekBar;
    @NonNull
    public final android.widget.LinearLayout secondLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView thumbnailList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView firstIconButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView secondIconButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thirdIconButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView fourthIconButton;
    @NonNull
    public final android.widget.ImageView closeImage;

    /**
     * The parameter order is neither alphabetical nor grouped by type, so a subclass must match it
     * position by position. The four AppCompatImageView buttons share one type and the three
     * ImageViews share another, so swapping two of the same type compiles and casts without error
     * but binds the wrong view.
     */
    protected ListEditBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.LinearLayout bottomLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.RelativeLayout headerLayout
        , android.widget.SeekBar zoomSeekBar
        , android.widget.ImageView firstImage
        , android.widget.ImageView secondImage
        , android.widget.SeekBar sizeSeekBar
        , android.widget.LinearLayout secondLayout
        , androidx.recyclerview.widget.RecyclerView thumbnailList
        , androidx.appcompat.widget.AppCompatImageView firstIconButton
        , androidx.appcompat.widget.AppCompatImageView secondIconButton
        , androidx.appcompat.widget.AppCompatImageView thirdIconButton
        , androidx.appcompat.widget.AppCompatImageView fourthIconButton
        , android.widget.ImageView closeImage
    ) {
        // The superclass is initialized first, and then the fourteen assignments fix each
        // reference for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.zoomSeekBar = zoomSeekBar;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.sizeSeekBar = sizeSeekBar;
        this.secondLayout = secondLayout;
        this.thumbnailList = thumbnailList;
        this.firstIconButton = firstIconButton;
        this.secondIconButton = secondIconButton;
        this.thirdIconButton = thirdIconButton;
        this.fourthIconButton = fourthIconButton;
        this.closeImage = closeImage;
    }
}
