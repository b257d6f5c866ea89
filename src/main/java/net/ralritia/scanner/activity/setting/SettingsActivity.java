/*
 * Hosts the settings fragment in content_setting_frame and shows an action-bar up arrow that
 * behaves like the back button.
 */
package net.ralritia.scanner.activity.setting;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import net.ralritia.scanner.R;

import settings.SettingsFragment;

public final class SettingsActivity extends AppCompatActivity {

    private final void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.settings_native_layout);
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, so replacing it again would rebuild it from scratch.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_setting_frame, new SettingsFragment()).commit();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setupActionBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Items other than the up arrow fall through to the default handling.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        // The up arrow closes the screen just as the back button does, and returning true marks it
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
