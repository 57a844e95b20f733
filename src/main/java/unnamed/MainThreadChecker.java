/*
 * Reports whether the calling thread's Looper is the main Looper; neither constructor keeps any
 * state.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class MainThreadChecker {
    public MainThreadChecker(Context context) {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public MainThreadChecker() {
    }
}
