/*
 * Shows an exception to the user as a toast built on the application context from AppConfig. Null
 * or non-AppException input gets a generic short message. An AppException shows its own message as
 * a long toast, and a FatalException also finishes the given activity.
 */
package app.error;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.AppConfig;

public abstract class ErrorHandler {

    public static void showError(Exception e, Activity activity, int duration) {
        Context context = AppConfig.getInstance();
        if (e == null || !(e instanceof AppException)) {
            Toast.makeText(context, context.getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
            return;
        }

        String message = e.getMessage();
        boolean isFatal = e instanceof AppException.FatalException;

        showMessage(message);
        if (isFatal) {
            // The duration only decides whether to finish. The toast itself is always LENGTH_LONG.
            if (duration == Toast.LENGTH_SHORT) {
                activity.finish();
            }
        }

    }

    private static void showMessage(String x) {
        // A null or empty message shows no toast, yet a fatal error still finishes the activity.
        if (!TextUtils.isEmpty(x)) {
            Toast.makeText(AppConfig.getInstance(), x, Toast.LENGTH_LONG).show();
        }
    }

}
