/*
 * Exposes the eleven views of a folder list item as public final fields and offers static inflate
 * methods that build the binding from R.layout.folder_list_view. The three-argument inflate
 * delegates to the four-argument one with a null component. The four-argument version calls
 * ViewDataBinding.inflateInternal and casts the result to this class. Subclasses supply the
 * already-found views through the protected constructor, which calls ViewDataBinding's constructor
 * before assigning the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

public abstract class FolderListItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView count;
    @NonNull
    public final FrameLayout emptyView;
    @NonNull
    public final TextView fileSize;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final LinearLayout imageOverlay;
    @NonNull
    public final ImageView imgFavourite;
    @NonNull
    public final ImageView multiCheck;
    @NonNull
    public final ImageView optionMenu;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView thumbnail;
    @NonNull
    public final TextView title;

    /**
     * Parameter order is fixed because FolderListItemBinding passes its array entries in exactly
     * this sequence; reordering the parameters means reordering those casts too.
     */
    protected FolderListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                        ConstraintLayout rootView, TextView count, FrameLayout emptyView,
                                        TextView fileSize, RelativeLayout header, LinearLayout imageOverlay,
                                        ImageView imgFavourite, ImageView multiCheck, ImageView optionMenu,
                                        com.google.android.material.imageview.ShapeableImageView thumbnail,
                                        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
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
     * Overload for callers that have no DataBindingComponent.
     */
    @NonNull
    public static FolderListItemBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // This overload calls DataBindingUtil.getDefaultComponent() and then delegates with a null component; the four-argument
        // overload does not call it.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static FolderListItemBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent, Object _bindingComponent) {
        // inflateInternal inflates the layout into parent and attaches it only when attachToParent
        // is true. The cast fails with a ClassCastException if the layout is bound to a different
        // binding class.
        return ((FolderListItemBindingBase) inflateInternal(inflater, R.layout.folder_list_view
                , parent, attachToParent, _bindingComponent));
    }
}
