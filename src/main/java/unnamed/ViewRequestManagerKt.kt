/*
 * Returns the ViewRequestManager stored in a view's tag, creating one and attaching it on first
 * use.
 */
package unnamed

import android.view.View

fun getRequestManager(view: View): ViewRequestManager {
    val requestManager = view.getTag(ResourceIds5.Layout2.resourceId)
    return if (requestManager is ViewRequestManager) {
        requestManager
    } else {
        // The tag is read again under the view's monitor, so concurrent first calls create only
        // one manager.
        synchronized(view) {
            val className = view.getTag(ResourceIds5.Layout2.resourceId)
            val requestManager2: ViewRequestManager = if (className is ViewRequestManager) {
                className
            } else {
                ViewRequestManager(view).also {
                    // The manager is registered as an attach-state listener before it is stored in
                    // the tag.
                    view.addOnAttachStateChangeListener(it)
                    view.setTag(ResourceIds5.Layout2.resourceId, it)
                }
            }
            requestManager2
        }
    }
}
