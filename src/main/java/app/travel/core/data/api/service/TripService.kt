/*
 * Wraps TripApi with three clients built from configured base URLs. The trip-base client, with a
 * decoded suffix, handles reconstruct, rename and notes. The satellite client handles current and
 * past trip lists. The orchestrator client fetches single trips. The service fills in dates
 * relative to the current time, the advisory flags and the resolved locale, so callers pass only
 * ids and a few flags. The class and getCurrentTrips are open, so a subclass can override them.
 */
package app.travel.core.data.api.service

import org.joda.time.DateTime

import retrofit2.Response

import unnamed.AsyncResult
import unnamed.ConfigKey
import unnamed.DateFormatter
import unnamed.EmptyResponseBody
import unnamed.LocaleResolver
import unnamed.Retrofitter
import unnamed.TransitTracker

import com.travel.app.util.strings.StringDecoder

import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.kKHrw0.SaveNoteRequest
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.kKHrw0.TripNameRequest
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.TripsResponse
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.EventStatus
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.Trip

open class TripService(
    builder: Retrofitter,
    val configManager: TransitTracker,
    val localeResolver: LocaleResolver
) {
    private var tripApi: TripApi =
        builder.create(TripApi::class.java, configManager.getString(ConfigKey.TRIP_BASE_URL) + StringDecoder.decode("vBMF"))

    private var satelliteTripsApi: TripApi = builder.create(TripApi::class.java, configManager.getUrl(ConfigKey.SATELLITE_BASE_URL))
    private var tripsOrchestratorApi: TripApi = builder.create(TripApi::class.java, configManager.getUrl(ConfigKey.TRIPS_ORCHESTRATOR_BASE_URL))

    /**
     * Formats the current time minus one day with DateFormatter. The result is nullable, and
     * callers unwrap it with !!, so a null here throws NullPointerException.
     */
    private fun getYesterdayDateString(): String? =
        DateFormatter.format(DateTime().minusDays(1))

    /**
     * from_date is yesterday and the status set is STATUS_CODES_SUPPORTED. The include parameter
     * is sent only when isIncludeEnabled is true, and is otherwise omitted as null.
     */
    open fun getCurrentTrips(travelerIds: List<Int>, subscribeFlights: Boolean): AsyncResult<Response<TripsResponse>> =
        satelliteTripsApi.getTrips(
            getYesterdayDateString()!!,
            EventStatus.STATUS_CODES_SUPPORTED,
            subscribeFlights,
            configManager.isAdvisoriesEnabled(),
            localeResolver.resolveLocale(),
            travelerIds,
            if (configManager.isIncludeEnabled())
                StringDecoder.decode("vBMT") else null
        )

    fun getPastTrips(travelerIds: List<Int>, hasTravelerFilter: Boolean): AsyncResult<Response<TripsResponse>> {
        // With a traveler filter, the lookback is fixed at 365 days. Without one, it comes from
        // config.
        val lookbackLimit = if (hasTravelerFilter) {
            365
        } else {
            configManager.getPastTripsDays()
        }
        // The window runs from now minus lookbackLimit days to yesterday. With the filter, that is
        // 365 days back to 1 day back, restricted to STATUS_CODES_BOOKED.
        return satelliteTripsApi
            .getPastTrips(
                DateFormatter.format(DateTime().minusDays(lookbackLimit))!!,
                getYesterdayDateString()!!,
                EventStatus.STATUS_CODES_BOOKED,
                travelerIds
            )
    }

    /**
     * reconstruct is always false and advisories are always requested. The other calls instead
     * read isAdvisoriesEnabled from config.
     */
    suspend fun getTrip(
        groupId: String?,
        tripId: String?,
        itemId: String?
    ): Response<Trip> = tripsOrchestratorApi.getTrip(
        groupId = groupId,
        itemId = itemId,
        tripId = tripId,
        reconstruct = false,
        includeAdvisories = true,
        advisoriesLocale = localeResolver.resolveLocale()
    )

    fun getTripReconstruct(tripId: String, subscribeFlights: Boolean): AsyncResult<Response<Trip>> {
        // Uses the trip-base client, not the satellite one. Advisories follow the config flag.
        return tripApi.getReconstructedTrip(tripId, subscribeFlights, configManager.isAdvisoriesEnabled(), localeResolver.resolveLocale())
    }

    /**
     * The url is passed through unchanged as the full endpoint, and the name is wrapped in
     * TripNameRequest.
     */
    suspend fun renameTrip(url: String, newTripName: String): Response<EmptyResponseBody> = tripApi.renameTrip(url, TripNameRequest(name = newTripName))
    
    /**
     * The notes list is wrapped in SaveNoteRequest and sent to the caller-supplied url.
     */
    suspend fun saveNote(url: String, agentNotes: List<String>): Response<EmptyResponseBody> = tripApi.saveNote(url, SaveNoteRequest(agentNotes))
}
