/*
 * Opens the settings screen and works its preference rows, checking what reaches Preferences, the
 * event bus and started intents. It also checks that a language change is used by a main activity
 * started afterwards, and what the web view screen loads. The EventBus default instance and the
 * database helper are static, so they are cleared around every test so that activities and events
 * from one test cannot reach the next.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import app.pdf.util.DatabaseHelper;
import app.pdf.util.DocUtils;
import app.pdf.util.Preferences;
import app.pdf.util.RecreateEvent;
import app.ui.AppFeedback;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.main.AppMainActivity;
import net.ralritia.scanner.activity.setting.SettingsActivity;
import net.ralritia.scanner.ui.webview.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The default bus is static: activities earlier tests left started are still subscribed and would
     * take (and recreate on) the RecreateEvent, and the sticky event posted here would reach later tests.
     */
    @Before
    @After
    public void freshEventBus() throws Exception {
        // The default instance field is private, so reflection sets it to null and the next
        // getDefault() builds a new bus.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void closeDatabase() {
        // The folder list opens the static database helper: close and drop it for the next test.
        if (DatabaseHelper.instance != null) DatabaseHelper.instance.close();
        DatabaseHelper.instance = null;
    }

    private SettingsActivity openSettings() {
        return Robolectric.setupActivity(SettingsActivity.class);
    }

    /** Clicks the row with key, picks row index in the dialog it opens and confirms. */
    private void choose(SettingsActivity activity, String key, int index) {
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_setting_frame);
        fragment.findPreference(key).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog's selection is set directly, so the test does not depend on the dialog's row
        // views.
        dialog.setSelectedIndex(index);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Runs the work the confirm click posts to the main looper, so the change is stored before
        // the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void qualityChangeIsStored() {
        choose(openSettings(), "pdf_quality", 3);
        // Row 3 of the quality dialog stores DocUtils.qualityLow under DocUtils.qualityKey.
        assertEquals(DocUtils.qualityLow, new Preferences(context).getString(DocUtils.qualityKey, null));
    }

    @Test
    public void languageChangeIsStoredAndScreensComeBackInIt() {
        choose(openSettings(), "language_settings", 2);
        assertEquals("de", new Preferences(context).getString("SELECTED_LANGUAGE_KEY", null));
        // The sticky RecreateEvent stays on the bus, so screens opened later can still receive it.
        assertNotNull(EventBus.getDefault().getStickyEvent(RecreateEvent.class));
        // A main activity started after the change shows its empty-list text in German.
        assertEquals("Noch keine Dokumente. Scannen Sie eine Seite oder importieren Sie eine aus dem Album.", emptyFolderListText());

        // A second change, to row 1, brings the same text back in English.
        choose(openSettings(), "language_settings", 1);
        assertEquals("No documents yet. Scan a page or import one from the album.", emptyFolderListText());
    }

    /** The text that the folder list shows when there are no folders. */
    private CharSequence emptyFolderListText() {
        // Permissions are granted before the main activity starts, matching how the app is
        // normally run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DocUtils.getRequiredPermissions());
        AppMainActivity main = Robolectric.setupActivity(AppMainActivity.class);
        // Runs the looper so the folder list finishes loading and the empty view's text is set.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) main.findViewById(R.id.empty_view)).getText();
    }

    @Test
    public void feedbackAndRateFireTheirIntents() {
        SettingsActivity activity = openSettings();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_setting_frame);
        fragment.findPreference("suggestion_feedback").performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The feedback row starts a mail intent with a bare mailto address.
        assertEquals("mailto:", mail.getDataString());

        // The store listing is opened through AppFeedback directly, with no settings row clicked.
        AppFeedback.instance.openStoreListing(activity);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store URI is built from the app's own package name.
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
    }

    @Test
    public void webScreenLoadsThePrivacyUrl() {
        WebViewActivity activity = Robolectric.setupActivity(WebViewActivity.class);
        WebView webView = activity.findViewById(R.id.web_view);
        // The privacy screen loads the URL it is set up with as soon as it starts.
        assertEquals("https://webpage.example/", shadowOf(webView).getLastLoadedUrl());
    }
}
