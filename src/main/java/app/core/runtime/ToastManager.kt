/*
 * The lifecycle hooks (runtime.hooks.ActivityLifecycleHooks) under the name the rail and hotel
 * screens call; an object, not a typealias, since Java screens call it too.
 */
package app.core.runtime

import android.app.Activity
import android.os.Bundle
import runtime.hooks.ActivityLifecycleHooks as Hooks

object ToastManager {
    /**
     * savedInstanceState is null when the activity is created for the first time.
     */
    @JvmStatic fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Hooks.onActivityCreated(activity, savedInstanceState)
    @JvmStatic fun onActivityStarted(activity: Activity) = Hooks.onActivityStarted(activity)
    @JvmStatic fun attachActivity(activity: Activity) = Hooks.attachActivity(activity)
    @JvmStatic fun onActivityResumed(activity: Activity) = Hooks.onActivityResumed(activity)
    @JvmStatic fun onActivityPaused(activity: Activity) = Hooks.onActivityPaused(activity)
    @JvmStatic fun onActivityDestroyed(activity: Activity) = Hooks.onActivityDestroyed(activity)
}
