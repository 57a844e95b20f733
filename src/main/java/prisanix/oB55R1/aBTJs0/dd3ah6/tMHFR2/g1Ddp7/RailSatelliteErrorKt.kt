/*
 * Turns an HTTP error body into a RailSatelliteError by reading it and handing the text to
 * JsonConverter. A null body or an IOException gives the default instance instead.
 */
@file:JvmName("RailSatelliteErrorKt")

package prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.g1Ddp7

import java.io.IOException

import okhttp3.ResponseBody

import strings.decoder.StringDecoder

import unnamed.JsonConverter
import unnamed.Logger

fun getRailSatelliteError(errorBody: ResponseBody?): RailSatelliteError {
    if (errorBody != null) {
        try {
            // OkHttp's string() consumes the body, so it cannot be read again afterwards.
            val jsonString: String = errorBody.string()
            return JsonConverter.parseJson(jsonString, RailSatelliteError::class.java)
        } catch (e : IOException) {
            // Only IOException is caught. It is logged, then control falls through to the default
            // return.
            Logger.error(e,
                StringDecoder.decode("mM0F") + e.message
            )
        }
    }
    return RailSatelliteError()
}

val RailSatelliteError.isBannedLocationError
    get() = StringDecoder.decode("mM01") == code
