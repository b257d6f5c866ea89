/*
 * Holds four views of an image item as public final fields: a background View, a thumbnail
 * ImageView, a title TextView and a ConstraintLayout. The protected constructor hands the
 * component, root and local field count to ViewDataBinding first, then assigns the views given by
 * the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBindingBase extends ViewDataBinding {
    @NonNull
    public final View bgView;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ConstraintLayout view;

    protected ImageItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                   View bgView, ImageView thumbnail, TextView tvTitle,
                                   ConstraintLayout view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.thumbnail = thumbnail;
        this.tvTitle = tvTitle;
        this.view = view;
    }
}
