/*
 * Picks user-facing text by finding the device's current locale and choosing a string from a map
 * keyed by language code, with fallbacks through fixed languages.
 */
package app.utils;

import android.content.Context;
import android.os.Build;

import java.util.Locale;
import java.util.Map;

public class LocaleResolver {
    private final Context context;

    public LocaleResolver(Context context) {
        this.context = context;
    }

    public Locale currentLocale() {
        // From Android N the configuration holds a locale list whose first entry is the primary
        // one; older versions expose a single locale field.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources()
                    .getConfiguration()
                    .getLocales()
                    .get(0);
        } else {
            return context.getResources().getConfiguration().locale;
        }
    }

    public String localizedText(Map<String, String> map, Locale locale) {
        // A null or empty map gives an empty string without reading the locale.
        if (map == null || map.keySet().size() == 0) {
            return "";
        }

        // The lookup order is the locale's language, then en, then fr, skipping empty values. For
        // German with {fr: Bonjour, en: empty}, de is absent and en is empty, so Bonjour is
        // returned; if every step fails, the result is an empty string.
        String language = locale.getLanguage();

        if (map.containsKey(language) && !map.get(language).isEmpty()) {
            return map.get(language);
        }

        if (map.containsKey("en") && !map.get("en").isEmpty()) {
            return map.get("en");
        }

        if (map.containsKey("fr") && !map.get("fr").isEmpty()) {
            return map.get("fr");
        }

        return "";
    }

    public String getString(int resourceId) {
        return context.getString(resourceId);
    }

    public String localize(Map<String, String> map) {
        return localizedText(map, currentLocale());
    }
}
