/*
 * Builds the feedback page URL from app config and the signed-in user's session, and tells the
 * view what to show. Dependencies are injected in the init block, and baseUrl is delegated to
 * LazyFactory.create over buildFeedbackUrl. loadFeedbackPage runs on first attach and whenever the
 * view asks again, and it shows an error when the URL is null or empty. The view's web client then
 * drives onPageLoading, onPageLoaded and onPageError to switch between the loading, page and error
 * states.
 */
package velreRa.p7gZk8.ztgC94.iUeY80

import com.example.app.errors.MissingValueException
import com.example.app.presenter.BasePresenter

import moxy.InjectViewState

import com.soltefen.mobile.Glassbox

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import runtime.strings.StringDecoder

import unnamed.AppComponent
import unnamed.AppConfig
import unnamed.Analytics2
import unnamed.FeedbackView
import unnamed.Inject
import unnamed.LazyFactory
import unnamed.Logger
import unnamed.MessageFormatter2
import unnamed.Retry
import unnamed.UserSession

@InjectViewState
class FeedbackPresenter(
    private val pageName: String,
    private val appVersion: String,
    private val deviceName: String,
    private val osVersion: String,
) : BasePresenter<FeedbackView>() {
    @Inject
    lateinit var session: UserSession

    @Inject
    lateinit var config: AppConfig

    @Inject
    lateinit var analytics: Analytics2

    /**
     * This init block sits above the baseUrl declaration, so injection has already run when that
     * delegate is created; buildFeedbackUrl needs both config and session.
     */
    init {
        (component() as AppComponent).inject(this)
    }

    private val baseUrl by LazyFactory.create { buildFeedbackUrl() }

    @Retry(otherwise = 2)
    fun buildFeedbackUrl(): String {
        // toHttpUrlOrNull returns null for a feedbackUrl that is not a valid http or https URL,
        // which skips the builder branch and falls through to the error log below.
        val url = config.feedbackUrl.toHttpUrlOrNull()?.newBuilder()
        if (url != null) {
            val authResponse = session.authResponse
            // Each value goes in through addQueryParameter, which percent-encodes it, so spaces or
            // reserved characters in values such as the locale or device name are encoded instead
            // of splitting the query.
            url.addQueryParameter(StringDecoder.decode("UZ8"), authResponse.userId.toString())
            url.addQueryParameter(StringDecoder.decode("UZ3"), authResponse.companyId.toString())
            url.addQueryParameter(
                StringDecoder.decode("UZb"),
                if (authResponse.isArranger) StringDecoder.decode("UZI") else StringDecoder.decode("UZd"),
            )
            url.addQueryParameter(StringDecoder.decode("UZK"), authResponse.userLocale)
            url.addQueryParameter(StringDecoder.decode("UZw"), pageName)
            url.addQueryParameter(StringDecoder.decode("UZt"), StringDecoder.decode("UZ4"))
            url.addQueryParameter(StringDecoder.decode("UZQ"), appVersion)
            url.addQueryParameter(StringDecoder.decode("UZT"), osVersion)
            url.addQueryParameter(StringDecoder.decode("UZl"), deviceName)
            // The extra session-link parameter is added only when the config flag enables it;
            // otherwise the URL carries just the fixed set of parameters.
            if (config.isGlassboxEnabled()) {
                url.addQueryParameter(StringDecoder.decode("UZz"), Glassbox.generateSessionLink())
            }
            return url.toString()
        }

        Logger.tree.e(
            MissingValueException(
                MessageFormatter2.format(
                    StringDecoder.decode("UZo"),
                    config.feedbackUrl,
                ),
            ),
        )
        // After logging, a fixed decoded string is returned in place of a URL, and
        // loadFeedbackPage treats it as an error only if it is empty.
        return StringDecoder.decode("UZ2")
    }

    @Retry
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadFeedbackPage()
    }

    fun loadFeedbackPage() {
        // Loading is hidden as well as the error being shown, so the view never stays in a loading
        // state when there is no URL to open.
        if (baseUrl.isNullOrEmpty()) {
            viewState.hideLoading()
            viewState.showError()
        } else {
            viewState.showFeedbackPage(baseUrl)
        }
    }

    fun onPageError() {
        viewState.showError()
    }

    fun onPageLoaded() {
        viewState.hideLoading()
    }

    fun onPageLoading() {
        viewState.hideError()
        viewState.showLoading()
    }

    @Suppress("unused")
    fun reload() {
        loadFeedbackPage()
    }

    companion object {
        @JvmField
        val QUERY_PARAM_1: String = StringDecoder.decode("UZP")
        @JvmField
        val QUERY_PARAM_2: String = StringDecoder.decode("UZi")
        @JvmField
        val QUERY_PARAM_3: String = StringDecoder.decode("UZC")
        @JvmField
        val QUERY_PARAM_4: String = StringDecoder.decode("UZk")
        @JvmField
        val QUERY_PARAM_5: String = StringDecoder.decode("UZL")
        @JvmField
        val QUERY_PARAM_6: String = StringDecoder.decode("UZM")
        @JvmField
        val QUERY_PARAM_7: String = StringDecoder.decode("UZR")
        @JvmField
        val QUERY_PARAM_8: String = StringDecoder.decode("UZH")
        @JvmField
        val QUERY_PARAM_9: String = StringDecoder.decode("UZJ")
        @JvmField
        val QUERY_PARAM_10: String = StringDecoder.decode("UZB")
        @JvmField
        val QUERY_PARAM_11: String = StringDecoder.decode("UZv")
        @JvmField
        val QUERY_PARAM_12: String = StringDecoder.decode("UZA")
        @JvmField
        val QUERY_PARAM_13: String = StringDecoder.decode("UZc")
    }
}
