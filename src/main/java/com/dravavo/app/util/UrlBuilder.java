package com.dravavo.app.util;

import android.net.Uri;

/**
 * Adds query parameters to a URL; uri.toString() gives the whole URL.
 */
public class UrlBuilder {

    public final Uri.Builder uri;

    public UrlBuilder(String url) {
        uri = Uri.parse(url).buildUpon();
    }

    /** Adds name=value, the value as text. */
    public UrlBuilder addParam(String name, Object value) {
        uri.appendQueryParameter(name, String.valueOf(value));
        return this;
    }
}
