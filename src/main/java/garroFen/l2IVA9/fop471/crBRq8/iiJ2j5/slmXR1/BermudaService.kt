/*
 * Builds a session-keyed web URL in three steps: it fetches an auth token, then a session key, and
 * then puts the session id and locale into a URL. It waits for an analytics tracking callback to
 * supply a path query parameter before emitting the finished string. The companion constants
 * expose decoded strings as static fields for Java callers.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1

import android.net.Uri

import util.strings.StringDecoder

import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.BermudaServiceResponse

import unnamed.AnalyticsTracker
import unnamed.AnalyticsUrls
import unnamed.AuthManager
import unnamed.ConfigKey
import unnamed.LocaleResolver
import unnamed.RxUtils
import unnamed.ServiceBuilder
import unnamed.Single
import unnamed.SingleEmitter
import unnamed.StringUtils
import unnamed.UriUtils
import unnamed.UserSession

class BermudaService(
    builder: ServiceBuilder,
    private val configManager: UserSession,
    private val authManager: AuthManager,
    private val localeResolver: LocaleResolver,
    private val analyticsManager: AnalyticsTracker
) {

    private val bermudaApi = builder.createService(
        BermudaApi::class.java, configManager.getServiceUrl(ConfigKey.BERMUDA)
    )

    fun getBermudaUrl(url: String): Single<String> {
        // The token call must succeed before the session key is requested, because the key request
        // runs inside flatMap.
        val bermudaMaybe: Single<BermudaServiceResponse> = RxUtils.unwrap(
            authManager.getToken()
                .flatMap { bermudaApi.getSessionKey() }
        )

        return bermudaMaybe.flatMap { bermudaServiceResponse ->
            val builder =
                    Uri.parse(
                        "${configManager.getBaseUrl()}${StringDecoder.decode("ihqO")}${bermudaServiceResponse.getSessionId()}"
                    ).buildUpon()
                            .appendQueryParameter(StringDecoder.decode("ihqF"), localeResolver.getLocaleTag())

            // Single.create turns the callback-based track call into a Single, which emits only
            // when that callback runs.
            Single.create { emitter: SingleEmitter<String> ->
                analyticsManager.track(
                    AnalyticsUrls.build(configManager.getBaseUrl(), StringDecoder.decode("ihqS"), url),
                    { mdotSessionId ->
                        val path = StringUtils.join(UriUtils.getPathSegments(Uri.parse(mdotSessionId)), '/')
                        // Path segments are joined with '/', so a URL with segments a and b adds
                        // the value a/b, with no leading slash.
                        builder.appendQueryParameter(StringDecoder.decode("ihqE"), path)
                        emitter.onSuccess(builder.build().toString())
                    }
                )
            }
        }
    }

    /**
     * Calls the key endpoint directly, without first fetching a token.
     */
    fun getSessionKey() = bermudaApi.getSessionKey()

    companion object {
        @JvmField
        val BERMUDA_PATH: String = StringDecoder.decode("ihqy")
        @JvmField
        val BERMUDA_REDIRECT_PARAM: String = StringDecoder.decode("ihqX")
        @JvmField
        val FULL_SITE_ENDPOINT: String = StringDecoder.decode("ihqB")
        @JvmField
        val HELP_CENTER_ENDPOINT: String = StringDecoder.decode("ihqC")
        @JvmField
        val TRAVELER_TRACKER_ENDPOINT: String = StringDecoder.decode("ihqs")
        @JvmField
        val TRIP_WEBAPP_ENDPOINT: String = StringDecoder.decode("ihqz")
    }
}
