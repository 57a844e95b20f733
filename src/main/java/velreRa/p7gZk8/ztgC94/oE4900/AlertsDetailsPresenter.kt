/*
 * Holds one alert and its tracking tags, and tells AlertsDetailsView what to show once the first
 * view attaches. The title depends on the modal flag, the header names the current company for
 * company messages, and then the alert body is shown. All dependencies are injected in init, so
 * they are ready before any view attaches. LinkRouter resolves link taps, which are sent back to
 * the view as routeUrl. Opened urls and dismissals are reported to AnalyticsTracker under
 * pageNameTag.
 */
package velreRa.p7gZk8.ztgC94.oE4900

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.example.app.mvp.BasePresenter
import moxy.InjectViewState
import com.dravavo.app.common.interceptor.InterceptResult
import com.dravavo.app.common.interceptor.LinkRouter
import guard.strings.StringDecryptor
import javax.inject.Inject
import unnamed.AlertsDetailsView
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.AppConfig
import unnamed.MessageFormatter
import unnamed.Navigator
import unnamed.Session
import unnamed.TrackingCategory
import unnamed.UserSession

@InjectViewState
class AlertsDetailsPresenter(
    private val alertDetail: AlertDetailViewModel,
    private val launchAsModal: Boolean,
    private val linkClickTag: String,
    private val pageNameTag: String
) : BasePresenter<AlertsDetailsView>() {
    companion object {
        @JvmField
        val INTERNAL_HOST_SUFFIX =
            StringDecryptor.decrypt(
                "qq5qM"
            )
        @JvmField
        val TAG_INTERNAL_ROUTE =
            StringDecryptor.decrypt(
                "qq5qR"
            )
        @JvmField
        val TAG_EXTERNAL_ROUTE =
            StringDecryptor.decrypt(
                "qq5qH"
            )
        @JvmField
        val TAG_INTERNAL_URL =
            StringDecryptor.decrypt(
                "qq5qJ"
            )
        @JvmField
        val TAG_EXTERNAL_URL =
            StringDecryptor.decrypt(
                "qq5qB"
            )
    }

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var config: UserSession

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var localizer: MessageFormatter

    @Inject
    lateinit var domainConfig: AppConfig

    @Inject
    lateinit var linkRouter: LinkRouter

    init {
        (component() as AppComponent.AppComponentBuilder).inject(this)
    }

    /**
     * An empty formatted company name falls back to the default header even for company messages,
     * so the header never shows a blank name.
     */
    private fun updateHeader() {
        val companyName = localizer.format(config.currentCompany())
        if (alertDetail.isCompanyMessage && companyName.length > 0) {
            viewState.showHeaderWithCompany(companyName)
        } else {
            viewState.showDefaultHeader()
        }
    }

    // Internal when the host is the configured host or carries the internal host suffix
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isInternalUrl(url: String): Boolean {
        // For example, a url whose host equals domainConfig.host() returns true at once. A url
        // without an authority part has a null host, so the safe call yields null and the result
        // is false, unless the configured host is also null.
        val uri = Uri.parse(url)
        if (uri.host != domainConfig.host()) {
            return uri.host?.endsWith(StringDecryptor.decrypt("qq5qd")) == true
        }
        return true
    }

    /**
     * The tracking suffix depends on the resolved kind. Internal and External each append their
     * own suffix to linkClickTag, and any other result is not tracked. Every result, tracked or
     * not, is still passed to routeUrl.
     */
    fun onLinkClicked(url: String) {
        val result = linkRouter.resolve(url)
        if (result is InterceptResult.Internal) {
            tracker.trackAction(pageNameTag, linkClickTag + StringDecryptor.decrypt("qq5qK"))
        } else if (result is InterceptResult.External) {
            tracker.trackAction(pageNameTag, linkClickTag + StringDecryptor.decrypt("qq5qw"))
        }
        viewState.routeUrl(result)
    }

    fun trackDismiss() {
        tracker.trackEvent(TrackingCategory.DISMISS, pageNameTag)
    }

    fun trackUrl(url: String) {
        // Classifies the url with isInternalUrl rather than LinkRouter, so this tag can differ
        // from the one onLinkClicked chooses for the same url.
        val trackingTag: String = if (isInternalUrl(url)) StringDecryptor.decrypt("qq5q4") else StringDecryptor.decrypt("qq5qQ");
        tracker.trackAction(pageNameTag, linkClickTag + trackingTag);
    }

    /**
     * Runs only on the first attach. It sets the title and header before showing the details.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (launchAsModal) {
            viewState.showDefaultTitle()
        } else {
            viewState.showAlertsTitle()
        }
        updateHeader()
        viewState.showDetails(alertDetail)
    }
}
