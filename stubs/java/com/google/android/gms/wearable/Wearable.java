/*
 * Stand-in for the Wearable entry point of Google Play services (play-services-wearable), under
 * its real name, as the phone app and the Wear app call it. The device link between phone and
 * watch can't be had here: this link carries data items (DataApi) and messages (MessageApi)
 * between the phone app and the Wear app running in one process; NodeApi lists the connected
 * nodes.
 */
package com.google.android.gms.wearable;

public final class Wearable {

    /** Stands for Wearable.API, handed to GoogleApiClient.Builder.addApi. */
    public static final Object API = "Wearable.API";

    public static final DataApi DataApi = new DataApi();

    public static final MessageApi MessageApi = new MessageApi();

    public static final NodeApi NodeApi = new NodeApi();

    private Wearable() {
    }
}
