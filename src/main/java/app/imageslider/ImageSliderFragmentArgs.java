/*
 * Holds the three navigation arguments of the image slider screen: fromBundle copies an
 * ImagesModel, a FoldersModel and an int position out of a Bundle into a private map, and the
 * getters read them back by the same keys. The only way to build an instance is fromBundle, which
 * fails on the first missing key. equals, hashCode and toString all work through the getters, so
 * two instances are equal when all three values match.
 */
package app.imageslider;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;

public class ImageSliderFragmentArgs implements NavArgs {
   /**
    * Keyed by "imagesModel", "foldersModel" and "position"; fromBundle stores all three before it
    * returns, so the getters always find their key on a returned instance.
    */
   private final HashMap arguments = new HashMap();

   private ImageSliderFragmentArgs() {
   }

   public static ImageSliderFragmentArgs fromBundle(Bundle bundle) {
      ImageSliderFragmentArgs __result = new ImageSliderFragmentArgs();
      // Bundle needs this class loader to unmarshal the app's own model classes before they are
      // read.
      bundle.setClassLoader(ImageSliderFragmentArgs.class.getClassLoader());
      // Keys are checked in a fixed order (imagesModel, then foldersModel, then position), and the
      // first absent one raises IllegalArgumentException naming that key.
      if (bundle.containsKey("imagesModel")) {
         // Runtime check that the model class can be stored in a Bundle at all; if it can't,
         // UnsupportedOperationException is thrown instead.
         if (Parcelable.class.isAssignableFrom(ImagesModel.class) || Serializable.class.isAssignableFrom(ImagesModel.class)) {
            // A key that is present but holds null is stored as null, so getImagesModel can return
            // null.
            ImagesModel imagesModel = (ImagesModel)bundle.get("imagesModel");
            __result.arguments.put("imagesModel", imagesModel);
            if (bundle.containsKey("foldersModel")) {
               if (Parcelable.class.isAssignableFrom(FoldersModel.class) || Serializable.class.isAssignableFrom(FoldersModel.class)) {
                  FoldersModel foldersModel = (FoldersModel)bundle.get("foldersModel");
                  __result.arguments.put("foldersModel", foldersModel);
                  if (bundle.containsKey("position")) {
                     int position = bundle.getInt("position");
                     __result.arguments.put("position", position);
                     return __result;
                  } else {
                     throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
                  }
               } else {
                  throw new UnsupportedOperationException(FoldersModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
               }
            } else {
               throw new IllegalArgumentException("Required argument \"foldersModel\" is missing and does not have an android:defaultValue");
            }
         } else {
            throw new UnsupportedOperationException(ImagesModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"imagesModel\" is missing and does not have an android:defaultValue");
      }
   }

   public FoldersModel getFoldersModel() {
      return (FoldersModel)this.arguments.get("foldersModel");
   }

   public ImagesModel getImagesModel() {
      return (ImagesModel)this.arguments.get("imagesModel");
   }

   public int getPosition() {
      // Unboxing never meets null here, because fromBundle always stores an int under "position".
      return (Integer)this.arguments.get("position");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         ImageSliderFragmentArgs that = (ImageSliderFragmentArgs)object;
         // Each argument is compared first by key presence and then by value, using a null-safe
         // equals for the two models.
         if (this.arguments.containsKey("imagesModel") != that.arguments.containsKey("imagesModel")) {
            return false;
         } else if (this.getImagesModel() != null ? !this.getImagesModel().equals(that.getImagesModel()) : that.getImagesModel() != null) {
            return false;
         } else if (this.arguments.containsKey("foldersModel") != that.arguments.containsKey("foldersModel")) {
            return false;
         } else if (this.getFoldersModel() != null ? !this.getFoldersModel().equals(that.getFoldersModel()) : that.getFoldersModel() != null) {
            return false;
         } else if (this.arguments.containsKey("position") != that.arguments.containsKey("position")) {
            return false;
         } else {
            return this.getPosition() == that.getPosition();
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = 1;
      // Standard 31-multiplier fold with null counted as 0; with both models null and position 2
      // it gives 31*(31*(31*1+0)+0)+2 = 29793.
      result = 31 * result + (this.getImagesModel() != null ? this.getImagesModel().hashCode() : 0);
      result = 31 * result + (this.getFoldersModel() != null ? this.getFoldersModel().hashCode() : 0);
      result = 31 * result + this.getPosition();
      return result;
   }

   @Override
   public String toString() {
      return "ImageSliderFragmentArgs{imagesModel=" + this.getImagesModel() + ", foldersModel=" + this.getFoldersModel() + ", position=" + this.getPosition() + "}";
   }
}
