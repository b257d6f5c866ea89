/*
 * Receives taps on the options button of a folder row or an image row.
 */
package app.doc.feed;

import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;

public interface FeedCallback {
    void onFolderMenuClick(FoldersModel foldersModel);
    void onImageMenuClick(ImagesModel imagesModel);
}
