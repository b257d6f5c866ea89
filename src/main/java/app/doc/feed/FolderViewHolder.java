/*
 * Binds one folder row of the feed. It shows the name, the formatted date and the item count, plus
 * a left-rounded thumbnail from the folder's first image or a placeholder when there are none. The
 * options button reports the folder to the FeedCallback. The thumbnail and the placeholder have
 * their visibility set in both branches, so a reused holder does not keep the previous folder's
 * choice.
 */
package app.doc.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import app.databinding.TrashItemBinding;

import app.icon.factory.IconFactory;

import app.pdf.util.DocUtils;
import app.pdf.util.StringResources;

import java.util.List;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public static final Factory FACTORY;

    private final TrashItemBinding binding;

    public FolderViewHolder(TrashItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final FoldersModel item, FeedCallback callback) {
        binding.optionMenu.setImageDrawable(IconFactory.createTextIcon(
                CommunityMaterial.Icon.cmd_dots_vertical));

        binding.titleText.setText(item.getName());
        // countText carries the folder's formatted date, while fileSizeText further down carries
        // the item count.
        binding.countText.setText(DocUtils.formatDate(item.getDate()));

        List<ImagesModel> list = item.getThumbnails();

        if (!list.isEmpty()){
            View emptyView = binding.emptyView;
            emptyView.setVisibility(View.GONE);
            View thumbnailImage = binding.thumbnailImage;
            thumbnailImage.setVisibility(View.VISIBLE);
            // Only the first thumbnail is shown; Glide loads a 10% size preview first and
            // center-crops the image to fill the view.
            com.bumptech.glide.Glide.with(binding.getRoot().getContext()).load(list.get(0).getPath()).thumbnail(0.1F).centerCrop().into(binding.thumbnailImage);

        } else {
            View emptyView = binding.emptyView;
            emptyView.setVisibility(View.VISIBLE);
            View thumbnailImage = binding.thumbnailImage;
            thumbnailImage.setVisibility(View.GONE);
        }

        ShapeableImageView thumbnail = binding.thumbnailImage;
        // Rebuilds the shape with 12-pixel rounded top-left and bottom-left corners (corner family
        // 0 is rounded), keeping the other corners from the current model.
        thumbnail.setShapeAppearanceModel(thumbnail.getShapeAppearanceModel().toBuilder().setTopLeftCorner(0, 12.0F).setBottomLeftCorner(0, 12.0F).build());

        // Each bind replaces the previous listener, so a recycled row reports the folder it shows
        // now, not one it showed earlier.
        binding.optionMenu.setOnClickListener(view -> {
            onMenuClick(callback, item, view);
        });

        // For example, a folder with 4 items shows 4, a space, then the text of the files string
        // resource.
        String fileCount = item.getFolderItemCount() + " " + StringResources.getString2(R.string.files);
        binding.fileSizeText.setText(fileCount);
    }

    private static final void onMenuClick(FeedCallback callback,
            FoldersModel item, View view) {
        // With a null callback the tap does nothing.
        if (callback != null) {
            callback.onFolderMenuClick(item);
        }

    }

    static {
        FACTORY = new Factory();
    }

    public static final class Factory {
        private Factory() {
        }

        public FolderViewHolder create(ViewGroup parent) {
            LayoutInflater inflater =
                    LayoutInflater.from(parent.getContext());
            TrashItemBinding binding =
                    TrashItemBinding.inflate(inflater, parent, false);
            // The binding is inflated unattached so RecyclerView can add the row itself.
            return new FolderViewHolder(binding);
        }
    }
}
