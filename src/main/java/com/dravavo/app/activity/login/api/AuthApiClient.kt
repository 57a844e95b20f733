/*
 * Implements the login, password reset, SSO lookup and token exchange on one lazily built Retrofit
 * AuthApi. Calls whose Retrofit type hands back a whole Response are checked here and turned into
 * HttpException errors when refused or empty, so callers see only a body or a failure. The base
 * URL comes from a private preference, with a local default.
 */
package com.dravavo.app.activity.login.api

import android.content.Context
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.dravavo.app.entity.AuthResponse
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import unnamed.ForgotPasswordResponse
import unnamed.LoginApi
import unnamed.LoginService
import unnamed.RetrofitConverterFactory
import unnamed.SsoService
import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.mR5J21.AuthRepository

/**
 * The login's back-end calls through AuthApi, on the base URL of the environment settings.
 */
class AuthApiClient(context: Context) : LoginApi, LoginService, SsoService, AuthRepository {

    /** Made at the first call, so that the setting is read when the login starts. */
    private val authApi: AuthApi by lazy {
        // Built once, so a later change to base_url_override only shows in a new client.
        Retrofit.Builder()
            .baseUrl(baseUrl(context))
            .client(OkHttpClient())
            .addConverterFactory(JacksonConverterFactory.create(RetrofitConverterFactory.MAPPER))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(AuthApi::class.java)
    }

    /** A refused login, or one without a body, fails with the response in an HttpException. */
    override fun login(loginMap: Map<String, String?>, username: String): Single<AuthResponse> =
        authApi.passwordLogin(loginMap.filterValues { it != null }.mapValues { it.value!! })
            .map { response ->
                val authResponse = response.body()
                if (!response.isSuccessful || authResponse == null) {
                    throw HttpException(response)
                }
                authResponse
            }

    /** The authorization code grant (as AuthService.buildLoginMap makes it); a refusal fails as login does. */
    override fun exchangeToken(token: String): io.reactivex.rxjava3.core.Single<AuthResponse> =
        io.reactivex.rxjava3.core.Single.fromCallable {
            val response = authApi.grantToken(mapOf("grant_type" to "authorization_code", "code" to token)).execute()
            response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
        }

    override fun forgotPassword(email: String): Single<ForgotPasswordResponse> =
        authApi.forgotPassword(mapOf(FIELD_EMAIL to email))

    override fun getSsoDetails(email: String): Observable<Response<SSOUserDetailsResponse>> =
        authApi.getSSOUserDetails(email)

    companion object {
        const val FIELD_EMAIL = "email"
        private const val PREFS = "environment_settings"
        private const val KEY_BASE_URL = "base_url_override"

        /** The setting base_url_override of the environment settings, else this machine. */
        @JvmStatic
        fun baseUrl(context: Context): String {
            val url = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_BASE_URL, null)
            // Retrofit's base URL must end with a slash for relative paths to resolve, so a stored
            // value without one gains it, while null or empty falls back to the default.
            return when {
                url.isNullOrEmpty() -> "http://localhost/"
                url.endsWith("/") -> url
                else -> "$url/"
            }
        }
    }
}
