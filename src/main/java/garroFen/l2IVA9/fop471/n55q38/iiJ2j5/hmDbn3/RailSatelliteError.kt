/*
 * Models a rail API error payload with fields mapped from snake_case JSON keys, and converts an
 * optional HTTP error body into it. A null body or an IOException while reading yields a
 * default-constructed instance instead, and the extension matches the code against one decoded
 * constant.
 */
package garroFen.l2IVA9.fop471.n55q38.iiJ2j5.hmDbn3

import com.fasterxml.jackson.annotation.JsonProperty

import okhttp3.ResponseBody

import util.strings.StringDecoder

import com.travel.mobile.api.ApiModel

import unnamed.JsonParser
import unnamed.Logger

import java.io.IOException

data class RailSatelliteError(
    @JsonProperty("error_code")
    val code: String = StringDecoder.decode("hlo"),
    @JsonProperty("error_description")
    val description: String = StringDecoder.decode("hlo"),
    @JsonProperty("localized_message")
    val localizedMessage: String = StringDecoder.decode("hlo"),
    @JsonProperty("title")
    val title: String = StringDecoder.decode("hlo"),
    @JsonProperty("origin")
    val origin: String = StringDecoder.decode("hlo"),
    @JsonProperty("destination")
    val destination: String = StringDecoder.decode("hlo"),
    @JsonProperty("custom_route_message")
    val customRouteMessage: String = StringDecoder.decode("hlo"),
) : ApiModel

fun getRailSatelliteError(errorBody: ResponseBody?): RailSatelliteError {
    try {
        errorBody?.let {
            // string() reads the whole body at once; parse exceptions other than IOException are
            // not caught here and propagate to the caller.
            return JsonParser.parseJson(it.string(), RailSatelliteError::class.java)
        }
    } catch (ioe: IOException) {
        Logger.e(ioe, StringDecoder.decode("hlh5") + ioe.message)
    }
    // Reached for a null body or after a read failure has been logged.
    return RailSatelliteError()
}

fun RailSatelliteError.isBannedLocationError(): Boolean {
    return StringDecoder.decode("hlhb") == code
}
