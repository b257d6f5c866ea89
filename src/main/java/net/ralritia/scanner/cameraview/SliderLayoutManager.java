package net.ralritia.scanner.cameraview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Horizontal layout manager that reports which child sits nearest the center once scrolling stops.
 */
public final class SliderLayoutManager extends LinearLayoutManager {

    public interface OnPositionSelectedListener {

        void onPositionSelected(int position);
    }

    private RecyclerView recyclerView;

    private OnPositionSelectedListener listener;

    public SliderLayoutManager(Context context) {
        super(context);
        // horizontal orientation
        A2(HORIZONTAL);
    }

    /**
     * Horizontal midpoint of the RecyclerView in its parent's coordinates. With left 100 and right
     * 500 this is 200 + 100 = 300.
     */
    private int getRecyclerCenterX() {
        return (recyclerView.getRight() - recyclerView.getLeft()) / 2 + recyclerView.getLeft();
    }

    @Override
    public void H0(RecyclerView view) {
        super.H0(view);

        Intrinsics.checkNotNull(view);
        // Kept for f1 and getRecyclerCenterX. Both dereference it, so neither may run before H0.
        recyclerView = view;

        new p_2().b(recyclerView);
    }

    public void setOnPositionSelectedListener(OnPositionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void Y0(RecyclerView.w_2 recycler, RecyclerView.b0_2 state) {
        Intrinsics.e(state, "state");
        super.Y0(recycler, state);
    }

    @Override
    public void f1(int state) {
        super.f1(state);

        if (state == RecyclerView.SCROLL_STATE_IDLE) {

            int recyclerCenterX = getRecyclerCenterX();
            // Starting at the full width means a child that far or farther from center is never
            // chosen. With no children the listener receives -1.
            int minDistance = recyclerView.getWidth();
            int position = -1;

            for (int i = 0, count = recyclerView.getChildCount(); i < count; i++) {
                View child = recyclerView.getChildAt(i);
                // Midpoint of R and U. With R 40 and U 120 this gives 40 + 40 = 80.
                int childCenterX = R(child) + ((U(child) - R(child)) / 2);
                int newDistance = Math.abs(childCenterX - recyclerCenterX);
                if (newDistance < minDistance) {
                    minDistance = newDistance;
                    position = recyclerView.g0(child);
                }
            }

            // The listener is optional. It is called on every idle state, even when the position
            // is unchanged.
            if (listener != null) {
                listener.onPositionSelected(position);
            }
        }
    }

    @Override
    public int x1(int dx, RecyclerView.w_2 recycler, RecyclerView.b0_2 state) {
        return m2() == VERTICAL ? 0 : super.x1(dx, recycler, state);
    }
}
