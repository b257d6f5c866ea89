/*
 * Looks up string resource ids through the AppConfig singleton; getString only forwards to
 * getString2.
 */
package app.pdf.util;

import net.ralritia.scanner.activity.AppConfig;

@SuppressWarnings("ALL")
public abstract class StringResources {
    public static String getString2(int id) {
        return AppConfig.getInstance().getString(id);
    }

    public static String getString(int id) {
        return getString2(id);
    }

}
