/*
 * Fills in the per-call parameters for the trip endpoints and forwards each call to TripApi
 * clients built once at construction from configured base URLs. Date windows come from the current
 * clock and end yesterday. Advisories, locale and the include option are read from FeatureFlags
 * and LocaleResolver on each call. List calls go to the satellite client, single-trip lookup goes
 * to the orchestrator client, and reconstruct, rename and save-note go to the trip API client.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.ahWkf0

import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.vIPky7.SaveNoteRequest
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.vIPky7.TripNameRequest
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.TripList
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220.EventStatus
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220.Trip

import util.strings.StringDecoder

import org.joda.time.DateTime

import retrofit2.Response

import unnamed.EventStream
import unnamed.FeatureFlags
import unnamed.ConfigKey
import unnamed.LocaleResolver
import unnamed.DateUtils
import unnamed.ServiceBuilder

open class TripService(builder: ServiceBuilder,val configManager: FeatureFlags,val localeResolver: LocaleResolver) {

    /**
     * The base URL is the configured trip API string followed by a decoded suffix.
     */
    private var tripApi = builder.create(TripApi::class.java, configManager.getString(ConfigKey.TRIP_API_BASE) + StringDecoder.decode("1hlhr"))
    private var satelliteTripsApi =
        builder.create(TripApi::class.java, configManager.getUrl(ConfigKey.SATELLITE_SERVICE_URL));
    private var tripsOrchestratorApi: TripApi? =
        builder.create(TripApi::class.java, configManager.getUrl(ConfigKey.TRIPS_ORCHESTRATOR_URL));
    /**
     * Current trips start from yesterday. The include value is sent only when the trip-include
     * flag is on; otherwise it is null and Retrofit drops it.
     */
    open fun getCurrentTrips(travelerIds: List<Int>, subscribeFlights: Boolean): EventStream<Response<TripList>> {
        return satelliteTripsApi.getTrips(
            fromDateString = getYesterdayDateString()!!,
            bookingStatuses = EventStatus.STATUS_CODES_SUPPORTED,
            subscribeFlights = subscribeFlights,
            includeAdvisories = configManager.isAdvisoriesEnabled(),
            advisoriesLocale = localeResolver.getLocaleTag(),
            userIds = travelerIds,
            include = if (configManager.isTripIncludeEnabled()) StringDecoder.decode("1hlh1") else null
            )
    }

    fun getPastTrips(travelerIds: List<Int>, hasTravelerFilter: Boolean): EventStream<Response<TripList>> {
        // With a traveler filter the window is fixed at 365 days, so a call today asks for trips
        // from 365 days ago up to yesterday. Without a filter the length comes from config.
        val timeRangeForPastTrips = if (hasTravelerFilter) 365 else configManager.getPastTripsDays()
        val startDate = DateTime().minusDays(timeRangeForPastTrips)
        return satelliteTripsApi.getPastTrips(
            fromDateString = DateUtils.formatDate(startDate)!!,
            toDateString = getYesterdayDateString()!!,
            bookingStatuses = EventStatus.STATUS_CODES_BOOKED,
            userIds = travelerIds
        )
    }

    /**
     * Advisories are requested unconditionally here, unlike the flag-driven calls, and reconstruct
     * is fixed to false.
     */
    suspend fun getTrip(groupId:String?,tripId: String?,itemId: String?): Response<Trip> {
        return tripsOrchestratorApi!!.getTrip(
            groupId = groupId,
            itemId = itemId,
            tripId = tripId,
            reconstruct = false,
            includeAdvisories = true,
            advisoriesLocale = localeResolver.getLocaleTag()
        )
    }
    /**
     * Callers apply !!, so a null from formatDate surfaces as a NullPointerException at the call
     * site.
     */
    private fun getYesterdayDateString(): String? {
        return DateUtils.formatDate(DateTime().minusDays(1))
    }

    fun getTripReconstruct(tripId: String, subscribeFlights: Boolean): EventStream<Response<Trip>> {
        return tripApi.getReconstructedTrip(
            tripId = tripId,
            subscribeFlights = subscribeFlights,
            includeAdvisories = configManager.isAdvisoriesEnabled(),
            advisoriesLocale = localeResolver.getLocaleTag()
        )
    }

    suspend fun renameTrip(url: String, newTripName: String): Response<Unit> {
        return tripApi.renameTrip(url, TripNameRequest(newTripName))
    }

    suspend fun saveNote(url: String, agentNotes: List<String>): Response<Unit> {
        return tripApi.saveNote(url, SaveNoteRequest(agentNotes))
    }
}
