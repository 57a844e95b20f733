/*
 * Wraps a Retrofit interface that is built once from the given builder and base URL, and forwards
 * each call to it. Only getMoreRates changes its input, by turning the params into a query map.
 * getMoreRates returns a Call that hasn't started, which the caller must enqueue or execute. The
 * other two are suspend functions that return the raw Response, so non-2xx statuses arrive as a
 * Response rather than as an exception.
 */
package com.dravavo.app.hotel.model.request

import com.dravavo.app.hotel.model.response.checkout.HotelCreateProductResponse
import com.dravavo.app.hotel.model.response.shopping.HotelMoreRatesResponse
import com.dravavo.app.hotel.model.response.shopping.HotelProductSavingResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import unnamed.ApiServiceBuilder

/**
 * The hotel shopping back end of a hotel's details: more rates of a hotel, a room's product priced
 * again, and the product that a room's check-out books.
 */
class HotelService(serviceBuilder: ApiServiceBuilder, baseUrl: String) {

    interface HotelApi {
        /**
         * Retrofit puts propertyId into the path segment, URL-encoded.
         */
        @GET("hotel-shopping/v1/hotels/{propertyId}/rates")
        fun getMoreRates(@Path("propertyId") propertyId: String, @QueryMap query: Map<String, String>): Call<HotelMoreRatesResponse>

        @POST("hotel-shopping/v1/products/reprice")
        suspend fun getProductSaving(@Body request: RepricedProductRequest): Response<HotelProductSavingResponse>

        @POST("hotel-shopping/v1/products")
        suspend fun createProduct(@Body params: HotelCreateProductParams): Response<HotelCreateProductResponse>
    }

    /**
     * Created once, in the constructor, and shared by every call.
     */
    private val api: HotelApi = serviceBuilder.create(HotelApi::class.java, baseUrl)

    fun getMoreRates(propertyId: String, params: HotelMoreRatesParams): Call<HotelMoreRatesResponse> =
        api.getMoreRates(propertyId, params.toQueryMap())

    suspend fun getProductSaving(request: RepricedProductRequest): Response<HotelProductSavingResponse> =
        api.getProductSaving(request)

    suspend fun createProduct(params: HotelCreateProductParams): Response<HotelCreateProductResponse> =
        api.createProduct(params)
}
