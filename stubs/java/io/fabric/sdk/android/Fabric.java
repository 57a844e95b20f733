// Stand-in for Fabric (Fabric's SDK is served by no registry): a crash-reporting service is not
// rebuilt, so starting its kits reports nothing anywhere; it only knows that it was started.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    private Fabric() {
    }

    private static volatile boolean initialized;

    /**
     * Unlike Fabric, starts no kit and returns nothing.
     */
    public static void with(Context context, Kit... kits) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
