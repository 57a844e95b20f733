/*
 * Builds a transit-estimate client once, at construction, from the configured transit service URL
 * plus a decoded suffix. It then turns a TransitRequestParams into that client's call arguments.
 * getTransitEstimates checks that both endpoints are present and returns an errored Single if
 * either is missing. Otherwise it formats the departure time as ISO text, lower-cases the mode,
 * and adds an excluded-providers value that depends on whether the session is a guest.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1

import com.dravavo.app.connection.request.params.TransitRequestParams

import java.util.Locale

import org.joda.time.format.ISODateTimeFormat

import util.text.StringDecoder

import retrofit2.Response

import com.travel.mobile.core.connection.model.transit.TransitEstimates

import unnamed.ApiBuilder
import unnamed.ConfigKey
import unnamed.Logger
import unnamed.Single
import unnamed.UserSession

class TransitService(builder: ApiBuilder, configManager: UserSession) {

    private val transitApi: TransitApi = builder.create(TransitApi::class.java, configManager.getString(ConfigKey.TRANSIT_SERVICE_URL) + StringDecoder.decode("ihqW"))

    /**
     * Signed-in sessions get a decoded, lower-cased value and guests get null. The session used
     * here is the one passed to each call, not the constructor's.
     */
    private fun getExcludedProviders(configManager: UserSession): String? =

    if (!configManager.isGuest) StringDecoder.decode("ihqU").toLowerCase(Locale.ROOT) else null

    fun getTransitEstimates(requestParams: TransitRequestParams, configManager: UserSession): Single<Response<TransitEstimates>> {
        val origin = requestParams.origin
        val destination = requestParams.destination
        // If either endpoint is missing, a warning is logged and an error Single comes back
        // without calling transitApi.
        if (origin == null || destination == null) {
            Logger.warn(StringDecoder.decode("ihqq"))
            return unnamed.Single.error(Exception())
        }

        // A null departure time stays null, so no time value is sent.
        val departureTimeString = requestParams.departureTime?.let {
            ISODateTimeFormat.dateTime().print(it)
        }

        // Locale.ROOT keeps the lower-casing the same on every device locale. When transitMode is
        // null, a decoded default is used.
        val modeString = requestParams.transitMode?.name?.toLowerCase(Locale.ROOT) ?: StringDecoder.decode("ihq1")

        return transitApi.getTransitEstimates(
            modeString,
            origin.latitude,
            origin.longitude,
            destination.latitude,
            destination.longitude,
            departureTimeString,
            getExcludedProviders(configManager))
    }
}
