/*
 * Holds two LinearLayouts, primaryLayout and secondaryLayout, which a subclass supplies to the
 * protected constructor in that order; both fields are final and are set once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class TwoLinearLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout primaryLayout;
    @NonNull
    public final android.widget.LinearLayout secondaryLayout;

    /**
     * Both arguments have the same type, so passing them in reverse order compiles but swaps the
     * two fields.
     */
    protected TwoLinearLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.LinearLayout primaryLayout
        , android.widget.LinearLayout secondaryLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
    }
}
