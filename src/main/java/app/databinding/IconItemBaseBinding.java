/*
 * Holds an icon, a title and a ConstraintLayout container for an icon item, each set once by a
 * subclass constructor from the views it resolves.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconItemBaseBinding extends ViewDataBinding {
    // Views
    public final ImageView icon;

    public final TextView title;

    /**
     * An inner container view, distinct from the binding's root view that is passed to the super
     * constructor.
     */
    public final ConstraintLayout rootLayout;

    protected IconItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView icon, TextView title,
                                  ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.rootLayout = rootLayout;
    }
}
