/*
 * Builds the feedback page URL and moves the feedback view through its loading, shown and failed
 * states. Dependencies come from the app component in init. The URL is built once from the
 * configured base URL, the user's auth details, the constructor's app and device details and, when
 * enabled, a Glassbox session link. openFeedbackPage either loads that URL or shows the progress
 * view when it is empty, and the activity's WebView callbacks then call onLoadStarted,
 * onLoadFinished and showLoadError.
 */
package miriNor.op9R06.wPcVo0.lpM2L9

import androidx.annotation.VisibleForTesting

import com.soltefen.mobile.Glassbox
import com.dravavo.app.error.MissingExtraException
import com.dravavo.app.presenter.BasePresenter

import javax.inject.Inject

import moxy.InjectViewState

import okhttp3.HttpUrl

import protection.strings.StringDecoder

import unnamed.AnalyticsTracker
import unnamed.ApiConfig
import unnamed.AppComponent
import unnamed.AuthStore
import unnamed.FeedbackView
import unnamed.Logger

@InjectViewState
class FeedbackPresenter internal constructor(
    private val pageName: String,
    private val appVersion: String,
    private val deviceName: String,
    private val osVersion: String
) : BasePresenter<FeedbackView>() {

    @Inject
    lateinit var userSessionStore: AuthStore

    @Inject
    lateinit var pageConfig: ApiConfig

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Built once on first read and cached, so retry reloads the same URL with the same auth values
     * and session link.
     */
    private val urlValue by lazy { buildUrl() }

    /**
     * Fills the lateinit fields; urlValue is read only from openFeedbackPage, so buildUrl always
     * runs after this injection.
     */
    init {
        (getComponent() as AppComponent.Injector).inject(this)
    }

    /**
     * Builds the feedback page URL with the user's, app's and device's details.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun buildUrl(): String {
        // Running inside HttpUrl.Companion brings the toHttpUrlOrNull extension into scope.
        HttpUrl.Companion.run {
            // toHttpUrlOrNull returns null for a base URL that is not a valid http or https URL,
            // which selects the fallback branch below.
            return pageConfig.getFeedbackUrl().toHttpUrlOrNull()?.run {
                newBuilder().apply {
                    val authResponse = userSessionStore.getAuthResponse()
                    addQueryParameter(StringDecoder.decode("EYn"), authResponse.userId.toString())
                    addQueryParameter(StringDecoder.decode("EY2"), authResponse.companyId.toString())
                    // Arrangers get one user-type value and everyone else the other.
                    val userType = if (authResponse.isArranger) StringDecoder.decode("EYy") else StringDecoder.decode("EYJ")
                    addQueryParameter(StringDecoder.decode("EYP"), userType)
                    addQueryParameter(StringDecoder.decode("EYF"), authResponse.userLocale)
                    addQueryParameter(StringDecoder.decode("EYi"), pageName)
                    addQueryParameter(StringDecoder.decode("EYN"), StringDecoder.decode("EYo"))
                    addQueryParameter(StringDecoder.decode("EYl"), appVersion)
                    addQueryParameter(StringDecoder.decode("EYs"), osVersion)
                    addQueryParameter(StringDecoder.decode("EYe"), deviceName)
                    // HttpUrl.Builder percent-encodes each query value, so the session link is
                    // added as it comes.
                    if (pageConfig.isGlassboxEnabled()) {
                        addQueryParameter(StringDecoder.decode("EYS"), Glassbox.generateSessionLink())
                    }
                }.toString()
            } ?: run {
                // The configured feedback URL could not be parsed
                Logger.e(MissingExtraException(StringDecoder.decode("EY7") + pageConfig.getFeedbackUrl()))
                // openFeedbackPage takes its fallback path only when this string is empty.
                StringDecoder.decode("EYT")
            }
        }
    }

    fun openFeedbackPage() {
        if (urlValue.isEmpty()) {
            viewState.hideLoading()
            viewState.showProgress()
        } else {
            viewState.loadPage(urlValue)
        }
    }

    /**
     * Only progressView is shown; the loading indicator is left as it is.
     */
    fun showLoadError() = viewState.showProgress()

    fun onLoadFinished() = viewState.hideLoading()

    /**
     * Hides an earlier error's progressView before showing loading, so a retried load no longer
     * shows it.
     */
    fun onLoadStarted() {
        viewState.hideProgress()
        viewState.showLoading()
    }

    /**
     * Retry by reloading the URL
     */
    fun retry() = openFeedbackPage()

    /**
     * Moxy calls this once for the first attached view, which starts the first page load without
     * any user input.
     */
    @VisibleForTesting
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        openFeedbackPage()
    }

    companion object {

        @JvmField
        val TAG_LOG: String = StringDecoder.decode("EYh")

        @JvmField
        val TAG_DEBUG: String = StringDecoder.decode("EYX")

        @JvmField
        val ERROR_MESSAGE: String = StringDecoder.decode("EYR")

        @JvmField
        val TITLE: String = StringDecoder.decode("EY8")

        @JvmField
        val SUBJECT: String = StringDecoder.decode("EYk")

        @JvmField
        val BODY: String = StringDecoder.decode("EYx")

        @JvmField
        val HINT: String = StringDecoder.decode("EYq")

        @JvmField
        val LABEL: String = StringDecoder.decode("EYt")

        @JvmField
        val ACTION: String = StringDecoder.decode("EYQ")

        @JvmField
        val CONTENT_TYPE: String = StringDecoder.decode("EYd")

        @JvmField
        val FORMAT: String = StringDecoder.decode("EYY")

        @JvmField
        val SEPARATOR: String = StringDecoder.decode("EYA")

        @JvmField
        val PREFIX: String = StringDecoder.decode("EYa")

    }
}
