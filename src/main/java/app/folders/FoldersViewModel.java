/*
 * Exposes the folder list to the UI by reading it from the injected DatabaseRepository.
 */
package app.folders;

import app.actions.BaseViewModel;
import app.pdf.util.DatabaseRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.ralritia.scanner.model.FoldersModel;

public final class FoldersViewModel extends BaseViewModel {
    private final DatabaseRepository repository;

    public FoldersViewModel(DatabaseRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /**
     * Delegates on every call and caches nothing here, so each call returns whatever the
     * repository yields at that moment.
     */
    public final List<FoldersModel> getFolders() {
        return this.repository.getAllFolders();
    }
}
