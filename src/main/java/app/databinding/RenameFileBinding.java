/*
 * Exposes the text field, its input layout, an image, a header container, two text views and a
 * border frame of the rename layout as final fields. The static inflate methods inflate that
 * layout without a parent and return the binding the library creates for it. The protected
 * constructor is how that concrete binding hands over the views it found; callers then read or
 * wire the fields directly.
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
 * Rename dialog: titleText confirms, subtitleText cancels.
 */
public abstract class RenameFileBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editText;
    @NonNull
    public final net.ralritia.scanner.views.CircleImageView circleImage;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout messageTextInputLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topView;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final net.ralritia.scanner.views.BorderTextFrame borderFrame;

    protected RenameFileBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText editText
        , net.ralritia.scanner.views.CircleImageView circleImage
        , com.google.android.material.textfield.TextInputLayout messageTextInputLayout
        , androidx.constraintlayout.widget.ConstraintLayout topView
        , android.widget.TextView subtitleText
        , android.widget.TextView titleText
        , net.ralritia.scanner.views.BorderTextFrame borderFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.circleImage = circleImage;
        this.messageTextInputLayout = messageTextInputLayout;
        this.topView = topView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.borderFrame = borderFrame;
    }

    /**
     * Uses the default component set on DataBindingUtil, which is null unless one was installed.
     */
    @NonNull
    public static RenameFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RenameFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToParent false returns an unattached view tree, so the caller
        // must add getRoot() to a window or container itself.
        return ViewDataBinding.<RenameFileBinding>inflateInternal(inflater, R.layout.rename_file_layout, null, false, bindingComponent);
    }
}
