/*
 * Builds a session web URL in three chained steps: wait for authManager's session, request a
 * session key and unwrap its body, then append the locale and a redirect path to the base URL plus
 * session id. The redirect path is taken from the analytics tracker's callback, so the URL is
 * emitted only after that callback runs.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.imc3r7

import android.net.Uri

import util.strings.StringDecoder

import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.BermudaServiceResponse

import retrofit2.Response

import unnamed.ApiBuilder
import unnamed.BookingInfo
import unnamed.CollectionUtils
import unnamed.ConfigKeys
import unnamed.Emitter
import unnamed.EventObservable
import unnamed.FeatureFlags
import unnamed.LocaleResolver
import unnamed.TextFormatter
import unnamed.TripActionsView
import unnamed.UriUtils
import unnamed.unwrapBody

class BermudaService(
    builder: ApiBuilder,
    private val configManager: FeatureFlags,
    private val authManager: BookingInfo,
    private val localeResolver: LocaleResolver,
    private val analyticsManager: TripActionsView
) {
    private val bermudaApi = builder.create(
        BermudaApi::class.java,
        configManager.getUrl(ConfigKeys.BERMUDA_URL)
    )

    // Fetches a session key, then builds the session URL once the tracked target URL is known.
    fun getBermudaUrl(url: String): EventObservable<String> =
        authManager.getSession()
            .flatMap { bermudaApi.getSessionKey() }
            .unwrapBody()
            .flatMap { response: BermudaServiceResponse ->
                EventObservable.create { emitter: Emitter<String> ->
                    val uri = Uri.parse(
                        configManager.getBaseUrl() +
                            StringDecoder.decode("BPC7") +
                            response.sessionId
                    ).buildUpon()

                    val locale = localeResolver.getLocale()
                    uri.appendQueryParameter(StringDecoder.decode("BPCa"), locale)

                    // The value passed to the tracker is the app page built from the base URL and
                    // the caller's url, not the session URL being assembled.
                    val appUrl = TextFormatter.format(configManager.getBaseUrl(), StringDecoder.decode("BPC8"), url)

                    analyticsManager
                        .trackUrl(appUrl) {
                            val trackedAppUri = Uri.parse(it)
                            // Only the tracked URI's path segments, joined with '/', become the
                            // redirect value, so segments a and b give a/b.
                            val redirectUrlParam = CollectionUtils.join(UriUtils.pathSegments(trackedAppUri), '/')
                            uri.appendQueryParameter(StringDecoder.decode("BPCX"), redirectUrlParam)
                            // The locale was appended before trackUrl was called, so the locale
                            // parameter always comes before the redirect parameter.
                            emitter.onSuccess(uri.build().toString())
                        }
                }
            }

    /**
     * Unlike getBermudaUrl, this skips the session step and returns the raw response without
     * unwrapping it.
     */
    fun getSessionKey(): EventObservable<Response<BermudaServiceResponse>> {
        return bermudaApi.getSessionKey()
    }

    companion object {
        @JvmField
        val BERMUDA_PATH = StringDecoder.decode("BPCr")
        @JvmField
        val BERMUDA_REDIRECT_PARAM = StringDecoder.decode("BPCK")
        @JvmField
        val FULL_SITE_ENDPOINT = StringDecoder.decode("BPCW")
        @JvmField
        val TRIP_WEBAPP_ENDPOINT = StringDecoder.decode("BPCb")
        @JvmField
        val TRAVELER_TRACKER_ENDPOINT = StringDecoder.decode("BPCz")
        @JvmField
        val HELP_CENTER_ENDPOINT = StringDecoder.decode("BPCJ")
    }
}
