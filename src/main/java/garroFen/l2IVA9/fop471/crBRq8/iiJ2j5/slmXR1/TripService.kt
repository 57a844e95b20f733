/*
 * Wraps three TripApi clients built from separate configured URLs. tripApi, the trip service URL
 * plus a decoded suffix, handles reconstruction, renaming and notes. satelliteTripsApi handles
 * current and past trip lists, and tripsOrchestratorApi handles single-trip lookups. Each method
 * adds the values the endpoint needs: date windows computed from the current time, booking-status
 * sets, advisories and content flags read from the session, and the locale from localeResolver.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1

import org.joda.time.DateTime

import util.text.StringDecoder

import retrofit2.Response

import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.dcVBH3.SaveNoteRequest
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.dcVBH3.TripNameRequest
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.TripEventRepository
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.EventStatus
import com.travel.mobile.core.connection.model.trip.Trip

import unnamed.ApiBuilder
import unnamed.ConfigKey
import unnamed.DateUtils
import unnamed.LocaleResolver
import unnamed.Single
import unnamed.StatusResponse
import unnamed.UserSession

open class TripService(builder: ApiBuilder, val configManager: UserSession, val localeResolver: LocaleResolver) {

    private var tripApi = builder.create(TripApi::class.java, configManager.getString(ConfigKey.TRIP_SERVICE_URL) + StringDecoder.decode("ihqH"))

    private var satelliteTripsApi = builder.create(TripApi::class.java, configManager.getUrl(ConfigKey.SATELLITE_SERVICE_URL))

    private var tripsOrchestratorApi = builder.create(TripApi::class.java, configManager.getUrl(ConfigKey.TRIPS_ORCHESTRATOR_URL))

    /**
     * DateTime() is the current time in the default zone. The return type is nullable, and callers
     * apply !!, so a null result throws NullPointerException there.
     */
    private fun getYesterdayDateString(): String? =

    DateUtils.formatDate(DateTime().minusDays(1))

    /**
     * The window opens one day before now, with no end date, and asks for every supported status.
     * includes is null unless item content is enabled, and a null value leaves the parameter out.
     */
    open fun getCurrentTrips(travelerIds: List<Int>, subscribeFlights: Boolean): Single<Response<TripEventRepository>> {
        val bookingStates = EventStatus.STATUS_CODES_SUPPORTED
        val startDate = getYesterdayDateString()
        val includeAdvisories = configManager.isAdvisoriesEnabled
        val includes = if (configManager.isItemContentEnabled) StringDecoder.decode("ihqx") else null
        return satelliteTripsApi.getTrips(startDate!!, bookingStates, subscribeFlights, includeAdvisories, localeResolver.locale(), travelerIds, includes)
    }

    /**
     * The window runs from days ago up to yesterday. For example, with no traveler filter and
     * pastTripsDays() returning 90, it covers 90 days ago to yesterday.
     */
    fun getPastTrips(travelerIds: List<Int>, hasTravelerFilter: Boolean): Single<Response<TripEventRepository>> {
        val bookingStates = EventStatus.STATUS_CODES_BOOKED
        // A traveler filter always looks back a full year; otherwise the configured number of days is used.
        var days = 365
        if (!hasTravelerFilter) {
            days = configManager.pastTripsDays()
        }
        val startDate = DateUtils.formatDate(DateTime().minusDays(days))
        val yesterdayDate = getYesterdayDateString()
        return satelliteTripsApi.getPastTrips(startDate!!, yesterdayDate!!, bookingStates, travelerIds)
    }

    /**
     * The arguments are reordered to groupId, itemId, tripId to match the API signature.
     * reconstruct is always false and advisories are always requested, whatever the session flag.
     */
    suspend fun getTrip(groupId: String?, tripId: String?, itemId: String?): Response<Trip>? {
        return tripsOrchestratorApi.getTrip(groupId, itemId, tripId, false, true, localeResolver.locale())
    }


    /**
     * Unlike getTrip, advisories here follow the session's isAdvisoriesEnabled flag.
     */
    fun getTripReconstruct(tripId: String, subscribeFlights: Boolean) =

    tripApi.getReconstructedTrip(tripId, subscribeFlights, configManager.isAdvisoriesEnabled, localeResolver.locale())


    suspend fun renameTrip(url: String, newTripName: String): Response<StatusResponse> =
        tripApi.renameTrip(url, TripNameRequest(newTripName))


    /**
     * The list of notes is wrapped in SaveNoteRequest and sent as a PATCH to url.
     */
    suspend fun saveNote(url: String, agentNotes: List<String>): Response<StatusResponse> =
        tripApi.saveNote(url, SaveNoteRequest(agentNotes))

}
