package protect.runtime.lifecycle

import android.app.Activity
import android.os.Bundle

/**
 * Stand-in for the lifecycle hooks of the runtime that hides the app's strings (see the
 * StringDecoder objects), as protect.lifecycle.ActivityLifecycleTracker: the screens report their
 * lifecycle to it; it keeps nothing.
 */
object ActivityMonitor {
    @JvmStatic
    fun onCreate(activity: Activity, savedInstanceState: Bundle?) {
    }

    @JvmStatic
    fun onResume(activity: Activity) {
    }

    @JvmStatic
    fun onPause(activity: Activity) {
    }

    @JvmStatic
    fun onDestroy(activity: Activity) {
    }
}
