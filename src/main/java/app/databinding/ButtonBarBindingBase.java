/*
 * Keeps final references to six views of a button bar layout: a RelativeLayout, a bottom
 * LinearLayout, two Buttons, an ImageButton and a ViewPager. A subclass finds these views and
 * hands them to the protected constructor. That constructor first forwards the binding component,
 * root view and local field count to ViewDataBinding, then stores each view, so every field is set
 * once and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ButtonBarBindingBase extends ViewDataBinding {

    @NonNull
    public final RelativeLayout action;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final Button button1;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final ViewPager layoutViewPager;

    @NonNull
    public final Button settings;

    protected ButtonBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                   RelativeLayout action, LinearLayout bottomBar, Button button1,
                                   ImageButton imageButton, ViewPager layoutViewPager, Button settings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.bottomBar = bottomBar;
        this.button1 = button1;
        this.imageButton = imageButton;
        this.layoutViewPager = layoutViewPager;
        this.settings = settings;
    }
}
