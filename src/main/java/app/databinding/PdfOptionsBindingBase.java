/*
 * Gives typed, final access to the PDF options views: the top ConstraintLayout, the two option
 * TextViews and a BorderTextFrame held as tvTitle. The protected constructor lets ViewDataBinding
 * set up the component, root and field count, then stores the views passed in by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.views.BorderTextFrame;

public abstract class PdfOptionsBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout topView;

    @NonNull
    public final TextView tvCreatePdfForEntire;

    @NonNull
    public final TextView tvCreatePdfForThis;

    @NonNull
    public final BorderTextFrame tvTitle;

    protected PdfOptionsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout topView, TextView tvCreatePdfForEntire, TextView tvCreatePdfForThis,
                                    BorderTextFrame tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topView = topView;
        this.tvCreatePdfForEntire = tvCreatePdfForEntire;
        this.tvCreatePdfForThis = tvCreatePdfForThis;
        this.tvTitle = tvTitle;
    }
}
