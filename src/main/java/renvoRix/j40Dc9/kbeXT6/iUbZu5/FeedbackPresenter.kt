/*
 * Builds the feedback page URL and sends loader, content and page commands to the feedback view.
 * The URL joins user, company, role and locale data from the injected session's auth response with
 * page, app, OS and device details that the activity passes in. It is built once, on the first
 * loadPage, which Moxy triggers from onFirstViewAttach. WebView events from the activity come back
 * through showLoader, showContent and onPageStarted.
 */
package renvoRix.j40Dc9.kbeXT6.iUbZu5

import com.soltefen.mobile.Glassbox

import com.company.app.errors.MissingExtraException
import com.company.app.presenter.BasePresenter

import runtime.strings.StringDecoder

import moxy.InjectViewState

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import unnamed.AppComponent
import unnamed.ConfigStore
import unnamed.Environment
import unnamed.FeedbackView
import unnamed.Inject
import unnamed.Logger
import unnamed.SessionStore
import unnamed.VisibleForTesting

@InjectViewState
class FeedbackPresenter(
        private val pageName: String,
        private val appVersion: String,
        private val deviceName: String,
        private val osVersion: String
) : BasePresenter<FeedbackView>() {

    @Inject
    lateinit var session: SessionStore

    @Inject
    lateinit var config: ConfigStore

    @Inject
    lateinit var environment: Environment

    /**
     * Computed on first access and then fixed, so a later change to the session or config is not
     * seen on reload.
     */
    private val baseUrl: String by lazy {
        buildFeedbackUrl()
    }

    /**
     * Injection runs in the constructor so the lateinit stores are set before the first read of
     * baseUrl. Otherwise that read would throw UninitializedPropertyAccessException.
     */
    init {
        (component() as AppComponent.Injector).inject(this)
    }

    fun loadPage() {
        // An empty URL means there is no page to open, so the view only gets content and loader
        // calls.
        if (baseUrl.isEmpty()) {
            viewState.showContent()
            viewState.showLoader()
            return
        }
        viewState.showPage(baseUrl)
    }

    fun showLoader() {
        viewState.showLoader()
    }

    fun showContent() {
        viewState.showContent()
    }

    fun onPageStarted() {
        viewState.hideLoader()
        viewState.resetError()
    }

    fun reload() {
        loadPage()
    }

    @VisibleForTesting
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPage()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun buildFeedbackUrl(): String {
        // toHttpUrlOrNull returns null unless the config value is a well-formed http or https URL.
        // In that case the block is skipped, the auth response is never read, and releaseMeta
        // stays null. addQueryParameter percent-encodes values, so a device name with spaces is
        // encoded.
        val releaseMeta = config.getFeedbackUrl().toHttpUrlOrNull()?.newBuilder()?.also {
            val response = session.getAuthResponse()
            it.addQueryParameter(StringDecoder.decode("xsc"), response.userId.toString())
            it.addQueryParameter(StringDecoder.decode("xsJ"), response.companyId.toString())
            // The role parameter is one of two fixed strings, chosen by isArranger.
            it.addQueryParameter(StringDecoder.decode("xsA"),
                    if (response.isArranger) StringDecoder.decode("xs2") else StringDecoder.decode("xsQ"))
            it.addQueryParameter(StringDecoder.decode("xs8"), response.userLocale)
            // Metadata from the app
            it.addQueryParameter(StringDecoder.decode("xsF"), pageName)
            it.addQueryParameter(StringDecoder.decode("xsw"), StringDecoder.decode("xsP"))
            it.addQueryParameter(StringDecoder.decode("xsD"), appVersion)
            it.addQueryParameter(StringDecoder.decode("xsE"), osVersion)
            it.addQueryParameter(StringDecoder.decode("xs0"), deviceName)
            // The session link is added only when config enables Glassbox.
            if (config.isGlassboxEnabled()) {
                it.addQueryParameter(StringDecoder.decode("xsB"), Glassbox.generateSessionLink())
            }

        }
        if (releaseMeta == null) {
            // A bad config URL is logged with its raw value, and a fixed fallback string is
            // returned instead of throwing.
            Logger.e(MissingExtraException(StringDecoder.decode("xs7") + config.getFeedbackUrl()))
            return StringDecoder.decode("xsj")
        }
        return releaseMeta.toString()
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: String = StringDecoder.decode("xsh")

        @JvmField
        val LOCALE_KEY: String = StringDecoder.decode("xs5")
        @JvmField
        val USER_ID_KEY: String = StringDecoder.decode("xsX")
        @JvmField
        val COMPANY_ID_KEY: String = StringDecoder.decode("xsK")
        @JvmField
        val ROLE_KEY: String = StringDecoder.decode("xsq")

        @JvmField
        val PAGE_NAME_KEY: String = StringDecoder.decode("xss")
        @JvmField
        val APP_VERSION_KEY: String = StringDecoder.decode("xsu")
        @JvmField
        val OS_VERSION_KEY: String = StringDecoder.decode("xse")
        @JvmField
        val DEVICE_NAME_KEY: String = StringDecoder.decode("xsY")

        @JvmField
        val SOURCE_KEY: String = StringDecoder.decode("xsn")
        @JvmField
        val SOURCE_VALUE: String = StringDecoder.decode("xsv")

        @JvmField
        val SESSION_LINK_KEY: String = StringDecoder.decode("xsm")
        @JvmField
        val SESSION_KEY: String = StringDecoder.decode("xsI")
    }
}
