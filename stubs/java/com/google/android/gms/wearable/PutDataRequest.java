/* Stand-in for the Wearable PutDataRequest of the in-process Wearable link: a data item's path and bytes. */
package com.google.android.gms.wearable;

public class PutDataRequest {
    final String path;
    final byte[] data;

    PutDataRequest(String path, byte[] data) {
        this.path = path;
        this.data = data;
    }
}
