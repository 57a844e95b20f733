/*
 * The string-hiding runtime's activity hooks (see runtime.strings): they keep nothing.
 */
package runtime.hooks

import android.app.Activity
import android.os.Bundle

object ActivityLifecycleHooks {
    @JvmStatic
    fun onCreate(activity: Activity, savedInstanceState: Bundle?) {}

    @JvmStatic
    fun onResume(activity: Activity) {}

    @JvmStatic
    fun onPause(activity: Activity) {}
}
