/*
 * Reads an HTTP error body into RailSatelliteError and checks its code against one decoded value.
 */
package com.dravavo.app.rail.model.response

import json.JsonMappers

import logging.Logger

import com.google.android.gms.internal.measurement.a2_2

import protection.strings.EncodedStrings

import java.io.IOException

import okhttp3.ResponseBody

/**
 * A null body yields an all-default error, and so does an IOException from reading or parsing the
 * body, after that exception is logged.
 */
fun getRailSatelliteError(errorBody: ResponseBody?): RailSatelliteError {
    if (errorBody != null) {
        try {
            val errorString = errorBody.string()
            return JsonMappers.mapper.readValue(errorString, RailSatelliteError::class.java)
        } catch (e: IOException) {
            Logger.instance.error(e, a2_2.b(EncodedStrings.decode("26588"), e.message))
        }
    }
    return RailSatelliteError()
}

fun RailSatelliteError.isBannedLocationError(): Boolean = EncodedStrings.decode("26590") == this.code
