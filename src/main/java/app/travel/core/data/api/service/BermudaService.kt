/*
 * Turns an endpoint path into a web URL that is routed through a session. getBermudaUrl first
 * requests an access token and then fetches a session key through the Retrofit client built at
 * construction. It builds a URI from the config base URL plus that session id, and adds the locale
 * and the resolved endpoint path as query parameters. The finished string is emitted only from
 * inside the logger's resolveUrl callback, so the task completes when that callback runs.
 */
package app.travel.core.data.api.service

import android.net.Uri

import retrofit2.Response

import unnamed.ApiServiceBuilder
import unnamed.AuthManager
import unnamed.ConfigKey
import unnamed.EventLogger
import unnamed.LocaleResolver
import unnamed.ResponseUtils
import unnamed.SingleTask
import unnamed.StringUtils
import unnamed.TransitTracker
import unnamed.UriUtils
import unnamed.UrlUtils

import util.text.StringDecoder

import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.BermudaServiceResponse

/**
 * Builds web URLs that are opened through the Bermuda session endpoint with a service session key.
 */
class BermudaService(
    builder: ApiServiceBuilder,
    private val configManager: TransitTracker,
    private val authManager: AuthManager,
    private val localeResolver: LocaleResolver,
    private val analyticsManager: EventLogger
) {

  /**
   * Created once when the service is built, so a later change to the BERMUDA_API config value does
   * not reach this client.
   */
  private val bermudaApi: BermudaApi = builder.create(
      BermudaApi::class.java, configManager.getUrl(ConfigKey.BERMUDA_API))

  /**
   * Unlike getBermudaUrl, this calls the endpoint directly without first requesting an access
   * token.
   */
  fun getSessionKey(): SingleTask<Response<BermudaServiceResponse>> {
    return bermudaApi.getSessionKey()
  }

  fun getBermudaUrl(url: String): SingleTask<String> =
      ResponseUtils.toBody(
          authManager.getAccessToken()
              .flatMap { bermudaApi.getSessionKey() })
          .flatMap { response ->
            SingleTask.create<String> { emitter ->
              // Prepare Bermuda URI for service
              val builder = Uri.parse(configManager.getBaseUrl() + StringDecoder.decode("vBMe") +
                  response.sessionId).buildUpon()

              // Add locale to query param
              builder.appendQueryParameter(StringDecoder.decode("vBMy"), localeResolver.getLocale())

              // Add the requested endpoint as another query param
              analyticsManager.resolveUrl(
                      UrlUtils.join(configManager.getBaseUrl(), StringDecoder.decode("vBMW"), url)) { fullApiPath ->
                val pathSegment = StringUtils.trimStart(UriUtils.relativeUrl(Uri.parse(fullApiPath)), '/')

                // Appended after the locale parameter, so the endpoint comes second in the query;
                // trimStart strips the leading '/', so a resolved path of "/trips/42" is added as
                // "trips/42".
                builder.appendQueryParameter(StringDecoder.decode("vBM6"), pathSegment)
                emitter.onSuccess(builder.build().toString())
              }
            }
          }

  companion object {

    @JvmField val BERMUDA_REDIRECT_PARAM: String = StringDecoder.decode("vBMV")

    @JvmField val BERMUDA_PATH: String = StringDecoder.decode("vBMr")

    @JvmField val TRAVELER_TRACKER_ENDPOINT: String = StringDecoder.decode("vBM4")

    @JvmField val TRIP_WEBAPP_ENDPOINT: String = StringDecoder.decode("vBMf")

    @JvmField val FULL_SITE_ENDPOINT: String = StringDecoder.decode("vBM7")

    @JvmField val HELP_CENTER_ENDPOINT: String = StringDecoder.decode("vBMu")
  }
}
