/*
 * Retrofit endpoint for hotel product details. The @Url argument replaces the relative path, so
 * each caller supplies the whole address.
 */
package com.dravavo.app.hotel.model.request

import b.b.n

import com.dravavo.app.hotel.model.response.checkout.HotelProductDetailsResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface HotelProductDetailsApi {

    @GET
    fun getProductDetails(@Url url: String): n<Response<HotelProductDetailsResponse>>
}
