/*
 * Shows one alert's detail screen: title, date, an important badge and HTML content whose links
 * are passed back to the presenter. The activity puts and reads its launch extras and builds the
 * presenter from them in createPresenter. The presenter then drives the screen through the view
 * callbacks for title, header, detail and routing. A launch-as-modal flag, read lazily from the
 * intent, changes the enter and exit animations and shows a close menu instead of the default one.
 * Link taps are resolved by the presenter and routed through the injected navigator, while openUrl
 * opens a URL outside the app and records the click.
 */
package prisanix.oB55R1.aBTJs0.av6lL2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.ActivityInterceptor
import com.dravavo.app.common.interceptor.UrlNavigator
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import kotlin.jvm.JvmStatic
import guard.strings.StringDecoder
import guard.hooks.activity.ActivityLifecycleHelper
import unnamed.ActivityAlertsMessageDetailBinding
import unnamed.ActivityComponent
import unnamed.AlertsDetailsView
import unnamed.ExternalBrowser
import unnamed.Inject
import unnamed.ScreenTracking
import com.mobile.app.errors.MessageException
import com.mobile.app.base.BaseActivity
import com.mobile.app.util.HtmlTextUtils

class AlertsDetailsActivity : BaseActivity(), AlertsDetailsView {

    /**
     * Set in injectComponent and used only by routeAppUrl to carry out the route the presenter
     * resolved.
     */
    @Inject lateinit var urlRouter: UrlNavigator

    /**
     * Created by the presenter framework through createPresenter; link taps, page views and link
     * clicks are forwarded to it.
     */
    @InjectPresenter lateinit var alertsDetailsPresenter: AlertsDetailsPresenter

    /**
     * Binds the views under the container id on first access, so it must not be read before
     * setContentView in onCreate; showAlertDetail and the header methods depend on that.
     */
    private val binding by viewBinding(ActivityAlertsMessageDetailBinding::bind, R.id.alertMessageDetailContainer)
    /**
     * Lazy, so the intent is read once on first use, whether that comes from onCreate,
     * createPresenter, the menu or finish.
     */
    private val launchAsModal: Boolean by lazy { readLaunchAsModal() }

    companion object {
        @JvmField
        val EXTRA_ALERT_DETAIL: String = StringDecoder.decode("mmnK0")

        @JvmField
        val EXTRA_LAUNCH_AS_MODAL: String = StringDecoder.decode("mmnKM")

        @JvmField
        val EXTRA_LINK_CLICK_TAG: String = StringDecoder.decode("mmnKm")

        @JvmField
        val EXTRA_PAGE_NAME: String = StringDecoder.decode("mmnKK")

        /**
         * Builds the launch intent. pageName is put only when non-null, so createPresenter falls
         * back to its default page name when it is absent. The detail and link tag are required,
         * because createPresenter throws without them.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            alertDetail: AlertDetailViewModel,
            linkClickTag: String,
            pageName: String? = null,
            launchAsModal: Boolean = false
        ): Intent =
            Intent(context, AlertsDetailsActivity::class.java).apply {
                putExtra(StringDecoder.decode("mmnMm"), alertDetail)
                putExtra(StringDecoder.decode("mmnMK"), launchAsModal)
                putExtra(StringDecoder.decode("mmnMW"), linkClickTag)
                if (pageName != null) {
                    putExtra(StringDecoder.decode("mmnMe"), pageName)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override calls the matching ActivityLifecycleHelper hook before the
        // superclass method.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alerts_message_detail)
        // A modal launch slides in from the bottom while the screen behind it holds still.
        if (launchAsModal) {
            overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
            supportActionBar?.X(false)
        }
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * Runs when the presenter is first created. A missing detail or link tag throws
     * MessageException, while a missing page name gets a decoded default. launchAsModal is passed
     * on so the presenter can choose the title.
     */
    @ProvidePresenter
    fun createPresenter(): AlertsDetailsPresenter {
        val alertDetailViewModel = intent.getParcelableExtra<AlertDetailViewModel>(StringDecoder.decode("mmnKA"))
            ?: throw MessageException(StringDecoder.decode("mmnKc"))
        val linkClickTag = intent.getStringExtra(StringDecoder.decode("mmnKC"))
            ?: throw MessageException(StringDecoder.decode("mmnKF"))
        val pageNameTag = intent.getStringExtra(StringDecoder.decode("mmnKb")) ?: StringDecoder.decode("mmnKI")

        return AlertsDetailsPresenter(alertDetailViewModel, launchAsModal, linkClickTag, pageNameTag)
    }

    /**
     * The transition is overridden after super.finish so that it applies to this exit. Zero means
     * no enter animation for the screen behind, and the modal slides out downward.
     */
    override fun finish() {
        super.finish()
        if (launchAsModal) {
            overridePendingTransition(0, R.anim.anim_slide_out_bottom)
        }
    }

    /**
     * Modal screens show only the close menu and return true so that it is displayed; otherwise
     * the superclass decides.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return when {
            launchAsModal -> {
                menuInflater.inflate(R.menu.menu_close, menu)
                true
            }
            else -> {
                super.onCreateOptionsMenu(menu)
            }
        }
    }

    /**
     * Only the close item is handled here. Every other item, including up navigation, goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.close -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Called by the presenter on first attach. The important badge is GONE for ordinary alerts, so
     * it takes no space in the layout. Links in the HTML content call handleLink.
     */
    override fun showAlertDetail(alertDetail: AlertDetailViewModel) = with(binding) {
        title.text = alertDetail.title
        date.text = alertDetail.date
        importantAlert.visibility = if (alertDetail.important) View.VISIBLE else View.GONE
        HtmlTextUtils.setHtmlText(content, alertDetail.content, ::handleLink)
    }

    /**
     * Callback for taps on links in the content; the URL goes to the presenter for routing.
     */
    private fun handleLink(url: String?) = alertsDetailsPresenter.handleAppUrl(url!!)

    override fun showHeader() {
        binding.header.text = getString(R.string.alerts_details_header)
    }

    override fun showCompanyHeader(companyName: String) {
        binding.header.text = getString(R.string.alerts_details_header_with_company, companyName)
    }

    override fun routeAppUrl(appUrlRoute: ActivityInterceptor) {
        urlRouter.navigate(this, appUrlRoute)
    }

    /**
     * Chosen by the presenter when the screen is not launched as a modal.
     */
    override fun showDefaultTitle() = setTitle(getString(R.string.general_title_alerts))

    /**
     * Chosen by the presenter instead of the default title when launchAsModal is true.
     */
    override fun showModalTitle() = setTitle(StringDecoder.decode("mmnKx"))

    override fun getScreenType(): ScreenTracking.ScreenType = ScreenTracking.ScreenType.ALERT_DETAILS

    override fun trackPageView() = alertsDetailsPresenter.trackPageView()

    /**
     * Opens the URL outside the app, then has the presenter record the click as internal or
     * external.
     */
    override fun openUrl(url: String) {
        ExternalBrowser.open(this, url)
        alertsDetailsPresenter.trackLinkClick(url)
    }

    private fun readLaunchAsModal(): Boolean {
        // Returns false when the intent or the extra is absent.
        return intent?.getBooleanExtra(StringDecoder.decode("mmnKf"), false) ?: false
    }
}
