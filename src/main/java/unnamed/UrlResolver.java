/*
 * Reads named URLs from the environment's private shared preferences, which are opened once in the
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The URLs and paths that this environment publishes for each URL scope, by name: the entries
 * "SCOPE_KEY.NAME" of the environment settings (EnvironmentSettings.PREFS); empty for a name that
 * the environment does not publish.
 */
public class UrlResolver {

    private final SharedPreferences prefs;

    public UrlResolver(Context context) {
        prefs = context.getSharedPreferences(EnvironmentSettings.PREFS, Context.MODE_PRIVATE);
    }

    public String resolve(UrlScope scope, String name) {
        // For example, the API scope and the name base read the key api.base.
        return prefs.getString(scope.key + "." + name, "");
    }
}
