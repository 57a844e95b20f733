/*
 * Builds the recommendation client once, at construction, and forwards calls to it. The base URL
 * is the configured recommendation service address plus a slash, then the service path, so a
 * configured address U gives U/recommendation-service/.
 */
package com.dravavo.app.flight.model.api

import b.b.n

import com.dravavo.app.constants.ConfigKey
import com.dravavo.app.flight.model.response.search.FlightSearchRecommendationResponse
import com.dravavo.app.manager.ConfigManager2
import com.dravavo.app.util.ApiServiceBuilder

import retrofit2.Response

open class FlightRecommendationService(builder: ApiServiceBuilder, configManager: ConfigManager2) {

    /**
     * This is resolved only once per instance, so a config URL changed afterwards does not reach
     * this client.
     */
    private val recommendationApi =
            builder.create(RecommendationApi::class.java, getBaseServiceUrl(configManager) + RECOMMENDATION_SVC_BASE_PATH)

    companion object {
        const val RECOMMENDATION_SVC_BASE_PATH = "recommendation-service/"
    }

    private fun getBaseServiceUrl(configManager: ConfigManager2) =
            configManager.getUrl(ConfigKey.RECOMMENDATION_SVC) + "/"

    open fun getSearchRecommendations(): n<Response<FlightSearchRecommendationResponse>> = recommendationApi.getSearchRecommendations()
}
