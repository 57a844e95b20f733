/*
 * A single-value enum whose create makes a new OkHttpImageLoader on each call.
 */
package unnamed;

import android.content.Context;

import okhttp3.OkHttpClient;

/** The image loaders the app can make on an OkHttp client. */
public enum ImageLoaders {
    DEFAULT;

    public OkHttpImageLoader create(Context context, OkHttpClient client) {
        return new OkHttpImageLoader(context, client);
    }
}
