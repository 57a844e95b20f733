/*
 * Stand-in for the Wearable entry point of Google Play services (play-services-wearable),
 * under the obfuscated name the Wear app calls. The device link between phone and watch can't
 * be had here: this link carries data items (a, c_2) and messages (c, MessageApi) between the
 * phone app and the Wear app running in one process; d (l) lists the connected nodes.
 */
package com.google.android.gms.wearable;

public final class n {

    /** Stands for Wearable.API, handed to GoogleApiClient.Builder.addApi. */
    public static final Object l = "Wearable.API";

    public static final c_2 a = new c_2();

    public static final MessageApi c = new MessageApi();

    public static final l d = new l();

    private n() {
    }
}
