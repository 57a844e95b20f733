/*
 * Declares the trip HTTP endpoints as a Retrofit interface. TripService builds three instances of
 * it with different base URLs and calls each method through the instance whose base fits. Fixed
 * query parameters sit in each path string, and Retrofit appends the annotated arguments after
 * them. Three methods return an EventStream of the Response. The other three are suspend functions
 * that return the Response directly, so a non-2xx status comes back as a Response rather than
 * being thrown.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.ahWkf0

import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.vIPky7.SaveNoteRequest
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.vIPky7.TripNameRequest
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.TripList
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220.Trip

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import unnamed.EventStream

interface TripApi {

    /**
     * Retrofit expands Set and List query arguments into one repeated parameter per element, and
     * leaves a null include out of the URL.
     */
    @GET("satellite-service/v1/trips?view=TIMELINE&localized_labels=true&wantFlightStats=true&content=DETAILED")
    fun getTrips(
        @Query("from_date") fromDateString: String,
        @Query("booking_status") bookingStatuses: Set<String>,
        @Query("subscribeFlights") subscribeFlights: Boolean,
        @Query("include_advisories") includeAdvisories: Boolean,
        @Query("advisories_locale") advisoriesLocale: String,
        @Query("travelers") userIds: List<Int>,
        @Query("include") include: String? = null
    ): EventStream<Response<TripList>>

    @GET("v2/trips/{tripId}?view=TIMELINE&reconstruct=true&localized_labels=true&wantFlightStats=true")
    fun getReconstructedTrip(@Path("tripId") tripId: String, @Query("subscribeFlights") subscribeFlights: Boolean, @Query("include_advisories") includeAdvisories: Boolean, @Query("advisories_locale") advisoriesLocale: String): EventStream<Response<Trip>>

    /**
     * Past trips come back ordered by end date, newest first.
     */
    @GET("satellite-service/v1/trips?view=TIMELINE&localized_labels=true&order_by=END_DATE&direction=DESC&content=DETAILED,PAST")
    fun getPastTrips(
        @Query("from_date") fromDateString: String,
        @Query("to_date") toDateString: String,
        @Query("booking_status") bookingStatuses: Set<String>,
        @Query("travelers") userIds: List<Int>
    ): EventStream<Response<TripList>>

    /**
     * Any of the three ids left null is dropped from the query, so callers pass whichever ones
     * identify the trip.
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

    @PUT
    suspend fun renameTrip(@Url url: String, @Body body: TripNameRequest): Response<Unit>

    @PATCH
    suspend fun saveNote(@Url url: String, @Body body: SaveNoteRequest): Response<Unit>
}
