/*
 * Starts the screen or the browser for an AppUrlRoute.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.dravavo.app.activity.DeepLinkRouterActivity

/**
 * Opens a route: the app's own links through DeepLinkRouterActivity, the others in the browser.
 */
class Router {
    fun navigate(activity: Activity, route: AppUrlRoute) {
        // An internal route's uri goes to DeepLinkRouterActivity as the intent's data; an external
        // route's url goes to BrowserUtils.
        when (route) {
            is AppUrlRoute.Internal -> activity.startActivity(Intent(activity, DeepLinkRouterActivity::class.java).setData(route.uri))
            is AppUrlRoute.External -> BrowserUtils.openUrl(activity, route.url)
        }
    }
}
