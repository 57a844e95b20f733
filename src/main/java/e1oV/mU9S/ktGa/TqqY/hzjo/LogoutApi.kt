package e1oV.mU9S.ktGa.TqqY.hzjo

import com.dravavo.app.entity.notifications.FcmToken
import gb.b_2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Retrofit builds the calls from these annotations; each returns a b_2 that the caller subscribes
 * to.
 */
interface LogoutApi {
    @PUT("notification-delivery-service/v1/remove-fcm-token")
    fun removeToken(@Body token: FcmToken): b_2

    /**
     * encoded = true sends the token as given, so it must already be URL-safe.
     */
    @GET("auth/v1/logout")
    fun logout(@Query("dravavo_authtoken", encoded = true) authToken: String): b_2
}
