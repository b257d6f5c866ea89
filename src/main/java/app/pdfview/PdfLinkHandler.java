package app.pdfview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;

import net.ralritia.scanner.pdfviewer.PDFView;

/**
 * Implements LinkHandler to handle both internal page navigation and external web links.
 */
public final class PdfLinkHandler implements LinkHandler {

    private static final String TAG = PdfLinkHandler.class.getSimpleName();

    private final PDFView pdfView;

    /**
     * Binds the handler to a specific PDF view.
     * @param pdfView The view to be controlled.
     */
    public PdfLinkHandler(final PDFView pdfView) {
        this.pdfView = pdfView;
    }

    /**
     * Moves the viewport to a specific page.
     * @param pageIndex Target page index.
     */
    private void jumpToPage(final int pageIndex) {
        pdfView.jumpTo(pageIndex);
    }

    private void openUri(final String url) {
        final Uri uri = Uri.parse(url);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        final Context context = pdfView.getContext();
        // startActivity throws ActivityNotFoundException when no app can handle the intent, so the
        // check turns that case into a logged warning instead.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Log.w(TAG, "No activity found for URI: " + url);
        }
    }

    /**
     * Opens the link's URI if it has one, otherwise jumps to its target page.
     * @param link The tapped link.
     */
    @Override
    public void handleLinkEvent(final LinkTapEvent link) {
        // A non-empty URI takes priority over a page index. An empty string counts as no URI, and
        // a link with neither does nothing.
        final String url = link.getLink().getUri();
        // The index may be null, and it is narrowed to int before the jump.
        final Number pageIndex = link.getLink().getDestPageIdx();

        if (url != null && !url.isEmpty()) {
            openUri(url);
        } else if (pageIndex != null) {
            jumpToPage(pageIndex.intValue());
        }
    }
}
