/*
 * Holds four views (a CircleImageView, a ListView, the ConstraintLayout rootLayout and a
 * BorderTextFrame) and provides static factories that inflate R.layout.share_file_layout. The
 * factories never attach the inflated view to a parent, because they pass a null root and false
 * for attachToRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

@SuppressWarnings("unused")
public abstract class ShareFileBinding extends ViewDataBinding {

    @NonNull
    public final net.ralritia.scanner.views.CircleImageView avatarView;
    @NonNull
    public final android.widget.ListView fileList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final net.ralritia.scanner.views.BorderTextFrame nameFrame;

    protected ShareFileBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , net.ralritia.scanner.views.CircleImageView avatarView
        , android.widget.ListView fileList
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , net.ralritia.scanner.views.BorderTextFrame nameFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.fileList = fileList;
        this.rootLayout = rootLayout;
        this.nameFrame = nameFrame;
    }

    /**
     * Requests the default component without using it, then inflates with a null binding
     * component.
     */
    public static ShareFileBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ShareFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent view, the inflated root gets no layout params generated from a parent.
        // The cast requires the binding created for this layout to be a ShareFileBinding.
        return (ShareFileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_file_layout, null, false, bindingComponent);
    }

}
