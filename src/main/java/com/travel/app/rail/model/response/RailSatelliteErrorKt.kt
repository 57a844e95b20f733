@file:JvmName("RailSatelliteErrorKt")

package com.travel.app.rail.model.response

import stringcodec.runtime.StringDecoder

import java.io.IOException

import okhttp3.ResponseBody

import unnamed.Logger
import unnamed.parseJson

// Falls back to an error holding the default values when the body is missing or unreadable.
fun getRailSatelliteError(errorBody: ResponseBody?): RailSatelliteError {
    try {
        if (errorBody != null) {
            // The body can be read only once; a parse failure other than IOException is not caught
            // here.
            return errorBody.string().parseJson(RailSatelliteError::class.java)
        }
    } catch (io: IOException) {
        Logger.error(io, StringDecoder.decode("UYb") + io.message)
    }
    // Reached both for a null body and after a read failure.
    return RailSatelliteError()
}

/**
 * Only the error code is compared; the other fields play no part.
 */
fun RailSatelliteError.isBannedLocationError() = StringDecoder.decode("UY1") == this.code
