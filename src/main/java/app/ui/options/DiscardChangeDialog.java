/*
 * Shows a confirmation dialog that inserts a title into a string resource and reports the OK or
 * Cancel choice to a DiscardChangeListener. Its static screen-size and dp helpers also size the
 * ScannerDialogs windows. Each button dismisses the dialog first, then calls the listener.
 */
package app.ui.options;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import net.ralritia.scanner.R;

public class DiscardChangeDialog {



    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return size;
    }

    public static int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Uses the system display density and truncates, e.g. 50 dp at density 2.75 gives 137.5,
        // stored as 137 px.
        return (int)((float)dp * density);
    }


    private static void onOkClicked(Dialog mainDialog, DiscardChangeListener listener, View view) {
        // Dismiss comes before the callback, so the listener runs with the dialog already closing.
        mainDialog.dismiss();        
        listener.onOk();
    }



    private static void onCancelClicked(Dialog mainDialog, DiscardChangeListener listener, View view) {
        mainDialog.dismiss();        
        listener.onCancel();
    }

    public void showDiscardChangeDialog(Activity activity, String title, DiscardChangeListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.discard_change_layout, null);
        Dialog dialog = new Dialog(activity, R.style.CustomAlertDialog);
        dialog.setContentView(view);
               
        TextView tvOk = view.findViewById(R.id.tv_ok);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        TextView tvDescription = view.findViewById(R.id.tv_description);
        tvDescription.setText(activity.getString(R.string.changes_you_have_made_the, title));
      

        tvOk.setOnClickListener(v -> onOkClicked(dialog, listener, v));   
        tvCancel.setOnClickListener(v -> onCancelClicked(dialog, listener, v));
        

        // Back press and outside touch are disabled, so the listener hears only from the two
        // buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        Point screenSize = getScreenSize(activity);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Width is the screen width less 50 dp, e.g. 1080 − 150 = 930 px at density 3, while
        // height follows the content.
        lp.width = screenSize.x - dpToPx(50);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

}
