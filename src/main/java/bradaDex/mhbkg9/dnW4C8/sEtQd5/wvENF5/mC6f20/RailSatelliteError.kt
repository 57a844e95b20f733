/*
 * Models an error body from a rail service and reads it from an HTTP response body. A readable
 * body is parsed into the error, while a null body or a read failure yields a default error whose
 * fields all take the same decoded default string.
 */
package bradaDex.mhbkg9.dnW4C8.sEtQd5.wvENF5.mC6f20

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.IOException

import okhttp3.ResponseBody

import unnamed.JsonUtils
import unnamed.Logger

import util.text.StringDecoder

import com.travel.app.model.ApiModel

data class RailSatelliteError(
    @JsonProperty("error_code")
    val code: String = StringDecoder.decode("BgX"),
    @JsonProperty("error_description")
    val description: String = StringDecoder.decode("BgX"),
    @JsonProperty("localized_message")
    val localizedMessage: String = StringDecoder.decode("BgX"),
    @JsonProperty("title")
    val title: String = StringDecoder.decode("BgX"),
    @JsonProperty("origin")
    val origin: String = StringDecoder.decode("BgX"),
    @JsonProperty("destination")
    val destination: String = StringDecoder.decode("BgX"),
    @JsonProperty("custom_route_message")
    val customRouteMessage: String = StringDecoder.decode("BgX")
) : ApiModel

// Falls back to an empty error when the body is missing or cannot be read.
fun getRailSatelliteError(errorBody: ResponseBody?): RailSatelliteError {
    if (errorBody != null) {
        try {
            // ResponseBody.string() consumes the body, so this body can be read only once.
            return JsonUtils.parseJson(errorBody.string(), RailSatelliteError::class.java)
        } catch (error: IOException) {
            Logger.error(error, StringDecoder.decode("BgO") + error.message)
        }
    }
    return RailSatelliteError()
}

/**
 * Matches the error code against one decoded constant, using case-sensitive string equality.
 */
val RailSatelliteError.isBannedLocationError get() = StringDecoder.decode("Bgo") == code
