/*
 * Wraps TripApi by filling in dates, status sets, feature flags and locale for each call. Three
 * TripApi instances are built at construction against different base URLs. Each method routes
 * through the instance whose endpoint paths match it: satellite for current and past lists,
 * orchestrator for single trips, and the trips service for reconstruction, renaming and notes.
 */
package com.dravavo.app.trips.model.api

import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.Itinerary
import app.trip.model.EventStatus
import shared.data.network.trips.model.response.trip.Trip
import trip.request.SaveNoteRequest
import trip.request.TripNameRequest
import org.joda.time.DateTime
import util.crypto.StringDecoder
import retrofit2.Response
import unnamed.ApiClientFactory
import unnamed.ConfigManager
import unnamed.DateFormatUtil
import unnamed.LocaleResolver
import unnamed.LogoutSingle
import unnamed.UrlType

open class TripService(
    builder: ApiClientFactory,
    val configManager: ConfigManager,
    val localeResolver: LocaleResolver
) {
    private var tripApi = builder.createApi(
            TripApi::class.java,
            configManager.getFullUrl(UrlType.TRIPS) + StringDecoder.decode("PV8m")
    )
    private var satelliteTripsApi = builder.createApi(
        TripApi::class.java,
        configManager.getUrlForType(UrlType.SATELLITE_TRIPS)
    )

    private var tripsOrchestratorApi = builder.createApi(
        TripApi::class.java,
        configManager.getUrlForType(UrlType.TRIPS_ORCHESTRATOR)
    )

    /**
     * Formats the day before now. Callers force the result non-null with !!, so a null from
     * formatDate throws there.
     */
    private fun getYesterdayDateString(): String? {
        return DateFormatUtil.formatDate(DateTime().minusDays(1))
    }

    /**
     * Lists trips from yesterday onward with the supported status codes. The include value is sent
     * only when shared trips are enabled.
     */
    open fun getCurrentTrips(travelerIds: List<Int>, subscribeFlights: Boolean): LogoutSingle<Response<Itinerary>> {
        return satelliteTripsApi.getTrips(
            getYesterdayDateString()!!,
            EventStatus.STATUS_CODES_SUPPORTED,
            subscribeFlights, configManager.isCarSearchEnabled(),
            localeResolver.getLocaleCode(),
            travelerIds,
            include = if (configManager.isSharedTripEnabled()) StringDecoder.decode("PV8Z") else null
        )
    }

    fun getPastTrips(travelerIds: List<Int>, hasTravelerFilter: Boolean): LogoutSingle<Response<Itinerary>> {
        // One year back when filtering by traveler, otherwise the configured number of days
        val expiryDays = if (hasTravelerFilter) 365 else configManager.getTimeoutSeconds()
        val startDateString = DateFormatUtil.formatDate(DateTime().minusDays(expiryDays))
        // The window always ends yesterday, so with the traveler filter it spans from 365 days
        // back to yesterday. Results are limited to booked status codes.
        return satelliteTripsApi.getPastTrips(startDateString!!, getYesterdayDateString()!!, EventStatus.STATUS_CODES_BOOKED, travelerIds)
    }

    /**
     * Always requests advisories in the current locale, and reconstruct keeps its default of
     * false.
     */
    suspend fun getTrip(groupId: String?, tripId: String?, itemId: String?): Response<Trip> {
        return tripsOrchestratorApi.getTrip(
            groupId = groupId,
            itemId = itemId,
            tripId = tripId,
            includeAdvisories = true,
            advisoriesLocale = localeResolver.getLocaleCode()
        )
    }

    /**
     * Goes through tripApi, the instance on the trips base URL plus its suffix.
     */
    fun getTripReconstruct(tripId: String, subscribeFlights: Boolean): LogoutSingle<Response<Trip?>> {
        return tripApi.getReconstructedTrip(tripId, subscribeFlights, configManager.isCarSearchEnabled(), localeResolver.getLocaleCode())
    }

    suspend fun renameTrip(url: String, newTripName: String): Response<Unit> {
        return tripApi.renameTrip(url, TripNameRequest(newTripName))
    }

    /**
     * Wraps the notes in a SaveNoteRequest and PATCHes them to the caller's URL.
     */
    suspend fun saveNote(url: String, agentNotes: List<String>): Response<Unit> {
        return tripApi.saveNote(url, SaveNoteRequest(agentNotes))
    }
}
