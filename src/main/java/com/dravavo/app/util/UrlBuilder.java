/*
 * Wraps one Uri.Builder made from a base URL and adds query parameters to it. The adding methods
 * return the wrapper so that calls can be chained. The three public fields all point to the same
 * builder, so a parameter added through any method shows up in all three.
 */
package com.dravavo.app.util;

import android.net.Uri;

/**
 * Adds query parameters to a URL; uri.toString() gives the whole URL.
 */
public class UrlBuilder {

    public final Uri.Builder uri;
    /** The same builder, under the name that the transit calls read. */
    public final Uri.Builder builder;
    /** The same builder, under the name that the hotel check-out reads. */
    public final Uri.Builder url;

    public UrlBuilder(String url) {
        // buildUpon keeps the base URL's existing query, so new parameters are added after any
        // that are already there.
        uri = Uri.parse(url).buildUpon();
        builder = uri;
        this.url = uri;
    }

    /** Adds name=value, the value as text. */
    public UrlBuilder addParam(String name, Object value) {
        // String.valueOf turns null into the text "null". Uri.Builder percent-encodes the name and
        // the value.
        uri.appendQueryParameter(name, String.valueOf(value));
        return this;
    }

    /** Adds name=value, or name=each value of a collection. */
    public UrlBuilder addParameter(String name, Object value) {
        // An Iterable repeats the name for each element: ["a","b"] under "tag" gives tag=a&tag=b.
        // An empty one adds nothing.
        if (value instanceof Iterable) {
            for (Object each : (Iterable<?>) value) {
                addParam(name, each);
            }
            return this;
        }
        return addParam(name, value);
    }

    /** The same as addParam. */
    public UrlBuilder addQueryParam(String name, Object value) {
        return addParam(name, value);
    }

    /** The same as addParam. */
    public UrlBuilder appendParam(String name, Object value) {
        return addParam(name, value);
    }
}
