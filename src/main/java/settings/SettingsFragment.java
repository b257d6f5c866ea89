/*
 * Settings screen built from R.xml.preferences. It shows summaries for PDF page quality, app
 * language and OCR language, taken from stored preferences. Each clickable preference opens a
 * MaterialDialog single-choice list whose positive button saves the chosen entry. A language
 * choice stores SELECTED_LANGUAGE_KEY, wraps the locale, posts a sticky RecreateEvent and
 * recreates the activity. An OCR choice stores OCR_LANGUAGE and OCR_LANGUAGE_KEY and refreshes
 * that summary in place. A quality choice writes DocUtils.qualityKey and recreates the activity.
 * Lookups rely on pairs of resource arrays in which the code and the display name share an index.
 */
package settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.preference.Preference;

import java.util.Arrays;

import app.pdf.util.DocUtils;
import app.pdf.util.LocaleUtil;
import app.pdf.util.Preferences;
import app.pdf.util.RecreateEvent;
import app.ui.AppFeedback;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.AppConfig;
import net.ralritia.scanner.ui.webview.WebViewActivity;

public final class SettingsFragment extends PreferenceFragmentCompat {
    /**
     * The title is the localized version label followed by a fixed suffix written in this method.
     */
    private final String getVersionTitle() {
        return getString(R.string.version) + ":- 1.2.9";
    }

    /**
     * Returns the position of result in languageCodes. Null, empty and unmatched inputs all fall
     * back to 0, so they look the same as matching the first entry. With codes {"en","fr"}: "fr"
     * gives 1, and "de" or null gives 0.
     */
    private final int indexOfCode(String result, String[] languageCodes) {
        int index = 0;
        if (!TextUtils.isEmpty(result) && (index = ArraysKt.indexOf(languageCodes, result)) < 0) {
            index = 0;
        }
        return index;
    }

    /**
     * Called with the stored code, the code array and the display-name array. Empty input, or any
     * exception, yields the auto_select text. Otherwise the result is the display name at the
     * code's index plus "--" and the raw code.
     */
    private final String getLanguageSummary(String value, String[] entries, String[] entryValues) {
        int index = 0;
        String autoSelect;
        try {
            if (TextUtils.isEmpty(value)) {
                autoSelect = getString(R.string.auto_select);
                Intrinsics.checkNotNullExpressionValue(autoSelect, "getString(R.string.auto_select)");
                return autoSelect;
            } else {
                index = indexOfCode(value,entries);
                autoSelect = getString(R.string.auto_select);
                Intrinsics.checkNotNullExpressionValue(autoSelect, "getString(R.string.auto_select)");
                // Example with codes {"en","fr"} and names {"English","French"}: "fr" gives
                // "French--fr", while "de" misses, maps to index 0 and gives "English--de".
                // auto_select is used only when DocUtils.isValidIndex rejects the index.
                return (DocUtils.isValidIndex(entryValues, index) ? entryValues[index] : autoSelect) +"--"+value;
            }
        } catch (Exception e) {
            autoSelect = getString(R.string.auto_select);
            Intrinsics.checkNotNullExpressionValue(autoSelect, "getString(R.string.auto_select)");
            return autoSelect;
        }
    }

    /**
     * Turns an OCR code into its display name through the paired arrays. Empty input and
     * exceptions give the literal "English", and an unmatched code yields the first display name
     * because indexOfCode maps misses to 0.
     */
    private final String getOcrLanguageSummary(String code, String[] codes, String[] languages) {
        String language = "English";

        try {
            if (TextUtils.isEmpty(code)) {
                return "English";
            }
            int index = indexOfCode(code, codes);
            if (DocUtils.isValidIndex(languages, index)) {
                language = languages[index];
            }
            return language;
        } catch (Exception e) {
            return language;
        }
    }

    /**
     * Maps the saved quality index 0, 1, 2 and 3 to the best, high, medium and low strings; any
     * other value also gives high. requireActivity throws if the fragment is not attached.
     */
    private final String getQualityName() {
        String string;
        String message;
        int savedQualityIndex = DocUtils.getSavedQualityIndex(getActivity());
        if (savedQualityIndex == 0) {
            string = requireActivity().getString(R.string.best);

            // These strings serve only as the failure text for the null check on the looked-up
            // string.
            message = "{\n                    re…g.best)\n                }";
        } else if (savedQualityIndex != 1) {
            if (savedQualityIndex == 2) {
                string = requireActivity().getString(R.string.medium);

                message = "{\n                    re…medium)\n                }";
            } else if (savedQualityIndex == 3) {
                string = requireActivity().getString(R.string.low);

                message = "{\n                    re…ng.low)\n                }";
            } else {
                string = requireActivity().getString(R.string.high);

                message = "{\n                    re…g.high)\n                }";
            }
        } else {
            string = requireActivity().getString(R.string.high);

            message = "{\n                    re…g.high)\n                }";
        }
        Intrinsics.checkNotNullExpressionValue(string, message);
        return string;
    }

    /**
     * Opens the quality dialog and returns true so the preference click counts as handled.
     */
    private static final boolean onPdfQualityClick(SettingsFragment this$0, Preference preference) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");
        Context context = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        this$0.showQualityDialog(context);
        return true;
    }

    /**
     * str is the language code captured when the screen was built; the activity is recreated after
     * a change, so it stays current. The dialog rows come from R.array.language_list, and
     * onLanguageSelected maps the chosen row back through languageCodes by the same index.
     */
    private static final boolean onLanguageSettingsClick(SettingsFragment this$0, String str, String[] languageCodes, Preference preference) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(languageCodes, "$languageCodes");
        Intrinsics.checkNotNullParameter(preference, "it");
        int savedPrimaryIndex = this$0.indexOfCode(str, languageCodes);
        new MaterialDialog.Builder(this$0.requireContext()).title(R.string.language_settings).items(R.array.language_list).itemsCallbackSingleChoice(savedPrimaryIndex, (dialog, view, index, text) -> onLanguageItemSelected(dialog, view, index, text)).positiveText(R.string.select_intent).onPositive((dialog, which) -> onLanguageSelected(languageCodes, this$0, dialog, which)).negativeText(R.string.close).show();
        return true;
    }

    /**
     * The per-row callback does nothing; the choice is read from getSelectedIndex in the
     * positive-button handler.
     */
    private static final boolean onLanguageItemSelected(MaterialDialog dialog, View view, int index, CharSequence text) {
        return false;
    }

    /**
     * Saves or clears the chosen app language, applies it through LocaleUtil and rebuilds the
     * activity. Any exception along the way shows a toast instead.
     */
    private static final void onLanguageSelected(String[] languageCodes, SettingsFragment this$0, MaterialDialog dialog, DialogAction which) {
        Intrinsics.checkNotNullParameter(languageCodes, "$languageCodes");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(which, "<anonymous parameter 1>");
        try {
            // getSelectedIndex() is the chosen row; an index outside languageCodes is ignored without feedback.
            int t = dialog.getSelectedIndex();
            if (DocUtils.isValidIndex(languageCodes, t)) {
                String selectedCode = languageCodes[t];
                Intrinsics.checkNotNullExpressionValue(selectedCode, "languageCodes[index]");
                String code = selectedCode;
                // A non-empty code is stored and applied. For an empty code the stored key is
                // removed and AppConfig.language is applied instead, if it is set.
                if (!TextUtils.isEmpty(code)) {
                    AppConfig.getInstance().preferences.putString2("SELECTED_LANGUAGE_KEY", code);
                    Context context = this$0.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    LocaleUtil.wrapContext(context, code);
                } else {
                    AppConfig.getInstance().preferences.remove2("SELECTED_LANGUAGE_KEY");
                    String defaultLanguage = AppConfig.language;
                    if (defaultLanguage != null) {
                        Context context2 = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                        LocaleUtil.wrapContext(context2, defaultLanguage);
                    }
                }
                // The event is posted sticky before the recreate, so subscribers that register on
                // the new activity still receive it.
                EventBus.getDefault().postSticky(new RecreateEvent());
                ActivityCompat.recreate(this$0.requireActivity());
            }
        } catch (Exception e) {
            Toast.makeText(this$0.requireContext(), R.string.unable_to_process_request, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hands the host activity to AppFeedback to send a feedback email; it returns true.
     */
    private static final boolean onSuggestionClick(SettingsFragment this$0, Preference preference) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");
        AppFeedback appFeedback = AppFeedback.instance;
        FragmentActivity activity = this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        appFeedback.sendFeedbackEmail(activity);
        return true;
    }

    private static final boolean onPrivacyClick(SettingsFragment this$0, Preference preference) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");
        Context context = this$0.getContext();
        // When getContext() returns null nothing opens, yet the handler still returns true.
        if (context != null) {
            Context requiredContext = this$0.requireContext();
            context.startActivity(new Intent(requiredContext, WebViewActivity.class));
        }
        return true;
    }

    /**
     * Unlike the language dialog, the preselected row is read from OCR_LANGUAGE_KEY at click time.
     * The OCR choice does not recreate the activity, so a captured value would go stale. summary
     * is the preference whose summary is refreshed after a choice.
     */
    private static final boolean showOcrLanguageDialog(SettingsFragment this$0, String[] ocrLanguageCodes, String[] ocrLanguageList, Preference summary, Preference preference) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(ocrLanguageCodes, "$ocrLanguageCodes");
        Intrinsics.checkNotNullParameter(ocrLanguageList, "$ocrLanguageList");
        Intrinsics.checkNotNullParameter(preference, "it");
        new MaterialDialog.Builder(this$0.requireContext()).title(R.string.title_ocr_language).items(R.array.ocr_engine_language).itemsCallbackSingleChoice(this$0.indexOfCode(AppConfig.getInstance().preferences.getString("OCR_LANGUAGE_KEY", (String) null),ocrLanguageCodes),(dialog, view, index, text) -> onOcrItemSelected(dialog, view, index, text)).positiveText(R.string.select_intent).onPositive((dialog, which) -> onOcrLanguageSelected(ocrLanguageCodes, ocrLanguageList, summary, this$0, dialog, which)).negativeText(R.string.close).show();
        return true;
    }

    /**
     * No-op row callback; the selection is handled in onPositive.
     */
    private static final boolean onOcrItemSelected(MaterialDialog dialog, View view, int index, CharSequence text) {
        return false;
    }

    /**
     * Stores both the display name and the code for the chosen row, then rebuilds the summary from
     * the code. An empty code stores nothing.
     */
    private static final void onOcrLanguageSelected(String[] ocrLanguageCodes, String[] ocrLanguageList, Preference summary, SettingsFragment this$0, MaterialDialog dialog, DialogAction which) {
        Intrinsics.checkNotNullParameter(ocrLanguageCodes, "$ocrLanguageCodes");
        Intrinsics.checkNotNullParameter(ocrLanguageList, "$ocrLanguageList");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(which, "<anonymous parameter 1>");
        try {
            int t = dialog.getSelectedIndex();
            if (DocUtils.isValidIndex(ocrLanguageCodes, t)) {
                String selectedKey = ocrLanguageCodes[t];
                Intrinsics.checkNotNullExpressionValue(selectedKey, "ocrLanguageCodes[index]");
                String code = selectedKey;
                // Indexes the display-name array at the position checked only against the code
                // array. If the arrays differ in length the access throws, and the catch below
                // shows a toast.
                String language = ocrLanguageList[t];
                if (!TextUtils.isEmpty(code)) {
                    AppConfig.getInstance().preferences.putString2("OCR_LANGUAGE", language);
                    AppConfig.getInstance().preferences.putString2("OCR_LANGUAGE_KEY", code);
                    // getOcrLanguageSummary maps the code back to the same display name that was
                    // just stored.
                    summary.setSummary(this$0.getOcrLanguageSummary(code, ocrLanguageCodes, ocrLanguageList));
                }
            }
        } catch (Exception e) {
            Toast.makeText(this$0.requireContext(), R.string.unable_to_process_request, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the page-quality choices from R.array.listArrayQuality with the current
     * DocUtils.getQualityIndex preselected. The Preferences instance is created here and captured
     * by the OK handler that writes the choice.
     */
    private final void showQualityDialog(Context context) {
        Preferences preferences = new Preferences(context);
        int qualityIndex = DocUtils.getQualityIndex(context);
        String[] qualites = context.getResources().getStringArray(R.array.listArrayQuality);
        Intrinsics.checkNotNullExpressionValue(qualites, "context.resources.getStr…R.array.listArrayQuality)");
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // Not cancelable, so the dialog closes only through its OK or Cancel buttons.
        builder.cancelable(false);
        builder.items(Arrays.copyOf(qualites, qualites.length)).itemsCallbackSingleChoice(qualityIndex, (dialog, view, index, text) -> onQualitySelected(dialog, view, index, text));
        builder.positiveText(R.string.ok);
        builder.onPositive((dialog, which) -> onQualityConfirmed(preferences, this, dialog, which));
        builder.negativeText(R.string.cancel);
        builder.onNegative((dialog, which) -> onCancelClick(dialog,which));
        builder.title(R.string.title_pdf_page_quality);
        builder.build().show();
    }

    /**
     * Maps the selected row 0–3 to the best, high, medium or low DocUtils constant under
     * qualityKey. Any other index writes nothing, though the activity is still recreated and the
     * dialog dismissed.
     */
    private static final void onQualityConfirmed(Preferences tinyDB, SettingsFragment this$0, MaterialDialog dialog, DialogAction which) {
        Intrinsics.checkNotNullParameter(tinyDB, "$tinyDB");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(which, "which");
        if (dialog.getSelectedIndex() == 0) {
            tinyDB.putString2(DocUtils.qualityKey, DocUtils.qualityBest);
        } else if (dialog.getSelectedIndex() == 1) {
            tinyDB.putString2(DocUtils.qualityKey, DocUtils.qualityHigh);
        } else if (dialog.getSelectedIndex() == 2) {
            tinyDB.putString2(DocUtils.qualityKey, DocUtils.qualityMedium);
        } else if (dialog.getSelectedIndex() == 3) {
            tinyDB.putString2(DocUtils.qualityKey, DocUtils.qualityLow);
        }
        // Recreating the activity runs onCreatePreferences again, which rebuilds the quality
        // summary; with no activity attached this step is skipped.
        Activity activity = this$0.getActivity();
        if (activity != null) {
            activity.recreate();
        }
        dialog.dismiss();
    }

    /**
     * Cancel only dismisses the dialog; stored preferences are left unchanged.
     */
    private static final void onCancelClick(MaterialDialog dialog, DialogAction which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(which, "which");
        dialog.dismiss();
    }

    /**
     * Constant row callback; the choice takes effect only when OK is pressed.
     */
    private static final boolean onQualitySelected(MaterialDialog dialog, View view, int index, CharSequence text) {
        return true;
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        // Loads R.xml.preferences first, since the findPreference lookups below find preferences inside it;
        // each result is null-checked before use.
        setPreferencesFromResource(R.xml.preferences, str);
        // The quality summary is the localized label, a space and the current quality name.
        Preference pdfQuality = findPreference("pdf_quality");
        String summaryPage = getString(R.string.pdf_page_quality) + " " + getQualityName();
        if (pdfQuality != null) {
            pdfQuality.setSummary(summaryPage);
        }
        if (pdfQuality != null) {
            pdfQuality.setOnPreferenceClickListener((it) -> onPdfQualityClick(this, it));
        }
        // language_code and language_list are paired by index: the first holds codes, the second
        // display names.
        String[] languageCodeArray = getResources().getStringArray(R.array.language_code);
        Intrinsics.checkNotNullExpressionValue(languageCodeArray, "resources.getStringArray(R.array.language_code)");
        String[] languageCodes = languageCodeArray;
        String[] languageArray = getResources().getStringArray(R.array.language_list);
        Intrinsics.checkNotNullExpressionValue(languageArray, "resources.getStringArray(R.array.language_list)");
        String[] languages = languageArray;
        // This stored code is read once and captured by the click listener below; a change
        // recreates the activity, so the value is rebuilt.
        String selectedLanguage = AppConfig.getInstance().preferences.getString("SELECTED_LANGUAGE_KEY", (String) null);
        String languageSummary = getLanguageSummary(selectedLanguage, languageCodes, languages);
        Preference languageSettings = findPreference("language_settings");
        if (languageSettings != null) {
            languageSettings.setSummary(languageSummary);
        }
        if (languageSettings != null) {
            languageSettings.setOnPreferenceClickListener((it) -> onLanguageSettingsClick(this, selectedLanguage, languageCodes, it));
        }
        Preference suggestionFeedback = findPreference("suggestion_feedback");
        if (suggestionFeedback != null) {
            suggestionFeedback.setOnPreferenceClickListener((it) -> onSuggestionClick(this, it));
        }
        Preference privacyPolicy = findPreference("privacy_policy");
        if (privacyPolicy != null) {
            privacyPolicy.setOnPreferenceClickListener((it) -> onPrivacyClick(this, it));
        }
        // A missing app_version preference is skipped, like every other lookup here.
        Preference appVersion = findPreference("app_version");
        if (appVersion != null) {
            appVersion.setTitle(getVersionTitle());
        }
        // Despite its name, languageList holds the OCR codes, and ocrLanguageList holds the
        // display names in the same order.
        String[] ocrCodeArray = getResources().getStringArray(R.array.key_ocr_engine_language_value);
        Intrinsics.checkNotNullExpressionValue(ocrCodeArray, "resources.getStringArray…cr_engine_language_value)");
        String[] languageList = ocrCodeArray;
        String[] ocrLanguageArray = getResources().getStringArray(R.array.ocr_engine_language);
        Intrinsics.checkNotNullExpressionValue(ocrLanguageArray, "resources.getStringArray…rray.ocr_engine_language)");
        String[] ocrLanguageList = ocrLanguageArray;
        String ocrLanguageSummary = getOcrLanguageSummary(AppConfig.getInstance().preferences.getString("OCR_LANGUAGE_KEY", (String) null),languageList, ocrLanguageList);
        Preference ocrLanguage = findPreference("ocr_language");
        if (ocrLanguage != null) {
            ocrLanguage.setSummary(ocrLanguageSummary);
        }
        if (ocrLanguage != null) {
            // The ocrLanguage preference itself is passed along so the dialog can update its
            // summary after a choice.
            ocrLanguage.setOnPreferenceClickListener((it) -> showOcrLanguageDialog(this, languageList, ocrLanguageList, ocrLanguage, it));
        }
    }
}
