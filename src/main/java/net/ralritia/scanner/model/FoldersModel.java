/*
 * Describes one folder for the folder feed: its stored fields, page thumbnails and page count,
 * plus a static lookup of its pages through DatabaseHelper. Equality and hashing use only the
 * folder id, so two copies loaded at different times count as the same folder in lists and sets,
 * even after a rename.
 */
package net.ralritia.scanner.model;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.pdf.util.DatabaseHelper;

/**
 * A folder row of the database, with its first page as thumbnail and its page count.
 */
public class FoldersModel implements Serializable, FeedObjectInterface {
    private long folderid;
    private String name;
    private String date;
    private int isDeleted;
    private int favourite;
    /**
     * Starts empty, and the setter swaps null for a new empty list, so getThumbnails never returns
     * null.
     */
    private List<ImagesModel> thumbnails = new ArrayList<>();
    private int folderItemCount;

    /**
     * The folder's pages that are not in the trash, in the stored sort order.
     */
    public static List<ImagesModel> getAllImages(Context context, FoldersModel foldersModel) {
        // Uses only the folder's id, so any FoldersModel with the right id works, even one whose
        // other fields are unset.
        return DatabaseHelper.getInstance(context).getAllFolderImages(foldersModel.getFolderid());
    }

    public long getFolderid() { return folderid; }
    public void setFolderid(long folderid) { this.folderid = folderid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public int getIsDeleted() { return isDeleted; }
    public void setIsDeleted(int isDeleted) { this.isDeleted = isDeleted; }
    public int getFavourite() { return favourite; }
    public void setFavourite(int favourite) { this.favourite = favourite; }
    public List<ImagesModel> getThumbnails() { return thumbnails; }
    public void setThumbnails(List<ImagesModel> thumbnails) { this.thumbnails = thumbnails != null ? thumbnails : new ArrayList<>(); }
    public int getFolderItemCount() { return folderItemCount; }
    public void setFolderItemCount(int folderItemCount) { this.folderItemCount = folderItemCount; }

    @Override
    public boolean equals(Object o) {
        return o instanceof FoldersModel && ((FoldersModel) o).folderid == folderid;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(folderid);
    }
}
