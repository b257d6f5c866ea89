/*
 * Exposes the back and delete image buttons, the ViewPager2 of camera views and the
 * ConstraintLayout toolbar of one inflated layout as final fields, filled once by a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class CameraPagerBinding extends ViewDataBinding
{

	@NonNull public final ImageView backButton;

	@NonNull public final ViewPager2 cameraViews;

	@NonNull public final ImageView deleteButton;

	@NonNull public final ConstraintLayout toolbar;

	/**
	 * Arguments arrive as pager, back, delete, toolbar, which differs from the field order, so a
	 * subclass must pass views in this parameter order.
	 */
	protected CameraPagerBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ViewPager2 cameraViews, final ImageView backButton, final ImageView deleteButton, final ConstraintLayout toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cameraViews = cameraViews;
		this.backButton = backButton;
		this.deleteButton = deleteButton;
		this.toolbar = toolbar;
	}

}
