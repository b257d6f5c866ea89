/*
 * Binds a list of DocBeen items to image rows in a RecyclerView. onCreateViewHolder inflates one
 * FullscreenImageBinding per holder; onBindViewHolder casts the holder and passes the item at that
 * position to bind, which asks Coil to load the first non-null file of the item into the image
 * view with a crossfade and a placeholder. The list is held by reference, can be replaced with
 * setItems, and getItemCount reads its size on each call.
 */
package app.scanner2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FullscreenImageBinding;

import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.DocBeen;

import coil.Coil;
import coil.ImageLoader;

public final class DocumentAdapter extends RecyclerView.Adapter {
    /**
     * Held as passed, not copied; setItems calls no notify method, so the caller must notify the
     * adapter after changing or replacing the list.
     */
    private List items;

    public final class DocumentViewHolder extends RecyclerView.ViewHolder {
        private final FullscreenImageBinding binding;

        public DocumentViewHolder(FullscreenImageBinding binding) {
            // The super call must come first in Java, so a null binding fails in getRoot before
            // the null check is reached.
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        // Loads the scanned file, else the cropped file, else the source file.
        public final void bind(DocBeen docBeen, int position) {
            ImageView imgView;
            Object source;
            ImageLoader imageLoader;
            ImageRequest.Builder request;
            Intrinsics.checkNotNullParameter(docBeen, "docBeen");
            this.binding.getRoot().getContext();
            // Precedence example: an item with a cropped file and a source file but no scanned
            // file shows the cropped file; with none of the three set, no request is enqueued for
            // the view.
            if (docBeen.getUriScannedFile() != null) {
                imgView = this.binding.imageView;
                Intrinsics.checkNotNullExpressionValue(imgView, "binding.imgView");
                source = docBeen.getUriScannedFile();
                Intrinsics.checkNotNull(source);
                // Coil.imageLoader returns the shared loader for this context, and enqueue runs
                // the request asynchronously before setting the result on the target view.
                imageLoader = Coil.imageLoader(imgView.getContext());
                request = new ImageRequest.Builder(imgView.getContext()).data(source).target(imgView);
                request.crossfade(true);
                // The placeholder is shown while the request is in flight.
                request.placeholder(R.drawable.img_placeholder_160x160);
                imageLoader.enqueue(request.build());
            } else if (docBeen.getCroppedFile() != null) {
                imgView = this.binding.imageView;
                Intrinsics.checkNotNullExpressionValue(imgView, "binding.imgView");
                source = docBeen.getCroppedFile();
                Intrinsics.checkNotNull(source);
                imageLoader = Coil.imageLoader(imgView.getContext());
                request = new ImageRequest.Builder(imgView.getContext()).data(source).target(imgView);
                request.crossfade(true);
                request.placeholder(R.drawable.img_placeholder_160x160);
                imageLoader.enqueue(request.build());
            } else if (docBeen.sourceFile != null) {
                imgView = this.binding.imageView;
                Intrinsics.checkNotNullExpressionValue(imgView, "binding.imgView");
                source = docBeen.sourceFile;
                Intrinsics.checkNotNull(source);
                imageLoader = Coil.imageLoader(imgView.getContext());
                request = new ImageRequest.Builder(imgView.getContext()).data(source).target(imgView);
                request.crossfade(true);
                request.placeholder(R.drawable.img_placeholder_160x160);
                imageLoader.enqueue(request.build());
            }
        }
    }

    public DocumentAdapter(List items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    /**
     * Typed bind step reached from onBindViewHolder; pos must lie within the item list or List.get
     * throws.
     */
    public void bindViewHolder(DocumentViewHolder holder, int pos) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind((DocBeen) this.items.get(pos), pos);
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FullscreenImageBinding binding;
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches row views itself.
        binding = FullscreenImageBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater,parent, false)");
        return new DocumentViewHolder(binding);
    }

    public final void setItems(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The cast holds because onCreateViewHolder creates only DocumentViewHolder instances.
        bindViewHolder((DocumentViewHolder) holder, pos);
    }
}
