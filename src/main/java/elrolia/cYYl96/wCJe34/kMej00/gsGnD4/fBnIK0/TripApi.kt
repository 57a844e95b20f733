/*
 * Declares the Retrofit endpoints for trip data: current and past trip lists, a single trip looked
 * up by group, item or trip id, a reconstructed trip, and writes for a trip's note and name. Each
 * path literal carries fixed query flags, and Retrofit appends the method's query arguments to
 * them. List and reconstruct calls return an RxObservable of Response, while single-trip, note and
 * rename calls are suspend functions. Note and rename take a full URL from the caller instead of a
 * path.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0

import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.Trip
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.TripEventSource
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.mNAzY6.SaveNoteRequest
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.mNAzY6.TripNameRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import unnamed.RxObservable

interface TripApi {

    /**
     * The path asks for END_DATE in DESC order, so trips that ended last come first; Retrofit
     * sends each element of the Set and List as its own repeated query parameter.
     */
    @GET("satellite-service/v1/trips?view=TIMELINE&localized_labels=true&order_by=END_DATE&direction=DESC&content=DETAILED,PAST")
    fun getPastTrips(
        @Query("from_date") fromDateString: String,
        @Query("to_date") toDateString: String,
        @Query("booking_status") bookingStatuses: Set<String>,
        @Query("travelers") userIds: List<Int>,
    ): RxObservable<Response<TripEventSource>>


    @GET("v2/trips/{tripId}?view=TIMELINE&reconstruct=true&localized_labels=true&wantFlightStats=true")
    fun getReconstructedTrip(@Path("tripId") tripId: String, @Query("subscribeFlights") subscribeFlights: Boolean, @Query("include_advisories") includeAdvisories: Boolean, @Query("advisories_locale") advisoriesLocale: String): RxObservable<Response<Trip>>

    /**
     * Retrofit leaves out null query arguments, so callers can send any mix of group, item and
     * trip id.
     */
    @GET("trips-orchestrator-service/v1/trips/items?view=TIMELINE&content=NON_CANCELLED")
    suspend fun getTrip(
        @Query("group_id") groupId: String? = null,
        @Query("item_id") itemId: String? = null,
        @Query("trip_id") tripId: String? = null,
        @Query("reconstruct") reconstruct: Boolean = false,
        @Query("include_advisories") includeAdvisories: Boolean,
        @Query("advisories_locale") advisoriesLocale: String,
    ): Response<Trip>

    /**
     * include defaults to null, which leaves the parameter out of the request entirely.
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
    ): RxObservable<Response<TripEventSource>>

    @PATCH
    suspend fun saveNote(@Url url: String, @Body body: SaveNoteRequest): Response<Unit>

    @PUT
    suspend fun renameTrip(@Url url: String, @Body body: TripNameRequest): Response<Unit>
}
