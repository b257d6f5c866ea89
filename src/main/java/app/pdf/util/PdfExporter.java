/*
 * Turns image files into a PDF in the app cache directory with an AsyncTask, one image per page,
 * then opens or shares it. createPdf turns away an empty list and starts the task. onPreExecute
 * shows a blocking progress dialog, and doInBackground writes the file, returning its path or
 * null. onPostExecute then hides the dialog and acts on the result on the UI thread. The
 * pdf_margin preference sets both the page margins and the box each image is scaled into.
 */
package app.pdf.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.storage.AppDirectories;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfWriter;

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

        // A null or empty list shows the not-found message and starts nothing, so the listener is
        // never called.
        if (paths == null || paths.size() == 0) {
            Toast.makeText(context, R.string.doc_not_found, Toast.LENGTH_SHORT).show();
            return;
        }

        // Runs with no arguments; the task reads all its inputs from its fields.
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
            progressDialog   = new ProgressDialog(context);
            progressDialog.setTitle(context.getString(R.string.loading));
            progressDialog.setMessage(context.getString(R.string.pdf_creating_msg));
            // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            this.listener = listener;
        }

        @Override
        protected String doInBackground(String... strings) {
            // With pdf_margin on, each side gets a 36-point margin; otherwise there are no
            // margins.
            Document document = preferences.getBoolean("pdf_margin", false)
                    ? new Document(DocUtils.getPageSize(context), 36,36,36,36)
                    : new Document(DocUtils.getPageSize(context), 0,0,0,0);

            String pathTemp = null;
            try {
                // pathTemp is set before writing starts. After any failure, null is returned
                // instead of the path.
                pathTemp = AppDirectories.getCacheDirectory(context) + File.separator + fileName + ".pdf";
                // FileOutputStream truncates any earlier cache file with the same name, so
                // repeated exports overwrite it.
                PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pathTemp));
                writer.open();
                document.open();

                for (int i = 0; i < items.size(); i++) {
                    Image image = Image.getInstance(File.separator + items.get(i));
                    // fit the image into the page, minus the margins when they are enabled
                    float x, y;
                    if (preferences.getBoolean("pdf_margin", false)) {
                        x = document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin();
                        y = document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin();
                    } else {
                        x = document.getPageSize().getWidth();
                        y = document.getPageSize().getHeight();
                    }
                    // scaleToFit keeps the aspect ratio. With a 600 by 800 page and margins on,
                    // the box is 528 by 728, so a 1000 by 500 image becomes 528 by 264. Centering
                    // on the full page then places it at 36, 268.
                    image.scaleToFit(x, y);
                    // center the scaled image on the page
                    image.setAbsolutePosition((DocUtils.getPageSize(context).getWidth() - image.getScaledWidth()) / 2,
                            (DocUtils.getPageSize(context).getHeight() - image.getScaledHeight()) / 2);
                    // newPage after each image gives every image a page of its own.
                    document.add(image);
                    document.newPage();
                }
                // Reached only after every image was added without an exception.
                document.close();
                writer.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, even one unreadable image, loses the whole result, because null is
                // returned.
                pathTemp = null;
            }
            return pathTemp;
        }

        @Override
        protected void onPostExecute(String pathTemp) {
            // Dismissed before the branch, so the dialog closes on both success and failure.
            progressDialog.dismiss();
            if (pathTemp == null) {
                Toast.makeText(context, R.string.doc_not_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // 60 opens the viewer with the path and an empty second argument; any other value goes
            // to the share path.
            if (openMode == 60) {
                context.startActivity(PDFViewActivity.createIntent(context, pathTemp, ""));
            } else {
                DocUtils.sharePdf(pathTemp, context);
            }
            // Reached only after a successful open or share; a failed export returns before this.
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
