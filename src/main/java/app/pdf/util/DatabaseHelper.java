/*
 * Stores scanned documents in SQLite as folder rows and image_items rows linked by folder_id, and
 * maps the rows to FoldersModel and ImagesModel objects. Every method uses one lazily opened
 * writable connection, held by the shared instance from getInstance. Each folder read also runs
 * two more queries per row: one for its first non-deleted image and one for its count of
 * non-deleted images. Removal is mostly a flag: the "deleted" column hides rows from the normal
 * lists, while the type queries list flagged or favourite rows. Sorting clauses come from
 * DocUtils, using the stored context.
 */
package app.pdf.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TABLE_FOLDER = "folder";
    private static final String TABLE_IMAGE = "image_items";
    /**
     * Holds the single object built by getInstance; being public and static, it stays set for the
     * rest of the process.
     */
    public static DatabaseHelper instance;
    private final long firstId = 1;
    private final long noneId = 0;
    /**
     * Type codes compared with the argument of getFoldersByType and getImagesByType: 1 picks
     * deleted rows, 2 picks favourite rows that are not deleted.
     */
    int deletedFilter = 1;
    int favouriteFilter = 2;
    /**
     * Kept so every sorted query can ask DocUtils for its ordering clause.
     */
    private Context context;
    /**
     * Cached connection, set by the first getDatabase call or by onCreate while the schema is
     * being built.
     */
    private SQLiteDatabase database = null;

    public DatabaseHelper(Context context) {
        // Schema version 3; a file at a lower version is brought up to date by onUpgrade when the
        // database is first opened.
        super(context, "NetDocScanner", null, 3);
        this.context = context;
    }

    /**
     * The first call may create the file or run onCreate or onUpgrade, so it can be slow; later
     * calls reuse the cached connection.
     */
    private SQLiteDatabase getDatabase() {
        if (this.database == null) {
            this.database = getWritableDatabase();
        }
        return this.database;
    }

    /**
     * The first caller's context is the one kept; later calls get the same object whatever context
     * they pass. The method lock and the inner block lock the same class monitor, so two threads
     * cannot both create an instance.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        DatabaseHelper databaseHelper;
        synchronized (DatabaseHelper.class) {
            if (instance == null) {
                instance = new DatabaseHelper(context);
            }
            databaseHelper = instance;
        }
        return databaseHelper;
    }

    /**
     * Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a folder_id that already exists
     * replaces that row instead of failing. Columns not put here, such as folder_favourite, go
     * back to their defaults. The id returned is the model's own, not the row id reported by the
     * insert.
     */
    public long insertFolder(FoldersModel foldersModel) {
        SQLiteDatabase database = getDatabase();
        ContentValues contentValues = new ContentValues();
        // The key is chosen by the caller through the model, not generated by SQLite.
        contentValues.put("folder_id", Long.valueOf(foldersModel.getFolderid()));
        contentValues.put("folder_name", foldersModel.getName());
        contentValues.put("create_date", foldersModel.getDate());
        contentValues.put("deleted", Integer.valueOf(foldersModel.getIsDeleted()));
        database.insertWithOnConflict(TABLE_FOLDER, null, contentValues, 5);
        return foldersModel.getFolderid();
    }

    /**
     * Only image_name changes; if no row has this image_id, nothing is touched and no error is
     * raised.
     */
    public void updateImageTitle(ImagesModel imagesModel) {
        SQLiteDatabase database = getDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("image_name", imagesModel.getTitle());
        database.update(TABLE_IMAGE, contentValues, "image_id=" + imagesModel.getId(), null);
    }

    /**
     * folder_id is the primary key, so the list holds at most one folder, or none for an unknown
     * id. Unlike getAllFolders, a folder flagged as deleted is returned too.
     */
    public List getFoldersById(Long l) {
        ArrayList arrayList = new ArrayList();
        String str = "SELECT * FROM folder WHERE folder_id = " + l;
        SQLiteDatabase writableDatabase = getDatabase();
        Cursor rawQuery = writableDatabase.rawQuery(str, null);
        if (rawQuery.moveToFirst()) {
            do {
                FoldersModel foldersModel = new FoldersModel();
                foldersModel.setFolderid(rawQuery.getLong(rawQuery.getColumnIndex("folder_id")));
                foldersModel.setName(rawQuery.getString(rawQuery.getColumnIndex("folder_name")));
                foldersModel.setDate(rawQuery.getString(rawQuery.getColumnIndex("create_date")));
                foldersModel.setIsDeleted(rawQuery.getInt(rawQuery.getColumnIndex("deleted")));
                foldersModel.setFavourite(rawQuery.getInt(rawQuery.getColumnIndex("folder_favourite")));
                // These two calls add two queries per folder: the first image as thumbnail, and
                // the number of non-deleted images.
                foldersModel.setThumbnails(this.getFolderThumbnails(foldersModel.getFolderid()));
                foldersModel.setFolderItemCount(this.countFolderImages(foldersModel.getFolderid()));
                arrayList.add(foldersModel);
            } while (rawQuery.moveToNext());
        }
        // Closed after the loop whether or not any row was found.
        rawQuery.close();
        return arrayList;
    }

    /**
     * Stores each image's position in the list as its item_sequence. For images 7, 3 and 9 in that
     * order, image 7 gets 0, image 3 gets 1 and image 9 gets 2. Images left out of the list keep
     * their old value.
     */
    public void updateImageSequences(List list) {
        SQLiteDatabase database = getDatabase();
        // All updates run in one transaction, so they become visible together when it ends.
        database.beginTransaction();
        // Compiled once; both bindings are replaced on every pass, and list index i is bound as
        // the sequence.
        SQLiteStatement compileStatement = database.compileStatement("UPDATE image_items SET item_sequence=? WHERE image_id = ?");
        for (int i = 0; i < list.size(); i++) {
            ImagesModel imagesModel = (ImagesModel) list.get(i);
            compileStatement.bindLong(1, i);
            compileStatement.bindLong(2, imagesModel.getId());
            compileStatement.execute();
        }
        // Marking success before endTransaction is what commits the updates; without it they would
        // be rolled back.
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Writes only the model's deleted flag; this method does not flag the folder's images.
     */
    public void updateFolderDeleted(FoldersModel foldersModel) {
        SQLiteDatabase database = getDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("deleted", Integer.valueOf(foldersModel.getIsDeleted()));
        database.update(TABLE_FOLDER, contentValues, "folder_id=" + foldersModel.getFolderid(), null);
    }

    /**
     * Both paths are copied from the model, so a null crop path stores NULL over the old value.
     */
    public void updateImagePaths(ImagesModel imagesModel) {
        SQLiteDatabase database = getDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("image_path", imagesModel.getPath());
        contentValues.put("crop_image_path", imagesModel.getCropImagePath());
        database.update(TABLE_IMAGE, contentValues, "image_id=" + imagesModel.getId(), null);
    }

    /**
     * Removes only the folder row; image_items rows that point at this folder_id stay in the
     * table.
     */
    public void deleteFolder(FoldersModel foldersModel) {
        getDatabase().delete(TABLE_FOLDER, "folder_id = ?", new String[]{String.valueOf(foldersModel.getFolderid())});
    }

    public void updateImageDeleted(ImagesModel imagesModel) {
        SQLiteDatabase database = getDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("deleted", Integer.valueOf(imagesModel.getIsDeleted()));
        database.update(TABLE_IMAGE, contentValues, "image_id=" + imagesModel.getId(), null);
    }

    /**
     * Writes the deleted flag along with the new folder, so the model's flag must already hold the
     * wanted state.
     */
    public void updateImageFolder(ImagesModel imagesModel) {
        SQLiteDatabase database = getDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("deleted", Integer.valueOf(imagesModel.getIsDeleted()));
        contentValues.put("folder_id", Long.valueOf(imagesModel.getFolderId()));
        database.update(TABLE_IMAGE, contentValues, "image_id=" + imagesModel.getId(), null);
    }

    public void deleteImage(ImagesModel imagesModel) {
        getDatabase().delete(TABLE_IMAGE, "image_id = ?", new String[]{String.valueOf(imagesModel.getId())});
    }

    /**
     * Only folders with deleted=0; the DocUtils text is appended right after the WHERE condition,
     * so it must be text that can follow it.
     */
    public List getAllFolders() {
        ArrayList arrayList = new ArrayList();
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM folder WHERE deleted=0");
        sb.append(DocUtils.getFolderSortingQuery(this.context));
        Cursor rawQuery = getDatabase().rawQuery(sb.toString(), null);
        if (rawQuery.moveToFirst()) {
            do {
                FoldersModel foldersModel = new FoldersModel();
                foldersModel.setFolderid(rawQuery.getLong(rawQuery.getColumnIndex("folder_id")));
                foldersModel.setName(rawQuery.getString(rawQuery.getColumnIndex("folder_name")));
                foldersModel.setDate(rawQuery.getString(rawQuery.getColumnIndex("create_date")));
                foldersModel.setIsDeleted(rawQuery.getInt(rawQuery.getColumnIndex("deleted")));
                foldersModel.setFavourite(rawQuery.getInt(rawQuery.getColumnIndex("folder_favourite")));
                // Each folder gets its thumbnail and image count through two more queries, as in
                // getFoldersById.
                foldersModel.setThumbnails(getFolderThumbnails(foldersModel.getFolderid()));
                foldersModel.setFolderItemCount(this.countFolderImages(foldersModel.getFolderid()));
                arrayList.add(foldersModel);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Non-deleted images of one folder, in the order given by DocUtils.getImageSorting; the id is
     * joined into the SQL as a number.
     */
    public List getAllFolderImages(Long l) {
        ArrayList arrayList = new ArrayList();
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM image_items WHERE deleted=0 AND folder_id=");
        sb.append(l);
        sb.append(DocUtils.getImageSorting(this.context));
        Cursor rawQuery = getDatabase().rawQuery(sb.toString(), null);
        if (rawQuery.moveToFirst()) {
            do {
                ImagesModel imagesModel = new ImagesModel();
                imagesModel.setId(rawQuery.getLong(rawQuery.getColumnIndex("image_id")));
                imagesModel.setTitle(rawQuery.getString(rawQuery.getColumnIndex("image_name")));
                imagesModel.setDate(rawQuery.getString(rawQuery.getColumnIndex("create_date")));
                imagesModel.setPath(rawQuery.getString(rawQuery.getColumnIndex("image_path")));
                imagesModel.setCropImagePath(rawQuery.getString(rawQuery.getColumnIndex("crop_image_path")));
                imagesModel.setOriginalPath(rawQuery.getString(rawQuery.getColumnIndex("original_image_path")));
                imagesModel.setIsDeleted(rawQuery.getInt(rawQuery.getColumnIndex("deleted")));
                imagesModel.setFavourite(rawQuery.getInt(rawQuery.getColumnIndex("image_favourite")));
                imagesModel.setItemSequence(rawQuery.getInt(rawQuery.getColumnIndex("item_sequence")));
                imagesModel.setFolderId(rawQuery.getLong(rawQuery.getColumnIndex("folder_id")));
                arrayList.add(imagesModel);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    // deletedFilter selects deleted folders, favouriteFilter the favourite ones still in use;
    // any other type falls back to the deleted folders
    public List getFoldersByType(int type) {
        ArrayList arrayList = new ArrayList();
        StringBuilder sb;
        if (type == this.deletedFilter) {
            sb = new StringBuilder();
            sb.append("SELECT * FROM folder WHERE deleted=");
            sb.append(1);
        } else {
            if (type == this.favouriteFilter) {
                sb = new StringBuilder();
                sb.append("SELECT * FROM folder WHERE deleted=");
                sb.append(0);
                sb.append(" AND ");
                sb.append("folder_favourite");
                sb.append("=");
                sb.append(1);
            } else {
                sb = new StringBuilder();
                sb.append("SELECT * FROM folder WHERE ");
                sb.append("deleted");
                sb.append("=");
                sb.append(1);
            }
        }
        // The sorting clause is appended after whichever filter was chosen above.
        StringBuilder sb2 = new StringBuilder();
        sb2.append(sb.toString());
        sb2.append(DocUtils.getFolderSortingQuery(this.context));
        Cursor rawQuery = getDatabase().rawQuery(sb2.toString(), null);
        // Each folder also gets its thumbnail and its image count, costing two queries per row.
        if (rawQuery.moveToFirst()) {
            do {
                FoldersModel foldersModel = new FoldersModel();
                foldersModel.setFolderid(rawQuery.getLong(rawQuery.getColumnIndex("folder_id")));
                foldersModel.setName(rawQuery.getString(rawQuery.getColumnIndex("folder_name")));
                foldersModel.setDate(rawQuery.getString(rawQuery.getColumnIndex("create_date")));
                foldersModel.setIsDeleted(rawQuery.getInt(rawQuery.getColumnIndex("deleted")));
                foldersModel.setFavourite(rawQuery.getInt(rawQuery.getColumnIndex("folder_favourite")));
                foldersModel.setThumbnails(getFolderThumbnails(foldersModel.getFolderid()));
                foldersModel.setFolderItemCount(this.countFolderImages(foldersModel.getFolderid()));
                arrayList.add(foldersModel);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Also CONFLICT_REPLACE: an existing image_id has its whole row overwritten, and
     * image_favourite, which is not put here, returns to its default. item_sequence is always
     * written from the model, so the schema's default of 99999 does not apply to rows added here.
     */
    public long insertImage(ImagesModel imagesModel) {
        SQLiteDatabase database = getDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("image_id", Long.valueOf(imagesModel.getId()));
        contentValues.put("image_name", imagesModel.getTitle());
        contentValues.put("image_path", imagesModel.getPath());
        contentValues.put("crop_image_path", imagesModel.getCropImagePath());
        contentValues.put("deleted", Integer.valueOf(imagesModel.getIsDeleted()));
        contentValues.put("original_image_path", imagesModel.getOriginalPath());
        contentValues.put("create_date", imagesModel.getDate());
        contentValues.put("folder_id", Long.valueOf(imagesModel.getFolderId()));
        contentValues.put("item_sequence", Integer.valueOf(imagesModel.getItemSequence()));
        database.insertWithOnConflict(TABLE_IMAGE, null, contentValues, 5);
        return imagesModel.getId();
    }

    /**
     * Counts through the cursor size rather than COUNT(*); the appended sorting does not change
     * the number. A folder with no non-deleted images gives 0.
     */
    public int countFolderImages(long j) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM image_items WHERE deleted=0 AND folder_id=");
        sb.append(j);
        sb.append(DocUtils.getImageSorting(this.context));
        Cursor rawQuery = getDatabase().rawQuery(sb.toString(), null);
        int count = rawQuery.getCount();
        rawQuery.close();
        return count;
    }

    public void updateFolderFavourite(FoldersModel foldersModel) {
        SQLiteDatabase database = getDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("folder_favourite", Integer.valueOf(foldersModel.getFavourite()));
        database.update(TABLE_FOLDER, contentValues, "folder_id=" + foldersModel.getFolderid(), null);
    }

    /**
     * Never returns null: when no row matches, the blank FoldersModel made first is returned. Only
     * the thumbnail is filled in, not the item count.
     */
    public FoldersModel getFolder(long j) {
        FoldersModel foldersModel = new FoldersModel();
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM folder WHERE folder_id=");
        sb.append(j);
        Cursor rawQuery = getDatabase().rawQuery(sb.toString(), null);
        if (rawQuery.moveToFirst()) {
            do {
                // If several rows matched, the last would win, but folder_id is the primary key,
                // so there is at most one.
                foldersModel = new FoldersModel();
                foldersModel.setFolderid(rawQuery.getLong(rawQuery.getColumnIndex("folder_id")));
                foldersModel.setName(rawQuery.getString(rawQuery.getColumnIndex("folder_name")));
                foldersModel.setDate(rawQuery.getString(rawQuery.getColumnIndex("create_date")));
                foldersModel.setIsDeleted(rawQuery.getInt(rawQuery.getColumnIndex("deleted")));
                foldersModel.setFavourite(rawQuery.getInt(rawQuery.getColumnIndex("folder_favourite")));
                foldersModel.setThumbnails(getFolderThumbnails(foldersModel.getFolderid()));
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return foldersModel;
    }

    // deletedFilter selects deleted images, favouriteFilter the favourite ones still in use;
    // any other type falls back to the deleted images
    public List getImagesByType(int type) {
        ArrayList arrayList = new ArrayList();
        StringBuilder sb;
        if (type == this.deletedFilter) {
            sb = new StringBuilder();
            sb.append("SELECT * FROM image_items WHERE deleted=");
            sb.append(1);
        } else {
            if (type == this.favouriteFilter) {
                sb = new StringBuilder();
                sb.append("SELECT * FROM image_items WHERE deleted=");
                sb.append(0);
                sb.append(" AND ");
                sb.append("image_favourite");
                sb.append("=");
                sb.append(1);
            } else {
                sb = new StringBuilder();
                sb.append("SELECT * FROM image_items WHERE ");
                sb.append("deleted");
                sb.append("=");
                sb.append(1);
            }
        }
        // The sorting clause follows the chosen filter, as in getFoldersByType.
        StringBuilder sb2 = new StringBuilder();
        sb2.append(sb.toString());
        sb2.append(DocUtils.getImageSorting(this.context));
        Cursor rawQuery = getDatabase().rawQuery(sb2.toString(), null);
        // Each row is copied column by column into a new ImagesModel; unlike the folder lists, no
        // further query runs per row.
        if (rawQuery.moveToFirst()) {
            do {
                ImagesModel imagesModel = new ImagesModel();
                imagesModel.setId(rawQuery.getLong(rawQuery.getColumnIndex("image_id")));
                imagesModel.setTitle(rawQuery.getString(rawQuery.getColumnIndex("image_name")));
                imagesModel.setDate(rawQuery.getString(rawQuery.getColumnIndex("create_date")));
                imagesModel.setPath(rawQuery.getString(rawQuery.getColumnIndex("image_path")));
                imagesModel.setCropImagePath(rawQuery.getString(rawQuery.getColumnIndex("crop_image_path")));
                imagesModel.setOriginalPath(rawQuery.getString(rawQuery.getColumnIndex("original_image_path")));
                imagesModel.setIsDeleted(rawQuery.getInt(rawQuery.getColumnIndex("deleted")));
                imagesModel.setFavourite(rawQuery.getInt(rawQuery.getColumnIndex("image_favourite")));
                imagesModel.setItemSequence(rawQuery.getInt(rawQuery.getColumnIndex("item_sequence")));
                imagesModel.setFolderId(rawQuery.getLong(rawQuery.getColumnIndex("folder_id")));
                arrayList.add(imagesModel);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        // Keeps the connection being built, so getDatabase calls made during creation reuse it
        // instead of opening another.
        this.database = sQLiteDatabase;
        // A fresh install gets the full current schema, including both favourite columns, so
        // onUpgrade is not needed for it.
        sQLiteDatabase.execSQL("CREATE TABLE folder(folder_id INTEGER PRIMARY KEY,folder_name TEXT ,deleted INTEGER DEFAULT 0,folder_favourite INTEGER DEFAULT 0,create_date DATETIME DEFAULT CURRENT_TIMESTAMP  )");
        // item_sequence defaults to 99999 when a row leaves it out.
        sQLiteDatabase.execSQL("CREATE TABLE image_items(image_id INTEGER PRIMARY KEY,folder_id INTEGER,image_name TEXT,image_path TEXT,crop_image_path TEXT,original_image_path TEXT,create_date string,item_sequence INTEGER DEFAULT 99999,image_favourite INTEGER DEFAULT 0,deleted DATETIME DEFAULT CURRENT_TIMESTAMP  )");
    }

    /**
     * i is the stored version and i2 the target. Each step tests only the old version, so the
     * steps run in order and add up: from version 1 both blocks run, from 2 only the second.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        if (i < 2) {
            sQLiteDatabase.execSQL("ALTER TABLE image_items ADD COLUMN crop_image_path TEXT;");
        }
        if (i < 3) {
            sQLiteDatabase.execSQL("ALTER TABLE image_items ADD COLUMN image_favourite INTEGER DEFAULT 0 ");
            sQLiteDatabase.execSQL("ALTER TABLE folder ADD COLUMN folder_favourite INTEGER DEFAULT 0 ");
        }
    }

    /**
     * LIMIT 1 gives at most one image. With no ORDER BY, SQLite picks which non-deleted image that
     * is. An empty folder gives an empty list.
     */
    public List getFolderThumbnails(Long l) {
        ArrayList arrayList = new ArrayList();
        String str = "SELECT * FROM image_items WHERE deleted=0 AND folder_id = " + l + " limit 1";
        SQLiteDatabase writableDatabase = getDatabase();
        Cursor rawQuery = writableDatabase.rawQuery(str, null);
        if (rawQuery.moveToFirst()) {
            do {
                ImagesModel imagesModel = new ImagesModel();
                imagesModel.setId(rawQuery.getLong(rawQuery.getColumnIndex("image_id")));
                imagesModel.setTitle(rawQuery.getString(rawQuery.getColumnIndex("image_name")));
                imagesModel.setDate(rawQuery.getString(rawQuery.getColumnIndex("create_date")));
                imagesModel.setPath(rawQuery.getString(rawQuery.getColumnIndex("image_path")));
                imagesModel.setCropImagePath(rawQuery.getString(rawQuery.getColumnIndex("crop_image_path")));
                imagesModel.setOriginalPath(rawQuery.getString(rawQuery.getColumnIndex("original_image_path")));
                imagesModel.setIsDeleted(rawQuery.getInt(rawQuery.getColumnIndex("deleted")));
                imagesModel.setFavourite(rawQuery.getInt(rawQuery.getColumnIndex("image_favourite")));
                imagesModel.setItemSequence(rawQuery.getInt(rawQuery.getColumnIndex("item_sequence")));
                imagesModel.setFolderId(rawQuery.getLong(rawQuery.getColumnIndex("folder_id")));
                arrayList.add(imagesModel);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Only image_favourite changes, set to the model's value as it is.
     */
    public void updateImageFavourite(ImagesModel imagesModel) {
        SQLiteDatabase database = getDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("image_favourite", Integer.valueOf(imagesModel.getFavourite()));
        database.update(TABLE_IMAGE, contentValues, "image_id=" + imagesModel.getId(), null);
    }

    /**
     * The name goes through ContentValues as a bound value, so it needs no quoting.
     */
    public void updateFolderName(FoldersModel foldersModel) {
        SQLiteDatabase database = getDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("folder_name", foldersModel.getName());
        database.update(TABLE_FOLDER, contentValues, "folder_id=" + foldersModel.getFolderid(), null);
    }
}
