package protection.lifecycle

import android.app.Activity
import android.os.Bundle

/**
 * Stand-in for the lifecycle hooks of the runtime that hides the app's strings (see the
 * StringDecoder objects): the screens report their lifecycle to it; it keeps nothing.
 */
object ActivityLifecycleTracker {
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

    @JvmStatic
    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    @JvmStatic
    fun onActivityResumed(activity: Activity) {
    }

    @JvmStatic
    fun onActivityPaused(activity: Activity) {
    }

    @JvmStatic
    fun onActivityDestroyed(activity: Activity) {
    }

    @JvmStatic
    fun trackCreate(activity: Activity, savedInstanceState: Bundle?) {
    }

    @JvmStatic
    fun trackResume(activity: Activity) {
    }

    @JvmStatic
    fun trackPause(activity: Activity) {
    }

    @JvmStatic
    fun trackDestroy(activity: Activity) {
    }
}
