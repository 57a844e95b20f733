/*
 * Declares a GET for transit estimates in one mode, given as a path segment, between origin and
 * destination coordinates sent as queries, with a fixed Client-Id header.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.KCdJ

import kb.Single

import com.travel.app.data.api.model.transit.TransitEstimates

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface TransitApi {
    /**
     * Retrofit leaves out the departure_time and exclude_provider parameters when their values are
     * null.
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
    ): Single<Response<TransitEstimates>>
}
