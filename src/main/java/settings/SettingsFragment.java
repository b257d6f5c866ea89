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
import app.storage.SequenceNumber;
import app.ui.AppFeedback;

import events.EventPublisher;

import l2.b_2;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.AppConfig;
import net.ralritia.scanner.ui.webview.WebViewActivity;

import ua.f_2;

public final class SettingsFragment extends androidx.preference.i_2 {
    private final String getVersionTitle() {
        // The version number is a literal appended to the localized label.
        return w0(R.string.version) + ":- 1.2.9";
    }

    /**
     * Returns 0 for an empty or null result and whenever the lookup gives a negative index, so
     * unknown codes select the first entry.
     */
    private final int indexOfCode(String result, String[] languageCodes) {
        int index = 0;
        if (!TextUtils.isEmpty(result) && (index = f_2.r(languageCodes, result)) < 0) {
            index = 0;
        }
        return index;
    }

    /**
     * entries holds language codes and entryValues the display names, paired by index. The result
     * reads "name--code"; with "fr" at index 3 it is entryValues[3] + "--fr".
     */
    private final String getLanguageSummary(String value, String[] entries, String[] entryValues) {
        int index = 0;
        String autoSelect;
        try {
            if (TextUtils.isEmpty(value)) {
                autoSelect = w0(R.string.auto_select);
                fb.l_2.d(autoSelect, "getString(R.string.auto_select)");
                return autoSelect;
            } else {
                // An unknown code maps to index 0, so the first name is shown rather than
                // auto_select.
                index = indexOfCode(value,entries);
                autoSelect = w0(R.string.auto_select);
                fb.l_2.d(autoSelect, "getString(R.string.auto_select)");
                return (DocUtils.isValidIndex(entryValues, index) ? entryValues[index] : autoSelect) +"--"+value;
            }
        } catch (Exception e) {
            autoSelect = w0(R.string.auto_select);
            fb.l_2.d(autoSelect, "getString(R.string.auto_select)");
            return autoSelect;
        }
    }

    /**
     * An empty or null code shows "English"; an unknown code shows languages[0] because
     * indexOfCode returns 0.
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
     * Saved index 0 is best, 2 medium, 3 low; 1 and every other value read as high. The second
     * string in each branch is only the message for the check at the end.
     */
    private final String getQualityName() {
        String string;
        String message;
        int savedQualityIndex = DocUtils.getSavedQualityIndex(N());
        if (savedQualityIndex == 0) {
            string = Z1().getString(R.string.best);

            message = "{\n                    re…g.best)\n                }";
        } else if (savedQualityIndex != 1) {
            if (savedQualityIndex == 2) {
                string = Z1().getString(R.string.medium);

                message = "{\n                    re…medium)\n                }";
            } else if (savedQualityIndex == 3) {
                string = Z1().getString(R.string.low);

                message = "{\n                    re…ng.low)\n                }";
            } else {
                string = Z1().getString(R.string.high);

                message = "{\n                    re…g.high)\n                }";
            }
        } else {
            string = Z1().getString(R.string.high);

            message = "{\n                    re…g.high)\n                }";
        }
        fb.l_2.d(string, message);
        return string;
    }

    private static final boolean onPdfQualityClick(SettingsFragment this$0, Preference preference) {
        fb.l_2.e(this$0, "this$0");
        fb.l_2.e(preference, "it");
        Context context = this$0.b2();
        fb.l_2.d(context, "requireContext()");
        this$0.showQualityDialog(context);
        return true;
    }

    /**
     * str is the code read when the screen was built; an empty or unknown code preselects index 0.
     */
    private static final boolean onLanguageSettingsClick(SettingsFragment this$0, String str, String[] languageCodes, Preference preference) {
        fb.l_2.e(this$0, "this$0");
        fb.l_2.e(languageCodes, "$languageCodes");
        fb.l_2.e(preference, "it");
        int savedPrimaryIndex = this$0.indexOfCode(str, languageCodes);
        new l2.f_2.d_2(this$0.b2()).p(R.string.language_settings).f(R.array.language_list).h(savedPrimaryIndex, (dialog, view, index, text) -> onLanguageItemSelected(dialog, view, index, text)).m(R.string.select_intent).l((dialog, which) -> onLanguageSelected(languageCodes, this$0, dialog, which)).i(R.string.close).o();
        return true;
    }

    /**
     * Picking a row applies nothing; the choice is read from the dialog in onLanguageSelected.
     */
    private static final boolean onLanguageItemSelected(l2.f_2 dialog, View view, int index, CharSequence text) {
        return false;
    }

    private static final void onLanguageSelected(String[] languageCodes, SettingsFragment this$0, l2.f_2 dialog, b_2 which) {
        fb.l_2.e(languageCodes, "$languageCodes");
        fb.l_2.e(this$0, "this$0");
        fb.l_2.e(dialog, "dialog");
        fb.l_2.e(which, "<anonymous parameter 1>");
        try {
            // t() is the chosen row; an index outside languageCodes is ignored without feedback.
            int t = dialog.t();
            if (DocUtils.isValidIndex(languageCodes, t)) {
                String selectedCode = languageCodes[t];
                fb.l_2.d(selectedCode, "languageCodes[index]");
                String code = selectedCode;
                // A non-empty code is saved and applied; an empty one clears the saved key and
                // falls back to AppConfig.language when that is non-null.
                if (!TextUtils.isEmpty(code)) {
                    AppConfig.getInstance().preferences.putString2("SELECTED_LANGUAGE_KEY", code);
                    Context context = this$0.b2();
                    fb.l_2.d(context, "requireContext()");
                    LocaleUtil.wrapContext(context, code);
                } else {
                    AppConfig.getInstance().preferences.remove2("SELECTED_LANGUAGE_KEY");
                    String defaultLanguage = AppConfig.language;
                    if (defaultLanguage != null) {
                        Context context2 = this$0.b2();
                        fb.l_2.d(context2, "requireContext()");
                        LocaleUtil.wrapContext(context2, defaultLanguage);
                    }
                }
                // Runs on both paths, after the preference write, so anything reacting to the
                // event sees the stored code.
                EventPublisher.getDefault().post(new SequenceNumber());
                androidx.core.app.b_2.p(this$0.Z1());
            }
        } catch (Exception e) {
            Toast.makeText(this$0.b2(), R.string.unable_to_process_request, 0).show();
        }
    }

    private static final boolean onSuggestionClick(SettingsFragment this$0, Preference preference) {
        fb.l_2.e(this$0, "this$0");
        fb.l_2.e(preference, "it");
        AppFeedback appFeedback = AppFeedback.instance;
        androidx.fragment.app.h_2 activity = this$0.Z1();
        fb.l_2.d(activity, "requireActivity()");
        appFeedback.sendFeedbackEmail(activity);
        return true;
    }

    private static final boolean onPrivacyClick(SettingsFragment this$0, Preference preference) {
        fb.l_2.e(this$0, "this$0");
        fb.l_2.e(preference, "it");
        Context context = this$0.T();
        // When T() returns null nothing opens, yet the handler still returns true.
        if (context != null) {
            Context requiredContext = this$0.b2();
            context.startActivity(new Intent(requiredContext, WebViewActivity.class));
        }
        return true;
    }

    /**
     * Unlike the language dialog, the preselected row comes from the OCR code saved now, not when
     * the screen was built.
     */
    private static final boolean showOcrLanguageDialog(SettingsFragment this$0, String[] ocrLanguageCodes, String[] ocrLanguageList, Preference summary, Preference preference) {
        fb.l_2.e(this$0, "this$0");
        fb.l_2.e(ocrLanguageCodes, "$ocrLanguageCodes");
        fb.l_2.e(ocrLanguageList, "$ocrLanguageList");
        fb.l_2.e(preference, "it");
        new l2.f_2.d_2(this$0.b2()).p(R.string.title_ocr_language).f(R.array.ocr_engine_language).h(this$0.indexOfCode(AppConfig.getInstance().preferences.getString("OCR_LANGUAGE_KEY", (String) null),ocrLanguageCodes),(dialog, view, index, text) -> onOcrItemSelected(dialog, view, index, text)).m(R.string.select_intent).l((dialog, which) -> onOcrLanguageSelected(ocrLanguageCodes, ocrLanguageList, summary, this$0, dialog, which)).i(R.string.close).o();
        return true;
    }

    private static final boolean onOcrItemSelected(l2.f_2 dialog, View view, int index, CharSequence text) {
        return false;
    }

    private static final void onOcrLanguageSelected(String[] ocrLanguageCodes, String[] ocrLanguageList, Preference summary, SettingsFragment this$0, l2.f_2 dialog, b_2 which) {
        fb.l_2.e(ocrLanguageCodes, "$ocrLanguageCodes");
        fb.l_2.e(ocrLanguageList, "$ocrLanguageList");
        fb.l_2.e(this$0, "this$0");
        fb.l_2.e(dialog, "dialog");
        fb.l_2.e(which, "<anonymous parameter 1>");
        try {
            int t = dialog.t();
            if (DocUtils.isValidIndex(ocrLanguageCodes, t)) {
                String selectedKey = ocrLanguageCodes[t];
                fb.l_2.d(selectedKey, "ocrLanguageCodes[index]");
                String code = selectedKey;
                // Only the code array bounds t; ocrLanguageList needs at least as many entries, or
                // this throws and the toast path runs.
                String language = ocrLanguageList[t];
                // An empty code saves nothing; otherwise name and code are stored together and the
                // summary is refreshed in place.
                if (!TextUtils.isEmpty(code)) {
                    AppConfig.getInstance().preferences.putString2("OCR_LANGUAGE", language);
                    AppConfig.getInstance().preferences.putString2("OCR_LANGUAGE_KEY", code);
                    summary.s0(this$0.getOcrLanguageSummary(code, ocrLanguageCodes, ocrLanguageList));
                }
            }
        } catch (Exception e) {
            Toast.makeText(this$0.b2(), R.string.unable_to_process_request, 0).show();
        }
    }

    private final void showQualityDialog(Context context) {
        Preferences preferences = new Preferences(context);
        int qualityIndex = DocUtils.getQualityIndex(context);
        // Rows must follow the order onQualityConfirmed and getQualityName assume: best, high,
        // medium, low.
        String[] qualites = context.getResources().getStringArray(R.array.listArrayQuality);
        fb.l_2.d(qualites, "context.resources.getStr…R.array.listArrayQuality)");
        l2.f_2.d_2 builder = new l2.f_2.d_2(context);
        builder.b(false);
        builder.g(Arrays.copyOf(qualites, qualites.length)).h(qualityIndex, (dialog, view, index, text) -> onQualitySelected(dialog, view, index, text));
        builder.m(R.string.ok);
        builder.l((dialog, which) -> onQualityConfirmed(preferences, this, dialog, which));
        builder.i(R.string.cancel);
        builder.k((dialog, which) -> onCancelClick(dialog,which));
        builder.p(R.string.title_pdf_page_quality);
        builder.a().show();
    }

    private static final void onQualityConfirmed(Preferences tinyDB, SettingsFragment this$0, l2.f_2 dialog, b_2 which) {
        fb.l_2.e(tinyDB, "$tinyDB");
        fb.l_2.e(this$0, "this$0");
        fb.l_2.e(dialog, "dialog");
        fb.l_2.e(which, "which");
        // Rows 0–3 store best, high, medium and low; any other row stores nothing.
        if (dialog.t() == 0) {
            tinyDB.putString2(DocUtils.qualityKey, DocUtils.qualityBest);
        } else if (dialog.t() == 1) {
            tinyDB.putString2(DocUtils.qualityKey, DocUtils.qualityHigh);
        } else if (dialog.t() == 2) {
            tinyDB.putString2(DocUtils.qualityKey, DocUtils.qualityMedium);
        } else if (dialog.t() == 3) {
            tinyDB.putString2(DocUtils.qualityKey, DocUtils.qualityLow);
        }
        // The activity is recreated even when the choice is unchanged, and only then is the dialog
        // dismissed.
        Activity activity = this$0.N();
        if (activity != null) {
            activity.recreate();
        }
        dialog.dismiss();
    }

    private static final void onCancelClick(l2.f_2 dialog, b_2 which) {
        fb.l_2.e(dialog, "dialog");
        fb.l_2.e(which, "which");
        dialog.dismiss();
    }

    private static final boolean onQualitySelected(l2.f_2 dialog, View view, int index, CharSequence text) {
        return true;
    }

    @Override
    public void E2(Bundle bundle, String str) {
        // Loads R.xml.preferences first, since the u() lookups below find preferences inside it;
        // each result is null-checked before use.
        M2(R.xml.preferences, str);
        Preference pdfQuality = u("pdf_quality");
        String summaryPage = w0(R.string.pdf_page_quality) + " " + getQualityName();
        if (pdfQuality != null) {
            pdfQuality.s0(summaryPage);
        }
        if (pdfQuality != null) {
            pdfQuality.q0((it) -> onPdfQualityClick(this, it));
        }
        // language_code and language_list are paired by index; the summary helper and the language
        // dialog depend on that.
        String[] languageCodeArray = q0().getStringArray(R.array.language_code);
        fb.l_2.d(languageCodeArray, "resources.getStringArray(R.array.language_code)");
        String[] languageCodes = languageCodeArray;
        String[] languageArray = q0().getStringArray(R.array.language_list);
        fb.l_2.d(languageArray, "resources.getStringArray(R.array.language_list)");
        String[] languages = languageArray;
        String selectedLanguage = AppConfig.getInstance().preferences.getString("SELECTED_LANGUAGE_KEY", (String) null);
        String languageSummary = getLanguageSummary(selectedLanguage, languageCodes, languages);
        Preference languageSettings = u("language_settings");
        if (languageSettings != null) {
            languageSettings.s0(languageSummary);
        }
        if (languageSettings != null) {
            languageSettings.q0((it) -> onLanguageSettingsClick(this, selectedLanguage, languageCodes, it));
        }
        Preference suggestionFeedback = u("suggestion_feedback");
        if (suggestionFeedback != null) {
            suggestionFeedback.q0((it) -> onSuggestionClick(this, it));
        }
        Preference privacyPolicy = u("privacy_policy");
        if (privacyPolicy != null) {
            privacyPolicy.q0((it) -> onPrivacyClick(this, it));
        }
        Preference appVersion = u("app_version");
        if (appVersion != null) {
            appVersion.v0(getVersionTitle());
        }
        // languageList holds the OCR codes and ocrLanguageList the display names, paired by index.
        String[] ocrCodeArray = q0().getStringArray(R.array.key_ocr_engine_language_value);
        fb.l_2.d(ocrCodeArray, "resources.getStringArray…cr_engine_language_value)");
        String[] languageList = ocrCodeArray;
        String[] ocrLanguageArray = q0().getStringArray(R.array.ocr_engine_language);
        fb.l_2.d(ocrLanguageArray, "resources.getStringArray…rray.ocr_engine_language)");
        String[] ocrLanguageList = ocrLanguageArray;
        String ocrLanguageSummary = getOcrLanguageSummary(AppConfig.getInstance().preferences.getString("OCR_LANGUAGE_KEY", (String) null),languageList, ocrLanguageList);
        Preference ocrLanguage = u("ocr_language");
        if (ocrLanguage != null) {
            ocrLanguage.s0(ocrLanguageSummary);
        }
        if (ocrLanguage != null) {
            ocrLanguage.q0((it) -> showOcrLanguageDialog(this, languageList, ocrLanguageList, ocrLanguage, it));
        }
    }
}
