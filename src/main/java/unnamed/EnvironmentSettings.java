/*
 * Reads the back-end overrides from a private preferences file. Every getter answers an empty
 * string when nothing is set, so callers test for empty rather than null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings that point the app at a back end other than its default one, kept in the shared
 * preferences environment_settings: base_url_override (the root of every service), url_override_KEY
 * (one URL scope's root) and country_override.
 */
public class EnvironmentSettings {

    public static final String PREFS = "environment_settings";
    public static final String KEY_BASE_URL = "base_url_override";
    public static final String KEY_URL_PREFIX = "url_override_";
    public static final String KEY_COUNTRY = "country_override";

    private final SharedPreferences prefs;

    public EnvironmentSettings(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getBaseUrlOverride() {
        return prefs.getString(KEY_BASE_URL, "");
    }

    /**
     * The root of the URL scope named key: its own override, else the scope's folder on the
     * overridden back end, else empty.
     */
    public String getUrlOverride(String key) {
        // A scope's own override wins over the scope's folder on the base override.
        String url = prefs.getString(KEY_URL_PREFIX + key, "");
        if (!url.isEmpty()) {
            return url;
        }
        String base = getBaseUrlOverride();
        if (base.isEmpty()) {
            return "";
        }
        return (base.endsWith("/") ? base : base + "/") + key + "/";
    }

    public String getCountryOverride() {
        return prefs.getString(KEY_COUNTRY, "");
    }
}
