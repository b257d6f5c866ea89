/*
 * Holds a LinearLayout container, a ViewPager2, a thumbnail RecyclerView and an optional
 * PageIndicator from one inflated layout, each set once by the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import net.ralritia.scanner.ui.process_utils.PageIndicator;

public abstract class PageIndicatorBinding extends ViewDataBinding
{

	@NonNull public final LinearLayout container;

	/**
	 * Nullable, unlike the other fields, so callers must check it for null before use.
	 */
	@Nullable public final PageIndicator pageIndicator;

	@NonNull public final RecyclerView thumbnailList;

	@NonNull public final ViewPager2 viewPager;

	/**
	 * Argument order is container, indicator, pager, list, not the field order.
	 */
	protected PageIndicatorBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final LinearLayout container, final PageIndicator pageIndicator, final ViewPager2 viewPager, final RecyclerView thumbnailList) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.pageIndicator = pageIndicator;
		this.viewPager = viewPager;
		this.thumbnailList = thumbnailList;
	}

}
