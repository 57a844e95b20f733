/*
 * Stand-in for the Wearable PutDataMapRequest of the in-process Wearable link, under the obfuscated
 * names that the phone app calls (a(path) for create, the field a for getDataMap()): a DataMap to
 * put at a path.
 */
package com.google.android.gms.wearable;

public class PutDataMapRequest {
    private final String path;
    public final DataMap a = new DataMap();

    private PutDataMapRequest(String path) {
        this.path = path;
    }

    public static PutDataMapRequest a(String path) {
        return new PutDataMapRequest(path);
    }

    /** The request with the map as it is now. */
    public PutDataRequest asPutDataRequest() {
        return new PutDataRequest(path, a.toByteArray());
    }
}
