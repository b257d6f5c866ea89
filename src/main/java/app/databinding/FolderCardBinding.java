/*
 * Declares typed references to a folder card. These are the CardView, a thumbnail with an
 * empty-view frame and an overlay, a favourite icon, and a header with title, count and file-size
 * text. There are also an option menu icon and a multi-check icon. The inflate methods turn the
 * folder card layout into an instance of this type, optionally attaching it to a parent, and all
 * fields are final and set once by the protected constructor.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

public abstract class FolderCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView count;

    @NonNull
    public final FrameLayout emptyView;

    @NonNull
    public final TextView fileSize;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final RelativeLayout imageOverlay;

    @NonNull
    public final ImageView imgFavourite;

    @NonNull
    public final ImageView multiCheck;

    @NonNull
    public final ImageView optionMenu;

    @NonNull
    public final AppCompatImageView thumbnail;

    @NonNull
    public final TextView title;

    /**
     * Parameters follow alphabetical field order. Several share the ImageView or TextView type, so
     * a swapped pair compiles but binds the wrong view.
     */
    protected FolderCardBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CardView cardView,
            TextView count,
            FrameLayout emptyView,
            TextView fileSize,
            ConstraintLayout header,
            RelativeLayout imageOverlay,
            ImageView imgFavourite,
            ImageView multiCheck,
            ImageView optionMenu,
            AppCompatImageView thumbnail,
            TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.count = count;
        this.emptyView = emptyView;
        this.fileSize = fileSize;
        this.header = header;
        this.imageOverlay = imageOverlay;
        this.imgFavourite = imgFavourite;
        this.multiCheck = multiCheck;
        this.optionMenu = optionMenu;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    /**
     * As with LayoutInflater, a non-null root supplies layout parameters for the card, and
     * attachToRoot also adds the card to that root.
     */
    public static @NonNull FolderCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but the layout is inflated without a component
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }

    @SuppressLint("UnknownNullness")
    public static @NonNull FolderCardBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only if folder_card is bound to a FolderCardBinding subclass;
        // otherwise a ClassCastException is thrown.
        return (FolderCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.folder_card, root, attachToRoot, bindingComponent);
    }
}
