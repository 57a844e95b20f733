package app.rail.model.response

import crypto.StringDecoder
import java.io.IOException
import okhttp3.ResponseBody
import unnamed.Logger2
import unnamed.RetrofitConverterFactory
import unnamed.StringFormatter

/**
 * @return [RailSatelliteError] parsed from the given error body, or a default one if it is missing or unreadable
 */
fun getRailSatelliteError(errorBody: ResponseBody?): RailSatelliteError {
    // A null body skips parsing and falls through to the default error, so callers never receive
    // null.
    if (errorBody != null) {
        try {
            return RetrofitConverterFactory.parseJson(errorBody.string(), RailSatelliteError::class.java)
        } catch (e: IOException) {
            // Only IOException is caught; the read or parse failure is logged and the default
            // error is returned instead.
            Logger2.error(e, StringFormatter.format(StringDecoder.decode("VjVV"), e.message))
        }
    }
    return RailSatelliteError()
}

/**
 * @return true if the error code indicates a banned location error
 */
fun RailSatelliteError.isBannedLocationError(): Boolean {
    return StringDecoder.decode("VjVY") == code
}
