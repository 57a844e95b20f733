/*
 * Shows the detail of one alert. The companion's createIntent builds the launch intent,
 * createPresenter reads the extras to build the Moxy presenter, and the presenter then calls this
 * activity's view methods to set the title, the header and the alert fields through the view
 * binding. Links tapped in the HTML content go to the presenter's handleLink, which sends a routed
 * event back to openAppUrlRoute for the injected navigator. A modal launch slides in from the
 * bottom, shows only a close menu item and slides out on finish, and every lifecycle callback is
 * reported to ActivityLifecycleHelper.
 */
package miriNor.op9R06.wPcVo0.qitdf1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.app.ActivityCompat

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.InterceptorEvent
import com.dravavo.app.common.interceptor.Navigator

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import guard.strings.StringDecoder
import guard.lifecycle.ActivityLifecycleHelper

import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity2
import client.mobile.app.util.HtmlUtils
import client.mobile.app.exception.MissingExtraException

import unnamed.ActivityAlertsMessageDetailBinding
import unnamed.ActivityComponent
import unnamed.ActivityViewBindings
import unnamed.AlertsDetailsView
import unnamed.Inject
import unnamed.ScreenId
import unnamed.Tc6
import unnamed.UrlLauncher

class AlertsDetailsActivity : BaseActivity2(), AlertsDetailsView {

    companion object {
        @JvmField
        val EXTRA_ALERT_DETAIL = StringDecoder.decode("rEJE3")
        @JvmField
        val EXTRA_LAUNCH_AS_MODAL = StringDecoder.decode("rEJEE")
        @JvmField
        val EXTRA_LINK_CLICK_TAG = StringDecoder.decode("rEJEr")
        @JvmField
        val EXTRA_PAGE_NAME = StringDecoder.decode("rEJED")

        /**
         * Builds the intent that opens this screen; launchAsModal defaults to false, and pageName
         * is only stored when non-null, so a missing name leaves the reader to use its own
         * default.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            alertDetail: AlertDetailViewModel,
            linkClickTag: String,
            pageName: String? = null,
            launchAsModal: Boolean = false
        ): Intent {
            return Intent(context, AlertsDetailsActivity::class.java)
                .apply {
                    putExtra(StringDecoder.decode("rEJrA"), alertDetail)
                    putExtra(StringDecoder.decode("rEJra"), launchAsModal)
                    putExtra(StringDecoder.decode("rEJrc"), linkClickTag)
                    if (pageName != null) {
                        putExtra(StringDecoder.decode("rEJrM"), pageName)
                    }
                }
        }
    }

    @Inject
    lateinit var urlRouter: Navigator

    @InjectPresenter
    lateinit var alertsDetailsPresenter: AlertsDetailsPresenter

    /**
     * The binding looks up the container view by id, so it can only be read after setContentView
     * in onCreate has inflated the layout.
     */
    val binding: ActivityAlertsMessageDetailBinding by ActivityViewBindings.viewBinding(this, Tc6.a()) { activity: AlertsDetailsActivity ->
        ActivityAlertsMessageDetailBinding.bind(ActivityCompat.requireViewById(activity, R.id.alertMessageDetailContainer))
    }

    /**
     * Reads the modal flag once and caches it for the activity's lifetime, so onCreate, the menu
     * and finish all agree; a null intent or a missing extra gives false.
     */
    val isModal: Boolean by lazy {
        intent?.getBooleanExtra(StringDecoder.decode("rEJEU"), false) ?: false
    }

    override fun showAlertsTitle() {
        title = getString(R.string.general_title_alerts)
    }
    override fun showModalTitle() {
        title = StringDecoder.decode("rEJEO")
    }
    override fun showHeaderWithCompany(companyName: String) {
        binding.alertHeader.text = getString(R.string.alerts_details_header_with_company, companyName)
    }
    override fun showDefaultHeader() {
        binding.alertHeader.text = getString(R.string.alerts_details_header)
    }
    /**
     * The indicator uses GONE rather than INVISIBLE, so a non-important alert takes no space for
     * it; each link tapped in the HTML content is asserted non-null and handed to the presenter
     * for routing and tracking.
     */
    override fun showAlertDetail(alertDetail: AlertDetailViewModel) {
        binding.apply {
            alertTitle.text = alertDetail.title
            alertDate.text = alertDetail.date
            importantIndicator.visibility = if (alertDetail.important) View.VISIBLE else View.GONE
            HtmlUtils.setHtmlText(alertContent, alertDetail.content) {
                alertsDetailsPresenter.handleLink(it!!)
            }
        }
    }
    /**
     * Only records the close event and does not finish the activity.
     */
    override fun onDetailsClosed() {
        alertsDetailsPresenter.trackClose()
    }
    /**
     * The URL is launched first, and the presenter then tags the event as internal or external by
     * its host.
     */
    override fun openUrl(url: String) {
        UrlLauncher.launch(this, url)
        alertsDetailsPresenter.trackLinkOpen(url)
    }

    override fun getScreenType() = ScreenId.Type.ALERT_DETAILS

    /**
     * Moxy calls this to create the presenter; a missing alert detail or link click tag throws
     * MissingExtraException, while a missing page name falls back to a fixed default.
     */
    @ProvidePresenter
    fun createPresenter(): AlertsDetailsPresenter {
        val alertDetail = intent.getParcelableExtra<AlertDetailViewModel?>(StringDecoder.decode("rEJEh"))
            ?: throw MissingExtraException(StringDecoder.decode("rEJEx"))
        val linkClickTag = intent.getStringExtra(StringDecoder.decode("rEJEX"))
            ?: throw MissingExtraException(StringDecoder.decode("rEJEk"))
        val pageName = intent.getStringExtra(StringDecoder.decode("rEJER")) ?: StringDecoder.decode("rEJE8")
        return AlertsDetailsPresenter(alertDetail, isModal, linkClickTag, pageName)
    }

    override fun injectDependencies(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * The helper is notified before super.onCreate runs. For a modal launch, the bottom slide-in
     * replaces the default enter animation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alerts_message_detail)
        if (isModal) {
            overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
            supportActionBar?.X(false)
        }
    }
    /**
     * A modal launch shows only the close menu and returns true so it is displayed; other launches
     * keep the base class menu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean = if (isModal) {
        menuInflater.inflate(R.menu.menu_close, menu)
        true
    } else {
        super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    /**
     * The close item finishes the activity, which also runs the modal exit animation in finish;
     * any other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.getItemId()) {
        R.id.close -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    /**
     * The exit transition is set after super.finish(); the 0 enter animation means the screen
     * being revealed underneath is shown without an animation.
     */
    override fun finish() {
        super.finish()
        if (isModal) {
            overridePendingTransition(0, R.anim.anim_slide_out_bottom)
        }
    }

    /**
     * Receives the event that the presenter's handleLink built, and lets the injected navigator
     * act on it with this activity as the context.
     */
    override fun openAppUrlRoute(appUrlRoute: InterceptorEvent) {
        urlRouter.navigate(this, appUrlRoute)
    }
}
