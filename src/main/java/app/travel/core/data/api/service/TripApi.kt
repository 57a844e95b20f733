/*
 * Declares the Retrofit endpoints for fetching, renaming and annotating trips. TripService creates
 * this one interface against several base URLs, so each method only works on the host whose path
 * it matches. Fixed query options are written into the path strings, and variable ones are passed
 * as @Query arguments. Some methods return AsyncResult wrappers, while others are suspend
 * functions that return a Response directly.
 */
package app.travel.core.data.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import unnamed.AsyncResult
import unnamed.EmptyResponseBody

import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.kKHrw0.SaveNoteRequest
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.kKHrw0.TripNameRequest
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.TripsResponse
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.Trip

/**
 * API Calls for handling user trips.
 */
interface TripApi {

    @GET("satellite-service/v1/trips?view=TIMELINE&localized_labels=true&wantFlightStats=true&content=DETAILED")
    fun getTrips(@Query("from_date") fromDateString: String,
                 @Query("booking_status") bookingStatuses: Set<String>,
                 @Query("subscribeFlights") subscribeFlights: Boolean,
                 @Query("include_advisories") includeAdvisories: Boolean,
                 @Query("advisories_locale") advisoriesLocale: String,
                 @Query("travelers") userIds: List<Int>,
                 @Query("include") include: String? = null
    ): AsyncResult<Response<TripsResponse>>

    /**
     * Returns booked trips between from_date and to_date. The path fixes the order as END_DATE
     * descending and adds PAST content.
     */
    @GET("satellite-service/v1/trips?view=TIMELINE&localized_labels=true&order_by=END_DATE&direction=DESC&content=DETAILED,PAST")
    fun getPastTrips(@Query("from_date") fromDateString: String,
                     @Query("to_date") toDateString: String,
                     @Query("booking_status") bookingStatuses: Set<String>,
                     @Query("travelers") userIds: List<Int>
    ): AsyncResult<Response<TripsResponse>>

    /**
     * Every id is optional, and null ids are left out of the query. Callers can therefore look up
     * a trip by group, item or trip id.
     */
    @GET("trips-orchestrator-service/v1/trips/items?view=TIMELINE&content=NON_CANCELLED")
    suspend fun getTrip(@Query("group_id") groupId: String? = null,
                        @Query("item_id") itemId: String? = null,
                        @Query("trip_id") tripId: String? = null,
                        @Query("reconstruct") reconstruct: Boolean = false,
                        @Query("include_advisories") includeAdvisories: Boolean,
                        @Query("advisories_locale") advisoriesLocale: String): Response<Trip>

    /**
     * tripId is inserted into the path. reconstruct=true is fixed in the query, which sets this
     * call apart from getTrip.
     */
    @GET("v2/trips/{tripId}?view=TIMELINE&reconstruct=true&localized_labels=true&wantFlightStats=true")
    fun getReconstructedTrip(@Path("tripId") tripId: String,
                             @Query("subscribeFlights") subscribeFlights: Boolean,
                             @Query("include_advisories") includeAdvisories: Boolean,
                             @Query("advisories_locale") advisoriesLocale: String): AsyncResult<Response<Trip>>

    @PUT
    suspend fun renameTrip(@Url url: String, @Body body: TripNameRequest): Response<EmptyResponseBody>

    @PATCH
    suspend fun saveNote(@Url url: String, @Body body: SaveNoteRequest): Response<EmptyResponseBody>
}
