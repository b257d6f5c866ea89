/*
 * Shows a page image beside the text read from it. initViews reads the path argument, decodes the
 * bitmap and gathers the language and data folder on the main thread. It then starts a worker that
 * installs the language data, runs OcrEngine and posts the text back to the result view. The copy
 * and share buttons use whatever that view holds when tapped, including before recognition ends.
 */
package app.ocr;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.actions.BaseBindingFragment;
import app.databinding.EditorBinding;
import app.pdf.util.Preferences;
import app.storage.AppDirectories;

import net.ralritia.scanner.R;

/**
 * The OCR destination: reads the page at the "path" argument with OcrEngine, in the language
 * chosen in settings, and shows the text, which can be copied or shared.
 */
public final class OcrTextFragment extends BaseBindingFragment<EditorBinding, OcrFragment> {

    /** Tesseract's fully automatic page segmentation. */
    private static final int PSM_AUTO = 3;

    @Override
    public int getLayoutRes() {
        return R.layout.ocr_fragment;
    }

    /**
     * The fragment's view model is a new OcrFragment on each call.
     */
    @Override
    public OcrFragment createViewModel() {
        return new OcrFragment();
    }

    @Override
    public void initViews() {
        String path = OcrFragmentArgs.fromBundle(requireArguments()).getPath();
        View root = getBinding().getRoot();
        TextView resultText = root.findViewById(R.id.resultant_text);
        // decodeFile returns null for a missing or unreadable file; the image view then stays
        // empty and the worker shows the failure text.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ((ImageView) root.findViewById(R.id.image)).setImageBitmap(bitmap);
        // Falls back to "eng" when no language was chosen.
        String language = new Preferences(requireContext()).getString("OCR_LANGUAGE_KEY", "eng");
        String datapath = AppDirectories.INSTANCE.getOcrDirectory(requireContext()).getPath();
        // Looked up before the thread starts, so the worker needs nothing from the fragment, which
        // may be detached by the time recognition ends.
        String failed = getString(R.string.unable_to_process_request);
        // Recognition takes seconds, so it runs off the main thread and posts its text back.
        Context context = requireContext().getApplicationContext();
        new Thread(() -> {
            // Runs before create, so the data file for this language is in place when the engine
            // is built with the same datapath.
            installLanguage(context, datapath, language);
            OcrEngine engine = bitmap == null ? null : OcrEngine.create(datapath, language, PSM_AUTO, null);
            // With no bitmap, or an engine that did not initialise, the view gets the failure
            // message instead.
            String text = engine != null && engine.initialized ? engine.recognize(bitmap) : failed;
            // Views may only change on the main thread, so the text and the dialog dismissal are
            // posted to the root view's queue.
            root.post(() -> {
                resultText.setText(text);
                dismissProgressDialog();
            });
        }).start();

        root.findViewById(R.id.copy).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the text shown at the moment of the tap, under the image_to_text label.
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.image_to_text), resultText.getText()));
        });
        root.findViewById(R.id.share).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, resultText.getText().toString());
            // createChooser makes the system list the apps every time instead of using a saved
            // default.
            startActivity(Intent.createChooser(intent, getString(R.string.share)));
        });
    }

    /**
     * Copies the language's data that the app carries in assets/tessdata into datapath/tessdata,
     * the first time it is needed. A failed copy leaves no file, so the engine reports it.
     */
    private static void installLanguage(Context context, String datapath, String language) {
        // e.g. language "eng" gives datapath/tessdata/eng.traineddata, and the asset is read from
        // the same relative path.
        File data = new File(datapath, "tessdata/" + language + ".traineddata");
        // An existing file is reused as is, so each language is copied only once per data folder.
        if (data.exists()) return;
        // The result of mkdirs is not checked; if the folder is missing, opening the output throws
        // IOException.
        data.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("tessdata/" + language + ".traineddata");
             OutputStream out = new FileOutputStream(data)) {
            byte[] buffer = new byte[64 * 1024];
            // Copies in 64 KiB chunks until read returns no more bytes.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            // Since only existence is checked, removing the partial file makes the next call copy
            // again.
            data.delete();
        }
    }
}
