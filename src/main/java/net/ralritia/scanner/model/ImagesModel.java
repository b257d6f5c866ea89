/*
 * Describes one page for the page feed: the paths of its image, its cropped copy and its original,
 * its trash and favourite flags, and its place in a folder given by folderId and itemSequence.
 * Equality and hashing use only the id, so a copy with other paths or another selection state
 * still matches in contains, indexOf and hash sets.
 */
package net.ralritia.scanner.model;

import java.io.Serializable;

/**
 * A page row of the database: its image, the cropped and original copies, and its place in the folder.
 */
public class ImagesModel implements Serializable, FeedObjectInterface {
    private long id;
    private String title;
    private String date;
    private String path;
    private String cropImagePath;
    private String originalPath;
    private int isDeleted;
    private int favourite;
    private int itemSequence;
    private long folderId;
    /**
     * Screen-side selection mark. It is public and left out of equals and hashCode, so it can
     * change while the object sits in a hash set; it is not transient, so it is serialized with
     * the rest.
     */
    public boolean isSelected;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getCropImagePath() { return cropImagePath; }
    public void setCropImagePath(String cropImagePath) { this.cropImagePath = cropImagePath; }
    public String getOriginalPath() { return originalPath; }
    public void setOriginalPath(String originalPath) { this.originalPath = originalPath; }
    public int getIsDeleted() { return isDeleted; }
    public void setIsDeleted(int isDeleted) { this.isDeleted = isDeleted; }
    public int getFavourite() { return favourite; }
    public void setFavourite(int favourite) { this.favourite = favourite; }
    public int getItemSequence() { return itemSequence; }
    public void setItemSequence(int itemSequence) { this.itemSequence = itemSequence; }
    public long getFolderId() { return folderId; }
    public void setFolderId(long folderId) { this.folderId = folderId; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImagesModel && ((ImagesModel) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
