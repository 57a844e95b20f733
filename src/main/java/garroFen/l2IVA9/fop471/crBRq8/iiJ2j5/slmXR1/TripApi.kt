/*
 * Declares the HTTP endpoints for trip data. TripService builds three instances of this interface
 * against different base URLs and calls each method only on the instance whose base URL matches
 * its path. Each annotation fixes part of the query string, and the @Query parameters are appended
 * to it. Some methods return Single and others are suspend functions. All of them return a
 * Response wrapper, so the status and error body of a non-2xx reply stay readable.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.dcVBH3.SaveNoteRequest
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.dcVBH3.TripNameRequest
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.TripEventRepository
import com.travel.mobile.core.connection.model.trip.Trip

import unnamed.Single
import unnamed.StatusResponse

interface TripApi {

    @GET("v2/trips/{tripId}?view=TIMELINE&reconstruct=true&localized_labels=true&wantFlightStats=true")
    fun getReconstructedTrip(@Path("tripId") tripId: String,
                             @Query("subscribeFlights") subscribeFlights: Boolean,
                             @Query("include_advisories") includeAdvisories: Boolean,
                             @Query("advisories_locale") advisoriesLocale: String): Single<Response<Trip>>

    @GET("trips-orchestrator-service/v1/trips/items?view=TIMELINE&content=NON_CANCELLED")
    suspend fun getTrip(                                                @Query("group_id") groupId: String? = null,
                                                   @Query("item_id") itemId: String? = null,
                                                   @Query("trip_id") tripId: String? = null,
                        @Query("reconstruct") reconstruct: Boolean = false,@Query("include_advisories") includeAdvisories: Boolean,
                        @Query("advisories_locale") advisoriesLocale: String): Response<Trip>
    /**
     * Retrofit expands Set and List queries into repeated keys, so travelers [3, 7] becomes
     * travelers=3&travelers=7. include is dropped when it is null.
     */
    @GET("satellite-service/v1/trips?view=TIMELINE&localized_labels=true&wantFlightStats=true&content=DETAILED")
    fun getTrips(@Query("from_date") fromDateString: String,
                 @Query("booking_status") bookingStatuses: Set<String>,
                 @Query("subscribeFlights") subscribeFlights: Boolean,
                 @Query("include_advisories") includeAdvisories: Boolean,
                 @Query("advisories_locale") advisoriesLocale: String,
                 @Query("travelers") userIds: List<Int>,
                 @Query("include") include: String? = null): Single<Response<TripEventRepository>>

    /**
     * Returns booked trips between the two dates, newest end date first. The status set and
     * traveler list expand into repeated keys, as in getTrips.
     */
    @GET("satellite-service/v1/trips?view=TIMELINE&localized_labels=true&order_by=END_DATE&direction=DESC&content=DETAILED,PAST")
    fun getPastTrips(@Query("from_date") fromDateString: String,
                     @Query("to_date") toDateString: String,
                     @Query("booking_status") bookingStatuses: Set<String>,
                     @Query("travelers") userIds: List<Int>): Single<Response<TripEventRepository>>

    @PUT
    suspend fun renameTrip(@Url url: String, @Body body: TripNameRequest): Response<StatusResponse>

    /**
     * Sends a partial update to the given URL, with the notes request as the body.
     */
    @PATCH
    suspend fun saveNote(@Url url: String, @Body body: SaveNoteRequest): Response<StatusResponse>

}
