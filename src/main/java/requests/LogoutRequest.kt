/*
 * Builds an authenticated logout API client and uses it to log the user out, removing a push token
 * first when one is set. logoutApiSingle assembles the service from the session component's remote
 * config and client factory, adding an AuthInterceptor that carries authToken. Its result feeds
 * logout, which sends encodedAuthToken.
 */
package requests

import android.content.Context
import unnamed.AssistMeSessionProvider
import com.dravavo.app.entity.notifications.FcmToken
import com.dravavo.app.service.logout.LogoutApi
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.OkHttpClient
import unnamed.AuthInterceptor
import unnamed.RetrofitConverterFactory

class LogoutRequest(
    val authToken: String,
    val fcmToken: String,
    val encodedAuthToken: String
) {
    /**
     * creates [LogoutApi] with [LogoutRequest.authToken] in creates context
     */
    fun logoutApiSingle(ctx: Context): Single<LogoutApi> = Single.fromCallable {
        // fromCallable defers this block until subscription, so each subscription builds a fresh
        // client and service.
        val component = AssistMeSessionProvider.componentOf(ctx)
        val endpoints = component.getRemoteConfig()
        val retrofitFactory = component.getApiClientFactory()
        val client: OkHttpClient = retrofitFactory.createClientBuilder()
            .addInterceptor(AuthInterceptor(authToken))
            .build()
        retrofitFactory.buildRetrofit(endpoints.getApiBaseUrl(), client, RetrofitConverterFactory.DEFAULT_MAPPER)
            .create(LogoutApi::class.java)
    }

    /**
     * A blank fcmToken skips token removal; otherwise andThen starts logout only after removeToken
     * completes, so a failed removal ends the chain without logging out.
     */
    fun logout(api: LogoutApi): Completable = if (fcmToken.isBlank()) {
        api.logout(encodedAuthToken)
    } else {
        api.removeToken(FcmToken(fcmToken)).andThen(api.logout(encodedAuthToken))
    }
}
