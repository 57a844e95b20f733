/*
 * Builds trip requests from configuration, locale and the device clock, then hands them to
 * TripApi. The constructor creates three TripApi clients with different base URLs taken from
 * FeatureFlags. Trip lists go to the satellite client, single-trip lookups go to the orchestrator
 * client, and reconstruct, rename and note calls use the trips client. The advisory flag, include
 * flag and locale are read again on every call, so a config change applies to the next request.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0

import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.EventStatus
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.Trip
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.TripEventSource
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.mNAzY6.SaveNoteRequest
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.mNAzY6.TripNameRequest

import org.joda.time.DateTime

import util.strings.StringDecoder

import retrofit2.Response

import unnamed.ConfigKeys
import unnamed.DateFormatter
import unnamed.FeatureFlags
import unnamed.LocaleResolver
import unnamed.RetrofitBuilder
import unnamed.RxObservable

open class TripService(builder: RetrofitBuilder, val configManager: FeatureFlags, val localeResolver: LocaleResolver) {

    private var tripApi: TripApi
    private var satelliteTripsApi: TripApi
    private var tripsOrchestratorApi: TripApi

    init {
        // Only this base URL gets a fixed decoded suffix; the other two clients use getUrl as it
        // is.
        val tripUrl = configManager.getString(ConfigKeys.TRIPS_BASE_URL) + StringDecoder.decode("3DIq")
        tripApi = builder.create(TripApi::class.java, tripUrl)
        satelliteTripsApi = builder.create(TripApi::class.java, configManager.getUrl(ConfigKeys.SATELLITE_SERVICE_URL))
        tripsOrchestratorApi = builder.create(TripApi::class.java, configManager.getUrl(ConfigKeys.TRIPS_ORCHESTRATOR_URL))
    }

    /**
     * Uses device local time. It serves as from_date for current trips and to_date for past trips,
     * so both queries meet at yesterday.
     */
    private fun getYesterdayDateString() = DateFormatter.format(DateTime().minusDays(1))

    open fun getCurrentTrips(travelerIds: List<Int>, subscribeFlights: Boolean): RxObservable<Response<TripEventSource>> {
        return satelliteTripsApi.getTrips(
            getYesterdayDateString(),
            EventStatus.STATUS_CODES_SUPPORTED,
            subscribeFlights,
            configManager.isAdvisoriesEnabled(),
            localeResolver.getLocale(),
            travelerIds,
            if (configManager.isIncludeEnabled()) StringDecoder.decode("3DIA") else null
        )
    }

    fun getPastTrips(travelerIds: List<Int>, hasTravelerFilter: Boolean): RxObservable<Response<TripEventSource>> {
        // With a traveler filter the look-back spans a full year instead of the configured window
        val daysWindow = if (hasTravelerFilter) 365 else configManager.getPastTripsWindowDays()
        // With a traveler filter the window is 365, so the query runs from one year ago up to
        // yesterday.
        val fromDateString = DateFormatter.format(DateTime().minusDays(daysWindow))
        val toDateString = getYesterdayDateString()
        return satelliteTripsApi.getPastTrips(fromDateString, toDateString, EventStatus.STATUS_CODES_BOOKED, travelerIds)
    }

    suspend fun getTrip(groupId: String?, tripId: String?, itemId: String?): Response<Trip> {
        // TripApi takes itemId before tripId, so the positions here are swapped on purpose.
        // Advisories are always requested, unlike getCurrentTrips, which reads the flag.
        return tripsOrchestratorApi.getTrip(groupId, itemId, tripId, false, true, localeResolver.getLocale())
    }

    fun getTripReconstruct(tripId: String, subscribeFlights: Boolean) = tripApi.getReconstructedTrip(tripId, subscribeFlights, configManager.isAdvisoriesEnabled(), localeResolver.getLocale())

    suspend fun renameTrip(url: String, newTripName: String): Response<Unit> {
        return tripApi.renameTrip(url, TripNameRequest(newTripName))
    }

    suspend fun saveNote(url: String, agentNotes: List<String>): Response<Unit> {
        return tripApi.saveNote(url, SaveNoteRequest(agentNotes))
    }
}
