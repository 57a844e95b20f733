/*
 * Turns an HTTP error body into a RailSatelliteError and tests its code against one decoded
 * constant.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.ic96K5

import java.io.IOException

import okhttp3.ResponseBody

import security.strings.StringDecoder

import unnamed.JsonUtils
import unnamed.Log

/**
 * On a null body, or on an IOException that is logged, this returns a default instance. OkHttp's
 * string() consumes the body, so it can be read only once.
 */
fun getRailSatelliteError(errorBody: ResponseBody?): RailSatelliteError {
    if (errorBody != null) {
        try {
            return JsonUtils.parseJson(errorBody.string(), RailSatelliteError::class.java) as RailSatelliteError
        } catch (e: IOException) {
            Log.logger.error(e, StringDecoder.decode("DuDQ") + e.message)
        }
    }

    return RailSatelliteError()
}

fun RailSatelliteError.isBannedLocationError(): Boolean {
    return StringDecoder.decode("DuDz") == code
}
