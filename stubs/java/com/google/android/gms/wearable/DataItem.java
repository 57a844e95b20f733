/* Stand-in for the Wearable DataItem (obfuscated name f) of the in-process link of n. */
package com.google.android.gms.wearable;

import android.net.Uri;

public class DataItem {
    private final Uri uri;
    final byte[] data;

    DataItem(Uri uri, byte[] data) {
        this.uri = uri;
        this.data = data;
    }

    public Uri b() {
        return uri;
    }
}
