/*
 * Gives activities a set of static lifecycle callbacks that all end in one verbose log line. Every
 * public method passes a fixed verb to log, so a name in one group behaves exactly like the
 * matching name in the others. The saved-state Bundle is accepted but never read. JvmStatic lets
 * Java screens call these as plain static methods.
 */
package runtime.hooks

import android.app.Activity
import android.os.Bundle
import android.util.Log

/**
 * Stand-in for the lifecycle hooks of the runtime that hides the app's strings (see the
 * StringDecoder objects): each event of an activity is written to the log at verbose level. The
 * screens call it under several names (typealiases beside each, and app.core.runtime.ToastManager
 * for the Java screens), and each name set below is one of theirs.
 */
object ActivityLifecycleHooks {
    /**
     * The message is the verb, a space and the activity's full class name, for example "paused
     * com.example.HomeActivity", under the tag ActivityEvents. Each method's Int result is the
     * value Log.v returns.
     */
    private fun log(event: String, activity: Activity) = Log.v("ActivityEvents", event + " " + activity.javaClass.name)

    @JvmStatic fun onCreate(activity: Activity, savedInstanceState: Bundle?) = log("created", activity)
    @JvmStatic fun onResume(activity: Activity) = log("resumed", activity)
    @JvmStatic fun onPause(activity: Activity) = log("paused", activity)
    @JvmStatic fun onDestroy(activity: Activity) = log("destroyed", activity)

    @JvmStatic fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log("created", activity)
    /**
     * onActivityStarted and attachActivity are the only methods that log started and attached.
     */
    @JvmStatic fun onActivityStarted(activity: Activity) = log("started", activity)
    @JvmStatic fun attachActivity(activity: Activity) = log("attached", activity)
    @JvmStatic fun onActivityResumed(activity: Activity) = log("resumed", activity)
    @JvmStatic fun onActivityPaused(activity: Activity) = log("paused", activity)
    @JvmStatic fun onActivityDestroyed(activity: Activity) = log("destroyed", activity)

    @JvmStatic fun onActivityCreate(activity: Activity, savedInstanceState: Bundle?) = log("created", activity)
    @JvmStatic fun onActivityResume(activity: Activity) = log("resumed", activity)
    @JvmStatic fun onActivityPause(activity: Activity) = log("paused", activity)

    @JvmStatic fun onCreated(activity: Activity, savedInstanceState: Bundle?) = log("created", activity)
    @JvmStatic fun onResumed(activity: Activity) = log("resumed", activity)
    @JvmStatic fun onPaused(activity: Activity) = log("paused", activity)
    @JvmStatic fun onDestroyed(activity: Activity) = log("destroyed", activity)

    @JvmStatic fun trackCreate(activity: Activity, savedInstanceState: Bundle?) = log("created", activity)
    @JvmStatic fun trackResume(activity: Activity) = log("resumed", activity)
    @JvmStatic fun trackPause(activity: Activity) = log("paused", activity)
    @JvmStatic fun trackDestroy(activity: Activity) = log("destroyed", activity)

    @JvmStatic fun dispatchCreate(activity: Activity, savedInstanceState: Bundle?) = log("created", activity)
    @JvmStatic fun dispatchResume(activity: Activity) = log("resumed", activity)
    @JvmStatic fun dispatchPause(activity: Activity) = log("paused", activity)
    @JvmStatic fun dispatchDestroy(activity: Activity) = log("destroyed", activity)
}
