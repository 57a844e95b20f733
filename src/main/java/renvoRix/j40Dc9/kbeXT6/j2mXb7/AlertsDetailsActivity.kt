/*
 * Shows the details of one alert on a screen driven by a Moxy presenter. createIntent packs the
 * alert, a link-click tag, an optional page name and a modal flag into intent extras.
 * createPresenter reads the alert, link tag and page name back and builds AlertsDetailsPresenter
 * with them and isModal. The presenter then calls this activity's view methods to set the title,
 * header and content. Link taps in the content go to the presenter, which answers through routeTo,
 * handed on to the injected RouteInterceptor. The modal flag changes the enter and exit
 * animations, hides the up button and swaps in a close menu.
 */
package renvoRix.j40Dc9.kbeXT6.j2mXb7

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.Route
import com.dravavo.app.common.interceptor.RouteInterceptor
import com.travel.app.errors.MissingExtraException
import com.travel.app.util.TextLinks
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import guard.lifecycle.ActivityTracker
import guard.strings.StringDecoder
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.ActivityAlertsMessageDetailBinding
import unnamed.ActivityComponent
import unnamed.AlertsDetailsView
import unnamed.CutoverCallbacks
import unnamed.Inject
import unnamed.UrlUtils

class AlertsDetailsActivity : BaseActivity2(), AlertsDetailsView {
    @Inject
    lateinit var interceptor: RouteInterceptor

    @InjectPresenter
    lateinit var alertsDetailsPresenter: AlertsDetailsPresenter

    /**
     * Lazy, so the intent is read on first use and then cached. It is false when the extra is
     * absent, because getBooleanExtra defaults to false, and false when the intent is null,
     * because null compared to true is false.
     */
    val isModal by lazy {
        readLaunchAsModal(this)
    }

    /**
     * Bound to the alertMessageDetailContainer view, so it can only be used after setContentView
     * in onCreate has inflated that layout.
     */
    val binding by viewBinding(ActivityAlertsMessageDetailBinding::bind, R.id.alertMessageDetailContainer)

    companion object {
        @JvmField
        val EXTRA_ALERT_DETAIL: String = StringDecoder.decode("WxlWh")
        @JvmField
        val EXTRA_LINK_TAG: String = StringDecoder.decode("WxlW5")
        @JvmField
        val EXTRA_PAGE_NAME: String = StringDecoder.decode("WxlWX")
        @JvmField
        val EXTRA_LAUNCH_AS_MODAL: String = StringDecoder.decode("WxlWK")

        // Builds the launch intent. pageName is put only when it is non-null, and createPresenter
        // then falls back to a default. createPresenter has no fallback for the alert or the link
        // tag and throws if either is missing.
        @JvmStatic
        fun createIntent(
            context: Context,
            alertDetail: AlertDetailViewModel,
            linkClickTag: String,
            pageName: String? = null,
            launchAsModal: Boolean = false
        ): Intent {
            val intent = Intent(context, AlertsDetailsActivity::class.java)
            intent.putExtra(StringDecoder.decode("WxlxP"), alertDetail)
            intent.putExtra(StringDecoder.decode("WxlxD"), launchAsModal)
            intent.putExtra(StringDecoder.decode("WxlxE"), linkClickTag)
            pageName?.let {
                intent.putExtra(StringDecoder.decode("Wxlx0"), it)
            }

            return intent
        }

        private fun readLaunchAsModal(activity: AlertsDetailsActivity) = activity.intent?.getBooleanExtra(StringDecoder.decode("WxlWu"), false) == true
        // Static helper that lets the link lambda in showAlertDetail forward a tapped URL to the
        // presenter.
        private fun onLinkClick(activity: AlertsDetailsActivity, url: String) {
            activity.alertsDetailsPresenter.onLinkClick(url)
        }
    }

    override fun showAlertsTitle() {
        title = getString(R.string.general_title_alerts)
    }

    override fun showDetailsTitle() {
        title = StringDecoder.decode("WxlWe")
    }

    override fun showAlertDetail(alertDetail: AlertDetailViewModel) {
        binding.title.text = alertDetail.title
        binding.date.text = alertDetail.date
        binding.importantIcon.visibility = if (alertDetail.important) View.VISIBLE else View.GONE
        // Each link tapped in the content goes to the presenter, which resolves it and may call
        // routeTo on this activity.
        TextLinks.setTextWithLinks(binding.content, alertDetail.content) { url -> onLinkClick(this, url) }
    }

    override fun onCloseClick() = alertsDetailsPresenter.onCloseClick()

    /**
     * Opens the URL first and then reports it, so the presenter can track it as internal or
     * external by its host.
     */
    override fun openUrl(url: String) {
        UrlUtils.openUrl(this, url)
        alertsDetailsPresenter.onUrlOpened(url)
    }

    override fun showDefaultHeader() {
        binding.header.text = getString(R.string.alerts_details_header)
    }

    override fun getPageType() = CutoverCallbacks.ScreenId.ALERT_DETAILS

    /**
     * The exit animation is set after super.finish(). A modal screen slides out to the bottom; the
     * 0 means the screen underneath gets no enter animation.
     */
    override fun finish() {
        super.finish()
        if (isModal) {
            overridePendingTransition(0, R.anim.anim_slide_out_bottom)
        }
    }

    @ProvidePresenter
    fun createPresenter(): AlertsDetailsPresenter {
        // A missing alert or link tag throws MissingExtraException while the presenter is being
        // built. A missing page name falls back to a default.
        val alertDetail = intent.getParcelableExtra<AlertDetailViewModel>(StringDecoder.decode("WxlW4")) ?: throw MissingExtraException(StringDecoder.decode("WxlWc"))
        val linkClickTag = intent.getStringExtra(StringDecoder.decode("WxlWf")) ?: throw MissingExtraException(StringDecoder.decode("WxlWk"))
        val pageNameTag = intent.getStringExtra(StringDecoder.decode("WxlWl")) ?: StringDecoder.decode("WxlWM")

        // Reading isModal here triggers the lazy lookup if nothing has used it yet.
        return AlertsDetailsPresenter(alertDetail, isModal, linkClickTag, pageNameTag)
    }

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun showHeaderWithCompany(companyName: String) {
        binding.header.text = getString(R.string.alerts_details_header_with_company, companyName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override reports to ActivityTracker before calling super.
        ActivityTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_alerts_message_detail)

        // A modal launch slides in from the bottom and closes through the menu instead of the up button
        if (isModal) {
            // Pairs with the slide-out in finish(); the screen below holds still while this one
            // slides in from the bottom.
            overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return if (isModal) {
            // Returning true makes the close menu show; non-modal screens keep the base class
            // menu.
            menuInflater.inflate(R.menu.menu_close, menu)
            true
        } else {
            super.onCreateOptionsMenu(menu)
        }
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Closing goes through finish(), so a modal screen still gets its slide-out animation.
        if (item.itemId == R.id.close) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        ActivityTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun routeTo(appUrlRoute: Route) = interceptor.navigate(this, appUrlRoute)
}
