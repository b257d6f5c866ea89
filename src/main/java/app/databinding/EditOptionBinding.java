/*
 * Declares a binding with five view references, plus two static helpers that inflate the
 * edit_option_layout resource into that binding. The one-argument helper forwards to the
 * two-argument one with a null component. The two-argument helper inflates with no parent and
 * without attaching, so the caller adds the root view wherever it is needed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;
import net.ralritia.scanner.views.CircleImageView;

public abstract class EditOptionBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView imageContent;
    @NonNull
    public final ConstraintLayout topView;
    @NonNull
    public final TextView lastDocumentText;
    @NonNull
    public final TextView originalDocumentText;
    @NonNull
    public final TextView titleText;
    /**
     * The subclass passes views that are already cast, and each is stored once in a final field.
     */
    protected EditOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView imageContent
        , ConstraintLayout topView
        , TextView lastDocumentText
        , TextView originalDocumentText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageContent = imageContent;
        this.topView = topView;
        this.lastDocumentText = lastDocumentText;
        this.originalDocumentText = originalDocumentText;
        this.titleText = titleText;
    }
    /**
     * Without a parent, the root's layout parameters from the XML are not applied until the caller
     * adds the view to a container.
     */
    @NonNull
    public static EditOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up but not passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    public static EditOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding typed as EditOptionBinding.
        // false for attachToRoot leaves the view detached, and bindingComponent is passed through
        // as given.
        return ViewDataBinding.inflateInternal(inflater, R.layout.edit_option_layout, null, false, bindingComponent);
    }
}
