/*
 * Exposes the card and its image from one inflated item layout as final fields; a concrete
 * subclass looks the views up and hands them to the protected constructor, which stores them once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.R;

/**
 * Card holding one movable page image.
 */
public abstract class MovableItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView movableImage;

    /**
     * Both views are stored exactly as given; nothing here checks them for null.
     */
    protected MovableItemBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView movableImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.movableImage = movableImage;
    }
}
