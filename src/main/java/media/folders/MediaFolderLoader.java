/*
 * Queries the external image store and groups images whose files still exist on disk into albums
 * by bucket name. loadFolders reads the cursor from the last row back to the first, builds an
 * ImageItem for each existing file, and adds it to the AlbumItem for its folder, creating the
 * album the first time that name appears. Any exception is printed and leaves the returned list
 * empty, because the list is filled only after the loop ends. The single shared instance keeps no
 * state between calls.
 */
package media.folders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;

import app.imageselect.ImageItem;
import app.imageselect.AlbumItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import kotlin.text.StringsKt;

public final class MediaFolderLoader {
   public static final MediaFolderLoader instance = new MediaFolderLoader();

   private MediaFolderLoader() {
   }

   public final ArrayList loadFolders(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      ArrayList folders = new ArrayList();
      String[] columns = new String[]{"_id", "_display_name", "_data", "bucket_display_name"};
      Uri query;
      // API 29 and later ask for the "external" volume URI; older versions use the fixed external
      // content URI.
      if (Build.VERSION.SDK_INT >= 29) {
         query = MediaStore.Images.Media.getContentUri("external");
      } else {
         query = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
      }

      try {
         // Rows are sorted by date_modified ascending, so reading from the last row puts the
         // newest images first in each album.
         Cursor cursor = context.getContentResolver().query((Uri)query, columns, (String)null, (String[])null, "date_modified");
         // A null cursor throws here, and the catch below turns that into an empty result.
         Intrinsics.checkNotNull(cursor);
         int count = cursor.getCount();
         ArrayList imageList = new ArrayList(count);
         Map imageMap = (Map)(new HashMap());
         if (cursor.moveToLast()) {
            do {
               long id = cursor.getLong(cursor.getColumnIndex(columns[0]));
               String name = cursor.getString(cursor.getColumnIndex(columns[1]));
               String path = cursor.getString(cursor.getColumnIndex(columns[2]));
               String parentName = cursor.getString(cursor.getColumnIndex(columns[3]));
               boolean isBlank;
               // Rows with a null or blank path are skipped, as are paths whose file no longer
               // exists.
               if (path == null || StringsKt.isBlank(path)) {
                  isBlank = true;
               } else {
                  isBlank = false;
               }

               File file;
               if (!isBlank) {
                  file = new File(path);
               } else {
                  file = null;
               }

               if (file != null && file.exists()) {
                  Intrinsics.checkNotNullExpressionValue(name, "name");
                  Intrinsics.checkNotNullExpressionValue(path, "path");
                  ImageItem imageItem = new ImageItem(id, name, path, false);
                  imageList.add(imageItem);
                  String folderName;
                  // Images with no bucket name are grouped under "General".
                  if (parentName == null) {
                     folderName = "General";
                  } else {
                     folderName = parentName;
                  }

                  AlbumItem albumItem = (AlbumItem)imageMap.get(folderName);
                  if (albumItem == null) {
                        albumItem = new AlbumItem(folderName);
                        imageMap.put(folderName, albumItem);
                  }

                  albumItem.getPhotos().add(imageItem);
               }
            } while(cursor.moveToPrevious());
         }

         cursor.close();
         // HashMap gives the albums no defined order; only the photos inside each album follow the
         // newest-first order.
         Collection albums = imageMap.values();
         ArrayList albumList = new ArrayList((Collection)albums);
         // The list is filled only after the cursor has been fully read, so a failure midway adds
         // no partial albums.
         folders.clear();
         folders.addAll(albumList);
      } catch (Throwable e) {
         e.printStackTrace();
      }

      return folders;
   }
}
