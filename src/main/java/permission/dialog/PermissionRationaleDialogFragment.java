/*
 * Shows a permission rationale with the framework DialogFragment. newInstance stores the settings
 * as arguments, onAttach picks up a permission callback, and onCreateDialog builds the dialog with
 * a click listener using that callback; showSafely refuses to show once state has been saved.
 */
package permission.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionRationaleDialogFragment extends DialogFragment {

    private EasyPermissions.PermissionCallbacks callbacks;
    private boolean stateSaved = false;

    /**
     * Parameter order is positive, negative, message, unlike the support fragment's factory, which
     * takes the message first.
     */
    public static PermissionRationaleDialogFragment newInstance(String positiveButton, String negativeButton,
                                                                String rationaleMessage, int theme, int requestCode, String[] permissions) {
        PermissionRationaleDialogFragment dialog = new PermissionRationaleDialogFragment();
        PermissionDialogArgs args = new PermissionDialogArgs(positiveButton, negativeButton, rationaleMessage,
                theme, requestCode, permissions);
        dialog.setArguments(args.toBundle());
        return dialog;
    }

    public void showSafely(FragmentManager fragmentManager, String tag) {
        // FragmentManager.isStateSaved exists only from API 26, so older devices rely on this
        // fragment's own stateSaved flag.
        if ((Build.VERSION.SDK_INT >= 26 && fragmentManager.isStateSaved()) || stateSaved) {
            return;
        }
        show(fragmentManager, tag);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof EasyPermissions.PermissionCallbacks) {
                callbacks = (EasyPermissions.PermissionCallbacks) getParentFragment();
            }
            getParentFragment();
        }
        // Checked after the parent fragment, so a context that implements the callbacks replaces
        // the parent's.
        if (context instanceof EasyPermissions.PermissionCallbacks) {
            callbacks = (EasyPermissions.PermissionCallbacks) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        PermissionDialogArgs args = new PermissionDialogArgs(getArguments());
        // Rationale callbacks are passed as null, so only the permission callback hears about a
        // refusal.
        PermissionDialogClickListener clickListener = new PermissionDialogClickListener(this, args, callbacks, null);
        return args.buildDialog(getActivity(), clickListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The flag is never reset, so after a state save this instance will not show again through
        // showSafely.
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }
}
