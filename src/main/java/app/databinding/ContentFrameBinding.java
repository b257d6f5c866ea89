/*
 * Holds one FrameLayout, contentFrame, which a subclass supplies through the protected
 * constructor; the field is final and is set once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class ContentFrameBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout contentFrame;

    protected ContentFrameBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.FrameLayout contentFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
    }
}
