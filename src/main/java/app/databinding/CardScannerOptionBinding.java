/*
 * Declares typed references to a card's circular image, a top container and three text views, and
 * inflates the card layout into an instance of this type. Both inflate methods end in
 * inflateInternal with no parent, so the caller must attach the returned root view itself.
 */
package app.databinding;

import android.annotation.SuppressLint;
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

public abstract class CardScannerOptionBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView imgContent;

    @NonNull
    public final ConstraintLayout topView;

    @NonNull
    public final TextView tvLastDocument;

    @NonNull
    public final TextView tvOriginalDocument;

    @NonNull
    public final TextView tvTitle;

    /**
     * Subclasses pass views already cast from their mapped slots, and this constructor only stores
     * them. The parameter order alone decides which view lands in which field.
     */
    protected CardScannerOptionBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CircleImageView imgContent,
            ConstraintLayout topView,
            TextView tvLastDocument,
            TextView tvOriginalDocument,
            TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgContent = imgContent;
        this.topView = topView;
        this.tvLastDocument = tvLastDocument;
        this.tvOriginalDocument = tvOriginalDocument;
        this.tvTitle = tvTitle;
    }

    /**
     * There is no parent parameter, so the result is never attached to a view group.
     */
    public static @NonNull CardScannerOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up, but the layout is inflated without a component
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }

    @SuppressLint("UnknownNullness")
    public static @NonNull CardScannerOptionBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and a false attach flag, no parent layout parameters are applied. The
        // cast succeeds only if the layout is bound to a subclass of this type; otherwise a
        // ClassCastException is thrown.
        return (CardScannerOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_scanner_option_layout, null, false, bindingComponent);
    }
}
