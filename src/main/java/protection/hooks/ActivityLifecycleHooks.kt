package protection.hooks

import android.app.Activity
import android.os.Bundle

/**
 * Stand-in for the lifecycle hooks of the runtime that hides the app's strings (see the
 * StringDecoder objects): the alerts screen reports its lifecycle to it; it keeps nothing.
 */
object ActivityLifecycleHooks {
    @JvmStatic
    fun onActivityCreate(activity: Activity, savedInstanceState: Bundle?) {
    }

    @JvmStatic
    fun onActivityResume(activity: Activity) {
    }

    @JvmStatic
    fun onActivityPause(activity: Activity) {
    }
}
