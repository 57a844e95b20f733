/*
 * Suspending request to bring a rect, null by default, into view.
 */
package unnamed


import android.graphics.Rect
interface RectRequester {
    suspend fun bringIntoView(rect: Rect? = null)
}
