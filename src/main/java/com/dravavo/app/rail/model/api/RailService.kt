package com.dravavo.app.rail.model.api

import app.rail.model.response.RailLocationResponse
import app.rail.model.response.SubscriptionCardList
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.ApiClientFactory

/** The rail back end: stations, and the user's discount and subscription cards. */
class RailService(private val api: RailApi) {
    constructor(apiClientFactory: ApiClientFactory, config: unnamed.ConfigManager) :
        this(apiClientFactory.createApi(RailApi::class.java, config.apiBaseUrl))

    interface RailApi {
        @GET("rail/v1/locations")
        suspend fun getLocations(@Query("query") query: String): Response<RailLocationResponse>

        @GET("rail/v1/subscription-cards")
        fun getRailSubscriptionCards(@Query("scope") scope: String): Observable<Response<SubscriptionCardList>>
    }

    suspend fun getLocations(query: String): Response<RailLocationResponse> = api.getLocations(query)

    fun getRailSubscriptionCards(scope: String): Observable<Response<SubscriptionCardList>> =
        api.getRailSubscriptionCards(scope)
}
