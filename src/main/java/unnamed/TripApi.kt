/*
 * Turns the trip manager's callback-based trip load into an RxJava Single, answering from the
 * manager's cache when it may.
 */
package unnamed

import com.android.volley.VolleyError
import com.dravavo.app.connection.callback.ResponseCallback2
import com.dravavo.app.entity.event.TripsResponse
import com.dravavo.app.manager.TripManager
import io.reactivex.Single

/** The user's current trips from the trips service (the trip manager's load), as one answer. */
class TripApi(private val tripManager: TripManager) {
    /** The loaded trips while they are fresh, unless a refresh is forced; else the trips loaded anew. */
    fun fetchTrips(forceRefresh: Boolean): Single<TripsResponse> {
        val cached = tripManager.cachedTrips
        // The cache answers only when all three hold: no forced refresh, a cached value, and data
        // not yet expired.
        if (!forceRefresh && cached != null && !tripManager.isDataExpired) {
            return Single.just(cached)
        }
        // Nothing is fetched until subscription, and each subscriber starts its own load.
        return Single.create { emitter ->
            tripManager.fetchTrips(object : ResponseCallback2<TripsResponse>() {
                override fun onSuccess(response: TripsResponse) = emitter.onSuccess(response)

                override fun onFailure(error: VolleyError) = emitter.onError(error)
            })
        }
    }
}
