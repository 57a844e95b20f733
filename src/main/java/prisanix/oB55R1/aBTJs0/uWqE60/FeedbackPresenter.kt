/*
 * Builds the feedback page URL from the stored base URL, the signed-in user's session details and
 * the app and device values passed in. It then moves FeedbackView through loading, page and error
 * states. Dependencies are injected in init, and the URL is computed lazily on the first load, so
 * each presenter builds it only once. The first view attach starts loadPage. After that, the
 * activity's web client reports page start, page finish and main-frame errors back through
 * onPageStarted, onPageLoaded and showError.
 */
package prisanix.oB55R1.aBTJs0.uWqE60

import androidx.annotation.VisibleForTesting

import com.soltefen.mobile.Glassbox

import javax.inject.Inject

import moxy.InjectViewState

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import runtime.strings.StringDecoder

import unnamed.FeedbackView
import unnamed.LogMessages
import unnamed.Logger
import unnamed.PresenterComponent
import unnamed.SessionManager
import unnamed.SessionStore
import unnamed.SettingsStore

import com.travel.app.errors.MessageException
import com.travel.app.presenter.BasePresenter

@InjectViewState
class FeedbackPresenter(
        private val pageName: String,
        private val appVersion: String,
        private val deviceName: String,
        private val osVersion: String
) : BasePresenter<FeedbackView>() {
    @Inject
    lateinit var authStore: SessionManager

    @Inject
    lateinit var settings: SettingsStore

    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * This is lazy so buildUrl runs only after init has injected settings and authStore, and only
     * once. Retries reuse this value, including any session link generated at that moment.
     */
    private val feedbackUrl: String by lazy { buildUrl() }

    init {
        // Injection has to come first, because the properties above are lateinit and buildUrl
        // reads them.
        component<PresenterComponent.Builder>().inject(this)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun buildUrl(): String {
        // toHttpUrlOrNull returns null when the stored base URL cannot be parsed, and that sends
        // control to the else branch below.
        val builder = settings.baseUrl().toHttpUrlOrNull()?.newBuilder()
        return if (builder != null) {
            val authResponse = authStore.authResponse()
            // addQueryParameter encodes each value before appending it. The role parameter takes
            // one of two fixed values chosen by isArranger, so an arranger account gets the first
            // value and any other account gets the second.
            builder
                    .addQueryParameter(StringDecoder.decode("M11"), authResponse.userId.toString())
                    .addQueryParameter(StringDecoder.decode("M17"), authResponse.companyId.toString())
                    .addQueryParameter(StringDecoder.decode("M1D"), if (authResponse.isArranger) StringDecoder.decode("M19") else StringDecoder.decode("M1S"))
                    .addQueryParameter(StringDecoder.decode("M1u"), authResponse.userLocale)
                    .addQueryParameter(StringDecoder.decode("M1v"), pageName)
                    .addQueryParameter(StringDecoder.decode("M1s"), StringDecoder.decode("M1N"))
                    .addQueryParameter(StringDecoder.decode("M14"), appVersion)
                    .addQueryParameter(StringDecoder.decode("M1R"), osVersion)
                    .addQueryParameter(StringDecoder.decode("M1Z"), deviceName)
                    .apply {
                        // The session link parameter is added only while the settings flag is on,
                        // so the URL leaves it out otherwise.
                        if (settings.isGlassboxEnabled) {
                            addQueryParameter(StringDecoder.decode("M1q"), Glassbox.generateSessionLink())
                        }
                    }
                    .toString()
        } else {
            // A base URL that cannot be parsed is logged together with its value, and a fixed
            // fallback string is returned in place of a built URL.
            Logger.e(MessageException(LogMessages.format(StringDecoder.decode("M1Q"), settings.baseUrl())))
            StringDecoder.decode("M1J")
        }
    }

    fun loadPage() {
        // An empty URL never reaches the WebView. Loading is hidden and the error view is shown,
        // so the user sees only the retry option.
        if (feedbackUrl.isEmpty()) {
            viewState.hideLoading()
            viewState.showError()
        } else {
            viewState.showPage(feedbackUrl)
        }
    }

    /**
     * This is reached only for main-frame errors, and it leaves the loading state unchanged.
     */
    fun showError() {
        viewState.showError()
    }

    fun onPageLoaded() {
        viewState.hideLoading()
    }

    fun onPageStarted() {
        // When loading after an error, hide it before starting to load again
        viewState.hideError()
        viewState.showLoading()
    }

    fun retry() {
        loadPage()
    }

    @VisibleForTesting
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPage()
    }

    companion object {
        @JvmField
        val KEY_USER_ID: String = StringDecoder.decode("M1K")

        @JvmField
        val KEY_COMPANY_ID: String = StringDecoder.decode("M1W")

        @JvmField
        val KEY_ROLE: String = StringDecoder.decode("M1e")

        @JvmField
        val ROLE_ARRANGER: String = StringDecoder.decode("M1f")

        @JvmField
        val ROLE_DEFAULT: String = StringDecoder.decode("M1a")

        @JvmField
        val KEY_LOCALE: String = StringDecoder.decode("M1x")

        @JvmField
        val KEY_CURRENT_PAGE: String = StringDecoder.decode("M12")

        @JvmField
        val KEY_PLATFORM: String = StringDecoder.decode("M1i")

        @JvmField
        val PLATFORM_NAME: String = StringDecoder.decode("M1w")

        @JvmField
        val KEY_APP_VERSION: String = StringDecoder.decode("M15")

        @JvmField
        val KEY_OS_VERSION: String = StringDecoder.decode("M13")

        @JvmField
        val KEY_DEVICE_NAME: String = StringDecoder.decode("M1H")

        @JvmField
        val KEY_GLASSBOX_ID: String = StringDecoder.decode("M1A")
    }
}
