/*
 * Shows the details of one alert. AlertsDetailsPresenter sends the title, an error or default
 * message and the alert itself through the AlertsDetailsView callbacks, and this activity draws
 * them into its view binding. A boolean intent extra, read once, puts the screen into a modal mode
 * with its own open and close animations, no up arrow and a close menu item. Links tapped in the
 * description go through openUrl to the presenter. ActivityLifecycleHooks runs before each super
 * call in onCreate, onPause and onResume.
 */
package com.dravavo.app.alert

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.activity.BaseNavigationActivity
import com.dravavo.app.common.interceptor.InterceptorDispatcher
import com.dravavo.app.common.interceptor.InterceptorEvent
import databinding.AlertsDetailsBinding
import di.ComponentHolder
import guard.lifecycle.ActivityLifecycleHooks
import guard.strings.EncodedStrings
import moxy.presenter.InjectPresenter
import util.PreventMultipleTaps
import util.TextFormatHelper
import views.AlertsDetailsView
import javax.inject.Inject

class AlertsDetailsActivity : BaseNavigationActivity(), AlertsDetailsView {

    @Inject
    lateinit var interceptor: InterceptorDispatcher

    @InjectPresenter
    lateinit var alertsDetailsPresenter: AlertsDetailsPresenter

    /**
     * Read lazily and only once. A missing intent or missing extra gives false. The value then
     * stays fixed, so onCreate, the menu, finish and the presenter binder all see the same mode.
     */
    private val intentFlag by lazy { intent != null && intent.getBooleanExtra(EncodedStrings.decode("25730"), false) }

    private val viewBinding: AlertsDetailsBinding by viewBinding(AlertsDetailsBinding::bind, 2131427458)

    override fun getNavigationItemId(): Int = 8

    override fun inject(component: ComponentHolder) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alerts_details_activity)

        // In modal mode the custom enter animation replaces the default transition. The up arrow
        // is hidden because the close menu item takes over that role.
        if (isIntentFlagSet()) {
            overridePendingTransition(R.anim.alert_details_start_enter, R.anim.alert_details_end_exit)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    override fun onPause() {
        ActivityLifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHooks.onResume(this)
        super.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true shows the inflated close menu. Without the flag, the base class decides
        // the menu.
        if (isIntentFlagSet()) {
            menuInflater.inflate(R.menu.alerts_details_menu, menu)
            return true
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.alerts_details_menu_close) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun showAlert(alertDetails: AlertDetailViewModel) {
        with(viewBinding) {
            title.text = alertDetails.title
            cancelledAt.text = alertDetails.cancelledAt
            notice.isVisible = alertDetails.showNotice
            // Each link tapped in the formatted HTML calls openUrl, which debounces repeated taps
            // and then hands the URL to the presenter.
            val linkResolver: (String) -> Unit = { url -> openUrl(url) }
            description.apply {
                isLinksClickable = true
                // Without LinkMovementMethod the link spans would not receive taps, even with
                // isLinksClickable set.
                movementMethod = LinkMovementMethod.getInstance()
                text = TextFormatHelper.applyStyleToHtml(alertDetails.description, linkResolver)
            }
        }
    }

    override fun openUrl(url: String) {
        PreventMultipleTaps.debounce(this, url)
        alertsDetailsPresenter.openUrl(url)
    }

    /**
     * Public so the presenter binder can pass the same mode into the presenter's constructor.
     */
    fun isIntentFlagSet() = intentFlag

    override fun showErrorMessage(errorMessage: String) {
        viewBinding.message.text = getString(R.string.page_generic_error_message_with_details, errorMessage)
    }

    override fun showDefaultMessage() {
        viewBinding.message.text = getString(R.string.page_generic_error_message)
    }

    override fun showIntentTitle() {
        title = EncodedStrings.decode("22296")
    }

    override fun showFallbackTitle() {
        title = getString(CANCELLED_ALERT_BANNER_TITLE_FALLBACK)
    }

    override fun runInterceptor(event: InterceptorEvent) {
        interceptor.dispatch(this, event)
    }

    override fun finish() {
        // The transition is overridden after super.finish so the bottom exit animation applies to
        // this close. An enter animation of 0 gives no animation for the screen shown underneath.
        super.finish()

        if (isIntentFlagSet()) {
            overridePendingTransition(0, R.anim.alert_details_bottom_exit)
        }
    }

    companion object {
        const val CANCELLED_ALERT_BANNER_TITLE_FALLBACK = R.string.cancelled_alert_banner_title_fallback
    }
}
