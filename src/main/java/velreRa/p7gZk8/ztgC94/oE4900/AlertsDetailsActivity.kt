/*
 * Shows one alert's details on a screen driven by AlertsDetailsPresenter through the Moxy view
 * interface AlertsDetailsView. createIntent packs the alert, a tracking tag, an optional page name
 * and a modal flag into the Intent, and createPresenter reads them back and hands them to the
 * presenter. The presenter then calls the show methods to fill in the title, header and body. Link
 * taps in the message go to the presenter, which resolves them and calls routeUrl back. When
 * launched as a modal, the screen slides in from the bottom, shows a close menu item and slides
 * out again on finish.
 */
package velreRa.p7gZk8.ztgC94.oE4900

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.app.error.MissingValueException
import com.example.app.text.TextLinkHelper
import com.example.app.ui.BaseActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.InterceptResult
import com.dravavo.app.common.interceptor.NavigationInterceptor
import guard.strings.StringDecryptor
import guard.runtime.hooks.ActivityLifecycleHelper
import javax.inject.Inject
import unnamed.ActivityAlertMessageDetailBinding
import unnamed.ActivityComponent
import unnamed.AlertsDetailsView
import unnamed.ContextUtils
import unnamed.Screens

class AlertsDetailsActivity:
    BaseActivity(),
    AlertsDetailsView {
    companion object {
        /**
         * Each key is computed by StringDecryptor.decrypt when the class loads. createIntent and
         * the readers below compute their own keys at call time instead of using these fields.
         */
        @JvmField
        val EXTRA_ALERT_DETAIL =
            StringDecryptor.decrypt(
                "qq5qh"
            )
        @JvmField
        val EXTRA_LAUNCH_AS_MODAL =
            StringDecryptor.decrypt(
                "qq5qu"
            )
        @JvmField
        val EXTRA_LINK_CLICK_TAG =
            StringDecryptor.decrypt(
                "qq5qO"
            )
        @JvmField
        val EXTRA_PAGE_NAME =
            StringDecryptor.decrypt(
                "qq5qN"
            )

        /**
         * Writes the page name extra only when it is non-null, so the reader falls back to its
         * default. launchAsModal defaults to false, which gives a normal pushed screen.
         */
        @JvmStatic
        fun createIntent(
            context: Context, alertDetail: AlertDetailViewModel,
            linkClickTag: String,
            pageName: String? = null,
            launchAsModal: Boolean = false
        ): Intent {
            val intent =
                Intent(context, AlertsDetailsActivity::class.java)
            intent.putExtra(
                StringDecryptor.decrypt(
                    "qq5Ub"
                ), alertDetail
            )
            intent.putExtra(
                StringDecryptor.decrypt(
                    "qq5UK"
                ), launchAsModal
            )
            intent.putExtra(
                StringDecryptor.decrypt(
                    "qq5Uw"
                ), linkClickTag
            )
            if (pageName != null) {
                intent.putExtra(
                    StringDecryptor.decrypt(
                        "qq5Ut"
                    ), pageName
                )
            }
            return intent
        }
    }

    @Inject
    lateinit var urlRouter: NavigationInterceptor

    @InjectPresenter
    lateinit var alertsDetailsPresenter: AlertsDetailsPresenter
    private val binding:
            ActivityAlertMessageDetailBinding by viewBinding(
        ActivityAlertMessageDetailBinding::bind,
        R.id.alertMessageDetailContainer)
    /**
     * Read once, lazily, from the launching Intent. A null Intent and an absent extra both give
     * false. onCreate, onCreateOptionsMenu and finish all reuse this cached value, so they always
     * agree on modal behaviour.
     */
    private val modalFlag by lazy {
        val currentIntent: Intent? = intent
        currentIntent != null && currentIntent.getBooleanExtra(
            StringDecryptor.decrypt(
                "qq5q7"
            ),
            false
        )
    }

    /**
     * Moxy calls this to build the presenter from the Intent extras. A missing alert or tracking
     * tag throws MissingValueException, so every launch needs both extras, as createIntent always
     * writes them. A missing page name falls back to a default string.
     */
    @ProvidePresenter
    fun createPresenter(): AlertsDetailsPresenter {
        val detail = intent.getParcelableExtra<AlertDetailViewModel>(
                StringDecryptor.decrypt(
                    "qq560"
                )
            ) ?: throw MissingValueException(StringDecryptor.decrypt(
            "qq56S"
        ))
        val trackingTag =
            intent.getStringExtra(
                StringDecryptor.decrypt(
                    "qq56U"
                )
            ) ?: throw MissingValueException(StringDecryptor.decrypt(
                "qq56y"
            ))
        val pageNameTag = intent.getStringExtra(StringDecryptor.decrypt(
            "qq56q"
        ))
            ?: StringDecryptor.decrypt(
            "qq566"
        )
        return AlertsDetailsPresenter(
            detail, modalFlag, trackingTag,
            pageNameTag
        )
    }

    /**
     * Called by the presenter after it resolves a tapped link. The interceptor navigates with this
     * activity as the starting point.
     */
    override fun routeUrl(appUrlRoute: InterceptResult) {
        urlRouter.navigate(this, appUrlRoute)
    }

    override fun showAlertsTitle() {
        title = getString(R.string.general_title_alerts)
    }

    override fun showDefaultTitle() {
        title = StringDecryptor.decrypt(
            "qq5qV"
        )
    }

    /**
     * Removes the important-alert badge from layout (GONE) rather than leaving an empty gap. Links
     * inside the content call back into the presenter with the tapped url. Returning Unit makes
     * the with block match the interface's Unit return type.
     */
    override fun showDetails(alertDetail: AlertDetailViewModel) = with(binding) {
        tvAlertsDetailsTitle.text = alertDetail.title
        tvAlertsDetailsDate.text = alertDetail.date
        tvImportantAlert.visibility = if (alertDetail.isImportant) View.VISIBLE else View.GONE
        TextLinkHelper.setTextWithLinks(tvAlertsDetailMessage, alertDetail.content) {
                url: String? ->
            alertsDetailsPresenter.onLinkClicked(url!!)
        }
        Unit
    }

    override fun onDismissed() {
        alertsDetailsPresenter.trackDismiss()
    }

    /**
     * Opens the url in a browser first, then has the presenter record the tap.
     */
    override fun openUrl(url: String) {
        ContextUtils.openInBrowser(this, url)
        alertsDetailsPresenter.trackUrl(url)
    }

    override fun showDefaultHeader() {
        binding.tvAlertsDetailsHeader.text = getString(R.string.alerts_details_header)
    }

    /**
     * The transition is set after super.finish so that it applies to this closing. With 0 as the
     * enter animation, only this screen moves as it slides out to the bottom. The close menu item
     * ends here too.
     */
    override fun finish() {
        super.finish()
        if (modalFlag) {
            overridePendingTransition(0, R.anim.anim_slide_out_bottom)
        }
    }

    override fun getScreenKind(): Screens.Kind = Screens.Kind.ALERT_DETAILS

    override fun showHeaderWithCompany(companyName: String) {
        binding.tvAlertsDetailsHeader.text = getString(
            R.string.alerts_details_header_with_company,
            companyName
        )
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * Each lifecycle method in this class notifies ActivityLifecycleHelper before calling super.
     * For modals, the entry transition slides this screen up from the bottom while the screen
     * below holds still. The action bar call runs only when supportActionBar is non-null.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(
            this,
            savedInstanceState
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alerts_message_detail)
        if (modalFlag) {
            overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
            val actionBar = supportActionBar
            actionBar?.X(false)
        }
    }

    /**
     * Modal screens replace the default menu with a single close item, which onOptionsItemSelected
     * handles.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (modalFlag) {
            menuInflater.inflate(R.menu.menu_close, menu)
            return true
        } else {
            return super.onCreateOptionsMenu(menu)
        }
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    /**
     * Closing goes through finish so that the modal exit animation plays.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.close) {
            finish()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }
}
