/*
 * Shows the full text of one alert, built from an AlertDetail passed in the launching Intent
 * together with a link-click tag, an optional page name and a modal flag. buildIntent writes those
 * extras, and providePresenter reads them back under the same keys to build the presenter. The
 * presenter then fills the screen through the AlertsDetailsView callbacks: title, header and
 * message body. In modal mode the screen slides up from the bottom, hides the up arrow, offers a
 * close menu item and slides back down when it finishes. Links tapped in the message go to the
 * presenter, which picks a route that this activity hands to the injected router.
 */
package com.travel.app.alert

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.travel.app.activity.BaseActivity2
import com.travel.app.errors.MissingArgumentException
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.instrumentation.activity.ActivityEventDispatcher
import runtime.strings.StringDecoder
import unnamed.ActivityComponent
import unnamed.AlertMessageDetailBinding
import unnamed.AlertsDetailsView
import unnamed.AppUrlRoute
import unnamed.BrowserUtils
import unnamed.Router
import unnamed.ScreenTracking
import unnamed.setLinkText

class AlertsDetailsActivity : BaseActivity2(), AlertsDetailsView {

    companion object {
        @JvmStatic
        fun buildIntent(
            context: Context,
            alertDetail: AlertDetail,
            linkClickTag: String,
            pageName: String? = null,
            launchAsModal: Boolean = false,
        ): Intent {
            // These keys must match the ones read in providePresenter and in the modal property.
            // The page name is stored only when it is non-null, so the presenter falls back to a
            // default value.
            return Intent(context, AlertsDetailsActivity::class.java).apply {
                putExtra(StringDecoder.decode("wwOX"), alertDetail)
                putExtra(StringDecoder.decode("wwOQ"), launchAsModal)
                putExtra(StringDecoder.decode("wwOR"), linkClickTag)
                pageName?.let { putExtra(StringDecoder.decode("wwO4"), it) }
            }
        }

        @JvmField
        val EXTRA_KEY_1: String = StringDecoder.decode("wwOUb")
        @JvmField
        val EXTRA_KEY_2: String = StringDecoder.decode("wwOUT")
        @JvmField
        val EXTRA_KEY_3: String = StringDecoder.decode("wwOU1")
        @JvmField
        val EXTRA_KEY_4: String = StringDecoder.decode("wwOUL")
    }

    @Inject
    lateinit var router: Router

    private val binding: AlertMessageDetailBinding by viewBinding(
        AlertMessageDetailBinding::bind,
        R.id.alertMessageDetailContainer
    )
    /**
     * The flag is read once from the intent and is false when the extra or the intent is missing.
     * onCreate, the menu, finish and providePresenter all share this single value, so the
     * animations and the close button stay consistent.
     */
    private val modal by lazy {
        intent?.getBooleanExtra(StringDecoder.decode("wwOQ"), false) == true
    }
    @InjectPresenter
    lateinit var alertsDetailsPresenter: AlertsDetailsPresenter

    @ProvidePresenter
    fun providePresenter(): AlertsDetailsPresenter {
        // A missing alert detail or link tag stops presenter creation with
        // MissingArgumentException. A missing page name does not, and gets a default instead.
        val alertDetail =
            intent.getParcelableExtra<AlertDetail>(StringDecoder.decode("wwOX"))
                ?: throw MissingArgumentException(StringDecoder.decode("wwOwK"))
        val linkClickTag =
            intent.getStringExtra(StringDecoder.decode("wwOR")) ?: throw MissingArgumentException(StringDecoder.decode("wwOwH"))
        val pageName = intent.getStringExtra(StringDecoder.decode("wwO4")) ?: StringDecoder.decode("wwOwl")
        return AlertsDetailsPresenter(
            alertDetail = alertDetail,
            launchAsModal = modal,
            linkClickTag = linkClickTag,
            pageNameTag = pageName
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override notifies ActivityEventDispatcher first and then calls super.
        ActivityEventDispatcher.dispatchCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alerts_message_detail)
        if(modal) {
            // The screen slides in from the bottom while the screen beneath holds still. The up
            // arrow is hidden because the close menu item takes its place.
            overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // In modal mode only the close menu is inflated and the base menu is skipped. Otherwise
        // the base class decides.
        return if (modal) {
            menuInflater.inflate(R.menu.menu_close, menu)
            true
        } else {
            super.onCreateOptionsMenu(menu)
        }
    }

    override fun onDestroy() {
        ActivityEventDispatcher.dispatchDestroy(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.close -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        ActivityEventDispatcher.dispatchPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.dispatchResume(this)
        super.onResume()
    }

    override fun showAlertsTitle() {
        title = getString(R.string.general_title_alerts)
    }

    override fun showModalTitle() {
        title = StringDecoder.decode("wwOww")
    }

    override fun showAlertDetail(alertDetail: AlertDetail) {
        binding.titleView.text = alertDetail.title
        binding.subtitleView.text = alertDetail.subtitle
        binding.imageView.visibility = if (alertDetail.showIcon) View.VISIBLE else View.GONE
        // Each link tapped in the message goes to openUrl, which logs the tap and then calls back
        // routeTo on this activity.
        binding.messageView.setLinkText(alertDetail.message) { alertsDetailsPresenter.openUrl(it!!) }
    }

    override fun onDismiss() {
        alertsDetailsPresenter.trackDismiss()
    }

    /**
     * The URL is opened first and the event is recorded afterwards. trackLink chooses its tag
     * suffix by checking whether the URL's host is allowed.
     */
    override fun openLink(url: String) {
        BrowserUtils.openUrl(this, url)
        alertsDetailsPresenter.trackLink(url)
    }

    override fun showHeaderWithCompany(companyName: String) {
        binding.headerView.text = getString(R.string.alerts_details_header_with_company, companyName)
    }

    override fun showDefaultHeader() {
        binding.headerView.text = getString(R.string.alerts_details_header)
    }

    override fun finish() {
        // The transition is overridden after super.finish so that it replaces the default exit
        // animation. An enter animation of 0 means the screen beneath appears without one, while
        // this screen slides out downward.
        super.finish()
        if (modal) {
            overridePendingTransition(0, R.anim.anim_slide_out_bottom)
        }
    }

    override fun routeTo(appUrlRoute: AppUrlRoute) {
        router.navigate(this, appUrlRoute)
    }

    override fun getScreen(): ScreenTracking.Screen {
        return ScreenTracking.Screen.ALERTS_DETAILS
    }

    override fun inject(component: ActivityComponent) = component.injectInto(this)
}
