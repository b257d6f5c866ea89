/*
 * Holds typed references to a PDF viewer screen: top and bottom frames, a RelativeLayout
 * container, a PDFView and a thumbnail RecyclerView. All are set once by the protected constructor
 * from views a subclass has already located and cast.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.ralritia.scanner.pdfviewer.PDFView;

public abstract class PdfViewerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final RelativeLayout pdfRoot;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final RecyclerView thumbnailList;

    /**
     * topFrame and bottomFrame share a type, so swapping them compiles but binds the wrong frame.
     */
    protected PdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout topFrame, RelativeLayout pdfRoot, FrameLayout bottomFrame, PDFView pdfView, RecyclerView thumbnailList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topFrame = topFrame;
        this.pdfRoot = pdfRoot;
        this.bottomFrame = bottomFrame;
        this.pdfView = pdfView;
        this.thumbnailList = thumbnailList;
    }
}
