/*
 * Turns TransitRequestParams into a TransitApi call. The mode, departure time and excluded
 * providers are derived here, and the base URL is built once from config plus a decoded suffix.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.ahWkf0

import com.travel.app.trips.network.model.transit.TransitEstimatesResponse

import com.dravavo.app.connection.request.params.TransitRequestParams

import util.text.StringDecoder

import org.joda.time.format.ISODateTimeFormat

import retrofit2.Response

import unnamed.ConfigKey
import unnamed.FeatureFlags
import unnamed.Logger2
import unnamed.RxSingle
import unnamed.ServiceBuilder

class TransitService(builder: ServiceBuilder, configManager: FeatureFlags) {

    private val transitApi: TransitApi = builder.create(TransitApi::class.java, configManager.getUrl(ConfigKey.TRANSIT_URL) + StringDecoder.decode("1hlH"))

    /**
     * An excluded provider is sent only while the transit provider flag is off; otherwise null
     * omits the parameter.
     */
    private fun getExcludedProviders(configManager: FeatureFlags) = when {
        !configManager.isTransitProviderEnabled() -> StringDecoder.decode("1hlv").lowercase()
        else -> null
    }

    /**
     * Uses the configManager passed to this call for the exclusion flag, not the one given to the
     * constructor.
     */
    fun getTransitEstimates(requestParams: TransitRequestParams, configManager: FeatureFlags): RxSingle<Response<TransitEstimatesResponse>> {
        val originPlace = requestParams.origin
        val destinationPlace = requestParams.destination

        if (originPlace != null && destinationPlace != null) {
            // Formatted as ISO 8601 with milliseconds and offset; a null time stays null and is
            // omitted.
            val departureDate = requestParams.departureTime?.let { ISODateTimeFormat.dateTime().print(it) }
            // The enum name is lowercased, and a decoded default is used when no mode is set.
            val transitMode = requestParams.transitMode?.name?.lowercase() ?: StringDecoder.decode("1hlb")
            return transitApi.getTransitEstimates(transitMode,
                originPlace.latitude,
                originPlace.longitude,
                destinationPlace.latitude,
                destinationPlace.longitude,
                departureDate,
                getExcludedProviders(configManager))
        }

        // A missing origin or destination makes no request; it logs and returns a single that
        // fails with a bare Exception.
        Logger2.instance.logMessage(StringDecoder.decode("1hl6"))
        return RxSingle.error(Exception())
    }
}
