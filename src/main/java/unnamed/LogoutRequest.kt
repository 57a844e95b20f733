package unnamed

import android.content.Context
import app.core.di.session.AssistMeSessionProvider
import com.dravavo.app.entity.notifications.FcmToken
import com.dravavo.app.service.logout.LogoutApi
import okhttp3.OkHttpClient

class LogoutRequest(
    val authToken: String,
    val fcmToken: String,
    val encodedAuthToken: String
) {
    /**
     * creates [LogoutApi] with [LogoutRequest.authToken] in creates context
     */
    fun logoutApiSingle(ctx: Context): LogoutSingle<LogoutApi> = LogoutSingle.fromCallable {
        val component = AssistMeSessionProvider.componentOf(ctx)
        val endpoints = component.endpointConfig()
        val retrofitFactory = component.retrofitFactory()
        val client: OkHttpClient = retrofitFactory.newClientBuilder()
            .addInterceptor(AuthInterceptor(authToken))
            .build()
        retrofitFactory.createRetrofit(endpoints.urlFor(ServiceType.LOGOUT), client, SerializationMode.DEFAULT)
            .create(LogoutApi::class.java)
    }

    /**
     * With a blank FCM token only logout runs; otherwise the token is removed first, and a removal
     * failure skips logout entirely.
     */
    fun logout(api: LogoutApi): LogoutCompletable = if (fcmToken.isBlank()) {
        api.logout(encodedAuthToken)
    } else {
        api.removeToken(FcmToken(fcmToken)).andThen(api.logout(encodedAuthToken))
    }
}
