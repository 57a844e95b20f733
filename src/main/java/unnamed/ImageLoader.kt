/*
 * Gives Glide requests bound to the application context, so loads follow the app's lifecycle
 * rather than a screen's.
 */
package unnamed

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.dravavo.app.manager.DravavoApplication

/** Loads pictures from their addresses into image views, in the app's context. */
object ImageLoader {
    @JvmStatic
    fun get(): RequestManager = Glide.with(DravavoApplication.getContext())
}
