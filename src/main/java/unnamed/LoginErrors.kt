/*
 * Helpers for reading a LoginError: predicates that match its errorCode against fixed decoded
 * codes, a message getter with HTML rendering and a fallback, and a parser that turns an error
 * response body into a LoginError. The ERROR_CODE constants are decoded once when the object
 * initializes, while each predicate decodes its own literal on every call.
 */
package unnamed

import app.common.text.html.HtmlTextUtils
import com.dravavo.app.entity.LoginError
import crypto.strings.StringDecoder
import okhttp3.ResponseBody
import java.io.IOException

object LoginErrors {

    @JvmField
    val ERROR_CODE_A = StringDecoder.decode("PVCfkC")
    @JvmField
    val ERROR_CODE_B = StringDecoder.decode("PVCfkh")
    @JvmField
    val ERROR_CODE_C = StringDecoder.decode("PVCfHF")
    @JvmField
    val ERROR_CODE_D = StringDecoder.decode("PVCfHV")
    @JvmField
    val ERROR_CODE_E = StringDecoder.decode("PVCfHP")

    /**
     * A null error gives false; otherwise the decoded literal is compared with errorCode by
     * equals.
     */
    @JvmStatic
    fun hasErrorCodeA(loginError: LoginError?) =
        loginError != null
            && StringDecoder.decode("PVCfHY") == loginError.errorCode

    @JvmStatic
    fun hasErrorCodeB(loginError: LoginError?) =
        loginError != null
            && StringDecoder.decode("PVCfHA") == loginError.errorCode

    @JvmStatic
    fun hasErrorCodeC(loginError: LoginError?) =
        loginError != null
            && StringDecoder.decode("PVCfHO") == loginError.errorCode

    @JvmStatic
    fun hasErrorCodeD(loginError: LoginError?) =
        loginError != null
            && StringDecoder.decode("PVCfHB") == loginError.errorCode

    @JvmStatic
    fun hasErrorCodeE(loginError: LoginError?) =
        loginError != null
             && StringDecoder.decode("PVCfHk") == loginError.errorCode

    @JvmStatic
    fun getDecodedMessage(loginError: LoginError): String {
        // A null or empty localizedMessage falls back to the decoded default text; otherwise the
        // message is parsed as HTML in DEFAULT mode.
        return if (!loginError.localizedMessage.isNullOrEmpty()) {
            HtmlTextUtils.fromHtml(loginError.localizedMessage, HtmlTextUtils.Mode.DEFAULT)
        } else {
            StringDecoder.decode("PVCfHR")
        }
    }

    @JvmStatic
    fun parseLoginError(errorBody: ResponseBody?): LoginError? =
        if (errorBody != null) {
            // ResponseBody.string() reads and consumes the whole body, so the body must not have
            // been read before this call.
            try {
                RetrofitConverterFactory
                    .fromJson(errorBody.string(), LoginError::class.java)
            } catch (e: IOException) {
                // Only IOException is caught here; it is logged with its message, and the method
                // then returns null, the same result as a null body.
                Logger2.log.error(e, MessageFormatter.concat(StringDecoder.decode("PVCfH8"), e.message))
                null
            }
        } else {
            null
        }

    // The checks under the names that the login presenter calls, one for each of the codes above.

    @JvmStatic
    fun displayMessage(loginError: LoginError): String = getDecodedMessage(loginError)

    /**
     * Each alias forwards to its hasErrorCode counterpart, so the null check and the code
     * comparison stay in one place.
     */
    @JvmStatic
    fun isAccountLocked(loginError: LoginError?) = hasErrorCodeA(loginError)

    @JvmStatic
    fun isDisambiguationError(loginError: LoginError?) = hasErrorCodeB(loginError)

    @JvmStatic
    fun hasInlineMessage(loginError: LoginError?) = hasErrorCodeC(loginError)

    @JvmStatic
    fun hasErrorData(loginError: LoginError?) = hasErrorCodeD(loginError)
}
