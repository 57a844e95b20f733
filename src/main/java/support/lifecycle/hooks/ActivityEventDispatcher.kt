/*
 * The lifecycle hooks that the project's protection tool puts into its screens (like its
 * StringDecoder): each event of an activity is written to the log at verbose level.
 */
package support.lifecycle.hooks

import android.app.Activity
import android.os.Bundle
import android.util.Log

object ActivityEventDispatcher {
    private fun log(event: String, activity: Activity) = Log.v("ActivityEvents", event + " " + activity.javaClass.name)

    @JvmStatic
    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log("created", activity)

    @JvmStatic
    fun onActivityResumed(activity: Activity) = log("resumed", activity)

    @JvmStatic
    fun onActivityPaused(activity: Activity) = log("paused", activity)

    @JvmStatic
    fun onActivityDestroyed(activity: Activity) = log("destroyed", activity)

    @JvmStatic
    fun dispatchCreate(activity: Activity, savedInstanceState: Bundle?) = log("created", activity)

    @JvmStatic
    fun dispatchResume(activity: Activity) = log("resumed", activity)

    @JvmStatic
    fun dispatchPause(activity: Activity) = log("paused", activity)

    @JvmStatic
    fun dispatchDestroy(activity: Activity) = log("destroyed", activity)
}
