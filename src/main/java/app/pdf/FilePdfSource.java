/*
 * Opens a PDF stored as a local file for Pdfium. The file is opened as a read-only descriptor,
 * which PdfiumCore turns into a document using the given password.
 */
package app.pdf;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileNotFoundException;

public final class FilePdfSource implements PdfSource {
    private final File file;

    public FilePdfSource(File file) {
        Intrinsics.checkNotNullParameter(file, "file");

        this.file = file;
    }

    @Override
    public PdfDocument open(Context context, PdfiumCore pdfiumCore, String password) throws FileNotFoundException {
        // ParcelFileDescriptor.open throws FileNotFoundException when the file cannot be opened,
        // and that exception propagates out of open.
        final var descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        Intrinsics.checkNotNull(pdfiumCore);
        return pdfiumCore.newDocument(descriptor, password);
    }
}
