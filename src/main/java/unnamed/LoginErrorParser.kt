/*
 * parse reads an error body into a LoginError with a mapper that skips unknown fields; the other
 * helpers and extensions read that result.
 */
package unnamed

import com.dravavo.app.entity.LoginError
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.ResponseBody

/**
 * Reads the back end's login errors.
 */
object LoginErrorParser {
    private val mapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /** Null when the body is not a login error. */
    @JvmStatic
    fun parse(body: ResponseBody): LoginError? =
        try {
            // string() reads the whole body and consumes it, so the body cannot be read again. Any
            // read or JSON failure yields null.
            mapper.readValue(body.string(), LoginError::class.java)
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    fun isDisplayable(loginError: LoginError): Boolean = !loginError.error.isNullOrEmpty()

    @JvmStatic
    fun displayMessage(loginError: LoginError): String = loginError.error.orEmpty()
}

fun LoginError.displayMessage(): String = LoginErrorParser.displayMessage(this)

fun LoginError.requiresAlert(): Boolean = alert

fun LoginError.isSuccessCode(): Boolean = success

fun ResponseBody?.toLoginError(): LoginError? = this?.let { LoginErrorParser.parse(it) }
