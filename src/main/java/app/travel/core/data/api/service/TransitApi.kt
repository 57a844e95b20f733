/*
 * Retrofit interface for transit estimates, in which the mode fills the path, the coordinates go
 * as query parameters and every call carries the Client-Id: android header. Retrofit leaves out a
 * query parameter whose value is null, so the departure time and the excluded providers are
 * optional.
 */
package app.travel.core.data.api.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

import unnamed.SingleTask

import app.travel.core.data.api.model.transit.TransitEstimates

interface TransitApi {
  // Defines the GET request to fetch transit estimates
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
  ): SingleTask<Response<TransitEstimates>>
}
