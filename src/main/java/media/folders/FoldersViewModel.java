/*
 * Holds two lists shared through this view model: folders, which setFolders can replace with a
 * non-null list, and selectedImages, which has no setter and is changed in place through its
 * getter.
 */
package media.folders;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.actions.BaseViewModel;

public final class FoldersViewModel extends BaseViewModel {
   private ArrayList folders = new ArrayList();
   private ArrayList selectedImages = new ArrayList();

   public final ArrayList getFolders() {
      return this.folders;
   }

   public final ArrayList getSelectedImages() {
      return this.selectedImages;
   }

   public final void setFolders(ArrayList folders) {
      Intrinsics.checkNotNullParameter(folders, "<set-?>");
      this.folders = folders;
   }
}
