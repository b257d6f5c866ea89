/*
 * Holds nineteen view references from one layout, as final public fields set once by a subclass
 * through the constructor. Besides plain layouts, images and text views, the fields include a
 * ViewPager2, a RecyclerView, a FrameLayout and the app's PageIndicator. Callers reach these views
 * directly through the fields instead of searching the view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import net.ralritia.scanner.ui.process_utils.PageIndicator;

public abstract class DocumentPagerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * rootLayout and pagerContainer are both ConstraintLayouts, so code can address the inner
     * container without going through the root.
     */
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ConstraintLayout pagerContainer;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ImageView previousImage;
    @NonNull
    public final ImageView nextImage;
    @NonNull
    public final LinearLayout actionLayout;
    /**
     * A custom view type from the app, so the subclass cast must match the class declared in the
     * layout.
     */
    @NonNull
    public final PageIndicator pageIndicator;
    @NonNull
    public final ImageView closeImage;
    /**
     * A RecyclerView shows nothing until a caller sets an adapter and a layout manager on it.
     */
    @NonNull
    public final RecyclerView thumbnailList;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView titleText;
    /**
     * A FrameLayout, useful as a host into which other views or fragments can be placed.
     */
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final RelativeLayout toolbarLayout;
    @NonNull
    public final TextView pageCountText;
    @NonNull
    public final TextView pageLabel;
    @NonNull
    public final TextView sideText;
    @NonNull
    public final ImageView shareImage;
    /**
     * A ViewPager2 gets its pages from a RecyclerView-style adapter that callers set; the binding
     * only stores the reference.
     */
    @NonNull
    public final ViewPager2 pager;
    /**
     * _localFieldCount passes straight to ViewDataBinding. The view arguments must come in the
     * order declared here, since parameters of the same type, such as the several ImageViews,
     * would compile even if swapped.
     */
    protected DocumentPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView leftImage
        , ConstraintLayout pagerContainer
        , RelativeLayout headerLayout
        , ImageView previousImage
        , ImageView nextImage
        , LinearLayout actionLayout
        , PageIndicator pageIndicator
        , ImageView closeImage
        , RecyclerView thumbnailList
        , LinearLayout bottomLayout
        , TextView titleText
        , FrameLayout contentFrame
        , RelativeLayout toolbarLayout
        , TextView pageCountText
        , TextView pageLabel
        , TextView sideText
        , ImageView shareImage
        , ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftImage = leftImage;
        this.pagerContainer = pagerContainer;
        this.headerLayout = headerLayout;
        this.previousImage = previousImage;
        this.nextImage = nextImage;
        this.actionLayout = actionLayout;
        this.pageIndicator = pageIndicator;
        this.closeImage = closeImage;
        this.thumbnailList = thumbnailList;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.toolbarLayout = toolbarLayout;
        this.pageCountText = pageCountText;
        this.pageLabel = pageLabel;
        this.sideText = sideText;
        this.shareImage = shareImage;
        // After this line every field is assigned, and no field is written again.
        this.pager = pager;
    }
}
