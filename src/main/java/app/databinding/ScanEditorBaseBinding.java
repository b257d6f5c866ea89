/*
 * Holds the twenty-five views of the scan editor screen as public final fields. They are a collage
 * view, close, check and right-rotation controls, a title, an option recycler and option view, a
 * divider view and a bottom menu. The menu has five RelativeLayout entries (add, sheet, template,
 * crop, filter), each with an icon and a text view. A subclass resolves all of them from the
 * inflated layout and passes them in one constructor call. Both the fields and the constructor
 * parameters are in alphabetical order by name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.ralritia.scanner.ui.collection.CollageView;
import net.ralritia.scanner.views.StrokedTextView;

public abstract class ScanEditorBaseBinding extends ViewDataBinding {

    // Views
    public final RelativeLayout addLayout;
    /**
     * The container holding the five bottom entries.
     */
    public final LinearLayout bottomLinearView;
    public final ConstraintLayout bottomMenu;
    public final ImageView checkButton;
    public final ImageView closeButton;
    /**
     * The app's own CollageView type, so the subclass cast needs the view with this id to be a
     * CollageView.
     */
    public final CollageView collage;
    public final RelativeLayout cropLayout;
    public final RelativeLayout filterLayout;
    public final ImageView icAdd;
    public final ImageView icCrop;
    public final ImageView icFilter;
    public final ImageView icSheet;
    public final ImageView icTemplate;
    /**
     * A RecyclerView, kept apart from optionView, which is a plain LinearLayout.
     */
    public final RecyclerView optionMenu;
    public final LinearLayout optionView;
    /**
     * Declared as AppCompatImageView rather than ImageView, so the mapped view must be of that
     * type.
     */
    public final AppCompatImageView rightRotation;
    public final RelativeLayout sheetLayout;
    public final RelativeLayout templateLayout;
    /**
     * The app's StrokedTextView, not a plain TextView.
     */
    public final StrokedTextView title;
    public final TextView tvBack;
    public final TextView tvCrop;
    public final TextView tvFilter;
    public final TextView tvSheet;
    public final TextView tvTemplate;
    /**
     * Exposed only as a View, so callers get no widget-specific methods for it.
     */
    public final View viewLine;

    /**
     * Every argument is stored unchanged in the field of the same name. Many parameters share a
     * type (five ImageViews, five TextViews, four RelativeLayouts), so passing slots in the wrong
     * position swaps views silently and the compiler cannot catch it.
     */
    protected ScanEditorBaseBinding(final Object _bindingComponent, final View _root,
                                    final int _localFieldCount,
                                    final RelativeLayout _addLayout,
                                    final LinearLayout _bottomLinearView,
                                    final ConstraintLayout _bottomMenu,
                                    final ImageView _checkButton,
                                    final ImageView _closeButton,
                                    final CollageView _collage,
                                    final RelativeLayout _cropLayout,
                                    final RelativeLayout _filterLayout,
                                    final ImageView _icAdd,
                                    final ImageView _icCrop,
                                    final ImageView _icFilter,
                                    final ImageView _icSheet,
                                    final ImageView _icTemplate,
                                    final RecyclerView _optionMenu,
                                    final LinearLayout _optionView,
                                    final AppCompatImageView _rightRotation,
                                    final RelativeLayout _sheetLayout,
                                    final RelativeLayout _templateLayout,
                                    final StrokedTextView _title,
                                    final TextView _tvBack,
                                    final TextView _tvCrop,
                                    final TextView _tvFilter,
                                    final TextView _tvSheet,
                                    final TextView _tvTemplate,
                                    final View _viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLayout = _addLayout;
        this.bottomLinearView = _bottomLinearView;
        this.bottomMenu = _bottomMenu;
        this.checkButton = _checkButton;
        this.closeButton = _closeButton;
        this.collage = _collage;
        this.cropLayout = _cropLayout;
        this.filterLayout = _filterLayout;
        this.icAdd = _icAdd;
        this.icCrop = _icCrop;
        this.icFilter = _icFilter;
        this.icSheet = _icSheet;
        this.icTemplate = _icTemplate;
        this.optionMenu = _optionMenu;
        this.optionView = _optionView;
        this.rightRotation = _rightRotation;
        this.sheetLayout = _sheetLayout;
        this.templateLayout = _templateLayout;
        this.title = _title;
        this.tvBack = _tvBack;
        this.tvCrop = _tvCrop;
        this.tvFilter = _tvFilter;
        this.tvSheet = _tvSheet;
        this.tvTemplate = _tvTemplate;
        this.viewLine = _viewLine;
    }
}
