/*
 * Exposes fourteen views of a crop screen layout, among them a PolygonView, a MagnifierImage, a
 * rotate button, an auto crop switch and several text labels, as final fields set once by the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.scanner.MagnifierImage;
import net.ralritia.scanner.scanner.PolygonView;

public abstract class ScannerCropBinding extends ViewDataBinding
{

	@NonNull public final LinearLayout bottomBar;

	@NonNull public final SwitchCompat autoCropSwitch;

	@NonNull public final ConstraintLayout contentRoot;

	@NonNull public final FrameLayout frame;

	@NonNull public final TextView footerView;

	@NonNull public final TextView hintView;

	@NonNull public final MagnifierImage magnifier;

	@NonNull public final PolygonView polygonView;

	@NonNull public final ImageView rotateButton;

	@NonNull public final TextView statusView;

	@NonNull public final TextView subtitleView;

	@NonNull public final TextView titleView;

	@NonNull public final TextView valueView;

	/**
	 * This ConstraintLayout is a separate field from the View handed to the superclass and
	 * returned by getRoot(); the two come from distinct constructor arguments.
	 */
	@NonNull public final ConstraintLayout root;

	/**
	 * Parameter order puts the layouts first, then the magnifier, polygon view, frame, rotate
	 * button and switch, then the six TextViews as title, subtitle, value, hint, status, footer;
	 * since all six share a type, swapping two still compiles and silently mislabels them.
	 */
	protected ScannerCropBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ConstraintLayout root, final ConstraintLayout contentRoot, final LinearLayout bottomBar, final MagnifierImage magnifier, final PolygonView polygonView, final FrameLayout frame, final ImageView rotateButton, final SwitchCompat autoCropSwitch, final TextView titleView, final TextView subtitleView, final TextView valueView, final TextView hintView, final TextView statusView, final TextView footerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.root = root;
		this.contentRoot = contentRoot;
		this.bottomBar = bottomBar;
		this.magnifier = magnifier;
		this.polygonView = polygonView;
		this.frame = frame;
		this.rotateButton = rotateButton;
		this.autoCropSwitch = autoCropSwitch;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.valueView = valueView;
		this.hintView = hintView;
		this.statusView = statusView;
		this.footerView = footerView;
	}

}
