/*
 * Holds the data for one alert detail screen and pushes it to the view on first attach. It sends a
 * title chosen by the modal flag, a header that names the company when allowed and known, and then
 * the alert body. Dependencies are field-injected in init, so they are set before any other method
 * runs. Link taps arrive through openUrl, which logs an analytics event tagged by route kind and
 * then asks the view to navigate. trackLink and trackDismiss record browser opens and dismissals
 * under the page name tag.
 */
package com.travel.app.alert

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.example.app.presenter.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.AlertStore
import unnamed.AlertsDetailsView
import unnamed.AnalyticsManager
import unnamed.AppComponent.PresenterComponent
import unnamed.AppConfig
import unnamed.AppConstants
import unnamed.AppUrlRoute
import unnamed.Preferences
import unnamed.SessionStore
import unnamed.UpdateNotificationsUseCase
import unnamed.UrlRouter

@InjectViewState
class AlertsDetailsPresenter(
    private val alertDetail: AlertDetail,
    private val launchAsModal: Boolean,
    private val linkClickTag: String,
    private val pageNameTag: String,
) : BasePresenter<AlertsDetailsView>() {

    companion object {
        @JvmField
        val TAG_OPEN: String = StringDecoder.decode("wwOwF")
        @JvmField
        val TAG_CLOSE: String = StringDecoder.decode("wwOwi")
        @JvmField
        val TAG_LINK: String = StringDecoder.decode("wwOwu")
        @JvmField
        val TAG_DISMISS: String = StringDecoder.decode("wwOwy")
        @JvmField
        val TAG_HEADER: String = StringDecoder.decode("wwOwI")
    }

    @Inject
    lateinit var tracker: AnalyticsManager

    @Inject
    lateinit var config: SessionStore

    @Inject
    lateinit var alertStore: AlertStore

    @Inject
    lateinit var updateNotificationsUseCase: UpdateNotificationsUseCase

    @Inject
    lateinit var userPreferences: Preferences

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var urlRouter: UrlRouter

    /**
     * The component is cast to PresenterComponent. Injecting here ensures the lateinit fields are
     * set before onFirstViewAttach or any tracking call reads them.
     */
    init {
        (component as PresenterComponent).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (launchAsModal) {
            viewState.showModalTitle()
        } else {
            viewState.showAlertsTitle()
        }
        showHeader()
        viewState.showAlertDetail(alertDetail)
    }

    private fun showHeader() {
        // The name is looked up for the current session's company id. An empty name counts as
        // unknown, so when showCompanyName is true but the name is "", the default header is
        // shown.
        val company = userPreferences.getCompanyName(config.getCompanyId())
        if (alertDetail.showCompanyName && company.length > 0) {
            viewState.showHeaderWithCompany(company)
        } else {
            viewState.showDefaultHeader()
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isAllowedUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // A URL passes if its host equals the configured allowed host or contains a fixed
        // substring. A URL with no host, such as a relative path, has a null host, fails both
        // checks and returns false.
        if (uri.host != appConfig.getAllowedHost() && uri.host?.contains(StringDecoder.decode("wwOwY")) != true) {
            return false
        }
        return true
    }

    fun openUrl(url: String) {
        val route = urlRouter.route(url)
        // Only Internal and External routes log an event, each with its own suffix. Any other
        // route skips tracking but is still passed to the view.
        when (route) {
            is AppUrlRoute.Internal -> {
                tracker.trackEvent(pageNameTag, linkClickTag + StringDecoder.decode("wwOwb"))
            }
            is AppUrlRoute.External -> {
                tracker.trackEvent(pageNameTag, linkClickTag + StringDecoder.decode("wwOwT"))
            }
            else -> {
            }
        }

        viewState.routeTo(route)
    }

    fun trackDismiss() {
        tracker.trackAction(AppConstants.DISMISS, pageNameTag)
    }

    fun trackLink(url: String) {
        // The suffix is appended to linkClickTag, so allowed and other hosts are logged as
        // separate events under the same page name.
        val suffix = when (isAllowedUrl(url)) {
            true -> StringDecoder.decode("wwOwL")
            false -> StringDecoder.decode("wwOwr")
        }
        tracker.trackEvent(pageNameTag, linkClickTag + suffix)
    }
}
