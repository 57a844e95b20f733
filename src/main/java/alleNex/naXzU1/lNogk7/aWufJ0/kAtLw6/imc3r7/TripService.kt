/*
 * Builds three TripApi clients from configuration once, in init, and routes each call to one of
 * them. Lists go to the satellite client, a single trip goes to the orchestrator client, and
 * reconstruct, rename and note go to the remaining client. Dates, status sets, feature flags and
 * locale are filled in on every call, so flag and locale changes apply to the next request.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.imc3r7

import text.codec.StringDecoder

import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.TripEventRepository
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.EventStatus
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.Trip
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.wmFGk3.SaveNoteRequest
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.wmFGk3.TripNameRequest

import org.joda.time.DateTime

import retrofit2.Response

import unnamed.ApiBuilder
import unnamed.ConfigKey
import unnamed.DateUtils
import unnamed.EventObservable
import unnamed.FeatureFlags
import unnamed.LocaleResolver
import unnamed.UnitValue

open class TripService(
    builder: ApiBuilder,
    configManager: FeatureFlags,
    val localeResolver: LocaleResolver,
) {
    /**
     * Has no initializer and is assigned in init from the constructor parameter of the same name.
     */
    val configManager: FeatureFlags

    private var tripApi: TripApi

    private var satelliteTripsApi: TripApi

    private var tripsOrchestratorApi: TripApi

    /**
     * The getter runs on each access, so it always gives the day before the call in DateUtils
     * format, never a value fixed at construction.
     */
    private val yesterdayDateString: String
        private get() = DateUtils.toDateString(
            DateTime().minusDays(1)
        )

    /**
     * Asks for trips from yesterday onward with the supported status codes. include is sent only
     * when that flag is on; a null value drops the parameter.
     */
    open fun getCurrentTrips(
        travelerIds: List<Int>,
        subscribeFlights: Boolean
    ): EventObservable<Response<TripEventRepository>> {
        val eventStatuses = EventStatus.STATUS_CODES_SUPPORTED
        val fromDate = yesterdayDateString
        val includeAdvisories = configManager.isAdvisoriesEnabled()
        val include = if (configManager.isTripsIncludeEnabled()) StringDecoder.decode("BPCu") else null
        return satelliteTripsApi.getTrips(
            fromDateString = fromDate,
            bookingStatuses = eventStatuses,
            subscribeFlights = subscribeFlights,
            includeAdvisories = includeAdvisories,
            advisoriesLocale = localeResolver.resolveLocale(),
            userIds = travelerIds,
            include = include
        )
    }

    fun getPastTrips(
        travelerIds: List<Int>,
        hasTravelerFilter: Boolean
    ): EventObservable<Response<TripEventRepository>> {
        val eventStatuses = EventStatus.STATUS_CODES_BOOKED
        // A traveler filter widens the range to a full year
        val days = if (hasTravelerFilter) 365 else configManager.pastTripsDaysRange()
        // With a filter, days is 365, so the range runs from 365 days back to yesterday, and today
        // is excluded.
        val fromDate = DateUtils.toDateString(
            DateTime().minusDays(days)
        )
        val toDate = yesterdayDateString
        return satelliteTripsApi.getPastTrips(
            fromDate,
            toDate,
            eventStatuses,
            travelerIds
        )
    }

    /**
     * Advisories are always requested here, unlike the other calls, which follow the flag.
     * reconstruct keeps its false default.
     */
    suspend fun getTrip(
        groupId: String?,
        tripId: String?,
        itemId: String?
    ): Response<Trip> {
        return tripsOrchestratorApi.getTrip(
            groupId = groupId,
            itemId = itemId,
            tripId = tripId,
            includeAdvisories = true,
            advisoriesLocale = localeResolver.resolveLocale()
        )
    }

    fun getTripReconstruct(
        tripId: String,
        subscribeFlights: Boolean
    ): EventObservable<Response<Trip>> {
        return tripApi.getReconstructedTrip(
            tripId,
            subscribeFlights,
            configManager.isAdvisoriesEnabled(),
            localeResolver.resolveLocale()
        )
    }

    /**
     * url is passed through unchanged as the full request target.
     */
    suspend fun renameTrip(
        url: String,
        newTripName: String
    ): Response<UnitValue> {
        return tripApi.renameTrip(url, TripNameRequest(newTripName))
    }

    suspend fun saveNote(
        url: String,
        agentNotes: List<String>
    ): Response<UnitValue> {
        return tripApi.saveNote(url, SaveNoteRequest(agentNotes))
    }

    /**
     * Every API field is assigned here, so the methods depend on this block having run. The first
     * base URL is a configured string with a decoded suffix appended.
     */
    init {
        this.configManager = configManager
        tripApi = builder.create(
            TripApi::class.java,
            configManager.getString(ConfigKey.TRIP_API_BASE) + StringDecoder.decode("BPC2")
        )
        satelliteTripsApi = builder.create(
            TripApi::class.java,
            configManager.getUrl(ConfigKey.SATELLITE_SERVICE_URL)
        )
        tripsOrchestratorApi = builder.create(
            TripApi::class.java,
            configManager.getUrl(ConfigKey.TRIPS_ORCHESTRATOR_URL)
        )
    }
}
