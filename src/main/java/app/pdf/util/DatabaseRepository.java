/*
 * Forwards each call to the DatabaseHelper given at construction, with no caching or threading of
 * its own, so every query runs on the calling thread. Some names cover narrower work: updateFolder
 * and updateImage write only the deleted flag.
 */
package app.pdf.util;

import java.util.List;

import kotlin.coroutines.Continuation;

import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;

public final class DatabaseRepository {
    private final DatabaseHelper database;

    public DatabaseRepository(DatabaseHelper database) {
        this.database = database;
    }

    public void updateFolderFavourite(FoldersModel foldersModel) {
        database.updateFolderFavourite(foldersModel);
    }

    public void updateImageFavourite(ImagesModel imagesModel) {
        database.updateImageFavourite(imagesModel);
    }

    public long insertFolder(FoldersModel foldersModel) {
        return database.insertFolder(foldersModel);
    }

    /**
     * The primitive id is boxed because the helper takes a Long.
     */
    public List getFoldersById(long j) {
        return database.getFoldersById(Long.valueOf(j));
    }

    public void deleteFolder(FoldersModel foldersModel) {
        database.deleteFolder(foldersModel);
    }

    public void deleteImage(ImagesModel imagesModel) {
        database.deleteImage(imagesModel);
    }

    public List getAllFolders() {
        List allFolders = database.getAllFolders();
        return allFolders;
    }

    public List getAllFolderImages(long j) {
        List allFolderImages = database.getAllFolderImages(Long.valueOf(j));
        return allFolderImages;
    }

    /**
     * Takes a Continuation in the shape of a Kotlin suspend function, but runs the query at once
     * and returns the list itself as the Object result.
     */
    public Object getFoldersByType(int i, Continuation d) {
        List foldersByType = database.getFoldersByType(i);
        return foldersByType;
    }

    public FoldersModel getFolder(long j) {
        FoldersModel folder = database.getFolder(j);
        return folder;
    }

    /**
     * Same pattern as getFoldersByType, for images.
     */
    public Object getImagesByType(int i, Continuation d) {
        List imagesByType = database.getImagesByType(i);
        return imagesByType;
    }

    /**
     * Only the deleted flag is written; the folder's name, favourite and date are left as stored.
     */
    public void updateFolder(FoldersModel foldersModel) {
        database.updateFolderDeleted(foldersModel);
    }

    /**
     * Like updateFolder, this writes only the image's deleted flag.
     */
    public void updateImage(ImagesModel imagesModel) {
        database.updateImageDeleted(imagesModel);
    }

    public void updateImageFolder(ImagesModel imagesModel) {
        database.updateImageFolder(imagesModel);
    }
}
