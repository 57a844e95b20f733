/*
 * Holds what image loading needs: an OkHttp client and a context.
 */
package unnamed;

import android.content.Context;

import okhttp3.OkHttpClient;

/** The app's image loader, which fetches images over the primary zone's API client. */
public class OkHttpImageLoader {
    public final Context context;
    public final OkHttpClient client;

    public OkHttpImageLoader(Context context, OkHttpClient client) {
        // Keeps the application context rather than the given one, so a passed Activity isn't
        // held.
        this.context = context.getApplicationContext();
        this.client = client;
    }
}
