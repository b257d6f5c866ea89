/*
 * Holds the views of a progress display: a Material CircularProgressIndicator, a RelativeLayout
 * rlProgress and two TextViews, tvLoading and tvLoadingDesp. A subclass passes them to the
 * protected constructor, which runs ViewDataBinding's constructor with the component, root and
 * local field count before assigning each final field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressIndicatorBindingBase extends ViewDataBinding {

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final RelativeLayout rlProgress;

    @NonNull
    public final TextView tvLoading;

    @NonNull
    public final TextView tvLoadingDesp;

    protected ProgressIndicatorBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                           CircularProgressIndicator progressIndicator, RelativeLayout rlProgress,
                                           TextView tvLoading, TextView tvLoadingDesp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressIndicator = progressIndicator;
        this.rlProgress = rlProgress;
        this.tvLoading = tvLoading;
        this.tvLoadingDesp = tvLoadingDesp;
    }
}
