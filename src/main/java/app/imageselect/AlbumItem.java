package app.imageselect;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import a9.a_2;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.ralritia.scanner.R;

import fastadapter.b_2;
import fastadapter.j_2;

public final class AlbumItem extends a_2 {

    private String name;

    /**
     * Starts empty and is filled by callers through getPhotos. The getter returns this list
     * itself, so callers' changes land here.
     */
    private final ArrayList photos;

    public AlbumItem(String str) {
        super();
        Intrinsics.e(str, "name");
        this.name = str;
        this.photos = new ArrayList();
    }

    @Override
    public int r() {
        return R.layout.grid_view_item_album_select;
    }

    @Override
    public int a() {
        return R.id.frame_layout_album_select;
    }

    @Override
    public AlbumViewHolder s(View view) {
        Intrinsics.e(view, "v");
        return new AlbumViewHolder(view);
    }

    public final String getName() {
        return this.name;
    }

    public final ArrayList getPhotos() {
        return this.photos;
    }

    public final static class AlbumViewHolder extends b_2.c_2 {

        private ImageView imageView;
        private TextView nameView;

        public AlbumViewHolder(View view) {
            super(view);
            Intrinsics.e(view, "view");
            View findViewById = view.findViewById(R.id.image_view_album_image);
            Intrinsics.d(findViewById, "view.findViewById(R.id.image_view_album_image)");
            this.imageView = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.text_view_album_name);
            Intrinsics.d(findViewById2, "view.findViewById(R.id.text_view_album_name)");
            this.nameView = (TextView) findViewById2;
        }

        public void bindItem(AlbumItem albumItem, List list) {
            Intrinsics.e(albumItem, "item");
            Intrinsics.e(list, "payloads");
            this.nameView.setText(albumItem.getName());
            // The thumbnail is the first photo, so an album must hold at least one photo before
            // binding. Otherwise get(0) throws IndexOutOfBoundsException.
            Uri fromFile = Uri.fromFile(new File(((ImageItem) albumItem.getPhotos().get(0)).getPath()));
            ImageView imageView = this.imageView;
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext()).d(fromFile).target(imageView);
            builder.g(R.drawable.place_image);
            builder.f(R.drawable.broken_image);
            builder.q();
            // The request runs asynchronously. The placeholder shows meanwhile, and the
            // broken-image drawable shows if the file cannot be loaded.
            imageLoader.enqueue(builder.a());
        }

        public void unbindItem(AlbumItem item) {
            Intrinsics.e(item, "item");
            // Only the name is cleared here. The image view keeps its last image until the next
            // bind replaces it.
            nameView.setText(null);
        }

        @Override
        public void f0(j_2 item) {
            unbindItem((AlbumItem) item);
        }

        @Override
        public void c0(j_2 item, List list) {
            bindItem((AlbumItem) item, list);
        }
    }
}
