/*
 * Builds a transit API client when constructed and turns trip request parameters into a single
 * transit-estimates call. The client's base URL is the configured transit URL followed by a
 * decoded suffix. getTransitEstimates needs both origin and destination, and it passes their
 * coordinates on. Departure time is sent as an ISO string, and the mode is sent in lowercase, with
 * a decoded default when no mode is given. A provider filter is added only when the config does
 * not include all providers. If either endpoint is missing, the method logs and returns an error
 * result without sending a request.
 */
package app.travel.core.data.api.service

import com.dravavo.app.connection.request.params.TransitRequestParams

import java.util.Locale

import org.joda.time.format.ISODateTimeFormat

import retrofit2.Response

import unnamed.AppLogger
import unnamed.AsyncResult
import unnamed.ConfigKey
import unnamed.Retrofitter
import unnamed.TransitTracker

import com.travel.app.util.strings.StringDecoder

import com.travel.app.data.network.models.transit.TransitEstimates

class TransitService(builder: Retrofitter, configManager: TransitTracker) {

    private val transitApi: TransitApi = builder.create(
        TransitApi::class.java,
        configManager.getString(ConfigKey.TRANSIT_BASE_URL) + StringDecoder.decode("vBMP")
    )

    /**
     * Returns null when the config includes all providers. Otherwise it returns a decoded value
     * lowercased with Locale.ROOT.
     */
    private fun getExcludedProviders(configManager: TransitTracker) =
        if (!configManager.includesAllProviders()) StringDecoder.decode("vBM5").lowercase(Locale.ROOT) else null

    fun getTransitEstimates(requestParams: TransitRequestParams, configManager: TransitTracker): AsyncResult<Response<TransitEstimates>> {
        val origin = requestParams.origin
        val destination = requestParams.destination

        origin?.let { start ->
            destination?.let { finish ->
                val departureTime: String? = requestParams.departureTime?.let { ISODateTimeFormat.dateTime().print(it) }
                // Locale.ROOT keeps the lowercasing the same on every device locale.
                val transitMode: String = requestParams.transitMode?.name?.lowercase(Locale.ROOT) ?: StringDecoder.decode("vBM9")
                // Despite its name, this holds the provider-exclusion value from
                // getExcludedProviders.
                val arrivalPoint: String? = getExcludedProviders(configManager)
                return transitApi.getTransitEstimates(
                    transitMode,
                    start.latitude,
                    start.longitude,
                    finish.latitude,
                    finish.longitude,
                    departureTime,
                    arrivalPoint
                )
            }
        }
        // Reached only when origin or destination is null, because both let blocks return.
        AppLogger.log(
            StringDecoder.decode("vBMw")
        )
        return AsyncResult.error(java.lang.Exception())
    }
}
