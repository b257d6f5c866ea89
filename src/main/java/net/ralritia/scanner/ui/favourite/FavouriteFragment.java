/*
 * Lists favourite items from the app repository through the adapter owned by FavouriteViewModel.
 * initViews attaches that adapter, loads the items and observes the view model's UI state.
 * handleUiState turns each state into a progress dialog, a folder or image menu, a navigation, or
 * an empty-view toggle. Callbacks for deleted and renamed images edit the adapter's list in place
 * and notify only the affected row, while onItemsChanged reloads the whole list.
 */
package net.ralritia.scanner.ui.favourite;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.actions.MediaActionsFragment;
import app.databinding.RecyclerEmptyBinding;
import app.imageview.ImageViewFragment;
import app.navigation.BrowseEvent;
import app.navigation.FavouriteFragmentDirections;
import favourites.FavouriteViewModel;
import app.pdf.util.DatabaseRepository;
import app.pdf.util.DocumentUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.AppConfig;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;

import androidx.navigation.NavDirections;

import kotlin.Unit;

public final class FavouriteFragment extends MediaActionsFragment<RecyclerEmptyBinding, FavouriteViewModel> {
    /**
     * Created in initViews as a three-column vertical grid; only the linear manager is attached
     * there.
     */
    public GridLayoutManager gridLayoutManager;
    /**
     * Vertical and not reversed. It is set in initViews, and the getter throws if it is read
     * before then.
     */
    public LinearLayoutManager linearLayoutManager;

    @Override
    public int getLayoutRes() {
        return R.layout.favourite_fragment;
    }

    /**
     * The field must be set in initViews first. Before that, Intrinsics.throwUninitializedPropertyAccessException is reached instead of
     * returning a manager.
     */
    public final LinearLayoutManager getLinearLayoutManager() {
        LinearLayoutManager linearLayoutManager = this.linearLayoutManager;
        if (linearLayoutManager != null) {
            return linearLayoutManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
        return null;
    }

    /**
     * A null argument throws from the parameter check.
     */
    public final void setLinearLayoutManager(LinearLayoutManager linearLayoutManager) {
        Intrinsics.checkNotNullParameter(linearLayoutManager, "<set-?>");
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public FavouriteViewModel createViewModel() {
        // The view model reads and writes through the app-wide repository held by AppConfig.
        DatabaseRepository database = AppConfig.getInstance().repository;
        Intrinsics.checkNotNullExpressionValue(database, "getInstance().repository");
        return new FavouriteViewModel(database);
    }

    /**
     * Reloads the full list instead of patching single rows.
     */
    @Override
    public void onItemsChanged() {
        ((FavouriteViewModel) getViewModel()).loadItems();
    }

    /**
     * Removes the row only when the adapter item at position is an image, so a folder there is
     * left alone. Later rows shift up by one, and a position outside the list throws
     * IndexOutOfBoundsException from get.
     */
    @Override
    public void onImageDeleted(int position, ImagesModel imageBean) {
        Intrinsics.checkNotNullParameter(imageBean, "imageBean");
        if (((FavouriteViewModel) getViewModel()).getAdapter().getItems().get(position) instanceof ImagesModel) {
            ((FavouriteViewModel) getViewModel()).getAdapter().getItems().remove(position);
            ((FavouriteViewModel) getViewModel()).getAdapter().notifyItemRemoved(position);
        }
    }

    /**
     * Uses the same type check, sets the title on the adapter's own item, and rebinds only that
     * row.
     */
    @Override
    public void onImageRenamed(int position, ImagesModel imageBean, String title) {
        Intrinsics.checkNotNullParameter(imageBean, "imageBean");
        Intrinsics.checkNotNullParameter(title, "title");
        if (((FavouriteViewModel) getViewModel()).getAdapter().getItems().get(position) instanceof ImagesModel) {
            ((ImagesModel) ((FavouriteViewModel) getViewModel()).getAdapter().getItems().get(position)).setTitle(title);
            ((FavouriteViewModel) getViewModel()).getAdapter().notifyItemChanged(position);
        }
    }

    /**
     * Items are requested before the observer is registered, and the fragment itself is the
     * observer's lifecycle owner.
     */
    @Override
    public void initViews() {
        // Both managers must exist before getLinearLayoutManager is called below, because it
        // throws otherwise.
        setGridLayoutManager(new GridLayoutManager(requireContext(), 3));
        setLinearLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        ((RecyclerEmptyBinding) getBinding()).recyclerView.setLayoutManager(getLinearLayoutManager());
        ((RecyclerEmptyBinding) getBinding()).recyclerView.setAdapter(((FavouriteViewModel) getViewModel()).getAdapter());
        ((FavouriteViewModel) getViewModel()).loadItems();
        ((FavouriteViewModel) getViewModel()).getUiState().observe(this, event -> dispatchUiState(this, (BrowseEvent) event));
    }

    /**
     * Public forwarder called by the observer lambda; it passes the event on unchanged.
     */
    public static void dispatchUiState(FavouriteFragment fragment, BrowseEvent browseEvent) {
        handleUiState(fragment, browseEvent);
    }

    /**
     * Tests the event against each type in turn and handles the first match. An event of none of
     * these types changes nothing.
     */
    private static final void handleUiState(final FavouriteFragment this$0, final BrowseEvent browseEvent) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (browseEvent instanceof BrowseEvent.VisibilityChanged) {
            // isVisible true shows the progress dialog, and false dismisses it.
            if (((BrowseEvent.VisibilityChanged) browseEvent).isVisible()) {
                this$0.showDialog();
                return;
            } else {
                this$0.dismissProgressDialog();
                return;
            }
        }
        if (browseEvent instanceof BrowseEvent.FolderSelected) {
            this$0.showFolderMenu(((BrowseEvent.FolderSelected) browseEvent).getFolder(), ((BrowseEvent.FolderSelected) browseEvent).getPosition(), this$0);
            return;
        }
        if (browseEvent instanceof BrowseEvent.FolderClicked) {
            DocumentUtils.Companion companion = DocumentUtils.Companion;
            // Opens the images screen with the clicked folder's id.
            FavouriteFragmentDirections.FavouriteToImagesAction foldersFragment = FavouriteFragmentDirections.toImagesFragment(((BrowseEvent.FolderClicked) browseEvent).getFolder().getFolderid());
            Intrinsics.checkNotNullExpressionValue(foldersFragment, "actionFavouriteFragmentT…                        )");
            companion.navigateToDirections(this$0, foldersFragment);
            return;
        }
        if (browseEvent instanceof BrowseEvent.ImageSelected) {
            this$0.showDialog();
            // The folder lookup runs synchronously between showing and dismissing the dialog, so
            // the image menu receives the folder with the image's folder id.
            DatabaseRepository repository = AppConfig.getInstance().repository;
            FoldersModel folder = repository.getFolder(((BrowseEvent.ImageSelected) browseEvent).getImage().getFolderId());
            this$0.dismissProgressDialog();
            this$0.showImageMenu(((BrowseEvent.ImageSelected) browseEvent).getPosition(), ((BrowseEvent.ImageSelected) browseEvent).getImage(), folder, this$0);
            return;
        }
        if (browseEvent instanceof BrowseEvent.ImageClicked) {
            ImageViewFragment.Launcher viewer = ImageViewFragment.launcher;
            FragmentManager fragmentManager = this$0.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
            // Callback handed to the image viewer. It receives a number and acts on values 1, 2
            // and 3 only.
            final class OnMenuSelected extends Lambda implements Function1 {
                OnMenuSelected() {
                    super(1);
                }

                public final void select(int i2) {
                    DocumentUtils.Companion companion;
                    FavouriteFragment favouriteFragment;
                    NavDirections directions;
                    // Value 1 opens the crop screen and 2 the scan screen, both with the clicked
                    // image and source type 1. Value 3 reloads the list, and any other value
                    // returns without acting.
                    if (i2 == 1) {
                        companion = DocumentUtils.Companion;
                        favouriteFragment = this$0;
                        directions = FavouriteFragmentDirections.toCropFragment(((BrowseEvent.ImageClicked) browseEvent).getImage(), 1, null);
                    } else if (i2 == 2) {
                        companion = DocumentUtils.Companion;
                        favouriteFragment = this$0;
                        directions = FavouriteFragmentDirections.toScanFragment(((BrowseEvent.ImageClicked) browseEvent).getImage(), null, 1, null);
                    } else {
                        if (i2 == 3) {
                            ((FavouriteViewModel) this$0.getViewModel()).loadItems();
                        }
                        return;
                    }
                    // Reached only from the first two branches, since every other value returns
                    // above.
                    Intrinsics.checkNotNullExpressionValue(directions, "actionFavouriteFragmentT…                        )");
                    companion.navigateToDirections(favouriteFragment, directions);
                }

                @Override
                public Object invoke(Object obj) {
                    select(((Number) obj).intValue());
                    return Unit.INSTANCE;
                }
            }
            viewer.show(fragmentManager, ((BrowseEvent.ImageClicked) browseEvent).getImage(), new OnMenuSelected());
        } else if (browseEvent instanceof BrowseEvent.SelectionChanged) {
            View emptyView = ((RecyclerEmptyBinding) this$0.getBinding()).emptyView;
            Intrinsics.checkNotNullExpressionValue(emptyView, "binding.emptyView");
            // emptyView is GONE (8) while the adapter's item count is positive, and VISIBLE (0)
            // otherwise.
            emptyView.setVisibility(((FavouriteViewModel) this$0.getViewModel()).getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * A null argument throws from the parameter check.
     */
    public final void setGridLayoutManager(GridLayoutManager gridLayoutManager) {
        Intrinsics.checkNotNullParameter(gridLayoutManager, "<set-?>");
        this.gridLayoutManager = gridLayoutManager;
    }
}
