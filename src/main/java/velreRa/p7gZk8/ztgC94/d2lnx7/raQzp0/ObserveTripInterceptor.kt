/*
 * Forwards every InterceptResult collected from the interceptor flow to the activity's navigator,
 * registering it against the given Activity.
 */
package velreRa.p7gZk8.ztgC94.d2lnx7.raQzp0

import android.app.Activity
import com.dravavo.app.common.interceptor.InterceptResult
import kotlinx.coroutines.flow.collectLatest

object ObserveTripInterceptor {
    suspend fun observe(
        flows: TripRefreshFlows,
        activity: TripRefreshListActivity,
        context: Activity
    ) {
        flows.interceptor.collectLatest { interceptor ->
            RegisterTripInterceptor.register(activity, context, interceptor)
        }
    }

    object RegisterTripInterceptor {
        fun register(
            activity: TripRefreshListActivity,
            context: Activity,
            interceptor: InterceptResult
        ) {
            // Registration runs once per emitted value, with no check for an interceptor already
            // registered. Any handling of repeats is left to the navigator.
            activity.navigator.registerInterceptor(context, interceptor)
        }
    }
}
