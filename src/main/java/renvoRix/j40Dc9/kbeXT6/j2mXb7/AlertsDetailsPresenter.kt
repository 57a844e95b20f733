/*
 * Decides what the alert detail screen shows and records what the user does on it. Dependencies
 * are injected from the app component in init. onFirstViewAttach then picks the title from the
 * modal flag, picks the header from the current account's company name, and pushes the alert to
 * the view. A clicked link is resolved to a Route, tracked under pageNameTag as linkClickTag plus
 * a suffix for in-app or external, and handed back to the view through routeTo. onUrlOpened tracks
 * opened URLs the same way, but classifies them by host.
 */
package renvoRix.j40Dc9.kbeXT6.j2mXb7

import android.net.Uri
import com.dravavo.app.common.interceptor.LinkInterceptor
import com.dravavo.app.common.interceptor.Route
import com.travel.app.presenter.BasePresenter
import guard.strings.StringDecoder
import moxy.InjectViewState
import unnamed.AlertsDetailsView
import unnamed.AnalyticsKeys
import unnamed.AppComponentBuilder
import unnamed.Formatter
import unnamed.Inject
import unnamed.Navigator
import unnamed.PreferenceStore
import unnamed.Repository
import unnamed.SearchFormRouter
import unnamed.UserSession
import unnamed.VisibleForTesting

@InjectViewState
class AlertsDetailsPresenter(
    private val alertDetail: AlertDetailViewModel,
    private val launchAsModal: Boolean,
    private val linkClickTag: String,
    private val pageNameTag: String
) : BasePresenter<AlertsDetailsView>() {

    companion object {
        @JvmField
        val TAG_ALERT_DETAILS: String = StringDecoder.decode("Wxlxj")
        @JvmField
        val TAG_ALERT_LINK: String = StringDecoder.decode("WxlxS")
        @JvmField
        val TAG_ALERT_MODAL: String = StringDecoder.decode("Wxlxd")
        @JvmField
        val TAG_ALERT_HEADER: String = StringDecoder.decode("WxlxV")
        @JvmField
        val TAG_ALERT_ERROR: String = StringDecoder.decode("Wxlxa")
    }

    @Inject
    lateinit var tracker: SearchFormRouter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var formatter: Formatter

    @Inject
    lateinit var config: PreferenceStore

    @Inject
    lateinit var linkInterceptor: LinkInterceptor


    /**
     * Injection runs in init, so every lateinit field is set before onFirstViewAttach or any click
     * handler reads it.
     */
    init {
        (getAppComponent() as AppComponentBuilder.PresenterComponent).inject(this)
    }

    // The company header is shown only for company messages with a known company name
    private fun updateHeader() {
        val companyName = formatter.companyName(navigator.currentAccount())

        if (alertDetail.companyMessage && companyName.isNotEmpty()) {
            viewState.showHeaderWithCompany(companyName)
        } else {
            viewState.showDefaultHeader()
        }
    }

    @VisibleForTesting(otherwise = 2)
    fun isInternalUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // A URL is internal when its host equals the configured base host or contains a fixed
        // substring. A URL without a host never passes the substring test.
        return uri.host == config.baseHost() || uri.host?.contains(StringDecoder.decode("WxlWt")) == true
    }

    fun onLinkClick(url: String) {
        val route = linkInterceptor.resolve(url)

        // Routes that are neither InApp nor External are still passed to routeTo, but nothing is
        // tracked for them.
        if (route is Route.InApp) {
            tracker.trackAction(pageNameTag, linkClickTag + StringDecoder.decode("WxlWg"))
        } else if (route is Route.External) {
            tracker.trackAction(pageNameTag, linkClickTag + StringDecoder.decode("WxlWy"))
        }

        viewState.routeTo(route)
    }

    fun onCloseClick() {
        // Only records the close event; it does not finish the screen.
        tracker.trackEvent(AnalyticsKeys.CLOSE, pageNameTag)
    }

    fun onUrlOpened(url: String) {
        val tag =  if (isInternalUrl(url)) {
            StringDecoder.decode("WxlWG")
        } else {
            StringDecoder.decode("WxlWp")
        }
        tracker.trackAction(pageNameTag, linkClickTag + tag)
    }

    /**
     * The title is chosen before the header and content are pushed: the details title for a modal
     * launch, the alerts title otherwise.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (launchAsModal) {
            viewState.showDetailsTitle()
        } else {
            viewState.showAlertsTitle()
        }

        updateHeader()
        viewState.showAlertDetail(alertDetail)
    }
}
