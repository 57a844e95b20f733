/*
 * Retrofit endpoint that fetches transit estimates for a mode given in the path and for start and
 * end coordinates given in the query.
 */
package com.dravavo.app.trips.model.api

import shared.data.network.trips.model.response.transit.TransitEstimates
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.LogoutSingle

interface TransitApi {
    /**
     * Retrofit drops a null departure_time or exclude_provider from the query, so both filters are
     * optional.
     */
    @GET("v1/estimates/{transitMode}")
    @Headers("Client-Id: android")
    fun getTransitEstimates(
        // Path params
        @Path("transitMode") transitMode: String,
        // Query params
        @Query("start_lat") originLat: Double,
        @Query("start_lng") originLng: Double,
        @Query("end_lat") destinationLat: Double,
        @Query("end_lng") destinationLng: Double,
        @Query("departure_time") departureTime: String?,
        @Query("exclude_provider") excludedProviders: String?
    ): LogoutSingle<Response<TransitEstimates?>>
}
