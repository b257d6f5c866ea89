/*
 * Shows the multi-scan activity's scanned documents in a two-column grid and lets the user drag
 * items through an ItemTouchHelper. initViews builds the grid, its spacing, the adapter over the
 * activity's scanned list and the touch helper. onResume reloads that list into the adapter.
 * navigateUp writes a "Moved" flag of true into the previous back stack entry's saved state before
 * popping, but the on-screen back arrow pops without setting it.
 */
package net.ralritia.scanner.ui.move;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.BaseBindingFragment;
import app.databinding.ItemListBinding;
import app.icon.factory.IconFactory;

import app.touch.ImagesItemTouchCallback;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import adapter.MovableImageAdapter;

import net.ralritia.scanner.R;
import net.ralritia.scanner.ui.multi.MultiScanActivity;

import viewmodel.FreeCropViewModel;

public final class MovableFragment extends BaseBindingFragment<ItemListBinding, FreeCropViewModel> {
    /**
     * Assigned in initViews and read in onResume; while it is still null, the checks in onResume
     * throw an uninitialized-property exception instead of continuing.
     */
    private MovableImageAdapter movableImageAdapter;
    /**
     * requireActivity throws if the fragment is detached, and the cast throws if the host is any
     * activity other than MultiScanActivity.
     */
    private MultiScanActivity getScanActivity() {
        return ((MultiScanActivity) this.requireActivity());
    }

    @Override
    public void navigateUp() {
        NavController navController = NavHostFragment.findNavController(this);
        // The previous entry is the destination being returned to, so the flag lands in the
        // SavedStateHandle that screen can read; with no previous entry the flag is skipped.
        NavBackStackEntry backStackEntry = navController.getPreviousBackStackEntry();

        if(backStackEntry != null) {
            SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
            if(savedStateHandle != null) {
                savedStateHandle.set("Moved", Boolean.TRUE);
            }
        }

        // Runs whether or not the flag could be stored.
        navController.navigateUp();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.movable_fragement;
    }

    @Override
    public FreeCropViewModel createViewModel() {
        return new FreeCropViewModel();
    }



    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the activity's current scanned list, so the grid reflects changes
        // made while this screen was hidden.
        MovableImageAdapter movableImageAdapter = this.movableImageAdapter;
        if(movableImageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movableImageAdapter");
            movableImageAdapter = null;
        }
        movableImageAdapter.setItems(this.getScanActivity().getScannedDocs());
        MovableImageAdapter movableImageAdapter1 = this.movableImageAdapter;
        if(movableImageAdapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movableImageAdapter");
            movableImageAdapter1 = null;
        }
        // A full rebind is used because no per-item change information is available after
        // setItems.
        movableImageAdapter1.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        ActionBar actionBar = ((MultiScanActivity) this.requireActivity()).getSupportActionBar();
        // Throws if the activity has no support action bar, so the up arrow below is never
        // silently skipped.
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.getBinding().rightIcon.setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon.cmd_cursor_pointer, R.color.text_color_80, 32));
        this.getBinding().leftIcon.setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon.cmd_arrow_left, R.color.text_white_color_80, 26));
        // This path only pops the back stack, so unlike navigateUp it never sets the "Moved" flag.
        this.getBinding().leftIcon.setOnClickListener(view -> onBackClicked(this, view));
        Context context = this.getContext();
        // The span count of 2 must match the decoration's spanCount below, or its column
        // arithmetic will pad the wrong cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        this.getBinding().listRecyclerView.setLayoutManager(gridLayoutManager);
        // With includeEdge true the outer edges get the full spacing as well as the gaps between
        // items.
        this.getBinding().listRecyclerView.addItemDecoration(new GridSpacingDecoration(2, this.dpToPx(10), true));
        this.getBinding().listRecyclerView.setItemAnimator(new DefaultItemAnimator());
        Context requiredContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
        MultiScanActivity multiScanActivity = this.getScanActivity();
        ArrayList adapterItemsList = multiScanActivity.getScannedDocs();
        // The adapter is built from the activity's scanned documents, the same source onResume
        // reloads from.
        this.movableImageAdapter = new MovableImageAdapter(requiredContext, adapterItemsList);
        MovableImageAdapter movableImageAdapter = this.movableImageAdapter;
        if(movableImageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movableImageAdapter");
            movableImageAdapter = null;
        }

        // The callback receives the adapter so gestures picked up by the touch helper act on the
        // adapter's items.
        ImagesItemTouchCallback imagesItemTouchCallback = new ImagesItemTouchCallback(movableImageAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(imagesItemTouchCallback);
        // Attaching binds the helper's gesture handling to this grid's items.
        itemTouchHelper.attachToRecyclerView(this.getBinding().listRecyclerView);
        this.getBinding().listRecyclerView.setAdapter(this.movableImageAdapter);
    }

    /**
     * Back-arrow handler: it pops the back stack without writing any result to the previous entry.
     */
    private static final void onBackClicked(MovableFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NavController navController = NavHostFragment.findNavController(this$0);
        navController.navigateUp();
    }

    /**
     * Inner decoration that gives every grid cell the same total horizontal inset by splitting the
     * spacing between neighbouring columns according to each item's column (its adapter position
     * modulo spanCount). With includeEdge the outer sides and the first row's top also get the
     * spacing; without it only the gaps between cells do. Integer division drops remainders, so a
     * spacing that is not divisible by spanCount splits unevenly.
     */
    public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private final boolean includeEdge;
        private final int spacing;
        private final int spanCount;

        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            super();
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            int position = parent.getChildAdapterPosition(view);
            int spanCount = this.spanCount;
            int column = position % spanCount;
            if(this.includeEdge) {
                // Example with spacing 10 and span 2: column 0 gets left 10 and right 5, and
                // column 1 gets left 5 and right 10, so both outer edges are 10 and the middle gap
                // is 5 plus 5.
                outRect.left = this.spacing - column * this.spacing / spanCount;
                outRect.right = (column + 1) * this.spacing / spanCount;
                // Only the first row gets a top inset, while every item gets a bottom inset, so
                // rows stay one spacing apart.
                if(position < spanCount) {
                    outRect.top = this.spacing;
                }

                outRect.bottom = this.spacing;
            } else {
                // Example with spacing 10 and span 2: column 0 gets left 0 and right 5, and column
                // 1 gets left 5 and right 0, so the outer edges stay flush and the gap is 10.
                outRect.left = column * this.spacing / spanCount;
                outRect.right = this.spacing - (column + 1) * this.spacing / spanCount;
                // Every row but the first gets a top inset, which puts one spacing between rows.
                if(position >= spanCount) {
                    outRect.top = this.spacing;
                }
            }
        }
    }
}
