package unnamed

import android.content.Context

import com.dravavo.app.activity.login.api.AuthApi
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.dravavo.app.entity.AuthResponse
import com.dravavo.app.entity.response.ForgotPasswordResponse

import crypto.strings.StringDecoder

import retrofit2.HttpException
import retrofit2.Response

@AppSingleton
class AuthService @ViewMember constructor(
    retrofitServiceBuilder: ApiClientFactory,
    configManager: ConfigManager,
    val context: Context,
    val localeResolver: LocaleResolver,
    val userAccountsInfoProvider: PaymentService
) {

    /**
     * All three clients share one interface and base URL and differ only by zone. getBaseUrl reads
     * only its argument, so it is usable during property initialization.
     */
    private val ssoApi: AuthApi = retrofitServiceBuilder.createApiForZone(AuthApi::class.java,
        getBaseUrl(configManager),
        Zone.SSO
    )
    private val authApi: AuthApi = retrofitServiceBuilder.createApiForZone(AuthApi::class.java,
        getBaseUrl(configManager),
        Zone.AUTH
    )

    private val accountApi: AuthApi = retrofitServiceBuilder.createApiForZone(AuthApi::class.java,
        getBaseUrl(configManager),
        Zone.ACCOUNT
    )

    /**
     * @return A [Map] of request body parameters for authorization code grant
     */
    fun buildLoginMap(code: String): Map<String, String> {
        return mapOf(
            StringDecoder.decode("PVCnr7") to StringDecoder.decode("PVCnrv"),
            StringDecoder.decode("PVCnrC") to code
        )
    }

    fun buildForgotPasswordMap(email: String): Map<String, String> {
        val locale = localeResolver.getLocale()
        return mapOf(
            StringDecoder.decode("PVCnrh") to StringDecoder.decode("PVCnDF"),
            StringDecoder.decode("PVCnDV") to email,
            StringDecoder.decode("PVCnDP") to locale
        )
    }
    /**
     * @return A [Map] of request body parameters for refreshing a token
     */
    fun buildRefreshTokenMap(refreshToken: String): Map<String, String> {
        // This decoded value is used twice: as the value of the first entry and as the key that
        // carries the token.
        val refreshTokenMapKey = StringDecoder.decode("PVCnDA")
        return mapOf(
            StringDecoder.decode("PVCnDY") to refreshTokenMapKey,
            refreshTokenMapKey to refreshToken
        )
    }

    /**
     * @return A [Map] of request body parameters for switching the account
     */
    fun buildSwitchAccountMap(userId: String): Map<String, String> {
        return MapUtils.singletonMap(StringDecoder.decode("PVCnDO"), userId)
    }

    fun getSSOUserDetails(emailId: String): UpstreamObservable<Response<SSOUserDetailsResponse>> {
        val clientId = IntentLauncher.getClientId(context)
        return ssoApi.getSSOUserDetails(emailId, clientId)
    }

    private fun getBaseUrl(configManager: ConfigManager): String {
        return configManager.getFullUrl(UrlType.AUTH).concatenateString(StringDecoder.decode("PVCnDT"))
    }

    /**
     * Processes the response of a [grantToken] or [passwordLogin] network request.
     * Returns the body of [authHttpResponse] through [AuthResponse]
     * @param authHttpResponse the result of a [grantToken] or [passwordLogin] call.
     * @return An [AuthResponse] object containing [AuthResponse.accessToken]
     * and [AuthResponse.refreshToken]
     */
    // if we are logging in via email/password, we have a username that we should set here.
    // if logging in via auth token, the username is not passed and should already be set
    @Throws(HttpException::class)
    private fun extractAuthResponse(
        authHttpResponse: Response<AuthResponse>,
        username: String = StringDecoder.decode("PVCnro")
    ): AuthResponse {
        val authResponse: AuthResponse? = authHttpResponse.body()
        // A successful status with a null body is also treated as a failure, and the HttpException
        // carries the whole response.
        if (!authHttpResponse.isSuccessful || authResponse == null) {
            throw HttpException(authHttpResponse)
        } else {
            // Only a non-empty username overwrites the one on the response, so the token-grant
            // path keeps any name already there.
            if (username.isNotEmpty()) {
                authResponse.setUsername(username)
            }
            // This is invoked before the response is returned. An exception from it escapes, so no
            // AuthResponse is returned.
            userAccountsInfoProvider.updateLinkedAccounts(
                authResponse.getLinkedUserAccountsIds(),
                authResponse.getAccessToken()
            ).execute()
            return authResponse
        }
    }

    fun grantToken(authorizationCode: String): LogoutSingle<AuthResponse> {
        // No username is passed, so the default applies and the response's username is left
        // unchanged.
        return authApi.grantToken(buildLoginMap(authorizationCode))
            .map { extractAuthResponse(it) }
    }

    fun passwordLogin(loginMap: Map<String, String>, userName: String): LogoutSingle<AuthResponse> {
        return authApi.passwordLogin(loginMap)
            .map { extractAuthResponse(it, userName) }
    }

    fun forgotPassword(email: String): LogoutSingle<Response<ForgotPasswordResponse>> {
        return authApi.forgotPassword(buildForgotPasswordMap(email))
    }

    /**
     * Returns the raw Response: no success check and no linked-account update happen here, unlike
     * grantToken and passwordLogin.
     */
    fun refreshToken(refreshToken: String): LogoutSingle<Response<AuthResponse>> {
        return authApi.refreshToken(buildRefreshTokenMap(refreshToken))
    }

    fun switchAccount(userId: String): LogoutSingle<Response<AuthResponse>> {
        // Account switching goes through the ACCOUNT zone client, not the AUTH one.
        return accountApi.switchAccount(buildSwitchAccountMap(userId))
    }
}
