/*
 * Holds a process-wide CompatProvider, set to a DefaultCompatProvider during class initialization.
 * The field is volatile, so a provider assigned later is seen by every thread.
 */
package unnamed;

import android.annotation.TargetApi;

public final class VersionCompat {
    public static volatile CompatProvider factory;

    static {
        factory = new DefaultCompatProvider(0);
    }

    @TargetApi(28)
    public static void requireApi28() {
    }

    public static void requireSdkLevel(int level) {
    }
}
