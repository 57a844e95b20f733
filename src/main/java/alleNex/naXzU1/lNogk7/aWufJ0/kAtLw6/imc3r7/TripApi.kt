/*
 * Declares the trip HTTP endpoints for Retrofit, with fixed query values written into each
 * annotation and the remaining values supplied by callers. The same interface is instantiated
 * against several base URLs, so a given method only works on the instance whose host serves its
 * path. Suspend methods return the Response directly, and the others return an EventObservable
 * wrapping it.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.imc3r7

import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.TripEventRepository
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.Trip
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.wmFGk3.SaveNoteRequest
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.wmFGk3.TripNameRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import unnamed.EventObservable
import unnamed.UnitValue

interface TripApi {

    /**
     * Retrofit leaves out null query values, so any of the three ids may be omitted.
     * includeAdvisories and advisoriesLocale have no default and must always be passed.
     */
    @GET(value = "trips-orchestrator-service/v1/trips/items?view=TIMELINE&content=NON_CANCELLED")
    suspend fun getTrip(
        @Query("group_id") groupId: String? = null,
        @Query("item_id") itemId: String? = null,
        @Query("trip_id") tripId: String? = null,
        @Query("reconstruct") reconstruct: Boolean = false,
        @Query("include_advisories") includeAdvisories: Boolean,
        @Query("advisories_locale") advisoriesLocale: String
    ): Response<Trip>

    /**
     * Retrofit repeats the set and list parameters once per element, and leaves out include when
     * it is null.
     */
    @GET(value = "satellite-service/v1/trips?view=TIMELINE&localized_labels=true&wantFlightStats=true&content=DETAILED")
    fun getTrips(
        @Query("from_date") fromDateString: String,
        @Query("booking_status") bookingStatuses: Set<String>,
        @Query("subscribeFlights") subscribeFlights: Boolean,
        @Query("include_advisories") includeAdvisories: Boolean,
        @Query("advisories_locale") advisoriesLocale: String,
        @Query("travelers") userIds: List<Int>,
        @Query("include") include: String? = null
    ): EventObservable<Response<TripEventRepository>>

    /**
     * Results are ordered by end date, newest first, within the given date range.
     */
    @GET(value = "satellite-service/v1/trips?view=TIMELINE&localized_labels=true&order_by=END_DATE&direction=DESC&content=DETAILED,PAST")
    fun getPastTrips(
        @Query("from_date") fromDateString: String,
        @Query("to_date") toDateString: String,
        @Query("booking_status") bookingStatuses: Set<String>,
        @Query("travelers") userIds: List<Int>
    ): EventObservable<Response<TripEventRepository>>

    /**
     * The tripId is substituted into the path.
     */
    @GET(value = "v2/trips/{tripId}?view=TIMELINE&reconstruct=true&localized_labels=true&wantFlightStats=true")
    fun getReconstructedTrip(
        @Path("tripId") tripId: String,
        @Query("subscribeFlights") subscribeFlights: Boolean,
        @Query("include_advisories") includeAdvisories: Boolean,
        @Query("advisories_locale") advisoriesLocale: String
    ): EventObservable<Response<Trip>>

    /**
     * With no path in the annotation, the whole target comes from url, resolved against this
     * instance's base URL if relative.
     */
    @PUT
    suspend fun renameTrip(
        @Url url: String,
        @Body body: TripNameRequest
    ): Response<UnitValue>

    @PATCH
    suspend fun saveNote(
        @Url url: String,
        @Body body: SaveNoteRequest
    ): Response<UnitValue>
}
