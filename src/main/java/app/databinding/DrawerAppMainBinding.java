/*
 * Holds the drawer layout, its navigation view and the nested binding of the included
 * app_bar_app_main layout; the implementation registers that nested binding as contained, so
 * rebinds, invalidation and lifecycle owner changes are passed on to it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerAppMainBinding extends ViewDataBinding
{

	@NonNull public final AppBarLayoutBinding includedAppBar;

	@NonNull public final DrawerLayout drawerLayout;

	@NonNull public final NavigationView navView;

	protected DrawerAppMainBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppBarLayoutBinding includedAppBar, final DrawerLayout drawerLayout, final NavigationView navView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.includedAppBar = includedAppBar;
		this.drawerLayout = drawerLayout;
		this.navView = navView;
	}

}
