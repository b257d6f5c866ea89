/*
 * Holds typed references to one screen's views: a zoomable SubsamplingScaleImageView and a bottom
 * header of six container-and-icon pairs named back, edit, open PDF, delete, share and rename. All
 * fields are final and set once by the protected constructor, so a subclass must locate and cast
 * every view before calling it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class FileOptionsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout backHeader;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final LinearLayout bottomHeader;

    @NonNull
    public final LinearLayout deleteHeader;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final LinearLayout editHeader;

    @NonNull
    public final ImageView editIcon;

    /**
     * Typed as SubsamplingScaleImageView so callers can use its tiled loading and zoom methods
     * without a cast.
     */
    @NonNull
    public final SubsamplingScaleImageView imgDisplay;

    @NonNull
    public final LinearLayout openPdfHeader;

    @NonNull
    public final ImageView pdfIcon;

    @NonNull
    public final LinearLayout renameHeader;

    @NonNull
    public final ImageView renameIcon;

    @NonNull
    public final LinearLayout shareHeader;

    @NonNull
    public final ImageView shareIcon;

    /**
     * Headers share the LinearLayout type and icons the ImageView type. Swapping two arguments of
     * the same type still compiles but binds the wrong view to a field.
     */
    protected FileOptionsBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout backHeader,
            ImageView backIcon,
            LinearLayout bottomHeader,
            LinearLayout deleteHeader,
            ImageView deleteIcon,
            LinearLayout editHeader,
            ImageView editIcon,
            SubsamplingScaleImageView imgDisplay,
            LinearLayout openPdfHeader,
            ImageView pdfIcon,
            LinearLayout renameHeader,
            ImageView renameIcon,
            LinearLayout shareHeader,
            ImageView shareIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backHeader = backHeader;
        this.backIcon = backIcon;
        this.bottomHeader = bottomHeader;
        this.deleteHeader = deleteHeader;
        this.deleteIcon = deleteIcon;
        this.editHeader = editHeader;
        this.editIcon = editIcon;
        this.imgDisplay = imgDisplay;
        this.openPdfHeader = openPdfHeader;
        this.pdfIcon = pdfIcon;
        this.renameHeader = renameHeader;
        this.renameIcon = renameIcon;
        this.shareHeader = shareHeader;
        this.shareIcon = shareIcon;
    }
}
