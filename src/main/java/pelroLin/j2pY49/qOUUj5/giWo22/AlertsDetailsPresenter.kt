/*
 * Drives the alert detail screen. On first attach it picks a modal or normal title, chooses a
 * header with or without the current company name, and then hands the alert to the view. Link taps
 * are resolved into routes and tracked with the link tag plus a suffix for internal or external
 * routes before the view opens them. Links opened in a browser are tracked separately and classed
 * by host.
 */
package pelroLin.j2pY49.qOUUj5.giWo22

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.dravavo.app.common.interceptor.LinkResolver
import com.dravavo.app.common.interceptor.Route
import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import protect.strings.StringDecoder
import unnamed.AlertsDetailsView
import unnamed.AppComponent
import unnamed.AppPreferences
import unnamed.BookingInfo
import unnamed.BookingTextFormatter
import unnamed.ConfigProvider
import unnamed.FeatureFlags
import unnamed.TripCategory
import unnamed.TripNavigator

@InjectViewState
class AlertsDetailsPresenter(
    private val alertDetail: AlertDetailViewModel,
    private val launchAsModal: Boolean,
    private val linkClickTag: String,
    private val pageNameTag: String
) : BasePresenter<AlertsDetailsView>() {

    /**
     * Injection runs in the constructor, before Moxy attaches a view, so every lateinit field
     * below is set by the time any callback uses it.
     */
    init {
        (getComponent() as AppComponent.PresenterComponent).inject(this)
    }

    @Inject
    lateinit var tracker: TripNavigator

    @Inject
    lateinit var userProfile: BookingInfo

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var configProvider: ConfigProvider

    @Inject
    lateinit var stringProvider: BookingTextFormatter

    @Inject
    lateinit var environment: FeatureFlags

    @Inject
    lateinit var linkRouter: LinkResolver

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The order is title, then header, then the alert content.
        if (launchAsModal) viewState.showModalTitle() else viewState.showAlertsTitle()
        updateHeader()

        viewState.showAlertDetail(alertDetail)
    }

    private fun updateHeader() {
        val companyName = stringProvider.companyName(userProfile.currentCompany())

        // An empty company name falls back to the default header even when the alert asks for the
        // company. For example, showCompanyName true with a name of "" still leads to
        // showDefaultHeader.
        if (alertDetail.showCompanyName && companyName.isNotEmpty()) {
            viewState.showHeaderWithCompany(companyName)
        } else {
            viewState.showDefaultHeader()
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isCompanyLink(url:String) : Boolean {
        val uri = Uri.parse(url)
        // A link counts as the company's when its host equals the configured web host or contains
        // a decoded host fragment. The safe call makes the second test false when Uri.parse finds
        // no host, as with a relative path.
        return uri.host == environment.webHost() || uri.host?.contains(StringDecoder.decode("11JhQ")) == true
    }

    fun handleLinkClick(url: String) {
        val link = linkRouter.resolve(url)
        // Routes that are neither Internal nor External are still opened but send no tracking
        // event.
        when (link) {
            is Route.Internal -> tracker.trackEvent(pageNameTag, "${linkClickTag}${StringDecoder.decode("11JhA")}")
            is Route.External -> tracker.trackEvent(pageNameTag, "${linkClickTag}${StringDecoder.decode("11JhW")}")
            else -> {}
        }
        viewState.openUrlRoute(link)
    }

    fun onCloseClick(){
        tracker.trackCategory(TripCategory.CLOSE, pageNameTag)
    }

    fun trackLinkClick(link: String) {
        // The tracked label is the link tag followed by the company or other suffix that
        // isCompanyLink selects.
        val linkType = if (isCompanyLink(link)) {
            StringDecoder.decode("11JhN")
        } else {
            StringDecoder.decode("11Jht")
        }

        tracker.trackEvent(pageNameTag, "${linkClickTag}${linkType}")
    }

    companion object {
        @JvmField
        val INTERNAL_ROUTE_SUFFIX: String = StringDecoder.decode("11Jhw")

        @JvmField
        val EXTERNAL_ROUTE_SUFFIX: String = StringDecoder.decode("11JhY")

        @JvmField
        val COMPANY_LINK_SUFFIX: String = StringDecoder.decode("11Jhs")

        @JvmField
        val OTHER_LINK_SUFFIX: String = StringDecoder.decode("11JhE")

        @JvmField
        val COMPANY_HOST_PART: String = StringDecoder.decode("11Jhb")
    }
}
