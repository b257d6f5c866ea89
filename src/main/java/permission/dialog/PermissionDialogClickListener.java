/*
 * Handles both buttons of a permission rationale dialog. The constructor picks the host that will
 * ask for permissions; a positive click reports acceptance and then requests the permissions
 * through that host, and any other click reports the rationale as denied and passes every
 * permission of the request to onPermissionsDenied.
 */
package permission.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    private EasyPermissions.PermissionCallbacks callbacks;
    private EasyPermissions.RationaleCallbacks rationaleCallbacks;
    private PermissionDialogArgs args;
    private Object host;

    PermissionDialogClickListener(PermissionRationaleDialogFragment builder, PermissionDialogArgs args,
                                  EasyPermissions.PermissionCallbacks callbacks, EasyPermissions.RationaleCallbacks listener) {
        // The framework dialog fragment always uses its activity as the host.
        host = builder.getActivity();
        this.args = args;
        this.callbacks = callbacks;
        this.rationaleCallbacks = listener;
    }

    PermissionDialogClickListener(PermissionRationaleSupportFragment builder, PermissionDialogArgs args,
                                  EasyPermissions.PermissionCallbacks callbacks, EasyPermissions.RationaleCallbacks listener) {
        // The support fragment prefers its parent fragment, so the request is made through that
        // fragment when there is one.
        host = builder.getParentFragment() != null ? builder.getParentFragment() : builder.getActivity();
        this.args = args;
        this.callbacks = callbacks;
        this.rationaleCallbacks = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int requestCode = args.requestCode;
        // -1 is the value Android uses for the positive dialog button; every other value counts as
        // a refusal.
        if (which == -1) {
            String[] perms = args.permissions;
            if (rationaleCallbacks != null) {
                rationaleCallbacks.onRationaleAccepted(requestCode);
            }
            if (host instanceof Fragment) {
                PermissionHelper.newInstance((Fragment) host).directRequestPermissions(requestCode, perms);
            } else {
                // A null host, as when the fragment had no activity when this listener was built,
                // also ends here.
                if (!(host instanceof Activity)) {
                    throw new RuntimeException("Host must be an Activity or Fragment!");
                }
                PermissionHelper.newInstance((Activity) host).directRequestPermissions(requestCode, perms);
            }
        } else {
            if (rationaleCallbacks != null) {
                rationaleCallbacks.onRationaleDenied(requestCode);
            }
            notifyPermissionsDenied();
        }
    }

    private void notifyPermissionsDenied() {
        if (callbacks != null) {
            callbacks.onPermissionsDenied(args.requestCode, Arrays.asList(args.permissions));
        }
    }
}
