/*
 * Retrofit endpoint for flight search recommendations: a GET resolved against the client's base
 * URL, returning the raw Response wrapped in n.
 */
package com.dravavo.app.flight.model.api

import b.b.n

import com.dravavo.app.flight.model.response.search.FlightSearchRecommendationResponse

import retrofit2.Response
import retrofit2.http.GET

interface RecommendationApi {

    @GET("v1/flights/search-parameters")
    fun getSearchRecommendations(): n<Response<FlightSearchRecommendationResponse>>
}
