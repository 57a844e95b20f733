/*
 * Builds a rail error from an HTTP error body, falling back to a default-valued error, and checks
 * whether an error's code equals a decoded constant.
 */
@file:JvmName("RailSatelliteErrorKt")

package ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.favv43

import protection.strings.StringDecoder

import java.io.IOException

import okhttp3.ResponseBody

import unnamed.JsonUtil
import unnamed.ZH5

fun getRailSatelliteError(errorBody: ResponseBody?): RailSatelliteError {
    if (errorBody != null) {
        try {
            return JsonUtil.parseJson(errorBody.string(), RailSatelliteError::class.java)
        } catch (e: IOException) {
            // Only an IOException is caught here. It is passed, with its message, to ZH5.a.z, and
            // control then falls through to the default.
            ZH5.a.z(e, StringDecoder.decode("ZZ9R") + e.message)
        }
    }
    // This is reached for a null body or a caught failure.
    return RailSatelliteError()
}

fun RailSatelliteError.isBannedLocationError() =
    StringDecoder.decode("ZZ9d").equals(code)
