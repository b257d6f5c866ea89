/*
 * Holds the delete confirmation dialog's views and inflates its layout with no parent. Both
 * inflate overloads pass a null root and attachToRoot false, so the result is a detached view
 * tree. The short overload supplies DataBindingUtil's default component.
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
 * Delete confirmation dialog: detailText confirms, titleText cancels, moveToTrash chooses the trash.
 */
public abstract class DeleteChangeBinding extends ViewDataBinding {

    @NonNull
    public final net.ralritia.scanner.views.CircleImageView avatarImage;
    @NonNull
    public final net.ralritia.scanner.views.BorderTextFrame borderFrame;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.CheckBox moveToTrash;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final android.widget.TextView titleText;

    protected DeleteChangeBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , net.ralritia.scanner.views.CircleImageView avatarImage
        , net.ralritia.scanner.views.BorderTextFrame borderFrame
        , android.widget.TextView subtitleText
        , android.widget.CheckBox moveToTrash
        , android.widget.TextView detailText
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.borderFrame = borderFrame;
        this.subtitleText = subtitleText;
        this.moveToTrash = moveToTrash;
        this.detailText = detailText;
        this.titleText = titleText;
    }

    @NonNull
    public static DeleteChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates so that both overloads share one inflation path.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeleteChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root, LayoutInflater creates no LayoutParams for the top view, so its
        // layout_width and layout_height from the XML have no effect until it is added to a
        // parent.
        return ViewDataBinding.<DeleteChangeBinding>inflateInternal(inflater, R.layout.delete_change_layout, null, false, bindingComponent);
    }
}
