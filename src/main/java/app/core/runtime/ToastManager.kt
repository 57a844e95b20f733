/*
 * The lifecycle hooks that the project's protection tool puts into its screens (like its
 * StringDecoder), under the name the rail screens call: each event of an activity is written to
 * the log at verbose level.
 */
package app.core.runtime

import android.app.Activity
import android.os.Bundle
import android.util.Log

object ToastManager {
    private fun log(event: String, activity: Activity) = Log.v("ActivityEvents", event + " " + activity.javaClass.name)

    @JvmStatic
    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log("created", activity)

    @JvmStatic
    fun onActivityStarted(activity: Activity) = log("started", activity)

    @JvmStatic
    fun attachActivity(activity: Activity) = log("attached", activity)

    @JvmStatic
    fun onActivityResumed(activity: Activity) = log("resumed", activity)

    @JvmStatic
    fun onActivityPaused(activity: Activity) = log("paused", activity)

    @JvmStatic
    fun onActivityDestroyed(activity: Activity) = log("destroyed", activity)
}
