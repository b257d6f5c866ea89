/*
 * Redeclares the PDF viewer library's scroll handle contract in the app's package, so any
 * implementation also satisfies the library's ScrollHandle.
 */
package app.pdf.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle extends com.github.barteksc.pdfviewer.scroll.ScrollHandle {

    void setupLayout(PDFView pdfView);

    void destroyLayout();

    void setScroll(float position);

    void setPageNum(int pageNum);

    void show();

    void hide();

    void hideDelayed();

    boolean shown();

}
