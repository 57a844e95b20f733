/*
 * Holds one alert and its launch options and drives the view. On first attach it picks a modal or
 * alerts title, a company or default header, and then pushes the alert itself. Afterwards it
 * records analytics for closing the screen and for links, using the page name as the page and the
 * link click tag plus a suffix that depends on the link type. Dependencies are injected in init,
 * so they are ready before any view attaches.
 */
package miriNor.op9R06.wPcVo0.qitdf1

import android.net.Uri

import com.dravavo.app.common.interceptor.InterceptorEvent
import com.dravavo.app.common.interceptor.LinkRouter

import moxy.InjectViewState

import guard.strings.StringDecoder

import client.mobile.app.presenter.BasePresenter

import unnamed.AlertsDetailsView
import unnamed.Analytics
import unnamed.ApiConfig
import unnamed.AppComponent
import unnamed.AuthStore
import unnamed.DeviceInfo
import unnamed.Inject
import unnamed.ScreenNavigator
import unnamed.StringProvider
import unnamed.StringsKt
import unnamed.TrackingEvent
import unnamed.VisibleForTesting

@InjectViewState
class AlertsDetailsPresenter(
    @JvmField val alertDetail: AlertDetailViewModel,
    @JvmField val launchAsModal: Boolean,
    @JvmField val linkClickTag: String,
    @JvmField val pageNameTag: String
) : BasePresenter<AlertsDetailsView>() {

    companion object {
        @JvmField
        val TRACK_LINK_CLICK = StringDecoder.decode("rEJU")
        @JvmField
        val TRACK_LINK_OPEN = StringDecoder.decode("rEJO")
        @JvmField
        val TRACK_CLOSE = StringDecoder.decode("rEJV")
        @JvmField
        val TRACK_PAGE = StringDecoder.decode("rEJ5")
        @JvmField
        val TRACK_HEADER = StringDecoder.decode("rEJ0")
    }

    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var pageTracker: AuthStore
    @Inject
    lateinit var deviceInfo: DeviceInfo
    @Inject
    lateinit var navigator: ScreenNavigator
    @Inject
    lateinit var stringProvider: StringProvider
    @Inject
    lateinit var appConfig: ApiConfig
    @Inject
    lateinit var linkRouter: LinkRouter

    /**
     * Runs in the constructor so the lateinit fields are set before onFirstViewAttach or any
     * tracking call; the cast throws if getComponent returns another component type.
     */
    init {
        (getComponent() as AppComponent.PresenterComponent).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (launchAsModal) {
            viewState.showModalTitle()
        } else {
            viewState.showAlertsTitle()
        }
        updateHeader()
        viewState.showAlertDetail(alertDetail)
    }

    /**
     * The company header needs both the alert's companyMessage flag and a non-empty name for the
     * current company; for example, companyMessage true with a name of "" still shows the default
     * header.
     */
    private fun updateHeader() {
        val companyName = stringProvider.companyName(pageTracker.currentCompany())
        if (alertDetail.companyMessage && companyName.isNotEmpty()) {
            viewState.showHeaderWithCompany(companyName)
        } else {
            viewState.showDefaultHeader()
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isInternalUrl(url: String): Boolean {
        val host = Uri.parse(url).host
        return host == appConfig.baseHost() ||
            (host != null && StringsKt.n3(host, StringDecoder.decode("rEJd"), false, 2, null))
    }

    /**
     * The click is tracked with a suffix for external or app links only; any other event type is
     * not tracked but is still passed to the view.
     */
    fun handleLink(url: String) {
        val event = linkRouter.route(url)
        when (event) {
            is InterceptorEvent.ExternalLink ->
                analytics.trackClick(pageNameTag, linkClickTag + StringDecoder.decode("rEJA"))
            is InterceptorEvent.AppLink ->
                analytics.trackClick(pageNameTag, linkClickTag + StringDecoder.decode("rEJa"))
        }
        viewState.openAppUrlRoute(event)
    }

    fun trackClose() {
        analytics.trackPageEvent(TrackingEvent.CLOSE, pageNameTag)
    }

    /**
     * The suffix that isInternalUrl chooses is appended to linkClickTag, so one tag yields two
     * distinct click names.
     */
    fun trackLinkOpen(url: String) {
        val linkTypeTag = if (isInternalUrl(url)) StringDecoder.decode("rEJM") else StringDecoder.decode("rEJ9")
        analytics.trackClick(pageNameTag, linkClickTag + linkTypeTag)
    }
}
