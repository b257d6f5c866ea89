/*
 * Holds the settings of a permission rationale dialog, converts them to and from a Bundle, and
 * builds either a framework or an AppCompat alert dialog from them. The dialog fragments store it
 * as their arguments through toBundle and rebuild it from getArguments when the dialog is created,
 * so the keys in the Bundle constructor and toBundle must stay the same.
 */
package permission.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

class PermissionDialogArgs {

    String positiveButton;
    String negativeButton;
    String rationaleMessage;
    int theme;
    int requestCode;
    String[] permissions;

    PermissionDialogArgs(Bundle args) {
        this.positiveButton = args.getString("positiveButton");
        this.negativeButton = args.getString("negativeButton");
        // The Bundle key is "rationaleMsg", not the field name; toBundle writes the same key.
        this.rationaleMessage = args.getString("rationaleMsg");
        // A missing int key reads as 0, which the builders treat as no theme.
        this.theme = args.getInt("theme");
        this.requestCode = args.getInt("requestCode");
        this.permissions = args.getStringArray("permissions");
    }

    PermissionDialogArgs(String positiveButton, String negativeButton, String rationaleMessage,
                         int theme, int requestCode, String[] permissions) {
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.rationaleMessage = rationaleMessage;
        this.theme = theme;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }

    AlertDialog buildDialog(Context context, DialogInterface.OnClickListener listener) {
        // A theme above 0 picks the themed builder; 0 or negative uses the context's default.
        // Cancelling is turned off so the dialog closes only through a button, and both buttons
        // share one listener that tells them apart by its which argument.
        return (theme > 0
                ? new AlertDialog.Builder(context, theme)
                : new AlertDialog.Builder(context))
                .setCancelable(false)
                .setPositiveButton(positiveButton, listener)
                .setNegativeButton(negativeButton, listener)
                .setMessage(rationaleMessage)
                .create();
    }

    androidx.appcompat.app.AlertDialog buildAppCompatDialog(Context context, DialogInterface.OnClickListener listener) {
        return (theme > 0
                ? new androidx.appcompat.app.AlertDialog.Builder(context, theme)
                : new androidx.appcompat.app.AlertDialog.Builder(context))
                .setCancelable(false)
                .setPositiveButton(positiveButton, listener)
                .setNegativeButton(negativeButton, listener)
                .setMessage(rationaleMessage)
                .create();
    }

    Bundle toBundle() {
        Bundle args = new Bundle();
        args.putString("positiveButton", positiveButton);
        args.putString("negativeButton", negativeButton);
        args.putString("rationaleMsg", rationaleMessage);
        args.putInt("theme", theme);
        args.putInt("requestCode", requestCode);
        args.putStringArray("permissions", permissions);
        return args;
    }
}
