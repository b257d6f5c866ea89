/*
 * Binds one CollageItem into a list-item layout and forwards clicks. bind picks one of three looks
 * from x, y and sheet: a paper-size label with a text icon, a colour swatch, or a grid picture
 * from PlaceholderBitmaps. The click listener is set anew on each bind, so a recycled view always
 * reports the item it shows now.
 */
package app.collection;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BottomListItemBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import net.ralritia.scanner.R;

/**
 * ViewHolder for one collage option; a click passes its item to onClick.
 */
public final class CollageViewHolder extends RecyclerView.ViewHolder {

    private final BottomListItemBinding binding;
    private final Function1 onClick;

    public CollageViewHolder(BottomListItemBinding binding, Function1 onClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.binding = binding;
        this.onClick = onClick;
    }

    /**
     * Static target of the click lambda; it passes the captured item to the shared onClick
     * function.
     */
    private static final void onItemClick(CollageViewHolder collageViewHolder, CollageItem item, View view) {
        Intrinsics.checkNotNullParameter(collageViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        collageViewHolder.onClick.invoke(item);
    }

    public final void bind(CollageItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Reset to visible first, because the swatch branch hides the label and this holder may be
        // reused.
        binding.labelText.setVisibility(View.VISIBLE);
        Integer xval = item.getX();
        // A grid needs a non-zero x and a y that is not 0. For example, x=2, y=3 draws a grid,
        // while x=null with a sheet set draws the size label.
        if (xval == null || xval == 0 || (item.getY() != null && item.getY() == 0)) {
            if (item.getSheet() != null) {
                binding.labelText.setText(String.valueOf(item.getSheet().getWidth()) + "x" + item.getSheet().getHeight());
                binding.iconView.setImageBitmap(
                        PlaceholderBitmaps.INSTANCE.createTextBitmap(item.getSheet().name(), 96, 96));
            }
            else if (item.getX() != null && item.getX() != 0) {
                // This case is a non-zero x with y equal to 0 and no sheet. Here x is used as an
                // ARGB colour int, not as a column count.
                binding.iconView.setBackgroundColor(item.getX().intValue());
                binding.cardContainer.setRadius(20.0f);
                binding.labelText.setText("");
                binding.labelText.setVisibility(View.GONE);
                // The match is case-sensitive (ignoreCase is false), so only names that contain
                // lowercase "custom" get the text icon.
                if (StringsKt.contains(item.getName(), "custom", false)) {
                    binding.iconView.setImageBitmap(
                            PlaceholderBitmaps.INSTANCE.createTextBitmap(binding.iconView.getContext().getString(R.string.custom), 76, 76));
                }
            }
        } else {
            ImageView imageView = binding.iconView;
            Integer yy = item.getY();
            Bitmap bitmap = null;
            if (yy != null) {
                // When y is null the bitmap stays null, so setImageBitmap clears the old image
                // from a recycled view.
                bitmap = PlaceholderBitmaps.INSTANCE.createGridBitmap(xval, yy);
            }
            imageView.setImageBitmap(bitmap);
            binding.labelText.setText(item.getName());
        }
        binding.containerLayout.setOnClickListener(view -> onItemClick(this, item, view));
    }
}
