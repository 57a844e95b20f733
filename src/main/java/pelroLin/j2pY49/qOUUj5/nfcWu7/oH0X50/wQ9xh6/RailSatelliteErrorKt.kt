@file:JvmName("RailSatelliteErrorKt")

package pelroLin.j2pY49.qOUUj5.nfcWu7.oH0X50.wQ9xh6

import java.io.IOException

import protect.strings.StringDecoder

import okhttp3.ResponseBody

import unnamed.JsonParser
import unnamed.Logger

// Parses the error body; falls back to default values when it is missing or unreadable.
fun getRailSatelliteError(errorBody: ResponseBody?): RailSatelliteError {
    if (errorBody != null) {
        try {
            // The body can be read only once, so it is not reused after this call.
            return JsonParser.parseJson(errorBody.string(), RailSatelliteError::class.java)
        } catch (e: IOException) {
            Logger.log(e, StringDecoder.decode("hR4") + e.message)
        }
    }
    // This is reached when the body is null or reading it threw an IOException.
    return RailSatelliteError()
}

/**
 * True only when the error code equals the decoded constant.
 */
fun RailSatelliteError.isBannedLocationError(): Boolean {
    return StringDecoder.decode("hRB") == code
}
