package renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.pVS9n1

import security.strings.StringDecoder

import java.io.IOException

import okhttp3.ResponseBody

import unnamed.JsonUtils
import unnamed.Logger

// Falls back to an error with default values when there is no body or it cannot be parsed.
fun getRailSatelliteError(errorBody: ResponseBody?): RailSatelliteError {
    // Starts from defaults so callers always get a non-null error, even with no body.
    var error = RailSatelliteError()
    try {
        errorBody?.let {
            error = JsonUtils.parseJson<RailSatelliteError>(it.string(), RailSatelliteError::class.java)
        }
    } catch (e: IOException) {
        Logger.error(e, StringDecoder.decode("WWDN") + e.message)
    }

    return error
}

/**
 * Compares against the decoded constant first, so a missing code falls back to the default and is
 * simply unequal.
 */
val RailSatelliteError.isBannedLocationError: Boolean
    get() = StringDecoder.decode("WWDxx") == code
