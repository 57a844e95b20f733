/*
 * A Handler that also records the main Looper; the no-argument constructor binds to the calling
 * thread's Looper, which need not be the main one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
    public final Looper mainLooper = Looper.getMainLooper();

    public MainThreadHandler() {
    }

    public MainThreadHandler(Looper looper) {
        super(looper);
    }

    public MainThreadHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
