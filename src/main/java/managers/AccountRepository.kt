/*
 * Exposes a Retrofit interface whose one POST call sends a string-keyed map as the request body
 * and yields the resulting AuthResponse once through an RxJava Single.
 */
package managers

import com.dravavo.app.entity.AuthResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** The user's accounts at the back end: switching the session to another of them. */
class AccountRepository(val api: AccountApi) {

    interface AccountApi {
        /** The session of the account whose user id the request names ("userId"). */
        @POST("auth/switch-account")
        fun switchAccount(@Body request: Map<String, String?>): Single<AuthResponse>
    }
}
