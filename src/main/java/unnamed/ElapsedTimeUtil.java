/*
 * Reports elapsed milliseconds from SystemClock.elapsedRealtimeNanos, using NANO_TO_MILLI_FACTOR,
 * which equals 1e-6.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.SystemClock;

public final class ElapsedTimeUtil {
    public static final double NANO_TO_MILLI_FACTOR = 1.0d / Math.pow(10.0d, 6.0d);

    /**
     * e.g. 2,500,000 ns since startNanos gives 2.5 ms.
     */
    public static double elapsedMillisSince(long startNanos) {
        return (currentNanos() - startNanos) * NANO_TO_MILLI_FACTOR;
    }

    @TargetApi(17)
    public static long currentNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }
}
