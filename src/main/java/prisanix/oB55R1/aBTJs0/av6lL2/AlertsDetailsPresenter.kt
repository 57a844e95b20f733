/*
 * Holds one alert and the launch settings the activity passed in, and on first view attach tells
 * the view what to show. It sets a modal or default title, then a plain or company header, then
 * the alert itself. Link taps from the content go through handleAppUrl, which lets the deep link
 * router classify the URL, records a click for deep-link routes and hands the route back to the
 * view. Page views and link clicks are tracked under pageNameTag, and click labels are built from
 * linkClickTag plus a suffix.
 */
package prisanix.oB55R1.aBTJs0.av6lL2

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.dravavo.app.common.interceptor.ActivityInterceptor
import com.dravavo.app.common.interceptor.DeepLinkRouter
import moxy.InjectViewState
import guard.strings.StringDecoder
import unnamed.AlertsDetailsView
import unnamed.Components
import unnamed.Inject
import unnamed.NotificationService
import unnamed.NotificationStore
import unnamed.SessionManager
import unnamed.SettingsStore
import unnamed.Tracker
import unnamed.TrackingKeys
import unnamed.UrlFormatter
import com.mobile.app.presenter.BasePresenter

@InjectViewState
class AlertsDetailsPresenter(
    private val alertDetail: AlertDetailViewModel,
    private val launchAsModal: Boolean,
    private val linkClickTag: String,
    private val pageNameTag: String
) : BasePresenter<AlertsDetailsView>() {

    companion object {
        @JvmField
        val LINK_TAG_DEEP_LINK_EXTERNAL: String = StringDecoder.decode("mmnMT")

        @JvmField
        val LINK_TAG_DEEP_LINK_NATIVE: String = StringDecoder.decode("mmnMB")

        @JvmField
        val LINK_TAG_INTERNAL: String = StringDecoder.decode("mmnMy")

        @JvmField
        val LINK_TAG_EXTERNAL: String = StringDecoder.decode("mmnm0")

        @JvmField
        val INTERNAL_HOST_SUFFIX: String = StringDecoder.decode("mmnmM")
    }

    /**
     * The lateinit fields have no initializers, so injecting here leaves them set before
     * onFirstViewAttach or any tracking call reads them.
     */
    init {
        (presenterComponent() as Components.PresenterComponent).inject(this)
    }

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var linkResolver: SessionManager

    @Inject
    lateinit var settings: NotificationStore

    @Inject
    lateinit var profile: NotificationService

    @Inject
    lateinit var urlFormatter: UrlFormatter

    @Inject
    lateinit var appConfig: SettingsStore

    @Inject
    lateinit var urlInterceptor: DeepLinkRouter

    /**
     * Order matters: the title comes first, then the header, then the alert detail.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (launchAsModal) {
            viewState.showModalTitle()
        } else {
            viewState.showDefaultTitle()
        }
        updateTitle()
        viewState.showAlertDetail(alertDetail)
    }

    /**
     * The company header is used only when the alert is a company message and the formatted name
     * is non-empty. For example, companyMessage true with an empty formatted name falls back to
     * the plain header.
     */
    private fun updateTitle() {
        val companyName = urlFormatter.formatCompanyName(linkResolver.companyName())
        if (alertDetail.companyMessage && companyName.isNotEmpty()) {
            viewState.showCompanyHeader(companyName)
        } else {
            viewState.showHeader()
        }
    }

    /**
     * A URL counts as internal when its host equals the configured app host or ends with the
     * decoded suffix. A URL with no host parses to null, fails both checks and so counts as
     * external.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isInternalUrl(url: String): Boolean {
        val host = Uri.parse(url).host
        return host == appConfig.appHost() || host?.endsWith(StringDecoder.decode("mmnm3")) == true
    }

    /**
     * Only DeepLinkExternal and DeepLinkNativeScreen routes record a click, labelled with
     * linkClickTag plus a route-specific suffix. Every route, tracked or not, is then passed to
     * the view.
     */
    fun handleAppUrl(url: String) {
        when (val appUrlRoute = urlInterceptor.intercept(url)) {
            is ActivityInterceptor.DeepLinkExternal -> {
                tracker.trackClick(pageNameTag, "$linkClickTag${StringDecoder.decode("mmnmA")}")
            }
            is ActivityInterceptor.DeepLinkNativeScreen -> {
                tracker.trackClick(pageNameTag, "$linkClickTag${StringDecoder.decode("mmnmC")}")
            }
            else -> {}
        }
        viewState.routeAppUrl(appUrlRoute)
    }

    fun trackPageView() {
        tracker.trackPage(TrackingKeys.ALERT_DETAILS, pageNameTag)
    }

    /**
     * The label is linkClickTag followed by an internal or external suffix chosen by
     * isInternalUrl. The activity calls this right after opening the URL.
     */
    fun trackLinkClick(url: String) {
        val trackUrl = when {
            isInternalUrl(url) -> StringDecoder.decode("mmnmI")
            else -> StringDecoder.decode("mmnmF")
        }
        tracker.trackClick(pageNameTag, "$linkClickTag$trackUrl")
    }
}
