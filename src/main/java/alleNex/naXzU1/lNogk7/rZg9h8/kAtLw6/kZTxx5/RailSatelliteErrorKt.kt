/*
 * Parses a rail error from an HTTP error body and checks it for one specific code.
 */
@file:JvmName("RailSatelliteErrorKt")

package alleNex.naXzU1.lNogk7.rZg9h8.kAtLw6.kZTxx5

import util.strings.StringDecoder
import java.io.IOException
import okhttp3.ResponseBody
import unnamed.JsonHelper
import unnamed.Logger

fun RailSatelliteError.isBannedLocationError() = StringDecoder.decode("PuPE") == code

fun getRailSatelliteError(errorBody: ResponseBody?): RailSatelliteError {
    // This default error is returned when the body is null or reading it throws IOException.
    var data = RailSatelliteError()

    try {
        errorBody?.let {
            // string() consumes the body, so a second read would fail.
            data = JsonHelper.parseJson(it.string(), RailSatelliteError::class.java)
        }
    } catch (e: IOException) {
        Logger.error(e, StringDecoder.decode("PuPC") + e.message)
    }

    return data
}
