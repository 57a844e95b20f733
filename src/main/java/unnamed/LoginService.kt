/*
 * forgotPassword returns a Single of one ForgotPasswordResponse or an error.
 */
package unnamed

import io.reactivex.Single

/**
 * The back end's password calls.
 */
interface LoginService {
    fun forgotPassword(email: String): Single<ForgotPasswordResponse>
}
