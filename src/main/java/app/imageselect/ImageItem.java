/*
 * Models one selectable image as both a FastAdapter grid item and a Parcelable, so a selection can
 * be shown in a grid and also written into a Parcel. The constructor sets the FastAdapter
 * identifier from the media id. writeToParcel and the Parcel constructor write and read id, name,
 * path and the selected flag in the same order, and ImageItemCreator rebuilds items through that
 * constructor. The view holder loads the path as a Glide thumbnail and shows the check overlay
 * according to the mutable selected flag.
 */
package app.imageselect;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.ralritia.scanner.R;

public final class ImageItem extends AbstractItem<ImageItem.ImageItemViewHolder> implements Parcelable {
    public static final ImageItemCreator CREATOR = new ImageItemCreator(null);
    private final long id;
    private final String name;

    private String path;
    private boolean selected;

    public ImageItem(long id, String name, String path, boolean selected) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(path, "path");
        this.id = id;
        this.name = name;
        this.path = path;
        this.selected = selected;
        // Using the media id as the identifier lets FastAdapter look items up by this id rather
        // than by their position.
        setIdentifier(id);
    }

    public ImageItem(Parcel parcel) {
        // Fields are read in exactly the order writeToParcel writes them: long, string, string,
        // byte. String.valueOf turns a null string into the text "null", so the non-null checks in
        // the main constructor pass.
        this(parcel.readLong(), String.valueOf(parcel.readString()), String.valueOf(parcel.readString()),
                parcel.readByte() != 0);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.grid_view_image_select;
    }

    @Override
    public int getType() {
        return R.id.image_id;
    }

    @Override
    public ImageItemViewHolder getViewHolder(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        return new ImageItemViewHolder(v);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeString(path);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the Parcel
        // constructor maps it back with != 0.
        parcel.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    public final String getPath() {
        return path;
    }

    public final boolean isSelected() {
        return selected;
    }

    /**
     * Changing the flag does not redraw anything by itself; the overlay changes only when a holder
     * binds this item again.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final static class ImageItemCreator implements Parcelable.Creator {
        public ImageItemCreator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private ImageItemCreator() {
        }

        @Override
        public ImageItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ImageItem(parcel);
        }

        @Override
        public ImageItem[] newArray(int i2) {
            // Parcelable requires this method to build typed arrays, for example when a Parcel
            // holds an array of ImageItem.
            return new ImageItem[i2];
        }
    }

    public final static class ImageItemViewHolder extends FastAdapter.ViewHolder {
        private View itemView;
        private ImageView imageView;
        private ConstraintLayout checkButton;

        public ImageItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.itemView = view;
            View findViewById = view.findViewById(R.id.image_view_image_select);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.image_view_image_select)");
            this.imageView = (ImageView) findViewById;
            View findViewById2 = this.itemView.findViewById(R.id.check_btn);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.check_btn)");
            this.checkButton = (ConstraintLayout) findViewById2;
        }

        public void bindItem(ImageItem item, List payloads) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(payloads, "payloads");

            // Thumbnails are decoded at 200 by 200 pixels and center-cropped, so memory per cell
            // stays the same whatever the size of the source image.
            Glide.with(imageView.getContext()).load(item.getPath())
                    .apply(new RequestOptions().centerCrop().override(200, 200)
                            .placeholder(R.drawable.place_image)
                            .error(R.drawable.broken_image))
                    .into(imageView);

            // GONE rather than INVISIBLE means an unselected cell reserves no space for the
            // overlay. Because every bind sets the visibility either way, a recycled holder never
            // keeps the check from a previous item.
            checkButton.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        }

        public void unbindItem(ImageItem item) {
            Intrinsics.checkNotNullParameter(item, "item");

        }

        @Override
        public void bindView(IItem item, List list) {
            bindItem((ImageItem) item, list);
        }

        @Override
        public void unbindView(IItem item) {
            unbindItem((ImageItem) item);
        }
    }
}
