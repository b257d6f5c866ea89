/*
 * Shows the rating dialog on every fifth counted start until a button stops it, keeping the start
 * count and the stop flag in Preferences.
 */
package app.ui;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.pdf.util.DocUtils;
import app.pdf.util.Preferences;

import net.ralritia.scanner.R;

/**
 * Asks for a store rating once the app has been started a few times. onStart marks a new start,
 * showIfNeeded counts it and shows the dialog when due; "Never" and "Rate now" stop it for good.
 */
public final class EasyRatingDialog {
    private static final String LAUNCH_COUNT = "RATING_LAUNCH_COUNT";
    private static final String NEVER_ASK = "RATING_NEVER_ASK";
    private static final int LAUNCHES_BEFORE_ASK = 5;
    /**
     * Set by onStart and cleared by the next showIfNeeded, so each start is counted once however
     * often showIfNeeded runs.
     */
    private boolean started;

    public final void onStart() {
        started = true;
    }

    public final void showIfNeeded(Activity activity) {
        if (!started) {
            return;
        }
        started = false;
        Preferences prefs = DocUtils.getPrefs(activity);
        // Once the flag is set, starts are no longer counted.
        if (prefs.getBoolean(NEVER_ASK, false)) {
            return;
        }
        int launches = prefs.getInt(LAUNCH_COUNT, 0) + 1;
        prefs.putInt2(LAUNCH_COUNT, launches);
        // Starts 5, 10, 15 and so on show the dialog; the later button only closes it, so it comes
        // back five starts later.
        if (launches % LAUNCHES_BEFORE_ASK != 0) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_us)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    // Stored before the store listing opens, so the dialog stays off even if
                    // leaving the app ends the activity.
                    prefs.putBoolean2(NEVER_ASK, true);
                    AppFeedback.instance.openStoreListing(activity);
                })
                .setNeutralButton(R.string.rate_later, null)
                .setNegativeButton(R.string.rate_never, (dialog, which) -> prefs.putBoolean2(NEVER_ASK, true))
                .show();
    }
}
