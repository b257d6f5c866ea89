/*
 * Shows the splash layout, waits 500 ms on the main thread, and then opens the main screen. Below
 * API 23, or when DocUtils reports that every required permission is already held, it opens the
 * main screen at once. Otherwise it asks for the permissions through BaseActivity and opens the
 * main screen only from the grant callback. The splash itself is finished 300 ms after the main
 * activity is started.
 */
package net.ralritia.scanner.splash;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.actions.BaseActivity;

import app.pdf.util.DocUtils;

import app.splash.SplashPresenter;

import kotlin.jvm.internal.Intrinsics;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.main.AppMainActivity;

public final class SplashActivity extends BaseActivity {

    // On API 23+ the required permissions are requested before the main screen opens.
    private static final void checkPermissionsThenLaunch(SplashActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || DocUtils.hasPermissions(activity.getApplicationContext(), DocUtils.getRequiredPermissions())) {
            // This branch runs when the platform has no runtime permissions or all of them are
            // already granted, so no prompt appears.
            activity.launchMainActivity();
        } else {
            // Only a grant leads on to the main screen here. No other outcome is handled in this
            // class, so in that case the splash stays open.
            activity.runWithPermission(new BaseActivity.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    activity.launchMainActivity();
                }
            });
        }
    }

    private static final void finishSplash(SplashActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    @Override
    public SplashPresenter createViewModel() {
        return new SplashPresenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
        final SplashActivity activity = this;
        // The postDelayed task captures this activity, so it runs on the UI thread half a second
        // after the views are set up.
        new Handler(Looper.getMainLooper()).postDelayed(() -> checkPermissionsThenLaunch(activity), 500);
    }

    public final void launchMainActivity() {
        startActivity(new Intent(this, AppMainActivity.class));
        // The fade_in and fade_out animations must be applied right after startActivity to replace
        // the default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        SplashActivity activity = this;
        // Finishing is delayed by 300 ms instead of happening at once, so the splash stays visible
        // under the fading-in main screen.
        new Handler(Looper.getMainLooper()).postDelayed(() -> finishSplash(activity), 300);
    }
}
