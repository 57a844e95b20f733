/*
 * Returns the raw Retrofit Response, so callers check isSuccessful and the status before reading
 * the body.
 */
package unnamed

import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import io.reactivex.Observable
import retrofit2.Response

/**
 * Looks up the SSO set-up of an email address.
 */
interface SsoService {
    fun getSsoDetails(email: String): Observable<Response<SSOUserDetailsResponse>>
}
