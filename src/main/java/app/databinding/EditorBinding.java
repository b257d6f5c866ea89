/*
 * Gives typed, final access to fourteen views of one editor screen layout, from toolbar image
 * buttons and a name edit field to a swipe-to-refresh container and a page count label. All of
 * them are set once by the protected constructor, which a subclass calls after mapping the
 * inflated tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.ralritia.scanner.views.BorderTextFrame;

public abstract class EditorBinding extends ViewDataBinding
{

	@NonNull public final ImageView backButton;

	@NonNull public final ConstraintLayout bottomBar;

	@NonNull public final ImageView clearButton;

	@NonNull public final ConstraintLayout contentLayout;

	@NonNull public final ImageView cropButton;

	@NonNull public final ImageView doneButton;

	@NonNull public final AppCompatEditText nameEdit;

	@NonNull public final AppCompatTextView pageCountText;

	@NonNull public final BorderTextFrame borderFrame;

	@NonNull public final SwipeRefreshLayout refreshLayout;

	@NonNull public final ConstraintLayout toolbar;

	@NonNull public final ImageView rotateButton;

	@NonNull public final TextView titleText;

	/**
	 * This ConstraintLayout is distinct from the View passed to the superclass as _root and
	 * returned by getRoot(); the two come from separate arguments.
	 */
	@NonNull public final ConstraintLayout root;

	/**
	 * Parameters run root, toolbar, buttons, bottom bar, edit field and so on rather than in field
	 * order, so a subclass must pass views positionally in exactly this order; swapping two
	 * ImageView arguments still compiles but wires the wrong buttons.
	 */
	protected EditorBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ConstraintLayout root, final ConstraintLayout toolbar, final ImageView backButton, final ImageView doneButton, final ImageView cropButton, final ConstraintLayout bottomBar, final AppCompatEditText nameEdit, final ImageView clearButton, final SwipeRefreshLayout refreshLayout, final ConstraintLayout contentLayout, final ImageView rotateButton, final TextView titleText, final BorderTextFrame borderFrame, final AppCompatTextView pageCountText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.root = root;
		this.toolbar = toolbar;
		this.backButton = backButton;
		this.doneButton = doneButton;
		this.cropButton = cropButton;
		this.bottomBar = bottomBar;
		this.nameEdit = nameEdit;
		this.clearButton = clearButton;
		this.refreshLayout = refreshLayout;
		this.contentLayout = contentLayout;
		this.rotateButton = rotateButton;
		this.titleText = titleText;
		this.borderFrame = borderFrame;
		this.pageCountText = pageCountText;
	}

}
