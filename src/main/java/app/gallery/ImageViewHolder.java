package app.gallery;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import app.databinding.ImageCardBinding;

import app.icon.factory.IconFactory;

import app.itemtouch.ViewHolderCallbacks;

import app.pdf.util.DocUtils;

import java.io.File;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.ImagesModel;

/**
 * ViewHolder for displaying individual images in the grid view.
 * Binds image data to UI components and handles click interactions.
 * 
 * This ViewHolder manages:
 * - Image loading with Glide
 * - Selection state visualization
 * - Favorite indicator display
 * - File size and date information display
 * - Click and long-click event handling
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder implements ViewHolderCallbacks {
    /**
     * Used only for onViewRecycled; bind receives its own listener for the click callbacks.
     */
    private final ImageCardBinding binding;
    private final ImagesAdapter.ImageListener listener;

    /**
     * Constructor for ImageViewHolder.
     * @param binding The ImageCardBinding for accessing view references
     * @param listener Callback interface for image interactions
     */
    public ImageViewHolder(ImageCardBinding binding, ImagesAdapter.ImageListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    /**
     * Delegates to the listener.
     */
    @Override
    public void onViewRecycled() {
        this.listener.onViewRecycled();
    }

    /**
     * Logs a debug message.
     */
    @Override
    public void logDebug() {
        Log.e("Mango", "first");
    }

    /**
     * Binds image data to the view holder for display.
     * 
     * This method handles:
     * - Setting up favorite indicator visibility and icon
     * - Displaying the position number, followed by the title when one exists
     * - Formatting and displaying the image date
     * - Loading the thumbnail image with Glide
     * - Setting file size information
     * - Configuring selection mode visual indicators
     * - Setting up click and long-click listeners
     * 
     * @param imageBean The image model containing all image data
     * @param position The position of this image in the adapter
     * @param selectionMode Whether the adapter is in selection mode
     * @param selected Whether this specific image is selected
     * @param listener Callback interface for user interactions
     */
    public final void bind(final ImagesModel imageBean, final int position, boolean selectionMode, boolean selected, final ImagesAdapter.ImageListener listener) {
        // Set favorite indicator icon (red heart)
        this.binding.imgFavourite.setImageDrawable(IconFactory.createColoredIcon(CommunityMaterial.Icon2.cmd_heart, R.color.red_700));
        // Only a value of exactly 1 shows the heart; any other value hides it.
        View favouriteView = this.binding.imgFavourite;
        // Show favorite indicator only if image is marked as favorite (1 = favorite)
        favouriteView.setVisibility(imageBean.getFavourite() == 1 ? View.VISIBLE : View.GONE);

        // Set display title
        String text;
        // Numbering is 1-based. Below, position + 1 is added as an int before concatenation, so
        // position 4 with title "Receipt" gives "5 Receipt", not "41 Receipt"; a null or empty
        // title gives just "5".
        if (TextUtils.isEmpty(imageBean.getTitle())) {
            // No custom title available: show just the position number
            text = String.valueOf(position + 1);
            this.binding.titleText.setText(text);
        } else {
            // Custom title available: show both position number and title
            text = position + 1 + " " + imageBean.getTitle();
            this.binding.titleText.setText(text);
        }

        // Format and display the image date
        this.binding.countText.setText(DocUtils.formatDate(imageBean.getDate()));

        // Load and display the image thumbnail
        Glide.with(this.binding.thumbnail.getContext()).clear(this.binding.thumbnail);
        this.binding.thumbnail.setImageDrawable(null);
        this.binding.fileSizeText.setText("");
        if (imageBean.getPath() != null) {
            // Thumbnail and size text are set only when the path is non-null and the file exists
            // on disk.
            File imageFile = new File(imageBean.getPath());

            if (imageFile.exists()) {
                // Load image with Glide
                Glide.with(this.binding.thumbnail.getContext())
                        .load(imageBean.getPath())
                        .thumbnail(0.1F)
                        .centerCrop()
                        .into(this.binding.thumbnail);

                // Display the file size
                this.binding.fileSizeText.setText(DocUtils.formatByteCount(imageFile.length(), true));
            }
        }

        // Set up click listener for normal item clicks
        this.binding.rootCard.setOnClickListener((View v) -> {
            // Notify listener of the click with position
            int currentPosition = getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(currentPosition);
            }
        });

        // Set up long-click listener
        this.binding.rootCard.setOnLongClickListener((View v) -> {
            // The listener decides whether the long click is consumed
            int currentPosition = getAdapterPosition();
            return currentPosition != RecyclerView.NO_POSITION && listener.onItemLongClick(currentPosition);
        });

        // Set up menu button icon and click listener
        this.binding.overflow.setImageDrawable(IconFactory.createColoredIcon(CommunityMaterial.Icon.cmd_dots_vertical, R.color.text_white_color_80));
        // selectionMode is captured at bind time, so a later setSelectionMode only takes effect
        // here after the item is bound again.
        this.binding.overflow.setOnClickListener((View v) -> {
            // Menu clicks are ignored in selection mode
            if (!selectionMode) {
                listener.onMenuClick(imageBean, getAdapterPosition());
            }
        });

        // Visually indicate selected state with overlay
        View overlayView = this.binding.imageOverlay;
        // Show overlay only if this specific item is selected
        overlayView.setVisibility(selected ? View.VISIBLE : View.GONE);

        // Hide progress indicator
        View progressView = this.binding.inProgress;
        // The progress indicator is always hidden once an item is bound.
        progressView.setVisibility(View.GONE);
    }
}
