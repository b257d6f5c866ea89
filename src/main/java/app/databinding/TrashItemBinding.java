/*
 * Holds the views of the trash row layout as public final fields and inflates that layout. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.trash_item_view, which
 * builds the concrete binding; its constructor passes each found view up to the protected
 * constructor here. The three-argument overload uses DataBindingUtil's default component.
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
 * Row of a trashed folder or image: thumbnail, title, count, size and option menu.
 */
public abstract class TrashItemBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor; being final, each field points at the same view for the
     * life of the binding, so a holder can keep the binding and reuse these views on every bind.
     */
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.FrameLayout emptyView;
    @NonNull
    public final android.widget.TextView fileSizeText;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.ImageView optionMenu;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView thumbnailImage;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Stores the views in the order received; _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected TrashItemBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.TextView countText
        , android.widget.FrameLayout emptyView
        , android.widget.TextView fileSizeText
        , android.widget.RelativeLayout headerLayout
        , android.widget.ImageView optionMenu
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.google.android.material.imageview.ShapeableImageView thumbnailImage
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.emptyView = emptyView;
        this.fileSizeText = fileSizeText;
        this.headerLayout = headerLayout;
        this.optionMenu = optionMenu;
        this.rootLayout = rootLayout;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
    }

    @NonNull
    public static TrashItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root at once; a RecyclerView adapter passes
        // false and lets the RecyclerView attach it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrashItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                     boolean attachToRoot, @Nullable Object bindingComponent) {
        // The data binding runtime picks the concrete binding from the layout id, so the result is
        // a subclass bound to trash_item_view.
        return ViewDataBinding.<TrashItemBinding>inflateInternal(inflater, R.layout.trash_item_view, root, attachToRoot, bindingComponent);
    }
}
