/*
 * Wraps TripApi with request defaults. Three clients share the one interface but point at
 * different base URLs, so each method chooses the service it targets. Dates are computed from the
 * current clock at call time, and the advisories flag and locale tag are read from the
 * configuration and the resolver on every request. Current and past trip lists go to the satellite
 * client, single-trip lookup goes to the orchestrator client, and reconstruction and renaming go
 * to the trips client.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.KCdJ

import dates.DateFormatter

import network.RetrofitBuilder

import responses.RenameTripResponse

import config.ConfigManager
import config.LocaleResolver

import util.strings.StringDecoder

import reactive.Single

import app.main.core.data.api.model.TripsResponse
import mxYq.wYds.S8Wd.ODKQ.tujU.FULd.dxOH.EventStatus
import mxYq.wYds.S8Wd.ODKQ.tujU.FULd.dxOH.TripDetails
import mxYq.wYds.S8Wd.ODKQ.tujU.k4UP.TripNameRequest

import org.joda.time.DateTime

import retrofit2.Response

import settings.ConfigKey
import settings.UrlKey

open class TripService(
        builder: RetrofitBuilder,
        val configManager: ConfigManager,
        val localeResolver: LocaleResolver,
) {
    private var tripApi: TripApi = builder.create(TripApi::class.java, configManager.getBaseUrl(UrlKey.TRIPS) + StringDecoder.decode("iLg"))
    private var satelliteTripsApi: TripApi = builder.create(TripApi::class.java, configManager.getServiceUrl(UrlKey.SATELLITE))
    private var tripsOrchestratorApi: TripApi = builder.create(TripApi::class.java, configManager.getServiceUrl(UrlKey.TRIPS_ORCHESTRATOR))

    /**
     * This is now minus one day, formatted; it is the lower bound for current trips and the upper
     * bound for past trips.
     */
    private fun getYesterdayDateString() = DateFormatter.format(DateTime().minusDays(1))

    open fun getCurrentTrips(
            travelerIds: List<Int>,
            subscribeFlights: Boolean,
    ): Single<Response<TripsResponse>> = satelliteTripsApi.getTrips(
            getYesterdayDateString(),
            EventStatus.STATUS_CODES_SUPPORTED,
            subscribeFlights,
            configManager.isEnabled(ConfigKey.TRAVEL_ADVISORIES),
            localeResolver.getLocaleTag(),
            travelerIds,
            if (configManager.isIncludeEnabled()) StringDecoder.decode("iLV") else null,
    )

    fun getPastTrips(
            travelerIds: List<Int>,
            hasTravelerFilter: Boolean,
    ): Single<Response<TripsResponse>> {
        // A traveler filter widens the window to 365 days; otherwise the configured day count is
        // used, falling back to 90. For example, with no filter and no configured value, fromDate
        // is 90 days ago and toDate is yesterday.
        val numDays = if (hasTravelerFilter) PAST_TRIP_MORE_FILTERS_DATE_OFFSET_DAYS
                      else {
                          configManager.getInt(ConfigKey.PAST_TRIPS_DAYS, PAST_TRIP_DEFAULT_DATE_OFFSET_DAYS)
                      }
        val fromDate = DateFormatter.format(DateTime().minusDays(numDays))
        val toDate = getYesterdayDateString()

        return satelliteTripsApi.getPastTrips(
                fromDateString = fromDate,
                toDateString = toDate,
                bookingStatuses = EventStatus.STATUS_CODES_BOOKED,
                userIds = travelerIds,
        )
    }

    /**
     * Unlike the list calls, this call requests advisories regardless of the config flag, and
     * reconstruction is turned off.
     */
    suspend fun getTrip(groupId: String, tripId: String, itemId: String): Response<TripDetails> {
        return tripsOrchestratorApi.getTrip(
            groupId = groupId,
            itemId = itemId,
            tripId = tripId,
            reconstruct = false,
            includeAdvisories = true,
            advisoriesLocale = localeResolver.getLocaleTag(),
        )
    }

    fun getTripReconstruct(
            tripId: String,
            subscribeFlights: Boolean,
    ): Single<Response<TripDetails>> {
        return tripApi.getReconstructedTrip(
                tripId,
                subscribeFlights,
                configManager.isEnabled(ConfigKey.TRAVEL_ADVISORIES),
                localeResolver.getLocaleTag(),
        )
    }

    /**
     * The new name is wrapped in a TripNameRequest body and sent to the caller-supplied URL
     * through the trips client.
     */
    suspend fun renameTrip(url: String, newTripName: String): Response<RenameTripResponse> {
        return tripApi.renameTrip(url, TripNameRequest(newTripName))
    }

    companion object {
        private const val PAST_TRIP_DEFAULT_DATE_OFFSET_DAYS = 90
        private const val PAST_TRIP_MORE_FILTERS_DATE_OFFSET_DAYS = 365
    }
}
