/*
 * Runs the OCR screen end to end. readPage draws text on a white PNG in the cache directory and
 * hosts OcrTextFragment in a themed FragmentActivity, passing the file path as an argument. It
 * then polls the result TextView until text shows up or two minutes pass. The tests cover a first
 * read before any tessdata folder exists, a language chosen through the settings dialog, and the
 * exact message shown for a blank page.
 */
package app.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import app.storage.AppDirectories;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import settings.SettingsFragment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Writes a white page, with text drawn large on it unless text is null, and reads it on the OCR screen. */
    private String readPage(String text) throws Exception {
        // A wide strip with 110-pixel text on a baseline at y 190 holds one large line.
        Bitmap page = Bitmap.createBitmap(1400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        if (text != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(110);
            canvas.drawText(text, 40, 190, paint);
        }
        // Every call overwrites the same file.
        File file = new File(context.getCacheDir(), "page.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            page.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bundle args = new Bundle();
        args.putString("path", file.getPath());
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so the fragment's views inflate with the app's attributes.
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        OcrTextFragment fragment = new OcrTextFragment();
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, so requireView works on the next line.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView shown = fragment.requireView().findViewById(R.id.resultant_text);
        // Each pass sleeps 100 ms and then runs whatever is queued on the main looper, so a result
        // posted there reaches the TextView; an empty string after 120000 ms means time ran out.
        long end = System.currentTimeMillis() + 120000;
        while (shown.getText().length() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shown.getText().toString();
    }

    @Test
    public void largePrintedLineIsReadFromAFreshAppDir() throws Exception {
        // The tessdata folder must be absent beforehand, so this read also covers the first setup
        // of language data.
        assertFalse(new File(AppDirectories.INSTANCE.getOcrDirectory(context), "tessdata").exists());
        assertTrue(readPage("HELLO WORLD").contains("HELLO WORLD"));
    }

    @Test
    public void germanChosenInSettingsReadsUmlauts() throws Exception {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.content_setting_frame);
        // The ocr_language preference opens a list dialog; selecting index 1 and pressing the
        // positive button stores the choice before the page is read.
        fragment.findPreference("ocr_language").performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.setSelectedIndex(1);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(readPage("Käse und Brötchen").contains("Käse und Brötchen"));
    }

    @Test
    public void pageWithoutTextGivesCouldNotReadMessage() throws Exception {
        // The message is compared whole, newline included, so any change in its wording fails this
        // test.
        assertEquals("Scan Failed: Couldn't read the image\nProblem may be related to Tesseract or no Text on Image!", readPage(null));
    }
}
