/*
 * Starts an ActivityDecorHook and attaches it to an activity's decor view unless getPmThread
 * already returns a value. Detaching stops the hook only when getPmThread returns an
 * ActivityDecorHook, and does so after detaching it from the view.
 */
package unnamed

import android.app.Activity

internal class WindowAttachHelper {
    fun attachDecorView(activityToAttach: Activity) {
        val decorView = activityToAttach.window.decorView
        if (decorView.getPmThread() != null) {
            return
        }

        val t = ActivityDecorHook()
        t.start()
        t.attach(decorView)
    }

    fun detachDecorView(activityToDetach: Activity) {
        val decorView = activityToDetach.window.decorView
        val existing = decorView.getPmThread()
        if (existing !is ActivityDecorHook) {
            return
        }
        existing.detach(decorView)
        existing.stop()
    }
}
