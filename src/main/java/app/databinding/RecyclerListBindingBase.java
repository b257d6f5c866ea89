/*
 * Exposes an ImageView, a LinearLayout noDataView and a RecyclerView named recycleView as final
 * fields. The protected constructor sets them once, after ViewDataBinding's own constructor has
 * received the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout noDataView;

    @NonNull
    public final RecyclerView recycleView;

    protected RecyclerListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView iconView, LinearLayout noDataView, RecyclerView recycleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.noDataView = noDataView;
        this.recycleView = recycleView;
    }
}
