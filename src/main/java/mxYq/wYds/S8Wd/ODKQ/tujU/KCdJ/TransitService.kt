/*
 * Builds transit estimate requests from TransitRequestParams and sends them through a TransitApi
 * client created once against the transit base URL. A request missing its origin or its
 * destination is logged and answered with an ErrorSingle that wraps a failure, so no network call
 * is made. The config flag is read on every call, so the excluded-provider argument follows the
 * current configuration.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.KCdJ

import network.RetrofitBuilder

import config.ConfigManager

import logging.Logging

import util.strings.StringDecoder

import com.dravavo.app.connection.request.params.TransitRequestParams

import reactive.Single

import app.main.core.data.api.model.transit.TransitMode
import app.main.core.data.api.model.transit.TransitEstimates

import org.joda.time.format.ISODateTimeFormat

import retrofit2.Response

import settings.ConfigKey
import settings.UrlKey

import operators.ErrorSingle

import results.Results

class TransitService(
    builder: RetrofitBuilder, configManager: ConfigManager,
) {
    private val transitApi: TransitApi = builder.create(TransitApi::class.java, configManager.getBaseUrl(UrlKey.TRANSIT) + StringDecoder.decode("iLK"))

    // Without the config flag the provider is excluded from the estimates
    private fun getExcludedProviders(configManager: ConfigManager) = when {
        !configManager.isEnabled(ConfigKey.TRANSIT_PROVIDERS) -> StringDecoder.decode("iLZ").lowercase()
        else -> null
    }

    fun getTransitEstimates(
        requestParams: TransitRequestParams,
        configManager: ConfigManager
    ): Single<Response<TransitEstimates>> {
        val startCoordinates = requestParams.origin
        val endCoordinates = requestParams.destination
        // A departure time, when present, is sent as an ISO 8601 date-time string; without one the
        // argument stays null.
        val includeTransitRoutes = requestParams.departureTime?.let {
            ISODateTimeFormat.dateTime().print(it)
        }
        return if (startCoordinates == null || endCoordinates == null) {
            Logging.instance.log(StringDecoder.decode("iLxW"))
            ErrorSingle(Results.Failure(Exception()))
        } else {
            // The mode's constant name is lowercased, so a mode named BUS goes out as bus; with no
            // mode, a decoded default is sent instead.
            transitApi.getTransitEstimates(
                requestParams.transitMode?.name?.lowercase()
                    ?: StringDecoder.decode("iLxS"),
                startCoordinates.latitude,
                startCoordinates.longitude,
                endCoordinates.latitude,
                endCoordinates.longitude,
                includeTransitRoutes,
                getExcludedProviders(configManager)
            )
        }
    }
}
