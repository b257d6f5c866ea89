/*
 * Displays a mixed list of folder headers, folders, file headers and image files in one
 * RecyclerView. getItemViewType checks each entry's runtime type and maps it to a ViewType
 * ordinal. onCreateViewHolder turns that ordinal back into the matching view holder.
 * onBindViewHolder casts the holder and the entry the same way and passes on the folder or image
 * listener given to the constructor. setItems replaces the contents in place, so the list object
 * itself is kept.
 */
package app.navigation;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.doc.feed.FileHeader;
import app.doc.feed.FileHeaderViewHolder;
import app.doc.feed.FolderHeader;
import app.doc.feed.FolderHeaderViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import net.ralritia.scanner.model.FeedObjectInterface;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;

public final class FileFolderAdapter extends RecyclerView.Adapter {
    /**
     * Raw list shared with getItems; every entry must be a FeedObjectInterface of one of the four
     * handled types, or getItemViewType throws.
     */
    private ArrayList items;
    private final ImageViewHolder.ImageListener fileListener;
    private final FolderViewHolder.FolderListener folderListener;

    public FileFolderAdapter(ImageViewHolder.ImageListener fileListener, FolderViewHolder.FolderListener folderListener) {
        Intrinsics.checkNotNullParameter(fileListener, "fileListener");
        Intrinsics.checkNotNullParameter(folderListener, "folderListener");
        this.fileListener = fileListener;
        this.folderListener = folderListener;
        this.items = new ArrayList();
    }

    public final ArrayList getItems() {
        return this.items;
    }

    /**
     * Copies the input before clearing, so passing the very list returned by getItems does not
     * empty it: clearing first would wipe the list that addAll then reads. No change notification
     * is sent from here.
     */
    public final void setItems(ArrayList list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList copy = new ArrayList(list);
        this.items.clear();
        this.items.addAll(copy);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = this.items.get(position);
        FeedObjectInterface feedObjectInterface = (FeedObjectInterface) obj;
        ViewType viewType;
        if (feedObjectInterface instanceof FolderHeader) {
            viewType = ViewType.FolderName;
        } else if (feedObjectInterface instanceof FoldersModel) {
            viewType = ViewType.FolderItem;
        } else if (feedObjectInterface instanceof FileHeader) {
            viewType = ViewType.FileName;
        } else {
            // Any other type fails here, when the row's view type is asked for, before a holder is
            // created or bound.
            if (!(feedObjectInterface instanceof ImagesModel)) {
                throw new IllegalStateException("Unknown view");
            }
            viewType = ViewType.FileItem;
        }
        // Ordinals follow declaration order, e.g. an ImagesModel gives FileItem, which is 3.
        // onCreateViewHolder compares against the same ordinals, so reordering the enum keeps both
        // sides in step.
        return viewType.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "arrayList[position]");
        FeedObjectInterface feedObjectInterface = (FeedObjectInterface) obj;
        // This chain must match getItemViewType, since the holder was created from that type and
        // each branch casts it without checking.
        if (feedObjectInterface instanceof FolderHeader) {
            ((FolderHeaderViewHolder) holder).bind((FolderHeader) feedObjectInterface);
        } else if (feedObjectInterface instanceof FoldersModel) {
            ((FolderViewHolder) holder).bind((FoldersModel) feedObjectInterface, position, this.folderListener);
        } else if (feedObjectInterface instanceof FileHeader) {
            ((FileHeaderViewHolder) holder).bind((FileHeader) feedObjectInterface);
        } else if (feedObjectInterface instanceof ImagesModel) {
            ((ImageViewHolder) holder).bind((ImagesModel) feedObjectInterface, position, this.fileListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == ViewType.FolderName.ordinal()) {
            return FolderHeaderViewHolder.FACTORY.create(parent);


        } else if (viewType == ViewType.FolderItem.ordinal()) {
            return FolderViewHolder.Companion.create(parent);
        } else if (viewType == ViewType.FileName.ordinal()) {
            return FileHeaderViewHolder.FACTORY.create(parent);

        } else if (viewType == ViewType.FileItem.ordinal()) {
            return ImageViewHolder.Companion.create(parent);
        } else {
            throw new RuntimeException("unknown item type");
        }
    }

    public enum ViewType {
        FolderName, FolderItem, FileName, FileItem
    }
}
