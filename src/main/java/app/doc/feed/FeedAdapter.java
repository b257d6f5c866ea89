/*
 * Shows a mixed feed of folder headers, folders, file headers and images in one RecyclerView.
 * getItemViewType maps each row's class to a ViewType ordinal. onCreateViewHolder turns that
 * ordinal back into the matching holder from its factory. onBindViewHolder casts the row and
 * holder by the same class checks and passes the shared FeedCallback only to folder and image
 * rows. The adapter owns its row list, and setItems refills that list in place.
 */
package app.doc.feed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.ralritia.scanner.model.FeedObjectInterface;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;

public final class FeedAdapter extends RecyclerView.Adapter {
    /**
     * Each element must be a FolderHeader, FoldersModel, FileHeader or ImagesModel;
     * getItemViewType throws IllegalStateException for anything else.
     */
    private ArrayList items;
    private final FeedCallback callback;

    public FeedAdapter(FeedCallback callBack) {
        this.callback = callBack;
        this.items = new ArrayList();
    }

    /**
     * Copies the given rows into the adapter's own list rather than keeping the caller's list, so
     * later changes to that list do not reach the adapter.
     */
    public void setItems(ArrayList list) {
        items.clear();
        items.addAll(list);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ViewType viewType;
        if (items.get(position) instanceof FolderHeader) {
            viewType = ViewType.FolderName;
        } else if (items.get(position) instanceof FoldersModel) {
            viewType = ViewType.FolderItem;
        } else if (items.get(position) instanceof FileHeader) {
            viewType = ViewType.FileName;
        } else {
            if (!(items.get(position) instanceof ImagesModel)) {
                throw new IllegalStateException("Unknown view");
            }

            viewType = ViewType.FileItem;
        }

        // The ordinal itself is the view type, so onCreateViewHolder compares against ordinal() of
        // the same enum; the two stay consistent as long as both use ordinal().
        return viewType.ordinal();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,int position) {
        // A row that does not implement FeedObjectInterface fails here with ClassCastException;
        // the holder casts below rely on onCreateViewHolder having built the holder for this row's
        // view type.
        FeedObjectInterface item = (FeedObjectInterface) this.items.get(position);
        if (item instanceof FolderHeader) {
            ((FolderHeaderViewHolder) holder).bind((FolderHeader) item);
        } else {
            if (item instanceof FoldersModel) {
                ((FolderViewHolder) holder).bind((FoldersModel) item, this.callback);
                return;
            }

            if (item instanceof FileHeader) {
                ((FileHeaderViewHolder) holder).bind((FileHeader) item);
            } else {
                if (item instanceof ImagesModel) {
                    ((ImageViewHolder) holder).bind((ImagesModel) item, position, this.callback);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ViewType.FolderName.ordinal()) {
            holder = FolderHeaderViewHolder.FACTORY.create(parent);
        } else if (viewType == ViewType.FolderItem.ordinal()) {
            holder = FolderViewHolder.FACTORY.create(parent);
        } else if (viewType == ViewType.FileName.ordinal()) {
            holder = FileHeaderViewHolder.FACTORY.create(parent);
        } else {
            if (viewType != ViewType.FileItem.ordinal()) {
                // A view type outside the four ordinals has no holder, so creation fails rather
                // than returning null.
                throw new RuntimeException("unknown item type");
            }

            holder = ImageViewHolder.FACTORY.create(parent);
        }

        return holder;
    }

    public enum ViewType {
        FolderName,
        FolderItem,
        FileName,
        FileItem;

    }
}
