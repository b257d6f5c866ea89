/*
 * Loads favourite folders and images from the repository into one mixed list for a shared
 * FileFolderAdapter, and reports progress and clicks through a single LiveData of BrowseEvents.
 * The constructor builds the adapter once, with listeners that turn each click or more-click into
 * the matching event carrying the model and position. loadItems can be called again at any time
 * and replaces the adapter's items wholesale.
 */
package favourites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.actions.BaseViewModel;
import app.doc.feed.FileHeader;
import app.doc.feed.FolderHeader;
import app.navigation.BrowseEvent;
import app.navigation.FileFolderAdapter;
import app.navigation.FolderViewHolder;
import app.navigation.ImageViewHolder;
import app.pdf.util.DatabaseRepository;
import app.pdf.util.StringResources;

import java.util.ArrayList;
import java.util.List;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;

/**
 * The favourite folders and pages, each group under its header. Clicks on the rows come back as
 * BrowseEvents through getUiState.
 */
public final class FavouriteViewModel extends BaseViewModel {
    private final DatabaseRepository repository;
    /**
     * All events share one LiveData, which keeps only its latest value, so an observer that starts
     * late sees just the last event.
     */
    private final MutableLiveData<BrowseEvent> uiState = new MutableLiveData<>();
    private final FileFolderAdapter adapter;

    public FavouriteViewModel(DatabaseRepository repository) {
        this.repository = repository;
        this.adapter = new FileFolderAdapter(new ImageViewHolder.ImageListener() {
            @Override
            public void onImageMoreClick(ImagesModel imagesModel, int position) {
                uiState.setValue(new BrowseEvent.ImageSelected(imagesModel, position));
            }

            @Override
            public void onImageClick(ImagesModel imagesModel, int position) {
                uiState.setValue(new BrowseEvent.ImageClicked(imagesModel, position));
            }
        }, new FolderViewHolder.FolderListener() {
            @Override
            public void onFolderMoreClick(FoldersModel foldersModel, int position) {
                uiState.setValue(new BrowseEvent.FolderSelected(foldersModel, position));
            }

            @Override
            public void onFolderClick(FoldersModel foldersModel, int position) {
                uiState.setValue(new BrowseEvent.FolderClicked(foldersModel, position));
            }
        });
    }

    public FileFolderAdapter getAdapter() {
        return adapter;
    }

    public LiveData<BrowseEvent> getUiState() {
        return uiState;
    }

    /**
     * Reads the favourites (type 2 of the repository's by-type queries) and refills the list.
     */
    public void loadItems() {
        // setValue must run on the main thread, so loadItems, including both repository queries,
        // runs there. The busy flag goes up before the queries and down after them.
        uiState.setValue(new BrowseEvent.VisibilityChanged(true));
        ArrayList<Object> items = new ArrayList<>();
        List folders = (List) repository.getFoldersByType(2, null);
        // A header is added only when its group has rows, so an empty group leaves no stray
        // header.
        if (folders.size() > 0) {
            items.add(new FolderHeader(StringResources.getString2(R.string.document)));
        }
        items.addAll(folders);
        List images = (List) repository.getImagesByType(2, null);
        if (images.size() > 0) {
            items.add(new FileHeader(StringResources.getString2(R.string.files)));
        }
        items.addAll(images);
        // Example: two favourite folders and no images give three items (FolderHeader, folder,
        // folder) and SelectionChanged(true); with nothing of either, the list is empty and the
        // event carries false.
        adapter.setItems(items);
        // Every row is redrawn because the whole list has been swapped.
        adapter.notifyDataSetChanged();
        uiState.setValue(new BrowseEvent.VisibilityChanged(false));
        uiState.setValue(new BrowseEvent.SelectionChanged(items.size() > 0));
    }
}
