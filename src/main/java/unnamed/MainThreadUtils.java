/*
 * Looper.myLooper() is null on threads without a Looper, so those threads get false.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadUtils {
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
