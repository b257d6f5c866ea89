/*
 * Reads the image-crop screen's navigation arguments from a Bundle into a private map and exposes
 * them through typed getters. The constructor is private, so every instance comes from fromBundle
 * and holds both the "docBeen" and "isEdit" keys. equals, hashCode and toString all read that same
 * map through the getters.
 */
package app.imagecrop;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import net.ralritia.scanner.model.DocBeen;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ImageCropFragmentArgs implements NavArgs {
  @SuppressWarnings({"rawtypes", "unchecked"})
  private final HashMap arguments;

  @SuppressWarnings({"rawtypes", "unchecked"})
  private ImageCropFragmentArgs() {
    this.arguments = new HashMap();
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ImageCropFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ImageCropFragmentArgs res = new ImageCropFragmentArgs();
    // The bundle's class loader is set to this class's loader before any read so that a parcelled
    // DocBeen can be rebuilt; without it, unparcelling may fail to find the class.
    bundle.setClassLoader(ImageCropFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("docBeen")) {
      DocBeen docBeen;
      // The check looks only at the DocBeen type, so it either always passes or always throws; the
      // stored value itself may still be null.
      if (Parcelable.class.isAssignableFrom(DocBeen.class) || Serializable.class.isAssignableFrom(DocBeen.class)) {
        docBeen = (DocBeen) bundle.get("docBeen");
      } else {
        throw new UnsupportedOperationException(DocBeen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }

      res.arguments.put("docBeen", docBeen);
    } else {
      // Both keys are required and have no defaults, so a missing key throws
      // IllegalArgumentException instead of leaving a getter to return null.
      throw new IllegalArgumentException("Required argument \"docBeen\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isEdit")) {
      String isEdit;
      isEdit = bundle.getString("isEdit");
      // Unlike docBeen, a null isEdit is rejected, so getIsEdit returns a non-null string for any
      // instance built by fromBundle.
      if (isEdit == null) {
        throw new IllegalArgumentException("Argument \"isEdit\" is marked as non-null but was passed a null value.");
      }

      res.arguments.put("isEdit", isEdit);
    } else {
      throw new IllegalArgumentException("Required argument \"isEdit\" is missing and does not have an android:defaultValue");
    }
    return res;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public DocBeen getDocBeen() {
    return (DocBeen) this.arguments.get("docBeen");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getIsEdit() {
    return (String) this.arguments.get("isEdit");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ImageCropFragmentArgs that = (ImageCropFragmentArgs) object;
    if (this.arguments.containsKey("docBeen") != that.arguments.containsKey("docBeen")) {
      return false;
    }
    // Values are compared null-safely: two null documents are equal, while a null and a non-null
    // one are not.
    if (getDocBeen() != null ? !getDocBeen().equals(that.getDocBeen()) : that.getDocBeen() != null) {
      return false;
    }
    if (this.arguments.containsKey("isEdit") != that.arguments.containsKey("isEdit")) {
      return false;
    }
    if (getIsEdit() != null ? !getIsEdit().equals(that.getIsEdit()) : that.getIsEdit() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Values are combined with a multiplier of 31; with both values null the result is 31 * (31 *
    // 1 + 0) + 0 = 961.
    int result = 1;
    result = 31 * result + (getDocBeen() != null ? getDocBeen().hashCode() : 0);
    result = 31 * result + (getIsEdit() != null ? getIsEdit().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ImageCropFragmentArgs{"
      + "docBeen=" + getDocBeen()
      + ", isEdit=" + getIsEdit()
      + "}";
  }

}
