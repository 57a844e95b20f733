/*
 * Turns TransitRequestParams into a call on TransitApi. It checks for both endpoints, formats the
 * departure time and picks the transit mode name. It also decides, from flags passed with each
 * call, whether to send a provider exclusion list.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0

import com.dravavo.app.connection.request.params.TransitRequestParams
import java.util.Locale
import app.mobile.travel.data.network.response.transit.TransitEstimates
import org.joda.time.format.ISODateTimeFormat
import common.text.StringDecoder
import retrofit2.Response
import unnamed.ApiBuilder
import unnamed.FeatureFlags
import unnamed.ConfigKeys
import unnamed.Log
import unnamed.RxObservable

class TransitService(builder: ApiBuilder, configManager: FeatureFlags) {

    private val transitApi: TransitApi =
        builder.create(TransitApi::class.java, configManager.getStringValue(ConfigKeys.TRANSIT_SERVICE_URL) + StringDecoder.decode("3DI9"))

    /**
     * Returns null when exclusion is disabled, which leaves exclude_provider out of the request.
     */
    private fun getExcludedProviders(configManager: FeatureFlags): String? =
        if (!configManager.isExclusionDisabled()) {
            StringDecoder.decode("3DIp").lowercase(Locale.ROOT)
        } else null

    /**
     * The configManager given here drives only the exclusion setting; the URL comes from the one
     * passed to the constructor.
     */
    fun getTransitEstimates(
        requestParams: TransitRequestParams, configManager: FeatureFlags
    ): RxObservable<Response<TransitEstimates>> {
        val origin = requestParams.origin
        val destination = requestParams.destination
        // If either endpoint is missing, no request is made, a warning is logged and the stream
        // fails at once with a plain Exception.
        if (origin == null || destination == null) {
            Log.w(StringDecoder.decode("3DIB"))
            return RxObservable.error(Exception())
        }
        // Joda's dateTime() prints the full ISO form with milliseconds and zone offset,
        // yyyy-MM-dd'T'HH:mm:ss.SSSZZ; a null time stays null.
        val departureTime = requestParams.departureTime?.let {
            ISODateTimeFormat.dateTime().print(it)
        }
        // The enum name is lowercased with Locale.ROOT so that device locale rules cannot change
        // the path segment. A null mode falls back to a fixed default.
        return transitApi.getTransitEstimates(
            requestParams.transitMode?.name?.lowercase(Locale.ROOT) ?: StringDecoder.decode("3DIr"),
            origin.latitude,
            origin.longitude,
            destination.latitude,
            destination.longitude,
            departureTime,
            getExcludedProviders(configManager)
        )
    }
}
