package unnamed;

import android.content.Context;

import okhttp3.OkHttpClient;

/** The app's image loader, which fetches images over the primary zone's API client. */
public class lz2 {
    public final Context context;
    public final OkHttpClient client;

    public lz2(Context context, OkHttpClient client) {
        this.context = context.getApplicationContext();
        this.client = client;
    }
}
