/*
 * Shows the settings screen: a framework PreferenceFragment built from R.xml.preferences fills
 * content_setting_frame, and the Up button goes back through onBackPressed. The pdf_quality entry
 * shows the current quality label in its summary and opens a single-choice dialog on click.
 * Pressing OK stores one of four ShareHelper quality constants under QUALITY_KEY and recreates the
 * activity, so the summary is rebuilt from the new value.
 */
package net.ralritia.scanner;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import net.ralritia.scanner.util.PreferenceHelper;
import net.ralritia.scanner.util.ShareHelper;

public class SettingsActivity extends AppCompatActivity {

    /**
     * The null check covers themes that supply no action bar, in which case no Up button is shown.
     */
    private void setupActionBar() {
        ActionBar actionBar = g();
        if (actionBar != null) {
            // Show the Up button in the action bar.
            actionBar.b(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings_native_layout);

        // Uses the framework fragment manager because SettingsFragment extends
        // android.preference.PreferenceFragment, not the support Fragment.
        getFragmentManager().beginTransaction()
                .replace(R.id.content_setting_frame, new SettingsFragment())
                .commit();

        // Show the Up button in the action bar.
        setupActionBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home maps to onBackPressed so Up behaves like Back; every other item goes to super.
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();

                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    public static class SettingsFragment extends PreferenceFragment {


        /**
         * Index 0 maps to best, 1 to high, 2 to medium and 3 to low; any other value, such as -1
         * or 4, falls back to the high label.
         */
        public String getQualityLabel() {
            int qualityIndex = ShareHelper.getQualityIndex(getActivity());
            if (qualityIndex == 0) return net.ralritia.scanner.MobUtil.StringResolver.resolve(R.string.best);
            if (qualityIndex == 1) return net.ralritia.scanner.MobUtil.StringResolver.resolve(R.string.high);
            if (qualityIndex == 2) return net.ralritia.scanner.MobUtil.StringResolver.resolve(R.string.medium);
            if (qualityIndex == 3) return net.ralritia.scanner.MobUtil.StringResolver.resolve(R.string.low);
            return net.ralritia.scanner.MobUtil.StringResolver.resolve(R.string.high);
        }

        public void showQualityDialog(Context activity) {
            final PreferenceHelper prefHelper = new PreferenceHelper(activity);
            int selectedIndex = ShareHelper.getSavedQuality(activity);
            String[] items = activity.getResources().getStringArray(R.array.listArrayQuality);

            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.a(false);
            // Returning true accepts the radio choice; the stored value is read only when OK is
            // pressed.
            builder.items(items).itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                    return true;
                }
            });

            builder.c(R.string.ok);
            builder.a(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // Indexes 0 to 3 map to BEST, HIGH, MEDIUM and LOW in the same order as
                    // getQualityLabel; any other value stores nothing, but the activity is still
                    // recreated.
                    if (dialog.h() == 0) {
                        prefHelper.put(ShareHelper.QUALITY_KEY, ShareHelper.QUALITY_BEST);
                    } else if (dialog.h() == 1) {
                        prefHelper.put(ShareHelper.QUALITY_KEY, ShareHelper.QUALITY_HIGH);
                    } else if (dialog.h() == 2) {
                        prefHelper.put(ShareHelper.QUALITY_KEY, ShareHelper.QUALITY_MEDIUM);
                    } else if (dialog.h() == 3) {
                        prefHelper.put(ShareHelper.QUALITY_KEY, ShareHelper.QUALITY_LOW);
                    }

                    // Recreating rebuilds the fragment, so onCreate computes the summary again
                    // from the saved value.
                    getActivity().recreate();

                    dialog.dismiss();
                }
            });
            builder.d(R.string.cancel);
            // Cancel only closes the dialog and leaves the preference unchanged.
            builder.b(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                }
            });

            builder.a(R.string.title_pdf_page_quality);

            builder.b().show();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);

            // The key must exist in R.xml.preferences, because setSummary is called on the result
            // without a null check.
            final Preference preference = findPreference("pdf_quality");
            // The result is the pdf_page_quality text, a space, and the current label, for example
            // the high label when the index is 1.
            preference.setSummary(getString(R.string.pdf_page_quality) + " " + getQualityLabel());
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(final Preference preference) {

                    showQualityDialog(getActivity());

                    // Returning true marks the click as handled, so no default preference action
                    // follows.
                    return true;
                }
            });
        }
    }


}
