/*
 * Declares a Retrofit GET that fetches transit estimates for one mode between two coordinates,
 * always sending a fixed Client-Id header.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0

import app.mobile.travel.data.network.response.transit.TransitEstimates
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.RxObservable

interface TransitApi {
    /**
     * transitMode becomes the last path segment. Retrofit leaves out a query parameter whose value
     * is null, so departure_time and exclude_provider are sent only when given.
     */
    @GET("v1/estimates/{transitMode}")
    @Headers("Client-Id: android")
    fun getTransitEstimates(
        @Path("transitMode") transitMode: String,
        @Query("start_lat") originLat: Double,
        @Query("start_lng") originLng: Double,
        @Query("end_lat") destinationLat: Double,
        @Query("end_lng") destinationLng: Double,
        @Query("departure_time") departureTime: String?,
        @Query("exclude_provider") excludedProviders: String?
    ): RxObservable<Response<TransitEstimates>>
}
