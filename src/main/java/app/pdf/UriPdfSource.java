/*
 * Opens a PDF behind a content Uri. The context's ContentResolver yields a read-only descriptor,
 * which PdfiumCore turns into a document using the given password.
 */
package app.pdf;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import kotlin.jvm.internal.Intrinsics;

import java.io.FileNotFoundException;

public final class UriPdfSource implements PdfSource {
    private final Uri uri;

    public UriPdfSource(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");

        this.uri = uri;
    }

    @Override
    public PdfDocument open(Context context, PdfiumCore pdfiumCore, String password) throws FileNotFoundException {
        // A context is required here because the resolver comes from it, and a null context fails
        // this check.
        Intrinsics.checkNotNull(context);
        // Mode "r" is read-only, and openFileDescriptor throws FileNotFoundException when the Uri
        // cannot be opened.
        final ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
        Intrinsics.checkNotNull(pdfiumCore);
        return pdfiumCore.newDocument(descriptor, password);
    }
}
