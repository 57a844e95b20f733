/*
 * Drives the alert detail screen and its analytics. It is built from values taken from the
 * activity's intent and gets its collaborators injected in init. On first view attach it pushes
 * the title, then the header, then the alert content to the view. Link taps go through
 * handleUrlClick, which resolves the URL with urlInterceptor, logs a click for internal or
 * deep-link routes and hands the route back to the view. trackLinkClick and trackClose record
 * analytics under pageNameTag.
 */
package elrolia.cYYl96.wCJe34.ihQIw4

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.dravavo.app.common.interceptor.LinkResult
import com.dravavo.app.common.interceptor.LinkRouter
import com.mobile.app.presenter.BasePresenter
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.AlertsDetailsView
import unnamed.AppComponent
import unnamed.BookingProvider
import unnamed.CarAnalytics
import unnamed.EmailProvider
import unnamed.FeatureFlags
import unnamed.Navigator
import unnamed.SessionStore
import unnamed.TripCategory
import unnamed.Tt1
import unnamed.tx3

@InjectViewState
class AlertsDetailsPresenter(
        private val alertDetail: AlertDetailViewModel,
        private val launchAsModal: Boolean,
        private val linkClickTag: String,
        private val pageNameTag: String
) : BasePresenter<AlertsDetailsView>() {

    /**
     * Injection runs during construction, so every lateinit field is set before Moxy calls
     * onFirstViewAttach. The cast throws ClassCastException if the injector is some other
     * component type.
     */
    init {
        (injector as AppComponent.PresenterComponent).inject(this)
    }

    @Tt1
    lateinit var tracker: CarAnalytics

    @Tt1
    lateinit var settings: BookingProvider

    @Tt1
    lateinit var navigator: Navigator

    @Tt1
    lateinit var sessionStore: SessionStore

    @Tt1
    lateinit var stringResolver: EmailProvider

    @Tt1
    lateinit var environment: FeatureFlags

    @Tt1
    lateinit var urlInterceptor: LinkRouter

    /**
     * Moxy calls this once, when the first view attaches. Commands sent through viewState are
     * replayed to views that attach later, for example after rotation.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Set Title
        if (launchAsModal) viewState.showModalTitle() else viewState.showDefaultTitle()

        // Set Header
        updateHeader()

        // Populate View
        viewState.showAlertDetail(alertDetail)
    }

    /**
     * The company header needs both conditions to hold. For example, if companyMessage is true but
     * the resolved company name is empty, the default header is shown.
     */
    private fun updateHeader() {
        val companyName = stringResolver.getCompanyName(settings.getCompany())
        if (alertDetail.companyMessage && companyName.isNotEmpty()) {
            viewState.showCompanyHeader(companyName)
        } else {
            viewState.showDefaultHeader()
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isInternalUrl(url: String): Boolean {
        val host = Uri.parse(url).host
        return host == environment.getBaseHost() ||
                (host != null && tx3.W2(host, StringDecoder.decode("33t3s"), false, 2, null))
    }

    /**
     * Only Internal and DeepLink results log a click, and each gets its own suffix on
     * linkClickTag. Any other result is opened without tracking, and every route still reaches
     * openRoute.
     */
    fun handleUrlClick(url: String) {
        val route = urlInterceptor.resolve(url)
        if (route is LinkResult.Internal) {
            tracker.trackLinkClick(
                    pageNameTag,
                    "$linkClickTag${StringDecoder.decode("33t3c")}"
            )
        } else if (route is LinkResult.DeepLink) {
            tracker.trackLinkClick(
                    pageNameTag,
                    "$linkClickTag${StringDecoder.decode("33t3d")}"
            )
        }
        viewState.openRoute(route)
    }

    fun trackClose() {
        tracker.trackEvent(TripCategory.CLOSE, pageNameTag)
    }

    /**
     * The suffix comes from isInternalUrl, so a URL whose host matches the base host is logged
     * with the internal suffix, and any other URL with the external one.
     */
    fun trackLinkClick(url: String) {
        val linkType = if (isInternalUrl(url)) StringDecoder.decode("33t3N") else StringDecoder.decode("33t3v")
        tracker.trackLinkClick(
                pageNameTag,
                "$linkClickTag$linkType"
        )
    }

    /**
     * Link-type and screen-name tags exposed as constants; nothing in this class reads them.
     */
    companion object {
        @JvmField
        val INTERNAL_LINK_TAG = StringDecoder.decode("33t3h")

        @JvmField
        val EXTERNAL_LINK_TAG = StringDecoder.decode("33t3Q")

        @JvmField
        val ROUTE_LINK_TAG = StringDecoder.decode("33t3q")

        @JvmField
        val DEEP_LINK_TAG = StringDecoder.decode("33t3z")

        @JvmField
        val SCREEN_NAME = StringDecoder.decode("33t3A")
    }
}
