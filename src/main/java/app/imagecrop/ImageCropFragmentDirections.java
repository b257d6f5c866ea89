/*
 * Builds the navigation actions that leave the image-crop screen, each carrying a possibly null
 * DocBeen. A static factory creates an action object that stores the document in a private map. A
 * NavController then reads getActionId for the destination and getArguments to turn the map into a
 * Bundle. The two action classes have the same shape and differ only in their action id and
 * toString label. Their equals and hashCode cover both the document and the id.
 */
package app.imagecrop;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.DocBeen;

public abstract class ImageCropFragmentDirections {

  /**
   * Wraps docBeen, null included, in an action toward the scanner screen.
   */
  @NonNull
  public static ActionToScannerFragment toScannerFragment(@Nullable DocBeen docBeen) {
    return new ActionToScannerFragment(docBeen);
  }

  /**
   * Works like toScannerFragment, but the action targets the multi-scan screen.
   */
  @NonNull
  public static ActionToMultiScanFragment toMultiScanFragment(@Nullable DocBeen docBeen) {
    return new ActionToMultiScanFragment(docBeen);
  }

  public static class ActionToScannerFragment implements NavDirections {
    @NonNull
    @SuppressWarnings({"rawtypes", "unchecked"})
    private final HashMap arguments = new HashMap();

    @SuppressWarnings({"rawtypes", "unchecked"})
    private ActionToScannerFragment(@Nullable DocBeen docBeen) {
      // The key is put even when the value is null, so getArguments always writes a "docBeen"
      // entry into the bundle.
      this.arguments.put("docBeen", docBeen);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (this.arguments.containsKey("docBeen")) {
        DocBeen docBeen = (DocBeen) this.arguments.get("docBeen");
        // A null document takes the Parcelable branch whatever DocBeen implements, because
        // Parcelable.class.cast(null) is null and putParcelable stores it. A non-null document
        // goes to putParcelable if DocBeen is Parcelable, otherwise to putSerializable if it is
        // Serializable; if it is neither, UnsupportedOperationException is thrown.
        if (Parcelable.class.isAssignableFrom(DocBeen.class) || docBeen == null) {
          result.putParcelable("docBeen", (Parcelable) Parcelable.class.cast(docBeen));
        } else if (Serializable.class.isAssignableFrom(DocBeen.class)) {
          result.putSerializable("docBeen", (Serializable) Serializable.class.cast(docBeen));
        } else {
          throw new UnsupportedOperationException(DocBeen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_imageCropFragment_to_scannerFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DocBeen getDocBeen() {
      return (DocBeen) this.arguments.get("docBeen");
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
      ActionToScannerFragment that = (ActionToScannerFragment) object;
      if (this.arguments.containsKey("docBeen") != that.arguments.containsKey("docBeen")) {
        return false;
      }
      if (getDocBeen() != null ? !getDocBeen().equals(that.getDocBeen()) : that.getDocBeen() != null) {
        return false;
      }
      // The id is fixed per class and getClass has already matched, so between two instances of
      // this class this check never fails; it keeps the action id part of equality.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDocBeen() != null ? getDocBeen().hashCode() : 0);
      // The action id is added last, so with a null document the hash is 31 * (31 * 1 + 0) +
      // actionId = 961 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionImageCropFragmentToScannerFragment(actionId=" + getActionId() + "){"
        + "docBeen=" + getDocBeen()
        + "}";
    }

  }

  public static class ActionToMultiScanFragment implements NavDirections {
    @NonNull
    @SuppressWarnings({"rawtypes", "unchecked"})
    private final HashMap arguments = new HashMap();

    @SuppressWarnings({"rawtypes", "unchecked"})
    private ActionToMultiScanFragment(@Nullable DocBeen docBeen) {
      // As in the scanner action, the key is always stored, whether the value is null or not.
      this.arguments.put("docBeen", docBeen);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (this.arguments.containsKey("docBeen")) {
        DocBeen docBeen = (DocBeen) this.arguments.get("docBeen");
        // Uses the same encoding as the scanner action: null goes through putParcelable, then a
        // non-null value tries Parcelable, then Serializable, and otherwise throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(DocBeen.class) || docBeen == null) {
          result.putParcelable("docBeen", (Parcelable) Parcelable.class.cast(docBeen));
        } else if (Serializable.class.isAssignableFrom(DocBeen.class)) {
          result.putSerializable("docBeen", (Serializable) Serializable.class.cast(docBeen));
        } else {
          throw new UnsupportedOperationException(DocBeen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_imageCropFragment_to_multiScanFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DocBeen getDocBeen() {
      return (DocBeen) this.arguments.get("docBeen");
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
      ActionToMultiScanFragment that = (ActionToMultiScanFragment) object;
      if (this.arguments.containsKey("docBeen") != that.arguments.containsKey("docBeen")) {
        return false;
      }
      if (getDocBeen() != null ? !getDocBeen().equals(that.getDocBeen()) : that.getDocBeen() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDocBeen() != null ? getDocBeen().hashCode() : 0);
      // With a null document this yields 961 plus the multi-scan action id, so two actions holding
      // equal documents still hash apart when their ids differ.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionImageCropFragmentToMultiScanFragment(actionId=" + getActionId() + "){"
        + "docBeen=" + getDocBeen()
        + "}";
    }

  }
}
