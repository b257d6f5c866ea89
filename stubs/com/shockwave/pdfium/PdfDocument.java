// Stand-in for com.shockwave.pdfium.PdfDocument (pdfium-android): holds an Apache PDFBox document
// instead of a native pdfium handle.
package com.shockwave.pdfium;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {
    final org.apache.pdfbox.pdmodel.PDDocument document;
    final org.apache.pdfbox.rendering.PDFRenderer renderer;

    PdfDocument(org.apache.pdfbox.pdmodel.PDDocument document) {
        this.document = document;
        this.renderer = new org.apache.pdfbox.rendering.PDFRenderer(document);
    }

    public static class Meta {
        /**
         * Only the title is read, while pdfium's Meta also carries author, subject, keywords and
         * dates.
         */
        String title;

        public String getTitle() { return title; }
    }

    public static class Bookmark {
        final List<Bookmark> children = new ArrayList<>();
        String title;
        long pageIdx;

        public List<Bookmark> getChildren() { return children; }
        public String getTitle() { return title; }
        public long getPageIdx() { return pageIdx; }
    }

    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public Integer getDestPageIdx() { return destPageIdx; }
        public String getUri() { return uri; }
        public RectF getBounds() { return bounds; }
    }
}
