/*
 * Binds one image row. It shows a numbered title and the formatted date, and it adds a Glide
 * thumbnail and the file size when the image file exists on disk. The thumbnail gets left-rounded
 * corners, and the options button reports the image to the FeedCallback. The thumbnail and size
 * are cleared before each bind, so a reused holder cannot show a previous image's data.
 */
package app.doc.feed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import app.databinding.TrashItemBinding;

import app.icon.factory.IconFactory;

import app.pdf.util.DocUtils;

import java.io.File;

import net.ralritia.scanner.model.ImagesModel;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public static final Factory FACTORY;
    private final TrashItemBinding binding;

    public ImageViewHolder(TrashItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final ImagesModel item, final int position, final FeedCallback callback) {
        final ImagesModel imagesModel = item;
        binding.optionMenu.setImageDrawable(IconFactory.createTextIcon(
                CommunityMaterial.Icon.cmd_dots_vertical));

        if (TextUtils.isEmpty(imagesModel.getTitle())) {
            // The number is the adapter position plus one, so every row before the image counts,
            // headers and folders included. Position 3 with title Receipt shows "4 Receipt"; with
            // a null or empty title it shows just "4".
            binding.titleText.setText(String.valueOf(position + 1));
        } else {
            binding.titleText.setText(
                    ((position + 1) + " ") + imagesModel.getTitle());
        }
        binding.countText.setText(DocUtils.formatDate(imagesModel.getDate()));

        // Cancels any load still aimed at this view and empties it, so a missing file leaves the
        // thumbnail blank instead of the previous row's image.
        com.bumptech.glide.Glide.with(binding.thumbnailImage.getContext()).clear(binding.thumbnailImage);
        binding.fileSizeText.setText("");
        // A null path, or a file that does not exist, skips both thumbnail and size and leaves the
        // cleared values in place.
        if (imagesModel.getPath() != null) {
            File file = new File(imagesModel.getPath());
            if (file.exists()) {
                com.bumptech.glide.Glide.with(binding.thumbnailImage.getContext()).load(
                                imagesModel.getPath()).thumbnail(0.1F)
                        .centerCrop().into(binding.thumbnailImage);
                // The size is read from the file at bind time, in bytes, and formatted by
                // DocUtils.
                binding.fileSizeText.setText(
                        DocUtils.formatByteCount(file.length(), true));
            }
        }

        ShapeableImageView thumbnail = binding.thumbnailImage;
        // Rounds only the left corners, by 12 pixels with corner family 0 (rounded), and keeps the
        // rest of the current shape.
        thumbnail.setShapeAppearanceModel(thumbnail.getShapeAppearanceModel().toBuilder().setTopLeftCorner(0, 12.0F).setBottomLeftCorner(0, 12.0F).build());

        // Each bind installs a fresh listener that captures this item, replacing the one from any
        // earlier bind of the holder.
        binding.optionMenu.setOnClickListener(view -> {
            onMenuClick(callback, imagesModel, view);
        });
    }

    private static final void onMenuClick(FeedCallback callback,
            ImagesModel imagesModel,View view) {
        // A null callback makes the tap a no-op.
        if (callback != null) {
            callback.onImageMenuClick(imagesModel);
        }

    }

    static {
        FACTORY = new Factory();
    }

    public static final class Factory {
        private Factory() {
        }

        public ImageViewHolder create(ViewGroup parent) {
            LayoutInflater inflater =
                    LayoutInflater.from(parent.getContext());
            TrashItemBinding binding =
                    TrashItemBinding.inflate(inflater, parent, false);
            return new ImageViewHolder(binding);
        }
    }
}
