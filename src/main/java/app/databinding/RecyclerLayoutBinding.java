/*
 * Holds typed references to a list screen: an icon, a RecyclerView, top and bottom
 * ConstraintLayout containers, and title and retry text views. All are final and assigned once by
 * the protected constructor, so a subclass must locate every view first.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout topContainer;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView retryText;

    /**
     * Parameters of the same type, the two containers or the two text views, can be swapped
     * without a compile error, which would bind the wrong view.
     */
    protected RecyclerLayoutBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView icon,
            RecyclerView recyclerView,
            ConstraintLayout topContainer,
            ConstraintLayout bottomContainer,
            TextView titleText,
            TextView retryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.titleText = titleText;
        this.retryText = retryText;
    }
}
