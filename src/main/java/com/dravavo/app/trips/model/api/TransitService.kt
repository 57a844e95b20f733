/*
 * Builds transit estimate requests from TransitRequestParams and sends them through a TransitApi
 * created once at construction. getTransitEstimates checks that both endpoints are present. It
 * then formats the optional departure time, chooses an optional provider exclusion from the map
 * flag and falls back to a default mode when none is set.
 */
package com.dravavo.app.trips.model.api

import com.dravavo.app.connection.request.params.TransitRequestParams
import shared.data.network.trips.model.response.transit.TransitEstimates
import org.joda.time.format.ISODateTimeFormat
import util.crypto.StringDecoder
import retrofit2.Response
import unnamed.ApiClientFactory
import unnamed.ConfigManager
import unnamed.Logger2
import unnamed.LogoutSingle
import unnamed.UrlType

class TransitService(builder: ApiClientFactory, configManager: ConfigManager) {
    /**
     * The base URL is the configured transit URL plus a fixed encoded suffix, and the endpoint's
     * relative path resolves under it.
     */
    private val transitApi: TransitApi = builder.createApi(TransitApi::class.java, configManager.getFullUrl(UrlType.TRANSIT) + StringDecoder.decode("PV8J"))

    private fun getExcludedProviders(configManager: ConfigManager): String? {
        // A provider is excluded only when the map feature is off; otherwise null leaves the
        // parameter out of the request.
        val excludedProviders = if (!configManager.isMapEnabled()) StringDecoder.decode("PV8l").lowercase() else null
        return excludedProviders
    }

    fun getTransitEstimates(requestParams: TransitRequestParams, configManager: ConfigManager): LogoutSingle<Response<TransitEstimates?>> {
        val origin = requestParams.origin
        val destination = requestParams.destination

        if (origin != null && destination != null) {
            // The time is printed as ISO 8601 with milliseconds and zone offset, and null leaves
            // departure_time out.
            val departureTime = if (requestParams.departureTime != null) ISODateTimeFormat.dateTime().print(requestParams.departureTime) else null
            val excludedProviders = getExcludedProviders(configManager)

            // The mode enum's name is lowercased for the path, and a fixed default is used when
            // the mode is null.
            return transitApi.getTransitEstimates(
                requestParams.transitMode?.name?.lowercase()
                    ?: StringDecoder.decode("PV80"), origin.latitude, origin.longitude, destination.latitude, destination.longitude, departureTime, excludedProviders
            )
        }
        Logger2.error(StringDecoder.decode("PV86"))

        // A missing origin or destination yields a failed LogoutSingle with no network call.
        return LogoutSingle.error(Exception())
    }
}
