/*
 * Lets the user pick images from device albums and returns them as the activity result. onCreate
 * stores a maximum ("limit", default 15) and a minimum ("minimum", default 2) selection count in
 * static fields of RequestCodes, which the grid click handler, the counter and the confirm button
 * then read. initViews wires three lists: a vertical album list whose clicks swap the photo grid's
 * contents, a three-column photo grid whose clicks toggle selection, and a horizontal strip of
 * selected images whose clicks remove them. The view model's folders and selectedImages lists are
 * the state all three share.
 */
package net.ralritia.scanner.gallery.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import app.actions.BaseActivity;
import app.databinding.ImageListBinding;
import media.folders.FoldersViewModel;
import media.folders.MediaFolderLoader;
import media.folders.RequestCodes;
import app.icon.factory.IconFactory;
import app.icon.factory.TaskLauncher;
import app.imageselect.AlbumItem;
import app.imageselect.ImageItem;
import app.imageselect.ImageSelectAdapter;
import kotlin.Unit;
import net.ralritia.scanner.R;
import app.pdf.util.DocUtils;

public final class AlbumActivity extends BaseActivity<ImageListBinding, FoldersViewModel> {
    /**
     * Holds the photos of the album currently shown in the grid; it is cleared and refilled
     * whenever an album is chosen.
     */
    private ItemAdapter<ImageItem> albumAdapter = new ItemAdapter<>();
    /**
     * Holds the album entries shown in the vertical list.
     */
    private ItemAdapter<AlbumItem> imageAdapter = new ItemAdapter<>();

    public AlbumActivity() {
        super();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_album;
    }

    @Override
    public FoldersViewModel createViewModel() {
        return new FoldersViewModel();
    }

    /**
     * On API 23 and later without the required permissions, loading waits for the permission
     * callback, so albums load only after a grant; older devices, or ones already granted, load at
     * once.
     */
    private void checkPermissionAndLoad() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !DocUtils.hasPermissions(getApplicationContext(), DocUtils.getRequiredPermissions())) {
            runWithPermission(
                    new PermissionCallback() {
                        @Override
                        public void onPermissionGranted() {
                            reloadAlbums(AlbumActivity.this);
                        }
                    });
        } else {
            loadAlbums();
        }
    }

    private void loadAlbums() {
        // The third argument fills the view model's folders, and the fourth copies them into the
        // album list, shows the first album's photos when any folder exists, then shows the empty
        // view if none were found.
        TaskLauncher.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                NoOpCallback.INSTANCE,
                () -> {
                    getViewModel().setFolders(MediaFolderLoader.instance.loadFolders(this));
                    return Unit.INSTANCE;
                },
                (unit -> {
                    imageAdapter.clear();
                    imageAdapter.add(getViewModel().getFolders());
                    // Guards get(0), which would throw on an empty folder list.
                    if (getViewModel().getFolders().size() > 0) {
                        albumAdapter.clear();
                        AlbumItem firstAlbum = ((AlbumItem) getViewModel()
                                .getFolders()
                                .get(0));
                        albumAdapter.add(firstAlbum.getPhotos());
                    }
                    updateEmptyState(this);
                    return Unit.INSTANCE;
                }));
    }

    /**
     * Pushes the current selection to the strip and scrolls to its newest entry, so three selected
     * items scroll to position 2.
     */
    private void updateSelectedImages() {
        getSelectedImageAdapter().submitList(getViewModel().getSelectedImages());
        if (getViewModel().getSelectedImages().size() > 0) {
            getBinding()
                    .buttonImage
                    .scrollToPosition(getViewModel().getSelectedImages().size() - 1);
        }
        updateSelectionCount();
    }

    private void updateSelectionCount() {
        try {
            if (getViewModel().getSelectedImages().size() > 0) {
                getBinding().imageCounter.setText(String.valueOf(getViewModel().getSelectedImages().size()));
            } else {
                getBinding().imageCounter.setText("0");
            }
            int color;

            // Counter and Done label turn black once the minimum is reached and stay grey below
            // it; with the default minimum of 2, one selection shows grey and two show black,
            // matching when onConfirmClicked returns.
            if (getViewModel().getSelectedImages().size() >= RequestCodes.writeRequest) {
                color = ContextCompat.getColor(this, R.color.black);
                getBinding().imageCounter.setTextColor(color);
                getBinding().doneText.setTextColor(color);

            } else {
                color = ContextCompat.getColor(this, R.color.grey_600);
                getBinding().imageCounter.setTextColor(color);
                getBinding().doneText.setTextColor(color);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        // The grid handler treats readRequest as the maximum selection size and onConfirmClicked
        // treats writeRequest as the minimum; both are static, so they are shared beyond this
        // instance.
        RequestCodes.readRequest = intent.getIntExtra("limit", 15);
        RequestCodes.writeRequest = intent.getIntExtra("minimum", 2);
    }

    private void showEmptyState() {
        if (getViewModel().getFolders().size() == 0) {
            getBinding().emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the selected items under the "images" key with RESULT_OK and closes the screen.
     */
    private void returnSelectedImages() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(
                "images", getViewModel().getSelectedImages());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initViews() {
        checkPermissionAndLoad();
        // A confirm click returns only when the selection meets the minimum; otherwise it is
        // ignored.
        getBinding().endView.setOnClickListener(view -> onConfirmClicked(this, view));
        getBinding().emptyImage.setImageDrawable(IconFactory.createGreyIcon(CommunityMaterial.Icon2.cmd_file_image, 100));
        FastAdapter<ImageItem> gridAdapter = FastAdapter.Companion.with(albumAdapter);
        getBinding().imageList.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().imageList.setAdapter(gridAdapter);
        gridAdapter.setOnClickListener((view, adapter, item, position) -> {
            // Once the selection holds the maximum, grid clicks change nothing, even on an already
            // selected item; items can still be removed through the strip's listener.
            if (getViewModel().getSelectedImages().size() < RequestCodes.readRequest) {
                gridAdapter.notifyAdapterItemChanged(position, null);
                // The toggle keeps the item's selected flag and its presence in selectedImages in
                // step.
                if (item.isSelected()) {
                    item.setSelected(false);
                    getViewModel().getSelectedImages().remove(item);
                } else {
                    item.setSelected(true);
                    getViewModel().getSelectedImages().add(item);
                }
                refreshSelection(this);
            }
            return true;
        });

        setFastAdapter(FastAdapter.Companion.with(imageAdapter));
        getBinding().recycleView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recycleView.setAdapter(getFastAdapter());
        // Choosing an album replaces the grid's photos with that album's; the current selection is
        // kept.
        getFastAdapter().setOnClickListener((view, adapter, item, position) -> {
            albumAdapter.clear();
            albumAdapter.add(item.getPhotos());
            return true;
        });

        setSelectedImageAdapter(new ImageSelectAdapter());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        getBinding()
                .buttonImage
                .setLayoutManager(layoutManager);
        getBinding().buttonImage.setAdapter(getSelectedImageAdapter());
        getSelectedImageAdapter()
                .setListener(
                        image -> {
                            image.setSelected(false);
                            getViewModel().getSelectedImages().remove(image);
                            gridAdapter.notifyAdapterDataSetChanged();
                            refreshSelection(this);
                            return Unit.INSTANCE;
                        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getViewModel().getFolders().clear();
        getViewModel().getSelectedImages().clear();
    }

    public final FastAdapter<AlbumItem> getFastAdapter() {
        return fastAdapter;
    }

    public final void setFastAdapter(@org.jetbrains.annotations.NotNull FastAdapter<AlbumItem> colorAdapter) {
        fastAdapter = colorAdapter;
    }

    public final ImageSelectAdapter getSelectedImageAdapter() {
        return selectedImageAdapter;
    }

    public final void setSelectedImageAdapter(@org.jetbrains.annotations.NotNull ImageSelectAdapter selectAdapter) {
        selectedImageAdapter = selectAdapter;
    }

    /**
     * Static forwarders let the listeners and callbacks reach the private instance methods.
     */
    public static final void refreshSelection(AlbumActivity albumActivity) {
        albumActivity.updateSelectedImages();
    }

    public static final void updateEmptyState(AlbumActivity albumActivity) {
        albumActivity.showEmptyState();
    }

    private static final void onConfirmClicked(AlbumActivity albumActivity, View it) {
        if (albumActivity.getViewModel().getSelectedImages().size() >= RequestCodes.writeRequest) {
            albumActivity.returnSelectedImages();
        }
    }

    public static final void reloadAlbums(AlbumActivity albumActivity) {
        albumActivity.loadAlbums();
    }

    public FastAdapter<AlbumItem> fastAdapter;
    public ImageSelectAdapter selectedImageAdapter;

}
