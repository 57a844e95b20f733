/*
 * Builds a signed-in web URL by chaining calls. An access token is fetched first, then a Bermuda
 * session key. The session id, the current locale and a redirect taken from an analytics-tracked
 * URL are then combined into one address. The companion object holds path and endpoint constants
 * for other code to use.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0

import android.net.Uri
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.BermudaServiceResponse
import common.text.StringDecoder
import retrofit2.Response
import unnamed.ApiServiceBuilder as ApiBuilder
import unnamed.BookingProvider
import unnamed.CarAnalytics
import unnamed.ConfigKeys
import unnamed.TransitTracker
import unnamed.LocaleResolver
import io.reactivex.Single
import unnamed.RxSchedulers
import unnamed.StringUtils
import unnamed.UriHelper
import unnamed.UrlUtils

class BermudaService(
    builder: ApiBuilder,
    private val configManager: TransitTracker,
    private val authManager: BookingProvider,
    private val localeResolver: LocaleResolver,
    private val analyticsManager: CarAnalytics
) {
    private val bermudaApi: BermudaApi =
        builder.create(BermudaApi::class.java, configManager.getServiceUrl(ConfigKeys.BERMUDA_SERVICE_URL))

    /**
     * The token's value is discarded; fetching it only orders the calls so the session-key request
     * runs after it succeeds. If the body is null, checkNotNull throws and the Single fails. Only
     * the token and session-key chain gets RxSchedulers threading; the later steps run wherever
     * that chain emits. The Single succeeds only inside the analytics callback, so if
     * trackWithCallback never invokes it, no value is ever emitted.
     */
    fun getBermudaUrl(url: String): Single<String> {
        return RxSchedulers.applyThreading(
            authManager.getAccessToken()
                .flatMap { bermudaApi.getSessionKey().map { response -> checkNotNull(response.body()) } }
        )
            .flatMap { bermudaSessionKeyResponse: BermudaServiceResponse ->
                Single.create<String> { emitter ->
                    val builder = Uri.parse(configManager.getBaseUrl() + StringDecoder.decode("3DIi") + bermudaSessionKeyResponse.sessionId).buildUpon()

                    val acceptLocale = localeResolver.currentLocale()
                    // The locale parameter is added before the redirect, so it comes first in the
                    // built query string.
                    builder.appendQueryParameter(StringDecoder.decode("3DIn"), acceptLocale)

                    // Analytics Tracking - provide callback
                    analyticsManager.trackWithCallback(UrlUtils.buildUrl(configManager.getBaseUrl(), StringDecoder.decode("3DI6"), url)) { trackUrl ->
                        val segments = UriHelper.segments(Uri.parse(trackUrl))
                        // The redirect keeps only the joined segments of the tracked URL, not its
                        // full text.
                        var redirectUrl = StringUtils.join(segments, '/')
                        builder.appendQueryParameter(StringDecoder.decode("3DID3"), redirectUrl)

                        val bermudaUrl = builder.build().toString()
                        emitter.onSuccess(bermudaUrl)
                    }
                }
            }
    }

    /**
     * Returns the raw session-key response without the token step, the threading or the null-body
     * check used by getBermudaUrl.
     */
    fun getSessionKey(): Single<Response<BermudaServiceResponse>> =
        bermudaApi.getSessionKey()

    companion object {
        @JvmField
        val BERMUDA_PATH: String = StringDecoder.decode("3DII")
        @JvmField
        val BERMUDA_REDIRECT_PARAM: String = StringDecoder.decode("3DIU")
        @JvmField
        val FULL_SITE_ENDPOINT: String = StringDecoder.decode("3DIX")
        @JvmField
        val HELP_CENTER_ENDPOINT: String = StringDecoder.decode("3DI2")
        @JvmField
        val TRAVELER_TRACKER_ENDPOINT: String = StringDecoder.decode("3DIK")
        @JvmField
        val TRIP_WEBAPP_ENDPOINT: String = StringDecoder.decode("3DIL")
    }
}
