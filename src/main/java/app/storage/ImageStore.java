/*
 * Moves scanned page images between disk locations and the database. decodeUris, called directly
 * or through importUrisAsync, loads picked images and writes JPEG copies into the backup and task
 * directories, returning one DocBeen per image. The save methods write edited bitmaps into the
 * after-crop or task directory. saveDocuments then copies each document's best image into
 * ScannedImages and records folder and image rows through DatabaseHelper. A static cached folder
 * name is shared across saves until clear() resets it.
 */
package app.storage;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import app.error.AppException;
import app.pdf.util.DatabaseHelper;
import app.pdf.util.DocUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.AppConfig;
import net.ralritia.scanner.model.DocBeen;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;
import net.ralritia.scanner.model.ProcessTaskModel;

import scanner.ImageUtils;

import bolts.Task;
import bolts.TaskCompletionSource;

import fileio.FileStreams;

public final class ImageStore {
    /**
     * Static, so the name picked by the first successful resolveFolderName call lives across all
     * users of the class until clear().
     */
    private static String cachedFolderName;

    private ImageStore() { }

    public static final ImageStore INSTANCE = new ImageStore();

    /**
     * Forgets the folder name kept by resolveFolderName, so the next save names a new folder.
     */
    public void clear() {
        cachedFolderName = null;
    }

    /**
     * Returns the cached name when set, ignoring the argument; otherwise caches the given name, or
     * a generated one when the argument is null. If generation throws, the trace is printed and
     * null is returned and left uncached, so the next call tries again.
     */
    private String resolveFolderName(String folderName) {
        if (cachedFolderName != null) return cachedFolderName;
        try {
            cachedFolderName = folderName != null ? folderName : DocUtils.nextDocumentName(AppConfig.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedFolderName;
    }

    /**
     * Decodes the given URIs into documents on a background thread.
     * */
    public Task importUrisAsync(List<Uri> uris, boolean deleteUri) {
        // The returned task completes with decodeUris's list or faults with whatever it threw,
        // including AppException; the callable itself returns null because the result travels
        // through taskSource.
        final TaskCompletionSource taskSource = new TaskCompletionSource();
        Task.callInBackground(() -> {
            try {
                taskSource.setResult(this.decodeUris(uris, deleteUri));
            } catch (Exception e) {
                taskSource.setError(e);
            }
            return null;
        });

        return taskSource.getTask();
    }

    /** Copies each image into the backup and task directories and wraps it in a DocBeen. */
    public List<DocBeen> decodeUris(List<Uri> uris, boolean shouldDelete) throws AppException {
        // A null list yields null rather than an empty list; null entries inside it are skipped.
        if (uris == null) return null;

        List<DocBeen> docs = new ArrayList<>();

        try {
            for (Uri uri : uris) {
                if (uri == null) continue;

                // A bitmap that fails to load stops the whole batch with fileCanNotRead; files
                // already written for earlier URIs remain on disk.
                Bitmap bitmap = ImageUtils.loadDefault(uri, AppConfig.getInstance());

                if (bitmap == null) {
                    final String message = AppConfig.getInstance().getString(R.string.image_not_open);
                    throw AppException.fileCanNotRead(null, message);
                }

                // Each URI gets two fresh file names, one in Backup and one in task, from
                // directories AppDirectories creates or throws on.
                File backup = getBackupFile();
                File task   = getTaskFile();

                // The same bitmap is compressed twice at JPEG quality 80, so the backup and task
                // copies start out identical.
                if (backup != null) {
                    OutputStream out = new FileOutputStream(backup);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    out.flush();
                    out.close();

                    OutputStream TaskOut = new FileOutputStream(task);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, TaskOut);
                    TaskOut.flush();
                    TaskOut.close();

                } else {
                    final String message = AppConfig.getInstance().getString(R.string.error_getting_directory);
                    AppException resultError = AppException.directoryAccessDeniedError(null, message);
                    throw resultError;
                }

                // Recycled only after both writes, since both compress calls read its pixels.
                bitmap.recycle();

                ProcessTaskModel processTaskModel = new ProcessTaskModel();
                DocBeen doc = new DocBeen();
                // The task copy becomes the working source file and the backup copy the original,
                // which saveDocuments later records as the original path.
                doc.sourceFile = task;
                doc.originalImage = backup;
                doc.processTaskModel = processTaskModel;
                docs.add(doc);

                // Deletion goes through the content resolver; any failure is swallowed, so the
                // document still counts as imported.
                if (shouldDelete) {
                    try {
                        AppConfig.getInstance().getContentResolver().delete(uri, null, null);
                    } catch (Exception ignored) { }
                }
            }

            return docs;

        } catch (OutOfMemoryError error) {
            final String message = AppConfig.getInstance().getString(R.string.out_of_memory_error);
            AppException resultError = AppException.outOfMemoryError(error, message);

            throw resultError;

        } catch (Throwable error) {
            // Don't double-wrap
            if (error instanceof AppException) {
                throw (AppException) error;
            }

            // Any other failure, including the RuntimeException AppDirectories throws when a
            // directory cannot be made, becomes directoryAccessDeniedError with the original error
            // as cause.
            final String message = AppConfig.getInstance().getString(R.string.unable_to_process_request);
            AppException resultError = AppException.directoryAccessDeniedError(error, message);

            throw resultError;
        }
    }

    /**
     * Saves the cropped bitmap to the after-crop directory and recycles it.
     * */
    public Uri saveCroppedBitmap(Bitmap bitmap) {
        // Writes a newly named after-crop file at quality 80, truncating (append false); returns
        // null only when no file could be named.
        File AfterCropFile = getAfterCropFile();

        if (AfterCropFile != null) {

            OutputStream AfterCropOut = null;
            try {
                AfterCropOut = new FileOutputStream(AfterCropFile, false);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, AfterCropOut);
                AfterCropOut.flush();

                // The bitmap is recycled only on success, after compress and flush; on an
                // IOException the caller still owns it.
                bitmap.recycle();

                return Uri.fromFile(AfterCropFile);

            } catch (IOException e) {
                // sneakyThrow rethrows the IOException itself, unchecked, so this method needs no
                // throws clause.
                throw sneakyThrow(e);
            } finally {
                if (AfterCropOut != null) {
                    try {
                        AfterCropOut.close();
                    } catch (IOException ignored) { }
                }
            }
        }
        return null;
    }

    /**
     * Saves the bitmap to the task directory.
     * */
    public Uri saveTaskBitmap(Bitmap bitmap) {
        // Unlike saveTaskBitmapAndRecycle, the bitmap is left usable, so the caller stays
        // responsible for recycling it.
        File taskFile = getTaskFile();
        if (taskFile == null) {
            return null;
        }

        OutputStream originalOut = null;
        try {
            originalOut = new FileOutputStream(taskFile, false);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, originalOut);
            originalOut.flush();
            return Uri.fromFile(taskFile);

        } catch (IOException e) {
            throw sneakyThrow(e);
        } finally {
            if (originalOut != null) {
                try {
                    originalOut.close();
                } catch (IOException ignored) { }
            }
        }
    }

    /**
     * Saves the bitmap to the task directory and recycles it.
     * */
    public Uri saveTaskBitmapAndRecycle(Bitmap bitmap) {
        File taskFile = getTaskFile();
        if (taskFile == null) return null;

        OutputStream originalOut = null;
        try {
            originalOut = new FileOutputStream(taskFile, false);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, originalOut);
            originalOut.flush();
            // Recycled before the Uri is returned; callers must not touch the bitmap afterwards.
            bitmap.recycle();
            return Uri.fromFile(taskFile);

        } catch (IOException e) {
            throw sneakyThrow(e);
        } finally {
            if (originalOut != null) {
                try {
                    originalOut.close();
                } catch (IOException ignored) { }
            }
        }
    }

    /**
     * Empties the task directory of the files present when called; any Throwable, including a
     * failed directory lookup, is swallowed.
     */
    public void deleteTaskFiles() {
        try {
            File taskDirectory = AppDirectories.INSTANCE.getTaskDirectory(AppConfig.getInstance());
            File[] tempFiles = taskDirectory != null ? taskDirectory.listFiles() : null;

            if (tempFiles != null) {
                for (File file : tempFiles) {
                    try {
                        // Each pass of this inner loop deletes every listed file, ignoring
                        // delete's result; a throw is printed and the outer loop moves on.
                        for (File f : tempFiles) f.delete();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        } catch (Throwable ignored) { }
    }

    /**
     * Lets saveDocuments store a crop path only when a cropped file exists.
     */
    public String getCroppedPath(DocBeen docBeen) {
        if (docBeen.getCroppedFile() != null) {
            return docBeen.getCroppedFile().getPath();
        }
        return null;
    }

    /**
     * Only names a file in the task directory; nothing is created until a stream is opened on it.
     * Null only if the directory lookup returns null.
     */
    public File getTaskFile() {
        File directory = AppDirectories.INSTANCE.getTaskDirectory(AppConfig.getInstance());
        File taskFile = null;
        if (directory != null) {

            String fileName = DocUtils.newImageFileName();
            taskFile = new File(directory.getPath() + File.separator + fileName);
        }
        return taskFile;
    }

    public File getAfterCropFile() {
        File directory = AppDirectories.INSTANCE.getAfterCropDirectory(AppConfig.getInstance());
        File AfterCropFile = null;
        if (directory != null) {

            String fileName = DocUtils.newImageFileName();
            AfterCropFile = new File(directory.getPath() + File.separator + fileName);
        }
        return AfterCropFile;
    }

    public File getBackupFile() {
        File directory = AppDirectories.INSTANCE.getBackupDirectory(AppConfig.getInstance());
        File originalFile = null;
        if (directory != null) {
            String fileName = DocUtils.newImageFileName();
            originalFile = new File(directory.getPath() + File.separator + fileName);
        }
        return originalFile;
    }

    /**
     * The file is not created; its parent is the external cache directory when available, else
     * base/tmp.
     */
    public File getCacheFile(String fileName) {
        File file = new File(AppDirectories.getCacheDirectory(AppConfig.getInstance())
                + File.separator + fileName);
        return file;
    }

    /**
     * Picks the most processed image: the scanned-result Uri first, then the cropped file, then
     * the source file. Returns Object because saveDocuments branches on the runtime type.
     */
    public Object getBestImageSource(DocBeen docBeen) {
        if (docBeen.getUriScannedFile() != null) {
            return docBeen.getUriScannedFile();
        } else if (docBeen.getCroppedFile() != null) {
            return docBeen.getCroppedFile();
        } else {
            return docBeen.getSourceFile();
        }
    }


    /**
     * @return -1 if the image directory cannot be created, otherwise the timestamp taken as the new folder's id
     */
    public long saveDocuments(
            final List<DocBeen> list,
            final FoldersModel folder,
            final String folderName
    ) {
        File image;

        long timeStamp;
        try {
            // One timestamp serves as the returned folder id and, when no folder is passed, as the
            // id of the folder row inserted for the images.
            timeStamp = DocUtils.currentTimeStamp();

        } catch (Exception ex) {
            timeStamp = DocUtils.currentTimeStamp();
        }
        final long folderId = timeStamp;

        try {
            for (DocBeen fileImage : list) {
                Object best = ImageStore.INSTANCE.getBestImageSource(fileImage); // Uri / File / Bitmap
                // getScannedImagesDirectory already creates the folder or throws; a throw ends the
                // loop through the outermost catch, which still returns folderId.
                final File directory = AppDirectories.INSTANCE.getScannedImagesDirectory(AppConfig.getInstance());
                if (!directory.exists()) {
                    if (!directory.mkdirs()) {
                        Toast.makeText(AppConfig.getInstance(), R.string.unable_to_get_directory, Toast.LENGTH_SHORT).show();
                        return -1;
                    }
                }
                // Names the copy from a fresh timestamp, e.g. imgId 12345 gives EMA_12345.jpg, and
                // reuses imgId as the image row's id.
                long imgId = DocUtils.currentTimeStamp();

                String fileName = "EMA" + "_" + imgId + ".jpg";
                image = new File(directory.getPath() + File.separator + fileName);

                try {
                    FileOutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(image);
                        final int BUFFER_SIZE = 1024;
                            // A Bitmap is compressed at quality 80 and recycled, a File is copied
                            // by FileStreams, and a Uri is read as a plain file path in 1024-byte
                            // chunks; any other type leaves the new file empty.
                            if (best instanceof Bitmap) {
                                ((Bitmap) best).compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                                ((Bitmap) best).recycle();
                            } else if (best instanceof File) {
                                FileStreams.copy((File) best, outputStream);
                            } else if (best instanceof Uri) {
                                String src = ((Uri) best).getPath();

                                BufferedInputStream in = null;
                                BufferedOutputStream out = null;
                                try {
                                    in = new BufferedInputStream(new FileInputStream(src));
                                    out = new BufferedOutputStream(outputStream);
                                    byte[] buf = new byte[BUFFER_SIZE];
                                    int len;
                                    while ((len = in.read(buf)) != -1) {
                                        out.write(buf, 0, len);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        if (in != null) {
                                            in.close();
                                        }
                                        if (out != null) {
                                            out.close();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            try {
                                outputStream.flush();
                                outputStream.close();
                            } catch (Exception ignored) { }

                            long targetFolderId;
                            // With no target folder, a folder row with id timeStamp and the cached
                            // or generated name is inserted on each image's pass; every image then
                            // points at timeStamp.
                            if(folder == null) {
                                FoldersModel foldersModel = new FoldersModel();
                                foldersModel.setFolderid(timeStamp);
                                foldersModel.setName(resolveFolderName(folderName));
                                foldersModel.setDate(DocUtils.currentDateTime());
                                foldersModel.setIsDeleted(0);
                                DatabaseHelper.getInstance(AppConfig.getInstance()).insertFolder(foldersModel);
                                targetFolderId = timeStamp;
                            }else{
                                targetFolderId = folder.getFolderid();
                            }

                            ImagesModel imagesModel = new ImagesModel();

                            imagesModel.setId(imgId);
                            imagesModel.setTitle("");
                            imagesModel.setDate(DocUtils.currentDateTime());
                            imagesModel.setPath(image.getPath());
                            // A document without an original image throws NullPointerException
                            // here, which the catch below reports as a database-entry error;
                            // decodeUris always sets it.
                            if(fileImage.getOriginalImage().getPath() != null){
                                imagesModel.setOriginalPath(fileImage.getOriginalImage().getPath());
                            }
                            if(ImageStore.INSTANCE.getCroppedPath(fileImage) != null) {
                                imagesModel.setCropImagePath(ImageStore.INSTANCE.getCroppedPath(fileImage));
                            }
                            imagesModel.setFolderId(targetFolderId);
                            imagesModel.setIsDeleted(0);


                            DatabaseHelper.getInstance(AppConfig.getInstance()).insertImage(imagesModel);

                            // The working task copy is deleted only after its row is inserted; the
                            // backup original and crop file are kept and referenced from the row.
                            if (fileImage.sourceFile != null && fileImage.sourceFile.exists()) {
                                {
                                    fileImage.sourceFile.delete();
                                }
                            }


                    } catch (IOException e) {
                        // Failure to open the output file shows a toast and the loop continues
                        // with the next document.
                        Toast.makeText(AppConfig.getInstance(), R.string.unable_to_create_image_file, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any other exception for this document, such as a failed insert, shows a
                    // toast and moves on.
                    Toast.makeText(AppConfig.getInstance(), R.string.error_database_entry, Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception ignored) { }

        Toast.makeText(AppConfig.getInstance(), "", Toast.LENGTH_SHORT).show();

        // Returned whether or not every document was saved; -1 comes only from the mkdirs branch.
        return folderId;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
