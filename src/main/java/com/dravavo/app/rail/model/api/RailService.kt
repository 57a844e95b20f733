/*
 * Wraps a Retrofit interface for the rail endpoints and forwards each call unchanged. The
 * exceptions are that a search's parameters are converted to a request body and a card's number is
 * wrapped in a map. Most calls are suspend functions returning the raw Response, so callers must
 * check the status themselves. The card list alone comes as an RxJava Observable, and inbound
 * results use the whole selection link as the request URL.
 */
package com.dravavo.app.rail.model.api

import app.rail.model.response.RailLocationResponse
import app.rail.model.response.SearchResponse
import app.rail.model.response.SubscriptionCardList
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailSearchParams
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailSearchRequest
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.toRailSearchRequest
import unnamed.ApiClientFactory

/**
 * The rail back end: stations, the user's discount and subscription cards (kept in the profile), the search's outbound
 * journeys and, by an outbound fare's selection link, its return journeys.
 */
class RailService(private val api: RailApi) {
    /**
     * Builds the API from the factory against the configured base URL; the primary constructor
     * takes an API that is already built.
     */
    constructor(apiClientFactory: ApiClientFactory, config: unnamed.ConfigManager) :
        this(apiClientFactory.createApi(RailApi::class.java, config.apiBaseUrl))

    interface RailApi {
        @GET("rail/v1/locations")
        suspend fun getLocations(@Query("query") query: String): Response<RailLocationResponse>

        @GET("rail/v1/subscription-cards")
        fun getRailSubscriptionCards(@Query("scope") scope: String): Observable<Response<SubscriptionCardList>>

        @PUT("rail/v1/subscription-cards/{code}")
        suspend fun saveSubscriptionCard(@Path("code") code: String, @Body card: Map<String, String?>): Response<SubscriptionCardList>

        @DELETE("rail/v1/subscription-cards/{code}")
        suspend fun removeSubscriptionCard(@Path("code") code: String): Response<SubscriptionCardList>

        @POST("rail/v1/search")
        suspend fun search(@Body request: RailSearchRequest): Response<SearchResponse>

        // A bare @GET with @Url sends the request to selectionLink as given, resolved against the
        // base URL when it is relative.
        @GET
        suspend fun getInboundResults(@Url selectionLink: String): Response<SearchResponse>
    }

    suspend fun getLocations(query: String): Response<RailLocationResponse> = api.getLocations(query)

    /**
     * Unlike the other calls this one does not suspend; the Observable makes the request only when
     * it is subscribed to.
     */
    fun getRailSubscriptionCards(scope: String): Observable<Response<SubscriptionCardList>> =
        api.getRailSubscriptionCards(scope)

    /** Keeps the card in the user's profile with its number (none for a card that needs none). */
    suspend fun saveSubscriptionCard(code: String, number: String?): Response<SubscriptionCardList> =
        api.saveSubscriptionCard(code, mapOf("card_number" to number))

    suspend fun removeSubscriptionCard(code: String): Response<SubscriptionCardList> = api.removeSubscriptionCard(code)

    /**
     * toRailSearchRequest maps the form's parameters to the POST body that the search endpoint
     * takes.
     */
    suspend fun getResults(searchParams: RailSearchParams): Response<SearchResponse> =
        api.search(searchParams.toRailSearchRequest())

    suspend fun getInboundResults(selectionLink: String): Response<SearchResponse> = api.getInboundResults(selectionLink)
}
