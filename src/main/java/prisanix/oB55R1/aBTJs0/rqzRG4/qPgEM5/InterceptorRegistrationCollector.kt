/*
 * Registers each interceptor that the screen state emits with the activity's interceptor, passing
 * the hosting Activity as the context.
 */
package prisanix.oB55R1.aBTJs0.rqzRG4.qPgEM5

import android.app.Activity
import kotlinx.coroutines.flow.collectLatest

internal class InterceptorRegistrationCollector(
    private val state: TripRefreshListState,
    private val activity: TripRefreshListActivity,
    private val context: Activity,
) {
    /**
     * Suspends for as long as the flow keeps going.
     */
    suspend fun collect() {
        state.interceptors.collectLatest { interceptor ->
            activity.getInterceptor().register(context, interceptor)
        }
    }
}
