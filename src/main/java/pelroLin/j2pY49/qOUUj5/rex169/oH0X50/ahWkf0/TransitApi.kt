/*
 * Retrofit endpoint for transit estimates between two coordinates for a transit mode. Every call
 * sends the fixed Client-Id header.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.ahWkf0

import com.travel.app.trips.network.model.transit.TransitEstimatesResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

import unnamed.RxSingle

interface TransitApi {
    @Headers("Client-Id: android")
    @GET("v1/estimates/{transitMode}")
    fun getTransitEstimates(@Path("transitMode") transitMode: String,
                            @Query("start_lat") originLat: Double,
                            @Query("start_lng") originLng: Double,
                            @Query("end_lat") destinationLat: Double,
                            @Query("end_lng") destinationLng: Double,
                            @Query("departure_time") departureTime: String?,
                            @Query("exclude_provider") excludedProviders: String?
    ): RxSingle<Response<TransitEstimatesResponse>>
}
