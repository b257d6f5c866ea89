/*
 * Reads the fragment's three required arguments out of a Bundle into a map and gives typed getters
 * for them. fromBundle is the only way to build an instance, so every instance holds folderId,
 * fileType and imagesModel. Equality and hashing compare those three values.
 */
package app.collection;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import net.ralritia.scanner.model.ImagesModel;

public class CollectionFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private CollectionFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static CollectionFragmentArgs fromBundle(Bundle bundle) {
        CollectionFragmentArgs collectionFragmentArgs = new CollectionFragmentArgs();
        // The class loader is set before any read, so a Parcelable ImagesModel can be unmarshalled
        // from the bundle.
        bundle.setClassLoader(CollectionFragmentArgs.class.getClassLoader());
        // The checks nest in order folderId, fileType, imagesModel. The first key that is missing
        // raises IllegalArgumentException, and no partial instance is returned.
        if (bundle.containsKey("folderId")) {
            long folderId = bundle.getLong("folderId");
            collectionFragmentArgs.values.put("folderId", folderId);
            if (bundle.containsKey("fileType")) {
                int fileType = bundle.getInt("fileType");
                collectionFragmentArgs.values.put("fileType", fileType);
                if (bundle.containsKey("imagesModel")) {
                    // This tests the ImagesModel class itself, not the stored value, so a null
                    // stored under the key still passes and is kept as null.
                    if (Parcelable.class.isAssignableFrom(ImagesModel.class)
                            || Serializable.class.isAssignableFrom(ImagesModel.class)) {
                        ImagesModel imagesModel = (ImagesModel) bundle.get("imagesModel");
                        collectionFragmentArgs.values.put("imagesModel", imagesModel);
                        return collectionFragmentArgs;
                    }
                    throw new UnsupportedOperationException(ImagesModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                throw new IllegalArgumentException("Required argument \"imagesModel\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"fileType\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"folderId\" is missing and does not have an android:defaultValue");
    }

    public int getFileType() {
        // Unboxing is safe because fromBundle always stores fileType. The same holds for folderId.
        return (Integer) values.get("fileType");
    }

    public long getFolderId() {
        return (Long) values.get("folderId");
    }

    public ImagesModel getImagesModel() {
        return (ImagesModel) values.get("imagesModel");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CollectionFragmentArgs collectionFragmentArgs = (CollectionFragmentArgs) obj;
        // Both key sets are always full, so in practice this compares the folderId and fileType
        // values, and the code below handles a null imagesModel.
        if (values.containsKey("folderId") != collectionFragmentArgs.values.containsKey("folderId") || getFolderId() != collectionFragmentArgs.getFolderId() || values.containsKey("fileType") != collectionFragmentArgs.values.containsKey("fileType") || getFileType() != collectionFragmentArgs.getFileType() || values.containsKey("imagesModel") != collectionFragmentArgs.values.containsKey("imagesModel")) {
            return false;
        }
        if (getImagesModel() != null) {
            return getImagesModel().equals(collectionFragmentArgs.getImagesModel());
        }
        return collectionFragmentArgs.getImagesModel() == null;
    }

    @Override
    public int hashCode() {
        // For folderId 5, fileType 2 and a null model: (5+31)*31=1116, then (1116+2)*31=34658,
        // plus 0.
        return ((((((int) (getFolderId() ^ (getFolderId() >>> 32))) + 31) * 31) + getFileType()) * 31) + (getImagesModel() != null ? getImagesModel().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CollectionFragmentArgs{folderId=" + getFolderId() + ", fileType=" + getFileType() + ", imagesModel=" + getImagesModel() + "}";
    }
}
