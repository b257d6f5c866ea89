package app.pdf.scroll;

import net.ralritia.scanner.pdfviewer.PDFView;

/**
 * Scroll indicator for a PDFView. setupLayout must run before the other calls.
 */
public interface ScrollHandle {

    void setupLayout(PDFView pdfView);

    void destroyLayout();

    void setScroll(float position);

    void setPageNum(int pageNum);

    void show();

    void hide();

    void scheduleHide();

    boolean shown();

}
