/*
 * Holds the views of a list layout as public final fields set once from a subclass constructor: a
 * recycler, header and footer containers, a frame, and two stroked text views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.ralritia.scanner.views.StrokedTextView;

public abstract class ListBaseBinding extends ViewDataBinding {
    // Views
    public final FrameLayout frameLayout;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout headerLayout;

    public final RecyclerView recyclerView;

    public final StrokedTextView subtitleText;

    public final StrokedTextView titleText;

    /**
     * The parameter order differs from the field declaration order. Subclasses must pass the
     * recycler first, then the frame, header and footer, and last the two text views with the
     * subtitle before the title.
     */
    protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RecyclerView recyclerView,
                              FrameLayout frameLayout,
                              ConstraintLayout headerLayout,
                              ConstraintLayout footerLayout,
                              StrokedTextView subtitleText,
                              StrokedTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.frameLayout = frameLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
