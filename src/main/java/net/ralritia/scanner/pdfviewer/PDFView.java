/*
 * Declares only the AttributeSet constructor, the one layout inflation calls; all behaviour comes
 * from the library view.
 */
package net.ralritia.scanner.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The PDF view of the screens: android-pdf-viewer's PDFView under the name the bindings and
 * layouts use.
 */
public class PDFView extends com.github.barteksc.pdfviewer.PDFView {

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }
}
