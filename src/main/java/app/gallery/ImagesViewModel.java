package app.gallery;

import app.actions.BaseViewModel;

import app.pdf.util.DatabaseRepository;

import java.util.List;

/**
 * ViewModel, ui contains data specific to the UI
 * It does not hold references to the Activity's context and Context classes such as a View.
 * Simply put, a reference to an activity will leak it
 */
public final class ImagesViewModel extends BaseViewModel {

    private final DatabaseRepository repository;

    public ImagesViewModel(DatabaseRepository repository) {
        super();
        this.repository = repository;
    }

    /**
     * Returns whatever the repository gives for the folder, unchanged; the call runs on the
     * caller's thread.
     */
    public final List getFolderImages(long folderId) {
        return this.repository.getAllFolderImages(folderId);
    }
}
