/*
 * Retrofit declarations for reading and changing trips across three backends: satellite trip
 * lists, an orchestrator single-trip lookup, and a trips service for reconstruction, renaming and
 * notes. Fixed flags are embedded in the path strings, while callers supply dates, statuses,
 * travelers and locale.
 */
package com.dravavo.app.trips.model.api

import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.Itinerary
import shared.data.network.trips.model.response.trip.Trip
import trip.request.SaveNoteRequest
import trip.request.TripNameRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import unnamed.LogoutSingle

interface TripApi {
    /**
     * The fixed flags sort results by end date, newest first. Each element of booking_status and
     * travelers becomes its own repeated query parameter.
     */
    @GET("satellite-service/v1/trips?view=TIMELINE&localized_labels=true&order_by=END_DATE&direction=DESC&content=DETAILED,PAST")
    fun getPastTrips(
        @Query("from_date") fromDateString: String,
        @Query("to_date") toDateString: String,
        @Query(value = "booking_status", encoded = false) bookingStatuses: Set<String?>,
        @Query(value = "travelers") userIds: List<Int?>
    ): LogoutSingle<Response<Itinerary>>

    /**
     * Any of the three ids may be null and is then omitted. reconstruct defaults to false and is
     * still sent as a value.
     */
    @GET("trips-orchestrator-service/v1/trips/items?view=TIMELINE&content=NON_CANCELLED")
    suspend fun getTrip(
        @Query("group_id") groupId: String? = null,
        @Query("item_id") itemId: String? = null,
        @Query("trip_id") tripId: String? = null,
        @Query("reconstruct") reconstruct: Boolean = false,
        @Query("include_advisories") includeAdvisories: Boolean,
        @Query("advisories_locale") advisoriesLocale: String
    ): Response<Trip>

    /**
     * Lists trips from from_date onward; the include parameter is dropped when it is null.
     */
    @GET("satellite-service/v1/trips?view=TIMELINE&localized_labels=true&wantFlightStats=true&content=DETAILED")
    fun getTrips(
        @Query("from_date") fromDateString: String,
        @Query(value = "booking_status", encoded = false) bookingStatuses: Set<String?>,
        @Query("subscribeFlights") subscribeFlights: Boolean,
        @Query("include_advisories") includeAdvisories: Boolean,
        @Query("advisories_locale") advisoriesLocale: String,
        @Query(value = "travelers") userIds: List<Int?>,
        @Query("include") include: String? = null
    ): LogoutSingle<Response<Itinerary>>

    /**
     * TripService calls this through the instance built on the trips base URL.
     */
    @GET("v2/trips/{tripId}?view=TIMELINE&reconstruct=true&localized_labels=true&wantFlightStats=true")
    fun getReconstructedTrip(
        @Path("tripId") tripId: String,
        @Query("subscribeFlights") subscribeFlights: Boolean,
        @Query("include_advisories") includeAdvisories: Boolean,
        @Query("advisories_locale") advisoriesLocale: String
    ): LogoutSingle<Response<Trip?>>

    @PUT
    suspend fun renameTrip(
        @Url url: String,
        @Body body: TripNameRequest
    ): Response<Unit>

    @PATCH
    suspend fun saveNote(
        @Url url: String,
        @Body body: SaveNoteRequest
    ): Response<Unit>
}
