/*
 * Declares the GET for transit estimates between two coordinates. The mode is a path segment, and
 * every request carries a fixed Client-Id header.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.imc3r7

import app.client.core.data.network.response.transit.TransitEstimatesResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

import unnamed.EventObservable

interface TransitApi {

    /**
     * Retrofit leaves out departure_time and exclude_provider when they are null, so both act as
     * optional filters.
     */
    @Headers("Client-Id: android")
    @GET("v1/estimates/{transitMode}")
    fun getTransitEstimates(
        @Path("transitMode") transitMode: String,
        @Query("start_lat") originLat: Double,
        @Query("start_lng") originLng: Double,
        @Query("end_lat") destinationLat: Double,
        @Query("end_lng") destinationLng: Double,
        @Query("departure_time") departureTime: String?,
        @Query("exclude_provider") excludedProviders: String?
    ): EventObservable<Response<TransitEstimatesResponse>>
}
