/*
 * Lays out a RecyclerView horizontally and snaps it with a LinearSnapHelper so scrolling settles
 * with one item centered. When scrolling stops, it picks the visible child whose center is closest
 * to the RecyclerView's center and reports that child's layout position to the registered
 * listener. The RecyclerView reference is stored in onAttachedToWindow, which must run before any
 * scroll callback.
 */
package net.ralritia.scanner.cameraview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SliderLayoutManager extends LinearLayoutManager {

    public interface OnPositionSelectedListener {

        void onPositionSelected(int position);
    }

    private RecyclerView recyclerView;

    private OnPositionSelectedListener listener;

    /**
     * Attached once the RecyclerView is known; it adjusts a fling so an item stops centered.
     */
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();

    public SliderLayoutManager(Context context) {
        super(context);
        // horizontal orientation
        setOrientation(HORIZONTAL);
    }

    /**
     * Horizontal midpoint of the RecyclerView in its own coordinates. With left 100 and right
     * 500 this is 200.
     */
    private int getRecyclerCenterX() {
        return (recyclerView.getRight() - recyclerView.getLeft()) / 2;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);

        Intrinsics.checkNotNull(view);
        // Kept for onScrollStateChanged and getRecyclerCenterX. Both dereference it, so neither may
        // run before onAttachedToWindow.
        recyclerView = view;

        snapHelper.attachToRecyclerView(recyclerView);
    }

    public void setOnPositionSelectedListener(OnPositionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        if (state == RecyclerView.SCROLL_STATE_IDLE) {

            int recyclerCenterX = getRecyclerCenterX();
            // The search starts at the full width, so with no children the position stays -1 and
            // -1 is passed to the listener.
            int minDistance = recyclerView.getWidth();
            int position = -1;

            for (int i = 0, count = recyclerView.getChildCount(); i < count; i++) {
                View child = recyclerView.getChildAt(i);
                // Midpoint of the decorated left and right edges. With 40 and 120 this gives 40 + 40 = 80.
                int childCenterX = getDecoratedLeft(child) + ((getDecoratedRight(child) - getDecoratedLeft(child)) / 2);
                int newDistance = Math.abs(childCenterX - recyclerCenterX);
                // Strict less-than means that on a tie the earlier child in child order wins.
                if (newDistance < minDistance) {
                    minDistance = newDistance;
                    // Reports the adapter layout position, not the child's index among visible
                    // views.
                    position = recyclerView.getChildLayoutPosition(child);
                }
            }

            // Without a listener the computed position is dropped.
            if (listener != null) {
                listener.onPositionSelected(position);
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A vertical orientation consumes no horizontal scroll; the constructor sets horizontal,
        // so this only matters if the orientation is changed later.
        return getOrientation() == VERTICAL ? 0 : super.scrollHorizontallyBy(dx, recycler, state);
    }
}
