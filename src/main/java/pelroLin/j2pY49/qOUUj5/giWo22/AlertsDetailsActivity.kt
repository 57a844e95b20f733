/*
 * Shows one alert's detail screen as a Moxy view whose presenter is built from intent extras. The
 * presenter pushes the title, header and alert content back through the AlertsDetailsView
 * callbacks. Taps on links in the message go to the presenter, which resolves and tracks them and
 * then calls openUrlRoute, and this activity hands that route to the injected interceptor. A modal
 * flag read once from the intent turns on a close menu item and bottom slide transitions when the
 * screen opens and finishes.
 */
package pelroLin.j2pY49.qOUUj5.giWo22

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.ActivityInterceptor
import com.dravavo.app.common.interceptor.Route
import pelroLin.j2pY49.qOUUj5.u02dL7.BaseActivity2
import com.travel.app.exception.MissingDataException
import com.travel.app.util.LinkTextHelper
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protect.lifecycle.ActivityLifecycleHelper
import protect.strings.StringDecoder
import unnamed.ActivityComponent
import unnamed.AlertsDetailsView
import unnamed.AlertsMessageDetailBinding
import unnamed.AnalyticsScreen
import unnamed.UrlUtils

class AlertsDetailsActivity : BaseActivity2(), AlertsDetailsView {

    /**
     * Binds lazily to the container found by id, so it can only be used after setContentView in
     * onCreate has inflated the layout.
     */
    private val binding: AlertsMessageDetailBinding by viewBinding {
        AlertsMessageDetailBinding.bind(ActivityCompat.requireViewById(it, R.id.alertMessageDetailContainer))
    }

    @Inject
    lateinit var urlRouter: ActivityInterceptor

    @InjectPresenter
    lateinit var alertsDetailsPresenter: AlertsDetailsPresenter

    /**
     * Read once on first access and then cached; a null intent or an absent extra counts as not
     * modal. The same cached value drives the presenter, the menu and both transitions, so they
     * always agree.
     */
    private val isLaunchAsModal: Boolean by lazy {
        intent?.getBooleanExtra(StringDecoder.decode("11Jhu"), false) ?: false
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    @ProvidePresenter
    fun providePresenter(): AlertsDetailsPresenter {
        // Moxy calls this method to create the presenter. The alert detail and the link tag are
        // required, and if either extra is absent it throws MissingDataException. A missing page
        // name falls back to a decoded default instead.
        val alertDetail = intent.getParcelableExtra<AlertDetailViewModel>(StringDecoder.decode("11JP"))
            ?: throw MissingDataException(StringDecoder.decode("11Ji"))
        val linkClickTag = intent.getStringExtra(StringDecoder.decode("11JN"))
            ?: throw MissingDataException(StringDecoder.decode("11J8"))
        val pageNameTag = intent.getStringExtra(StringDecoder.decode("11Jt")) ?: StringDecoder.decode("11Jc")
        return AlertsDetailsPresenter(
                alertDetail = alertDetail,
                launchAsModal = isLaunchAsModal,
                linkClickTag = linkClickTag,
                pageNameTag = pageNameTag)
    }

    override fun getTrackingScreen() = AnalyticsScreen.ScreenName.ALERT_DETAILS

    override fun showDefaultHeader() {
        binding.alertHeader.text = getString(R.string.alerts_details_header)
    }

    override fun showHeaderWithCompany(companyName: String) {
        binding.alertHeader.text = getString(R.string.alerts_details_header_with_company, companyName)
    }

    override fun showAlertDetail(alertDetail: AlertDetailViewModel) {
        with(binding) {
            alertTitle.text = alertDetail.title
            alertSubtitle.text = alertDetail.subtitle
            alertIndicator.visibility = if (alertDetail.hasIndicator) View.VISIBLE else View.GONE

            // Each link tapped in the message goes to the presenter, which tracks it and resolves
            // it into a route. The non-null assertion throws if the helper ever passes a null
            // link.
            LinkTextHelper.setTextWithLinks(alertMessage, alertDetail.message) { link ->
                alertsDetailsPresenter.handleLinkClick(link!!)
            }
        }
    }

    override fun openUrlRoute(appUrlRoute: Route) {
        urlRouter.navigate(this, appUrlRoute)
    }

    /**
     * Opens the URL in the browser first, then has the presenter record the click, classified by
     * the link's host.
     */
    override fun openUrl(url: String) {
        UrlUtils.openInBrowser(this, url)
        alertsDetailsPresenter.trackLinkClick(url)
    }

    // region Modal handling
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Only a modal launch shows the close menu; otherwise the base class decides what the menu
        // holds.
        return if (isLaunchAsModal) {
            menuInflater.inflate(R.menu.menu_close, menu)
            true
        } else {
            super.onCreateOptionsMenu(menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The close item only finishes the activity; the overridden finish supplies the modal
            // exit animation.
            R.id.close -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override calls the helper before the superclass method.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alerts_message_detail)
        // For a modal launch the screen slides in from the bottom while the previous screen holds
        // still.
        if (isLaunchAsModal) {
            overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
            supportActionBar?.Y(false)
        }
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun finish() {
        // The transition override comes after super.finish() so that it applies to this exit. The
        // 0 means the screen underneath gets no enter animation.
        super.finish()
        if (isLaunchAsModal) {
            overridePendingTransition(0, R.anim.anim_slide_out_bottom)
        }
    }

    override fun showAlertsTitle() {
        setTitle(getString(R.string.general_title_alerts))
    }

    override fun showModalTitle() {
        setTitle(StringDecoder.decode("11JW"))
    }

    /**
     * Only tracks the close event; it does not finish the activity.
     */
    override fun onDismiss() {
        alertsDetailsPresenter.onCloseClick()
    }
    // endregion

    companion object {
        @JvmField
        val LAUNCH_AS_MODAL_TAG: String = StringDecoder.decode("11Jk")

        @JvmField
        val ALERT_DETAIL_LABEL: String = StringDecoder.decode("11JL")

        @JvmField
        val LINK_TAG: String = StringDecoder.decode("11JV")

        @JvmField
        val PAGE_NAME_TAG: String = StringDecoder.decode("11Jf")

        /**
         * Builds the launch intent. launchAsModal is always written and defaults to false, while
         * pageName is put only when it is non-null.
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
                    putExtra(StringDecoder.decode("11J2"), alertDetail)
                    putExtra(StringDecoder.decode("11Jo"), launchAsModal)
                    putExtra(StringDecoder.decode("11J7"), linkClickTag)
                    pageName?.let {
                        putExtra(StringDecoder.decode("11JJ"), pageName)
                    }
                }
        }
    }
}
