/*
 * Builds the feedback URL and drives the feedback screen's loading and error views. The init block
 * injects the three stores. On the first read of baseUrl, the URL is built from the configured
 * feedback address plus user, app and device query parameters, then cached. openFeedback runs on
 * first attach and on retry, and either opens that URL or shows the error view. Page callbacks
 * from the activity's web client then toggle the loading indicator and the error view.
 */
package pelroLin.j2pY49.qOUUj5.nF0g31

import com.soltefen.mobile.Glassbox
import com.travel.app.exceptions.MissingDataException
import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import runtime.strings.StringDecoder
import unnamed.AppComponent
import unnamed.BookingInfo
import unnamed.FeatureFlags
import unnamed.FeedbackView
import unnamed.Logger
import unnamed.Qc4
import unnamed.SessionStore
import unnamed.Tt1

@InjectViewState
class FeedbackPresenter(
        private val pageName: String,
        private val appVersion: String,
        private val deviceName: String,
        private val osVersion: String) : BasePresenter<FeedbackView>() {
    /**
     * Reads through the lazy, so after the first successful build every retry reuses the same URL,
     * including any session link in it.
     */
    private val baseUrl: String
        get() = baseUrlLazy.value

    @Tt1
    internal lateinit var authStore: BookingInfo

    @Tt1
    internal lateinit var configStore: FeatureFlags

    @Tt1
    internal lateinit var sessionStore: SessionStore

    @Qc4
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        openFeedback()
    }

    fun openFeedback() {
        // An empty URL skips loading: the loading indicator is hidden and the error view shown.
        if (baseUrl.isEmpty()) {
            viewState.hideLoading()
            viewState.showWebLoading()
        } else {
            viewState.openWebPage(baseUrl)
        }
    }

    fun onPageStarted() {
        viewState.hideWebLoading()
        viewState.showLoading()
    }

    fun onPageError() {
        viewState.showWebLoading()
    }

    fun onPageFinished() {
        viewState.hideLoading()
    }

    fun onRetry() {
        openFeedback()
    }

    /**
     * Lazy so buildFeedbackUrl runs only on first use, after the init block below has injected
     * configStore and authStore, not while this initializer runs.
     */
    private val baseUrlLazy = lazy { buildFeedbackUrl() }

    init {
        (component() as AppComponent.Injector).inject(this)
    }

    @Qc4(otherwise = 2)
    fun buildFeedbackUrl(): String {
        // toHttpUrlOrNull returns null for a malformed address or a scheme other than http or
        // https, which sends control to the run branch below.
        val baseUrl = configStore.feedbackUrl.toHttpUrlOrNull()?.newBuilder()

        return baseUrl?.let {
            val authResponse = authStore.authResponse

            // Each addQueryParameter changes this same builder and returns it, so the chain needs
            // no reassignment and the optional parameter below lands on the same URL; OkHttp
            // percent-encodes the values.
            baseUrl
                    .addQueryParameter(StringDecoder.decode("hGk"), authResponse.userId.toString())
                    .addQueryParameter(StringDecoder.decode("hGL"), authResponse.companyId.toString())
                    .addQueryParameter(StringDecoder.decode("hGm"), if (authResponse.isArranger) StringDecoder.decode("hGV") else StringDecoder.decode("hGf"))
                    .addQueryParameter(StringDecoder.decode("hGy"), authResponse.userLocale)
                    .addQueryParameter(StringDecoder.decode("hGe"), pageName)
                    .addQueryParameter(StringDecoder.decode("hGQ"), StringDecoder.decode("hGn"))
                    .addQueryParameter(StringDecoder.decode("hGA"), appVersion)
                    .addQueryParameter(StringDecoder.decode("hGW"), osVersion)
                    .addQueryParameter(StringDecoder.decode("hGP"), deviceName)

            if (configStore.isSessionRecordingEnabled) {
                // The session link is generated only when session recording is enabled, and only
                // once for each URL built.
                baseUrl.addQueryParameter(StringDecoder.decode("hGN"), Glassbox.generateSessionLink())
            }

            baseUrl.toString()
        } ?: run {
            Logger.logException(MissingDataException(StringDecoder.decode("hGt") + configStore.feedbackUrl))
            // The failure is logged together with the configured address, and a decoded fallback
            // string is returned in place of a URL.
            return@run StringDecoder.decode("hGc")
        }
    }

    companion object {
        @JvmField
        val ANALYTICS_NAME = StringDecoder.decode("hGG")
        @JvmField
        val PAGE_CATEGORY = StringDecoder.decode("hGu")
        @JvmField
        val PAGE_TYPE = StringDecoder.decode("hGa")
        @JvmField
        val SCREEN_NAME = StringDecoder.decode("hGd")
        @JvmField
        val EVENT_LABEL = StringDecoder.decode("hG5")
        @JvmField
        val EVENT_ACTION = StringDecoder.decode("hGT")
        @JvmField
        val EVENT_CATEGORY = StringDecoder.decode("hGH")
        @JvmField
        val REFERRER = StringDecoder.decode("hGO")
        @JvmField
        val SOURCE = StringDecoder.decode("hGv")
        @JvmField
        val MEDIUM = StringDecoder.decode("hGw")
        @JvmField
        val CAMPAIGN = StringDecoder.decode("hGY")
        @JvmField
        val CONTENT = StringDecoder.decode("hGs")
        @JvmField
        val KEYWORD = StringDecoder.decode("hGE")
    }
}
