/*
 * Declares one GET for transit estimates, sending a fixed Client-Id header, the mode as a path
 * segment, and the start and end coordinates as query parameters.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

import app.client.mobile.core.api.response.transit.TransitEstimates

import unnamed.Single

/**
 * Retrofit API interface for transit service.
 */
interface TransitApi {
    /**
     * Retrofit drops null query values, so a null departure time or excluded provider leaves that
     * parameter out entirely.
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
    ): Single<Response<TransitEstimates>>
}
