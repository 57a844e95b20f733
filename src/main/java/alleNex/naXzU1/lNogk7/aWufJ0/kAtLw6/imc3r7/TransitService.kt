/*
 * Requests transit estimates only when the request has both an origin and a destination,
 * flattening it into TransitApi's query values. Provider exclusion is decided on each call from
 * the FeatureFlags the caller passes, not from the one given at construction.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.imc3r7

import com.dravavo.app.connection.request.params.TransitRequestParams

import util.strings.StringDecoder

import java.util.Locale

import app.client.core.data.network.response.transit.TransitEstimatesResponse

import org.joda.time.format.ISODateTimeFormat

import retrofit2.Response

import unnamed.ApiBuilder
import unnamed.ConfigKeys
import unnamed.EventObservable
import unnamed.FeatureFlags
import unnamed.Logger

class TransitService(
    builder: ApiBuilder,
    configManager: FeatureFlags
) {
    /**
     * The base URL is the configured transit URL plus a decoded suffix, and the constructor's
     * configManager is not kept after this.
     */
    private val transitApi: TransitApi = builder.create(
        TransitApi::class.java,
        "${configManager.getString(ConfigKeys.TRANSIT_URL)}${StringDecoder.decode("BPCp")}"
    )

    /**
     * Returns null when all providers are included, which drops exclude_provider from the request.
     */
    private fun getExcludedProviders(configManager: FeatureFlags) =
        if (!configManager.isAllProvidersIncluded()) StringDecoder.decode("BPCR").lowercase(Locale.ROOT) else null

    fun getTransitEstimates(
        requestParams: TransitRequestParams,
        configManager: FeatureFlags
    ): EventObservable<Response<TransitEstimatesResponse>> {
        val origin = requestParams.origin
        val destination = requestParams.destination
        // Without both endpoints no request is made, and the caller instead gets an error stream
        // carrying a plain Exception.
        return if (origin != null && destination != null) {
            val departureTime = requestParams.departureTime?.let {
                // Joda prints full ISO 8601 with milliseconds and offset, and a null departureTime
                // stays null so the parameter is omitted.
                ISODateTimeFormat.dateTime().print(it)
            }
            // Locale.ROOT keeps the lowercased mode the same in every device locale, and a null
            // mode falls back to a decoded default.
            transitApi.getTransitEstimates(
                transitMode = requestParams.transitMode?.name?.lowercase(Locale.ROOT) ?: StringDecoder.decode("BPCe"),
                originLat = origin.latitude,
                originLng = origin.longitude,
                destinationLat = destination.latitude,
                destinationLng = destination.longitude,
                departureTime = departureTime,
                excludedProviders = getExcludedProviders(configManager)
            )
        } else {
            Logger.log(StringDecoder.decode("BPCi"))
            EventObservable.error(Exception())
        }
    }
}
