package guard.lifecycle

import android.app.Activity
import android.os.Bundle

/**
 * Stand-in for the lifecycle hooks of the runtime that hides the app's strings, under the names
 * of the gallery screen: it keeps nothing.
 */
object ActivityLifecycleHooks {
    @JvmStatic
    fun onActivityCreate(activity: Activity, savedInstanceState: Bundle?) {}

    @JvmStatic
    fun onActivityPause(activity: Activity) {}

    @JvmStatic
    fun onActivityResume(activity: Activity) {}
}
