/*
 * Declares the Retrofit endpoints for trips: listing current and past trips, fetching a single
 * trip in reconstructed or item-scoped form, and renaming a trip. The list and reconstruct calls
 * return reactive Singles, while getTrip and renameTrip are suspend functions for coroutine
 * callers. Fixed view and content options are written into each path's query string, and the
 * annotated parameters are appended to it. Retrofit repeats a query key once for each element of a
 * Set or List argument.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.KCdJ

import responses.RenameTripResponse

import reactive.Single

import app.main.core.data.api.model.TripsResponse
import mxYq.wYds.S8Wd.ODKQ.tujU.FULd.dxOH.TripDetails
import mxYq.wYds.S8Wd.ODKQ.tujU.k4UP.TripNameRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface TripApi {
    @GET("satellite-service/v1/trips?view=TIMELINE&localized_labels=true&order_by=END_DATE&direction=DESC&content=DETAILED,PAST")
    fun getPastTrips(
            @Query("from_date") fromDateString: String,
            @Query("to_date") toDateString: String,
            @Query("booking_status") bookingStatuses: Set<String>,
            @Query("travelers") userIds: List<Int>,
    ): Single<Response<TripsResponse>>

    @GET("v2/trips/{tripId}?view=TIMELINE&reconstruct=true&localized_labels=true&wantFlightStats=true")
    fun getReconstructedTrip(
            @Path("tripId") tripId: String,
            @Query("subscribeFlights") subscribeFlights: Boolean,
            @Query("include_advisories") includeAdvisories: Boolean,
            @Query("advisories_locale") advisoriesLocale: String,
    ): Single<Response<TripDetails>>

    @GET("satellite-service/v1/trips?view=TIMELINE&localized_labels=true&wantFlightStats=true&content=DETAILED")
    fun getTrips(
            @Query("from_date") fromDateString: String,
            @Query("booking_status") bookingStatuses: Set<String>,
            @Query("subscribeFlights") subscribeFlights: Boolean,
            @Query("include_advisories") includeAdvisories: Boolean,
            @Query("advisories_locale") advisoriesLocale: String,
            @Query("travelers") userIds: List<Int>,
            @Query("include") include: String? = null,
    ): Single<Response<TripsResponse>>

    /**
     * Retrofit leaves null ids out of the query, so callers can look a trip up by any mix of
     * group, item and trip id.
     */
    @GET("trips-orchestrator-service/v1/trips/items?view=TIMELINE&content=NON_CANCELLED")
    suspend fun getTrip(
        @Query("group_id") groupId: String? = null,
        @Query("item_id") itemId: String? = null,
        @Query("trip_id") tripId: String? = null,
        @Query("reconstruct") reconstruct: Boolean = false,
        @Query("include_advisories") includeAdvisories: Boolean,
        @Query("advisories_locale") advisoriesLocale: String,
    ): Response<TripDetails>

    /**
     * No relative path is declared here, so the full target comes from the url argument, and the
     * body is serialized as the request payload.
     */
    @PUT
    suspend fun renameTrip(
        @Url url: String,
        @Body body: TripNameRequest
    ): Response<RenameTripResponse>

}
