/*
 * Builds a session-bound website URL for a given path. It runs AuthCallable, fetches a session
 * key, appends the session id to the website URL and adds the current locale. It then has the
 * analytics manager decorate the path's full site URL and adds that result's path as a further
 * query parameter. The result comes out as one Single<String>, and the companion holds decoded
 * constants.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.KCdJ

import http.RetrofitBuilder

import core.AnalyticsManager
import core.AuthCallable
import core.AuthManager
import core.ConfigManager
import core.LocaleResolver

import url.UrlJoiner

import uri.UriHelper

import strings.codec.StringCodec

import android.net.Uri

import kb.Single

import com.travel.app.data.api.model.BermudaServiceResponse

import config.ConfigKey

class BermudaService(builder: RetrofitBuilder, private val configManager: ConfigManager,
                     private val authManager: AuthManager,
                     private val localeResolver: LocaleResolver,
                     private val analyticsManager: AnalyticsManager) {
    private val bermudaApi: BermudaApi = builder.create(BermudaApi::class.java, configManager.baseUrl(ConfigKey.BERMUDA_SERVICE))

    /**
     * The callable's value is not used; a null session key body makes checkNotNull throw
     * IllegalStateException inside the map.
     */
    fun getBermudaUrl(url: String): Single<String> = Single.fromCallable(AuthCallable(authManager)).flatMap {
        // the next step reads the session key response's body, a BermudaServiceResponse
        bermudaApi.getSessionKey().map { response -> checkNotNull(response.body()) }
    }.flatMap { response ->
        Single.create<String> { emitter ->
            val bermudaDomain = configManager.websiteUrl()
            val bermudaSessionId = response.getSessionId()
            // Plain concatenation adds no separator, so the decoded segment must carry any slash
            // that is needed.
            val baseUrl = bermudaDomain + StringCodec.decode("iLs") + bermudaSessionId
            val builder = Uri.parse(baseUrl).buildUpon()
            val locale = localeResolver.currentLocale()
            builder.appendQueryParameter(StringCodec.decode("iL9"), locale)
            val fullUrl = UrlJoiner.join(configManager.websiteUrl(), StringCodec.decode("iLn"), url)
            // emitter.onSuccess is called only inside this callback, so the Single emits only once
            // decorateUrl invokes it.
            analyticsManager.decorateUrl({ redirectedUrl ->
                // only the path of the redirected URL, without leading slashes, is passed on
                val redirectUrl = Uri.parse(redirectedUrl)
                val path = UriHelper.path(redirectUrl)
                // trimStart removes every leading slash, so a path of //trips/12 becomes trips/12.
                val trimmedPath = path.trimStart('/')
                builder.appendQueryParameter(StringCodec.decode("iL7"), trimmedPath)
                // builder still carries the locale parameter, so the emitted URL holds both query
                // parameters.
                emitter.onSuccess(builder.build().toString())
            }, fullUrl)
        }
    }

    fun getSessionKey() = bermudaApi.getSessionKey()

    companion object {
        @JvmField
        val BERMUDA_REDIRECT_PARAM = StringCodec.decode("iLW")
        @JvmField
        val FULL_SITE_ENDPOINT = StringCodec.decode("iL5")
        @JvmField
        val HELP_CENTER_ENDPOINT = StringCodec.decode("iLz")
        @JvmField
        val TRAVELER_TRACKER_ENDPOINT = StringCodec.decode("iLq")
        @JvmField
        val TRIP_WEBAPP_ENDPOINT = StringCodec.decode("iLa")
        @JvmField
        val BERMUDA_PATH = StringCodec.decode("iLS")
    }
}
