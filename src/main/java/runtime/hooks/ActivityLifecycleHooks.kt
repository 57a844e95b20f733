package runtime.hooks

import android.app.Activity
import android.os.Bundle

/**
 * Stand-in for the lifecycle hooks of the runtime that hides the app's strings (see the
 * StringDecoder objects): the screens report their lifecycle to it; it keeps nothing.
 */
object ActivityLifecycleHooks {
    @JvmStatic
    fun onCreate(activity: Activity, savedInstanceState: Bundle?) {
    }

    @JvmStatic
    fun onResume(activity: Activity) {
    }

    @JvmStatic
    fun onPause(activity: Activity) {
    }
}
