/*
 * Fetches a user's airline credits over an authenticated Volley request, keeps them in memory by
 * user id and announces changes on a BehaviorSubject. fetchCredits only fetches. A caller must
 * hand the fetched credits to addCredits, which stores them and emits CREDITS_UPDATED only when
 * the list differs from the stored one. getAirlineCredits and getCachedCredits both read the store
 * and answer an empty list for an unknown user.
 */
package unnamed

import com.android.volley.Response
import com.dravavo.app.connection.request.AuthenticatedRequest
import com.dravavo.app.enums.ConfigKey
import com.dravavo.app.manager.ConfigManager2
import com.dravavo.app.manager.DravavoApplication
import com.dravavo.app.user.model.AirlineCreditViewModel
import com.dravavo.app.user.model.AirlineCreditsResponse
import com.dravavo.common.util.BundleUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import runtime.strings.StringDecoder

/**
 * The flight search's airline credits: fetched from the back end per user and kept, with an
 * update event whenever a user's credits change.
 */
class FlightSearchService {
    private val credits = HashMap<Int, List<AirlineCreditViewModel>>()
    private val subject = BehaviorSubject.create<String>()

    /** The events of the kept credits: CREDITS_UPDATED when a user's credits change; a new subscriber gets the last one. */
    val updates: Observable<String> get() = subject

    fun getAirlineCredits(userId: Int): List<AirlineCreditViewModel> = credits[userId] ?: emptyList()

    fun getCachedCredits(userId: Int): List<AirlineCreditViewModel> = getAirlineCredits(userId)

    /** The user's credits from the back end. */
    fun fetchCredits(userId: Int): Single<AirlineCreditsResponse> = Single.create { emitter ->
        val url = ConfigManager2(DravavoApplication.getContext()).getUri(ConfigKey.FLIGHT_SVC, "airlineCreditsUri").format(userId)
        // Read as text and then as the Kotlin model, whose list the requests' own reader leaves empty.
        val request = DravavoApplication.getComponent().requestManager.send(object : AuthenticatedRequest<String>(
            Method.GET, url,
            Response.Listener {
                try {
                    // A parse failure thrown as an IOException fails the Single.
                    emitter.onSuccess(BundleUtils.fromJson(it, AirlineCreditsResponse::class.java))
                } catch (e: java.io.IOException) {
                    // tryOnError drops the error when the subscriber has already gone, rather than
                    // passing it to RxJava's global handler.
                    emitter.tryOnError(e)
                }
            },
            Response.ErrorListener { emitter.tryOnError(it) },
            String::class.java
        ) {
            // No details log entry is written for this request.
            override fun buildRequestDetailsLogEntry(): String? = null
        })
        // Disposing the subscription cancels the request while it is in flight.
        emitter.setCancellable { request.cancel() }
    }

    /** Keeps the user's credits; false, and no event, when they are the ones already kept. */
    fun addCredits(userId: Int, list: List<AirlineCreditViewModel>): Boolean {
        // List equality compares elements, so adding equal credits again changes nothing.
        if (credits[userId] == list) return false
        credits[userId] = list
        subject.onNext(CREDITS_UPDATED)
        return true
    }

    companion object {
        @JvmField
        val CREDITS_UPDATED: String = StringDecoder.decode("Uc2")
    }
}
