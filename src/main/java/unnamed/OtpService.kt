/*
 * Runs the one-time-code generate and verify calls over its own Retrofit client. begin stores the
 * token and clears the captured cookies. generateOtp and verifyOtp then send that token as a form
 * field, and cookies() returns a snapshot of every cookie their responses set. The API is built on
 * first use, with a cookie jar that records cookies but never sends any.
 */
package unnamed

import android.content.Context
import com.dravavo.app.activity.login.api.AuthApiClient
import com.dravavo.app.activity.login.api.response.AuthGenerateOTPResponse
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The one-time-code calls of the multi-factor check, on the auth service (AuthApiClient's base
 * URL). The codes are for the login that the login error's token names; the cookies that the
 * service sets when a code is verified go with the login that follows.
 */
class OtpService(context: Context) {

    interface OtpApi {
        @FormUrlEncoded
        @POST("auth/v1/otp/generate")
        suspend fun generateOtp(@Field("token") token: String?): Response<AuthGenerateOTPResponse>

        @FormUrlEncoded
        @POST("auth/v1/otp/verify")
        suspend fun verifyOtp(@Field("token") token: String?, @Field("otp") otpCode: Int): Response<Unit>
    }

    /**
     * Maps each cookie name to its value, so a later cookie with the same name overwrites the
     * earlier one; it is concurrent because the jar writes during calls while cookies() may read.
     */
    private val cookies = ConcurrentHashMap<String, String>()

    private var token: String? = null

    /**
     * Built on first call, which is when AuthApiClient.baseUrl is read. Its OkHttpClient comes
     * from a fresh builder, so it has none of the other clients' interceptors.
     */
    private val api: OtpApi by lazy {
        val cookieJar = object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                cookies.forEach { this@OtpService.cookies[it.name] = it.value }
            }

            // Sends no cookies, so every call goes out without the ones captured earlier.
            override fun loadForRequest(url: HttpUrl): List<Cookie> = emptyList()
        }
        Retrofit.Builder()
            .baseUrl(AuthApiClient.baseUrl(context))
            .client(OkHttpClient.Builder().cookieJar(cookieJar).build())
            .addConverterFactory(JacksonConverterFactory.create(RetrofitConverterFactory.MAPPER))
            .build()
            .create(OtpApi::class.java)
    }

    /** A new check, for the login that the token names. */
    fun begin(token: String?) {
        this.token = token
        // Clearing here keeps an earlier check's cookies out of cookies().
        cookies.clear()
    }

    /**
     * The token from begin goes in the form; before begin, or with a null token, Retrofit leaves
     * that field out.
     */
    suspend fun generateOtp(): Response<AuthGenerateOTPResponse> = api.generateOtp(token)

    suspend fun verifyOtp(otpCode: Int): Response<Unit> = api.verifyOtp(token, otpCode)

    fun cookies(): Map<String, String> = HashMap(cookies)
}
