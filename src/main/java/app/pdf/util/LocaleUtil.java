package app.pdf.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * Applies the user's chosen language to a context.
 */
public final class LocaleUtil {

    private LocaleUtil() {}

    /**
     * Returns a Context with the requested locale applied to it.
     *
     * @param base        The original context.
     * @param languageTag Language tag, e.g. "ar", "de" or "pt-rBR".
     * @return A locale-aware context, or {@code base} if the locale could not be applied.
     */
    public static Context wrapContext(Context base, String languageTag) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createConfigContext(base, languageTag);
        } else {
            return updateResourcesLocale(base, languageTag);
        }
    }

    // ── API 24+ ───────────────────────────────────────────────────────────

    private static Context createConfigContext(Context base, String languageTag) {
        try {
            Locale locale = localeFor(languageTag);
            // This also changes the process-wide default locale, which affects formatting outside
            // this context.
            Locale.setDefault(locale);

            Configuration config = base.getResources().getConfiguration();
            config.setLocale(locale);
            config.setLayoutDirection(locale);
            return base.createConfigurationContext(config);
        } catch (Exception ignored) {
            // On any failure, base is returned as it was.
            return base;
        }
    }

    // ── Below API 24 ──────────────────────────────────────────────────────

    @SuppressWarnings("deprecation")
    private static Context updateResourcesLocale(Context base, String languageTag) {
        try {
            Locale locale = localeFor(languageTag);
            Locale.setDefault(locale);

            Resources res  = base.getResources();
            Configuration config = res.getConfiguration();
            config.locale = locale;
            config.setLayoutDirection(locale);
            // Below API 24, base's own resources are updated in place and base itself is returned.
            res.updateConfiguration(config, res.getDisplayMetrics());
        } catch (Exception ignored) {}
        return base;
    }

    // ── Helpers ───────────────────────────────────────────────────────────

    private static Locale localeFor(String tag) {
        // "pt-rBR" is in resource-qualifier form, and new Locale(tag) would take the whole string
        // as a language. It is therefore mapped by hand to language pt, country BR.
        if ("pt-rBR".equals(tag)) return new Locale("pt", "BR");
        // Any other tag is used as a bare language code.
        return new Locale(tag);
    }
}
