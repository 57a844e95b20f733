package com.dravavo.app.service.logout

import com.dravavo.app.entity.notifications.FcmToken
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Retrofit builds the calls from these annotations; each returns a Completable that the caller subscribes
 * to.
 */
interface LogoutApi {
    @PUT("notification-delivery-service/v1/remove-fcm-token")
    fun removeToken(@Body token: FcmToken): Completable

    /**
     * encoded = true sends the token as given, so it must already be URL-safe.
     */
    @GET("auth/v1/logout")
    fun logout(@Query("dravavo_authtoken", encoded = true) authToken: String): Completable
}
