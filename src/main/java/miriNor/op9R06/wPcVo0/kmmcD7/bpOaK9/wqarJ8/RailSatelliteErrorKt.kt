/*
 * Reads an error body into a RailSatelliteError, falls back to a default instance when the body is
 * null or reading fails, and checks the error for a banned-location code.
 */
@file:JvmName("RailSatelliteErrorKt")

package miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.wqarJ8

import java.io.IOException

import okhttp3.ResponseBody

import security.strings.StringDecoder

import unnamed.Converter
import unnamed.Logger

fun getRailSatelliteError(errorBody: ResponseBody?): RailSatelliteError {
    return try {
        errorBody?.let {
            // OkHttp's string() consumes the body, so it can be read only once.
            val errorJson = it.string()
            val errorObject = Converter.parseJson(errorJson, RailSatelliteError::class.java)
            errorObject as RailSatelliteError
        } ?: RailSatelliteError()
    } catch (e: IOException) {
        Logger.error(e, StringDecoder.decode("rrH2") + e.message)
        RailSatelliteError()
    }
}

fun RailSatelliteError.isBannedLocationError(): Boolean {
    return code == StringDecoder.decode("rrHJ")
}
