/*
 * Represents one photo album as a FastAdapter grid cell. The item holds the album name and a
 * mutable list of its photos, and its view holder shows the name and loads the first photo as the
 * cover through Coil. FastAdapter builds the holder through getViewHolder and then calls bindView
 * and unbindView, which cast the generic item back to AlbumItem and delegate to bindItem and
 * unbindItem. Callers fill the list through getPhotos before the album is bound.
 */
package app.imageselect;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.ralritia.scanner.R;

public final class AlbumItem extends AbstractItem<AlbumItem.AlbumViewHolder> {

    private String name;

    /**
     * Callers fill this through the live list that getPhotos returns. bindItem reads element 0 as
     * the cover, so an album must hold at least one ImageItem before it is bound, or get(0) throws
     * IndexOutOfBoundsException.
     */
    private final ArrayList photos;

    public AlbumItem(String str) {
        super();
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
        this.photos = new ArrayList();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.grid_view_item_album_select;
    }

    @Override
    public int getType() {
        // The id resource also serves as the view type, so FastAdapter keeps album holders
        // separate from those of other item types.
        return R.id.frame_layout_album_select;
    }

    @Override
    public AlbumViewHolder getViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        return new AlbumViewHolder(view);
    }

    public final String getName() {
        return this.name;
    }

    public final ArrayList getPhotos() {
        return this.photos;
    }

    public final static class AlbumViewHolder extends FastAdapter.ViewHolder {

        private ImageView imageView;
        private TextView nameView;

        public AlbumViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.image_view_album_image);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.image_view_album_image)");
            this.imageView = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.text_view_album_name);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.text_view_album_name)");
            this.nameView = (TextView) findViewById2;
        }

        public void bindItem(AlbumItem albumItem, List list) {
            Intrinsics.checkNotNullParameter(albumItem, "item");
            Intrinsics.checkNotNullParameter(list, "payloads");
            this.nameView.setText(albumItem.getName());
            Uri fromFile = Uri.fromFile(new File(((ImageItem) albumItem.getPhotos().get(0)).getPath()));
            ImageView imageView = this.imageView;
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            // The request targets the ImageView directly, so Coil shows place_image while the file
            // loads and broken_image if loading fails.
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext()).data(fromFile).target(imageView);
            builder.placeholder(R.drawable.place_image);
            builder.error(R.drawable.broken_image);
            builder.crossfade(true);
            imageLoader.enqueue(builder.build());
        }

        public void unbindItem(AlbumItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Only the name is cleared here; the cover image stays until the next bind starts a
            // new request.
            nameView.setText(null);
        }

        @Override
        public void unbindView(IItem item) {
            unbindItem((AlbumItem) item);
        }

        @Override
        public void bindView(IItem item, List list) {
            bindItem((AlbumItem) item, list);
        }
    }
}
