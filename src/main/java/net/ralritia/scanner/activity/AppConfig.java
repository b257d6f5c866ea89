/*
 * Application subclass that applies a stored language before its base context is attached, then in
 * onCreate connects billing, opens the database repository, creates Preferences and publishes
 * itself through getInstance.
 */
package net.ralritia.scanner.activity;

import android.content.Context;
import android.text.TextUtils;

import app.ads.BillingManager;
import app.pdf.util.DatabaseHelper;
import app.pdf.util.DatabaseRepository;
import app.pdf.util.LocaleUtil;
import app.pdf.util.Preferences;

import java.util.Locale;

import androidx.multidex.MultiDexApplication;

public class AppConfig extends MultiDexApplication {

    /**
     * Set only at the end of onCreate, so getInstance returns null before the application has been
     * created.
     */
    private static AppConfig instance;
    public static String language;
    public DatabaseRepository database;
    public DatabaseRepository repository;
    public Preferences preferences;

    public static AppConfig getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        language = Locale.getDefault().getLanguage();
        // Built over the raw base context, because the application itself is not yet usable as a
        // context here; the preferences field is left untouched.
        Preferences preferences = new Preferences(base);
        String selectedLanguage = preferences.getString("SELECTED_LANGUAGE_KEY", null);
        // Apply the language the user picked, if any
        if (!TextUtils.isEmpty(selectedLanguage)) {
            base = LocaleUtil.wrapContext(base, selectedLanguage);
        }
        super.attachBaseContext(base);
    }

    /**
     * Lazily creates Preferences if needed; onCreate also assigns the field, so this only matters
     * if called before onCreate.
     */
    public Preferences getPreferences() {
        if (preferences == null)
            preferences = new Preferences(this);
        return preferences;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        BillingManager manager = new BillingManager(this);
        manager.connectBilling();
        // Both fields point to the same repository object.
        repository = database = new DatabaseRepository(DatabaseHelper.getInstance(this));
        preferences = new Preferences(this);
        instance = this;
    }
}
