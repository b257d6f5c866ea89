/*
 * Shows a list of image Uris, one per page, each as a zoomable full-screen image.
 * onCreateViewHolder inflates the layout and wraps it in an ImageHolder. onBindViewHolder passes
 * the Uri at each position to bindImage, which loads it into a SubsamplingScaleImageView.
 */
package app.preview;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import app.databinding.CameraFullscreenImageBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * A simple RecyclerView Adapter for {@link ImageHolder}s.
 */
public final class ImageListAdapter extends RecyclerView.Adapter {
    /**
     * Both getItemCount and bindItem read this list, and setList replaces it.
     */
    private ArrayList<Uri> list;

    public ImageListAdapter(ArrayList<Uri> list) {
        this.list = list;
    }

    /**
     * Only swaps the reference. No change notification is sent from here.
     */
    public final void setList(ArrayList<Uri> list) {
        this.list = list;
    }

    public void bindItem(ImageHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Uri item = list.get(i);
        Intrinsics.checkNotNullExpressionValue(item, "list[position]");
        holder.bindImage(item);
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        CameraFullscreenImageBinding view = CameraFullscreenImageBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(LayoutInflater.f…nt.context),parent,false)");
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder always returns an ImageHolder.
        bindItem((ImageHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ViewHolder that shows one image, loaded from its Uri.
     */
    public final class ImageHolder extends RecyclerView.ViewHolder {
        private final CameraFullscreenImageBinding binding;

        public ImageHolder(CameraFullscreenImageBinding cameraFullscreenImageBinding) {
            super(cameraFullscreenImageBinding.getRoot());
            Intrinsics.checkNotNullParameter(cameraFullscreenImageBinding, "binding");
            binding = cameraFullscreenImageBinding;
        }

        public final void bindImage(Uri path) {
            Intrinsics.checkNotNullParameter(path, "path");
            View progress = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progress, "binding.progress");
            progress.setVisibility(View.VISIBLE);
            View progress1 = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progress1, "binding.progress");
            progress1.setVisibility(View.GONE);
            // ORIENTATION_USE_EXIF rotates each photo by its EXIF tag, so camera shots appear
            // upright.
            binding.cameraImage.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
            // ImageSource.uri lets the view decode a large image in tiles at the zoom level shown,
            // not as one full bitmap.
            binding.cameraImage.setImage(ImageSource.uri(path));
        }
    }
}
