/*
 * Carries one scan page between screens as a Parcelable: the file paths, the cropped and scanned
 * Uris, and whether an import task is attached. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order.
 */
package net.ralritia.scanner.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;

import app.scanner.FilterThumb;

/**
 * One page of a scan in progress: the source image, its original, the cropped copy and the filtered
 * (scanned) copy.
 */
public class DocBeen implements Parcelable {
    public File sourceFile;
    public File originalImage;
    public ProcessTaskModel processTaskModel;
    private Uri croppedFile;
    private Uri uriScannedFile;
    /** The filter thumbnails made for this page (not parcelled: they are remade when missing). */
    private ArrayList<FilterThumb> filterThumbList;

    /**
     * All fields start null; callers set the public files directly, while the Uris and thumbnails
     * go through setters.
     */
    public DocBeen() {
    }

    protected DocBeen(Parcel in) {
        // Files travel as path strings, so a null file is written as a null string and read back
        // as null.
        String source = in.readString();
        String original = in.readString();
        sourceFile = source == null ? null : new File(source);
        originalImage = original == null ? null : new File(original);
        croppedFile = in.readParcelable(Uri.class.getClassLoader());
        uriScannedFile = in.readParcelable(Uri.class.getClassLoader());
        // Only a presence flag is parcelled, so a page with a task comes back with a new, empty
        // ProcessTaskModel.
        processTaskModel = in.readInt() == 1 ? new ProcessTaskModel() : null;
    }

    public static final Creator<DocBeen> CREATOR = new Creator<DocBeen>() {
        @Override
        public DocBeen createFromParcel(Parcel in) { return new DocBeen(in); }

        @Override
        public DocBeen[] newArray(int size) { return new DocBeen[size]; }
    };

    public File getSourceFile() { return sourceFile; }
    public File getOriginalImage() { return originalImage; }
    public Uri getCroppedFile() { return croppedFile; }
    public void setCroppedFile(Uri croppedFile) { this.croppedFile = croppedFile; }
    public Uri getUriScannedFile() { return uriScannedFile; }
    public void setUriScannedFile(Uri uriScannedFile) { this.uriScannedFile = uriScannedFile; }
    public ArrayList<FilterThumb> getFilterThumbList() { return filterThumbList; }
    public void setFilterThumbList(ArrayList<FilterThumb> filterThumbList) { this.filterThumbList = filterThumbList; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sourceFile == null ? null : sourceFile.getPath());
        dest.writeString(originalImage == null ? null : originalImage.getPath());
        dest.writeParcelable(croppedFile, flags);
        dest.writeParcelable(uriScannedFile, flags);
        dest.writeInt(processTaskModel == null ? 0 : 1);
    }
}
