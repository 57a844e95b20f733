/*
 * Shows one alert message in full and serves as the Moxy view for AlertsDetailsPresenter.
 * providePresenter builds the presenter from intent extras, and on first attach the presenter
 * calls back the show* methods to fill in the title, header and body. Link taps in the HTML body
 * go to the presenter's handleUrlClick, which resolves a route and returns it through openRoute to
 * the injected urlRouter. A lazily read boolean extra turns on modal mode, which changes the enter
 * and exit animations and the title, and adds a close menu item.
 */
package elrolia.cYYl96.wCJe34.ihQIw4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkInterceptor
import com.dravavo.app.common.interceptor.LinkResult
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import com.mobile.app.exception.MissingExtraException
import com.mobile.app.util.HtmlUtils
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.ActivityComponent
import unnamed.AlertMessageDetailBinding
import unnamed.AlertsDetailsView
import unnamed.ScreenInfo
import unnamed.Tt1
import unnamed.UrlLauncher

class AlertsDetailsActivity : BaseActivity2(), AlertsDetailsView {
    private val binding by viewBinding(AlertMessageDetailBinding::bind, R.id.alertMessageDetailContainer)

    @InjectPresenter
    lateinit var alertsDetailsPresenter: AlertsDetailsPresenter

    /**
     * Lazy, so the intent is read once on first use. If the intent or the extra is missing the
     * value is false, which means the non-modal path. providePresenter, onCreate,
     * onCreateOptionsMenu and finish all read it.
     */
    private val launchAsModal: Boolean by lazy {
        intent?.getBooleanExtra(StringDecoder.decode("33tgE"), false) ?: false
    }

    override fun openRoute(appUrlRoute: LinkResult) {
        urlRouter.handle(this, appUrlRoute)
    }

    override fun showDefaultTitle() {
        title = getString(R.string.general_title_alerts)
    }

    override fun showDefaultHeader() {
        binding.headerText.text = getString(R.string.alerts_details_header)
    }

    override fun getScreenType(): ScreenInfo.Type = ScreenInfo.Type.ALERT_DETAILS

    override fun showModalTitle() {
        title = StringDecoder.decode("33tO")
    }

    @ProvidePresenter
    fun providePresenter(): AlertsDetailsPresenter {
        // The alert detail and the link click tag are required. If either is absent,
        // MissingExtraException is thrown while the presenter is being built, so the screen cannot
        // open.
        val alertDetail = intent.getParcelableExtra<AlertDetailViewModel>(StringDecoder.decode("33tZ"))
            ?: throw MissingExtraException(StringDecoder.decode("33t7"))
        val linkClickTag = intent.getStringExtra(StringDecoder.decode("33tR"))
            ?: throw MissingExtraException(StringDecoder.decode("33t9"))
        // The page name is optional and falls back to a fixed default tag, so the presenter always
        // gets a non-null pageNameTag.
        val pageNameTag = intent.getStringExtra(StringDecoder.decode("33t4")) ?: StringDecoder.decode("33t0")
        return AlertsDetailsPresenter(alertDetail, launchAsModal, linkClickTag, pageNameTag)
    }

    override fun injectDependencies(component: ActivityComponent) {
        component.inject(this)
    }

    override fun showCompanyHeader(companyName: String) {
        binding.headerText.text = getString(R.string.alerts_details_header_with_company, companyName)
    }

    @Tt1
    lateinit var urlRouter: DeepLinkInterceptor

    /**
     * Opens the URL through UrlLauncher first, then has the presenter record a click, tagged
     * internal or external by the URL's host.
     */
    override fun openUrl(url: String) {
        UrlLauncher.open(this, url)
        alertsDetailsPresenter.trackLinkClick(url)
    }

    override fun showAlertDetail(alertDetail: AlertDetailViewModel) {
        binding.titleText.text = alertDetail.title
        binding.dateText.text = alertDetail.date
        binding.importantIndicator.visibility = if (alertDetail.important) View.VISIBLE else View.GONE
        // Renders the HTML content and sends every tapped link to the presenter. The url!! throws
        // if the callback ever passes null.
        HtmlUtils.setHtml(binding.messageText, alertDetail.content) { url ->
            alertsDetailsPresenter.handleUrlClick(url!!)
        }
    }

    /**
     * The animation override comes after super.finish so it applies to the closing transition. In
     * modal mode the screen slides out to the bottom, and 0 means the screen underneath gets no
     * enter animation.
     */
    override fun finish() {
        super.finish()
        if (launchAsModal) {
            overridePendingTransition(0, R.anim.anim_slide_out_bottom)
        }
    }

    /**
     * The tracker is notified before super.onCreate. The other lifecycle overrides below also
     * report before calling super.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alerts_message_detail)
        // Slides the modal in from the bottom while the previous screen holds still.
        if (launchAsModal) {
            overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
            supportActionBar?.Y(false)
        }
    }

    /**
     * Only modal screens inflate the close menu. Non-modal screens defer to the base class menu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (launchAsModal) {
            menuInflater.inflate(R.menu.menu_close, menu)
            return true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close item routes through finish, so in modal mode it also gets the slide-out
        // animation.
        if (item.itemId == R.id.close) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    /**
     * Forwards the close to the presenter, which logs it under the page name tag.
     */
    override fun onScreenClosed() {
        alertsDetailsPresenter.trackClose()
    }

    companion object {

        @JvmField
        val EXTRA_ALERT_DETAIL = StringDecoder.decode("33tN")

        @JvmField
        val EXTRA_LAUNCH_AS_MODAL = StringDecoder.decode("33tv")

        @JvmField
        val EXTRA_LINK_CLICK_TAG = StringDecoder.decode("33tY")

        @JvmField
        val EXTRA_PAGE_NAME = StringDecoder.decode("33tj")

        /**
         * Creates a new, configured intent for [AlertsDetailsActivity].
         * @param launchAsModal true if the activity should animate in modally, false otherwise
         */
        @JvmStatic
        fun createIntent(
                context: Context,
                alertDetail: AlertDetailViewModel,
                linkClickTag: String,
                pageName: String? = null,
                launchAsModal: Boolean = false
        ): Intent {
            // launchAsModal defaults to false. pageName is added only when it is non-null;
            // otherwise the activity uses its default page tag.
            return Intent(context, AlertsDetailsActivity::class.java).apply {
                putExtra(StringDecoder.decode("33tD6"), alertDetail)
                putExtra(StringDecoder.decode("33tDW"), launchAsModal)
                putExtra(StringDecoder.decode("33t3e"), linkClickTag)
                pageName?.let { putExtra(StringDecoder.decode("33t3D"), pageName) }
            }
        }
    }
}
