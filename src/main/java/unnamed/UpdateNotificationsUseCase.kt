/*
 * Calls the notification inbox service through Retrofit: a PUT to the inbox root marks items, and
 * a GET fetches one item by id. Every call builds its client anew from the current configuration
 * and sign-in, so a changed base URL or token applies to the next call. The Call-returning methods
 * leave running the call to the caller; execute sends synchronously inside a Single.
 */
package unnamed

import com.dravavo.app.entity.notifications.NotificationUpdateRequest
import com.dravavo.app.entity.response.NotificationInboxUpdateResponse
import com.dravavo.app.entity.response.NotificationItemsResponse
import com.dravavo.app.enums.ConfigKey
import com.dravavo.app.manager.AuthManager
import com.dravavo.app.manager.ConfigManager2
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.OkHttpClient
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The notification service's inbox calls for one item: marking items read and fetching one by id,
 * made for the signed-in user.
 */
class UpdateNotificationsUseCase(private val configManager: ConfigManager2, private val authManager: AuthManager) {

    private interface InboxApi {
        /**
         * The dot resolves to the base URL itself, which api() makes end in a slash.
         */
        @PUT(".")
        fun update(@Body request: NotificationUpdateRequest): Call<NotificationInboxUpdateResponse>

        @GET("{id}")
        fun item(@Path("id") id: String): Call<NotificationItemsResponse>
    }

    private fun api(): InboxApi {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = authManager.authResponse?.accessToken
            val request = chain.request().newBuilder()
            // Without a token the request still goes out, just without an Authorization header.
            if (token != null) {
                request.header("Authorization", "Bearer $token")
            }
            chain.proceed(request.build())
        }.build()
        // Response fields that the models lack are ignored instead of failing the parse.
        val mapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        // Retrofit requires a base URL that ends in a slash, so one is appended to the configured
        // URI.
        return Retrofit.Builder()
            .baseUrl(configManager.getUri(ConfigKey.NOTIFICATION_SVC, "inboxItemsUri") + "/")
            .client(client)
            .addConverterFactory(JacksonConverterFactory.create(mapper))
            .build()
            .create(InboxApi::class.java)
    }

    fun updateNotifications(request: NotificationUpdateRequest): Call<NotificationInboxUpdateResponse> = api().update(request)

    fun fetchNotification(notificationId: String): Call<NotificationItemsResponse> = api().item(notificationId)

    /** Sends the update when subscribed; the service's response as it came. */
    fun execute(request: NotificationUpdateRequest): Single<Response<NotificationInboxUpdateResponse>> =
        Single.fromCallable { updateNotifications(request).execute() }
}
