/*
 * Abstracts where a PDF comes from, so that each implementation turns its own source into a Pdfium
 * document given a context and a password.
 */
package app.pdf;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.FileNotFoundException;

public interface PdfSource {
    PdfDocument open(Context context,
                     PdfiumCore pdfiumCore,
                     String password) throws FileNotFoundException;
}
