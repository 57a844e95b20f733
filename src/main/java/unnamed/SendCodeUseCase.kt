/*
 * Makes two service calls in order, handing over the login error's token and then asking for the
 * code; a non-2xx reply is thrown as HttpException to the calling coroutine.
 */
package unnamed

import com.dravavo.app.entity.LoginErrorData
import retrofit2.HttpException

/** Sends the first code of the multi-factor check that a login error's data asks for. */
class SendCodeUseCase(private val otpService: OtpService) {

    /** A code that the service did not send fails with the response. */
    suspend operator fun invoke(data: LoginErrorData) {
        otpService.begin(data.token)
        val response = otpService.generateOtp()
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
    }
}
