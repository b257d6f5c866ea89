/*
 * Shows a permission rationale as an AndroidX AppCompat dialog fragment. It follows the same flow
 * as the framework version: settings stored as arguments by newInstance, a callback found in
 * onAttach, and a dialog built with a click listener in onCreateDialog.
 */
package permission.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import pub.devrel.easypermissions.EasyPermissions;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

public class PermissionRationaleSupportFragment extends AppCompatDialogFragment {

    private EasyPermissions.PermissionCallbacks callbacks;

    /**
     * Takes the message first, then the positive and negative labels; the args object is built in
     * its own order.
     */
    public static PermissionRationaleSupportFragment newInstance(String rationaleMessage, String positiveButton,
                                                                 String negativeButton, int theme, int requestCode, String[] permissions) {
        PermissionRationaleSupportFragment dialog = new PermissionRationaleSupportFragment();
        PermissionDialogArgs args = new PermissionDialogArgs(positiveButton, negativeButton, rationaleMessage,
                theme, requestCode, permissions);
        dialog.setArguments(args.toBundle());
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        PermissionDialogArgs args = new PermissionDialogArgs(getArguments());
        // The callback comes from onAttach, which runs before onCreateDialog; rationale callbacks
        // are null here too.
        PermissionDialogClickListener clickListener = new PermissionDialogClickListener(this, args, callbacks, null);
        return args.buildAppCompatDialog(getContext(), clickListener);
    }

    public void showSafely(FragmentManager fragmentManager, String tag) {
        // Only the FragmentManager's saved state is checked; this class keeps no flag of its own.
        if (!fragmentManager.isStateSaved()) {
            show(fragmentManager, tag);
        }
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
        if (context instanceof EasyPermissions.PermissionCallbacks) {
            callbacks = (EasyPermissions.PermissionCallbacks) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment does not keep a reference to its host after leaving
        // it.
        callbacks = null;
    }
}
