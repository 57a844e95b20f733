/*
 * Passes a route to the activity's bottomNavInterceptor, which navigates from the given Activity
 * context.
 */
package renvoRix.j40Dc9.kbeXT6.ercjQ2.dJR3b6

import android.app.Activity
import com.dravavo.app.common.interceptor.Route

internal fun InterceptResultHandler(
    activity: TripRefreshListActivity,
    context: Activity,
    route: Route
) {
    activity.bottomNavInterceptor.navigate(context, route)
}
