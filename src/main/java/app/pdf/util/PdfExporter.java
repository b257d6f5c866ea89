package app.pdf.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.storage.AppDirectories;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.pdf.PDFViewActivity;

/**
 * Builds a PDF from a list of images in the background, then opens or shares it.
 *
 * Usage:
 *   PdfExporter.createPdf(context, paths, openMode, fileName, listener);
 *
 * paths    – image paths to include; each is prefixed with a file separator
 * openMode – 60 opens a viewer; any other value shares the file
 * fixName  – PDF file name WITHOUT ".pdf" extension
 */
public abstract class PdfExporter {

    // ── Listener ─────────────────────────────────────────────────────────────

    public interface OnDoneListener {
        void onDone();
    }

    // ── Public entry point ───────────────────────────────────────────────────

    public static void createPdf(Context context,
                                 List<String> paths,
                                 int openMode,
                                 String fixName,
                                 OnDoneListener listener) {

        // When there are no paths, nothing is built and the listener is never called.
        if (paths == null || paths.size() == 0) {
            Toast.makeText(context, R.string.doc_not_found, Toast.LENGTH_SHORT).show();
            return;
        }

        new PdfTask(context, paths, openMode, fixName, listener).execute();
    }

    // ── AsyncTask ─────────────────────────────────────────────────────────────

    static class PdfTask extends AsyncTask<String, Integer, String> {

        Context         context;
        List<String>    items;
        int             openMode;
        String          fileName;
        OnDoneListener  listener;
        ProgressDialog  progressDialog;
        Preferences     preferences;

        PdfTask(Context context, List<String> items, int openMode,
                String fixName, OnDoneListener listener) {
            this.context     = context;
            this.items       = items;
            this.openMode    = openMode;
            this.fileName    = fixName;
            this.preferences = DocUtils.getPrefs(context);
            // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
            progressDialog   = new ProgressDialog(context);
            progressDialog.setTitle(context.getString(R.string.loading));
            progressDialog.setMessage(context.getString(R.string.pdf_creating_msg));
            progressDialog.setCancelable(false);
            this.listener = listener;
        }

        @Override
        protected String doInBackground(String... strings) {
            // With pdf_margin on, each side gets a margin of 36; otherwise images run to the page
            // edge.
            h8.h_2 document = preferences.getBoolean("pdf_margin", false)
                    ? new h8.h_2(DocUtils.getPageSize(context), 36,36,36,36)
                    : new h8.h_2(DocUtils.getPageSize(context), 0,0,0,0);

            String pathTemp = null;
            try {
                // pathTemp is set before writing starts. After a later failure, the returned path
                // may name a missing or partial file. It stays null only if building this path
                // fails.
                pathTemp = AppDirectories.getCacheDirectory(context) + File.separator + fileName + ".pdf";
                n8.c3_2 writer = n8.c3_2.c0(document, new FileOutputStream(pathTemp));
                writer.a();
                document.a();

                for (int i = 0; i < items.size(); i++) {
                    // Each stored path gets a leading separator, so "storage/a.jpg" becomes
                    // "/storage/a.jpg".
                    h8.p_2 image = h8.p_2.v0(File.separator + items.get(i));
                    // fit the image into the page, minus the margins when they are enabled
                    float x, y;
                    if (preferences.getBoolean("pdf_margin", false)) {
                        x = document.n().O() - document.s() - document.w();
                        y = document.n().F() - document.B() - document.k();
                    } else {
                        x = document.n().O();
                        y = document.n().F();
                    }
                    image.c1(x, y);
                    // center the scaled image on the page
                    image.d1((DocUtils.getPageSize(context).O() - image.C0()) / 2,
                            (DocUtils.getPageSize(context).F() - image.B0()) / 2);
                    document.d(image);
                    document.c();
                }
                document.close();
                writer.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return pathTemp;
        }

        @Override
        protected void onPostExecute(String pathTemp) {
            progressDialog.dismiss();
            // Mode 60 opens the viewer; every other mode shares the file.
            if (openMode == 60) {
                context.startActivity(PDFViewActivity.createIntent(context, pathTemp, ""));
            } else {
                DocUtils.sharePdf(pathTemp, context);
            }
            // Runs on the main thread, after the viewer has been started or the share sent.
            listener.onDone();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }
}
