/*
 * Builds a feedback page URL and hands it to the attached view to load. The URL is the configured
 * base URL plus query parameters for the signed-in user, the current page, the app version, the OS
 * and the device. `init` injects the dependencies first, and the URL is built lazily on the first
 * `loadFeedback` call. That single string is then reused for every later load, including retries
 * through `reload`. If the base URL cannot be parsed, the error is logged and a decoded fallback
 * string is used instead.
 */
package elrolia.cYYl96.wCJe34.bx0bY9

import androidx.annotation.VisibleForTesting
import com.soltefen.mobile.Glassbox
import com.mobile.app.errors.MissingExtraException
import com.mobile.app.presenter.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import runtime.strings.StringDecoder
import unnamed.BookingProvider
import unnamed.ComponentHolder.AppComponent
import unnamed.FeatureFlags
import unnamed.FeedbackView
import unnamed.Log
import unnamed.MessageFormatter
import unnamed.Router

@InjectViewState
class FeedbackPresenter(
    val pageName: String,
    val appVersion: String,
    val deviceName: String,
    val osVersion: String
) : BasePresenter<FeedbackView>() {

    @Inject
    lateinit var authStore: BookingProvider

    @Inject
    lateinit var appConfig: FeatureFlags

    @Inject
    lateinit var router: Router

    /**
     * Built on first access, after `init` has injected `appConfig` and `authStore`. Later changes
     * to auth data or flags do not change the cached value.
     */
    private val feedbackUrl by lazy { buildFeedbackUrl() }

    /**
     * This must run before anything reads the `lateinit` fields; otherwise they throw an
     * uninitialized-property error.
     */
    init {
        (appComponent() as AppComponent).inject(this)
    }

    /**
     * OkHttp returns null for a base URL it cannot parse, and that null skips the builder and goes
     * to the fallback branch. Parameters are appended in the order written, and OkHttp encodes
     * their values.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun buildFeedbackUrl(): String =
            appConfig.feedbackBaseUrl().toHttpUrlOrNull()?.newBuilder()?.apply {
                authStore.currentAuthResponse().run {
                    addQueryParameter(StringDecoder.decode("DJ0"), userId.toString())
                    addQueryParameter(StringDecoder.decode("DJ9"), companyId.toString())
                    // The arranger flag picks one of two fixed values for this parameter.
                    addQueryParameter(StringDecoder.decode("DJ5"), if (isArranger) StringDecoder.decode("DJ7") else StringDecoder.decode("DJp"))
                    addQueryParameter(StringDecoder.decode("DJa"), userLocale)
                    addQueryParameter(StringDecoder.decode("DJl"), pageName)
                    addQueryParameter(StringDecoder.decode("DJ1"), StringDecoder.decode("DJr"))
                    addQueryParameter(StringDecoder.decode("DJB"), appVersion)
                    addQueryParameter(StringDecoder.decode("DJP"), osVersion)
                    addQueryParameter(StringDecoder.decode("DJF"), deviceName)
                    // The session link parameter is added only when the Glassbox flag is on.
                    if (appConfig.isGlassboxEnabled()) {
                        addQueryParameter(StringDecoder.decode("DJw"), Glassbox.generateSessionLink())
                    }
                }
            }?.toString() ?: run {
                // The bad base URL is logged inside an exception that is not thrown, so the method
                // still returns a string.
                Log.e(MissingExtraException(MessageFormatter.format(StringDecoder.decode("DJy"),
                        appConfig.feedbackBaseUrl())))
                StringDecoder.decode("DJH")
            }

    @VisibleForTesting
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadFeedback()
    }

    fun loadFeedback() {
        // With an empty URL nothing is loaded. The show/hide pair leaves progress hidden.
        if (feedbackUrl.isEmpty()) {
            viewState.showProgress()
            viewState.hideProgress()
        } else {
            viewState.loadUrl(feedbackUrl)
        }
    }

    fun hideProgress() {
        viewState.hideProgress()
    }

    fun showProgress() {
        viewState.showProgress()
    }

    /**
     * This shows both an error message and a retry option. Retry calls `reload`, which uses the
     * same cached URL.
     */
    fun showErrorState() {
        viewState.showErrorMessage()
        viewState.showRetry()
    }

    fun reload() {
        loadFeedback()
    }

    companion object {
        @JvmField val USER_ID_PARAM = StringDecoder.decode("DJJ")
        @JvmField val COMPANY_ID_PARAM = StringDecoder.decode("DJc")
        @JvmField val ARRANGER_PARAM = StringDecoder.decode("DJd")
        @JvmField val ARRANGER_VALUE = StringDecoder.decode("DJ8")
        @JvmField val NON_ARRANGER_VALUE = StringDecoder.decode("DJN")
        @JvmField val LOCALE_PARAM = StringDecoder.decode("DJv")
        @JvmField val PAGE_NAME_PARAM = StringDecoder.decode("DJY")
        @JvmField val FIXED_PARAM = StringDecoder.decode("DJj")
        @JvmField val FIXED_PARAM_VALUE = StringDecoder.decode("DJk")
        @JvmField val APP_VERSION_PARAM = StringDecoder.decode("DJo")
        @JvmField val OS_VERSION_PARAM = StringDecoder.decode("DJb")
        @JvmField val DEVICE_NAME_PARAM = StringDecoder.decode("DJf")
        @JvmField val SESSION_LINK_PARAM = StringDecoder.decode("DJM")
    }
}
