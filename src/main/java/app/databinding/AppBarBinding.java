/*
 * Holds typed references to an app bar layout and its toolbar, set once by a subclass constructor
 * that also passes the binding component, root view and observed-field count up to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding
{

	@NonNull public final AppBarLayout appBar;

	@NonNull public final Toolbar toolbar;

	protected AppBarBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppBarLayout appBar, final Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appBar = appBar;
		this.toolbar = toolbar;
	}

}
