/*
 * Keeps the slider's image list in a view model. loadImages fetches a folder's images from the
 * repository by file id and returns them without storing them, so the list is kept only when a
 * caller passes it to setImages.
 */
package app.imageslider;

import java.util.List;

import app.actions.BaseViewModel;
import app.pdf.util.DatabaseRepository;
import kotlin.jvm.internal.Intrinsics;
import net.ralritia.scanner.model.ImagesModel;

public final class ImageSliderViewModel extends BaseViewModel {

    private List<ImagesModel> images;
    private final DatabaseRepository repository;
    public final List<ImagesModel> getImages() {
        return images;
    }

    public final void setImages(List<ImagesModel> images) {
        this.images = images;
    }

    public ImageSliderViewModel(DatabaseRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;

    }

    public final List<ImagesModel> loadImages(long fileId) {
        return repository.getAllFolderImages(fileId);

    }
}
