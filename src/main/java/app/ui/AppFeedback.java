/*
 * Starts two external actions from an activity: composing a feedback email prefilled with device
 * and build details, and opening the app's store listing. Callers use the single shared instance,
 * because the constructor is private. Each action catches a failure to start the activity and
 * shows a long toast in its place.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.pdf.util.DocUtils;

import kotlin.jvm.internal.Intrinsics;

import net.ralritia.scanner.R;

public final class AppFeedback {
    public static final AppFeedback instance = new AppFeedback();

    private AppFeedback() {
    }

    public final void sendFeedbackEmail(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        try {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with mailto: data matches email clients, and the recipient is supplied
            // through EXTRA_EMAIL.
            emailIntent.setData(Uri.parse("mailto:"));

            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ "help@feedback.example" });
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.suggestion_feedback));

            // The body is the device info, then a version-name line and a version-code line, each
            // ended by the platform separator, then a divider followed by two newlines.
            String emailText = DocUtils.getDeviceInfo() +
                    "APP VERSION: 1.2.9" + System.getProperty("line.separator") +
                    "APP VERSION CODE: 60029" + System.getProperty("line.separator");
            emailText += "------------------------------------------------\n\n";

            emailIntent.putExtra(Intent.EXTRA_TEXT, emailText);
            activity.startActivity(emailIntent);
        } catch (Throwable t) {
            Toast.makeText(activity, activity.getString(R.string.not_found_email_app), Toast.LENGTH_LONG).show();
        }
    }

    public final void openStoreListing(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        Uri uri = Uri.parse("market://details?id=" + activity.getApplication().getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try {
            activity.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.unable_to_find_market_app, Toast.LENGTH_LONG).show();
        }
    }
}
