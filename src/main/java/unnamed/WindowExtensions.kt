package unnamed

import android.view.WindowLayout
import android.app.Activity

/** Manages listening to window layout changes of activities. */
interface WindowExtensions {
    /** Sets the extension callback without registering an activity. */
    fun setExtensionCallback(extensionCallback: LayoutCallback)

    /** @return whether the extension is supported. */
    fun isSupported(): Boolean

    /** Register an activity for which to listen to layout changes. */
    fun registerActivity(activity: Activity)

    /** Unregister a previously registered activity for which to listen to layout changes. */
    fun unregisterActivity(activity: Activity)

    /**
     * Each call names the activity along with its new layout, so one callback can serve every
     * registered activity.
     */
    interface LayoutCallback {
        fun onWindowLayoutChanged(activity: Activity, newLayout: WindowLayout)
    }
}
