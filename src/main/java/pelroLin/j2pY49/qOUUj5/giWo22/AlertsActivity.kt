/*
 * Shows a screen with two swipeable tabs of alert lists, trips and messages, and passes user
 * actions and incoming events to a presenter that decides what happens. Each list fragment sends
 * message clicks to the presenter. The presenter calls back through the AlertsView methods here to
 * switch tabs, open details or report errors. Local broadcasts ask the presenter to reselect the
 * initial tab, dismiss or refresh. A notification id found in the launch intent, or in a later
 * intent, is handed to the presenter to load.
 */
package pelroLin.j2pY49.qOUUj5.giWo22

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.ActivityInterceptor
import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import pelroLin.j2pY49.qOUUj5.u02dL7.BaseActivity2
import javax.inject.Inject
import kwTyf1.dQ1WI2.InjectPresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.ActivityAlertsBinding
import unnamed.AlertsView
import unnamed.AppComponent
import unnamed.IntentBuilder
import unnamed.Tracking
import unnamed.TripCategory
import unnamed.y71

class AlertsActivity : BaseActivity2(), AlertsView {

    @Inject
    lateinit var interceptor: ActivityInterceptor

    @InjectPresenter
    lateinit var alertsPresenter: AlertsPresenter

    /**
     * The binding looks up views inside the content view, so it is only usable after
     * setContentView in onCreate.
     */
    val binding: ActivityAlertsBinding by viewBinding(ActivityAlertsBinding::bind, R.id.alertsContainer)

    /**
     * Page positions match the companion constants: 0 is trips and 1 is messages.
     */
    inner class AlertsPagerAdapter(fragmentManager: FragmentManager) : y71(fragmentManager, 0) {
        // Always reports exactly two pages.
        override fun e(): Int = 2

        // Any position other than 1 gets the trips title, so position 0 is titled trips.
        override fun g(position: Int): CharSequence? = if (position == 1) {
            getString(R.string.general_title_messages)
        } else {
            getString(R.string.general_title_trips)
        }

        // Any position other than 0 builds a messages list. Each call creates a new fragment for
        // its category.
        override fun v(position: Int): Fragment = if (position == 0)
            AlertListFragment.newInstance(NotificationCategory.TRIPS)
        else
            AlertListFragment.newInstance(NotificationCategory.MESSAGES)
    }

    companion object {
        /**
         * These values are the pager positions, so selectTab(TAB_MESSAGES) shows page 1.
         */
        const val TAB_TRIPS = 0
        const val TAB_MESSAGES = 1

        @JvmField
        val NOTIFICATION_ID_KEY: String = StringDecoder.decode("11J1h")

        @JvmStatic
        fun createIntent(context: Context, notificationId: String): Intent {
            return IntentBuilder.createIntent(
                context,
                AlertsActivity::class.java,
                StringDecoder.decode("11J15"),
                notificationId
            )
        }
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    /**
     * The super call keeps the base class receivers. Each receiver added here only forwards its
     * broadcast to the presenter.
     */
    override fun registerReceivers() {
        super.registerReceivers()
        registerLocalReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                alertsPresenter.selectInitialTab()
            }
        }, StringDecoder.decode("11J12"))
        registerLocalReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                alertsPresenter.dismiss()
            }
        }, StringDecoder.decode("11J1o"))
        registerLocalReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                alertsPresenter.refresh()
            }
        }, StringDecoder.decode("11J17"))
    }

    /**
     * Builds a view model from the message and opens the details screen. pageName may be null.
     */
    override fun showAlertDetails(notificationMessage: NotificationMessage, pageName: String?, linkClickTag: String) {
        val viewModel = AlertDetailViewModel.create(notificationMessage, this)
        startActivity(AlertsDetailsActivity.createIntent(this, viewModel, linkClickTag, pageName))
    }

    override fun showRefreshFailed() {
        showErrorMessage(getString(R.string.inbox_msg_refreshFailed))
    }

    /**
     * Only records an analytics event. Nothing is shown to the user.
     */
    override fun showGenericError() {
        analyticsTracker().trackEvent(TripCategory.INBOX, StringDecoder.decode("11J1S"))
    }

    override fun getScreenType(): Tracking.ScreenName = Tracking.ScreenName.ALERTS

    /**
     * The presenter must pass 0 or 1, because the adapter has only two pages.
     */
    override fun selectTab(tab: Int) {
        binding.viewPager.currentItem = tab
    }

    override fun isDrawerEnabled(): Boolean = false

    override fun hasToolbar(): Boolean = true

    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(fragment: Fragment) {
        // Setting the listener on attach also covers list fragments that the fragment manager
        // restores, so their clicks still reach the presenter.
        if (fragment is AlertListFragment) {
            fragment.onMessageClickListener = { message -> alertsPresenter.onMessageSelected(message) }
        }
        super.onAttachFragment(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle helper is notified before super.onCreate runs.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alerts)

        val inAnim =
            R.anim.anim_slide_in_right
        val outAnim =
            R.anim.anim_slide_out_left
        overridePendingTransition(inAnim, outAnim)
        // This must follow setContentView, because the binding reads the pager from the content
        // view.
        setupViewPager()
        intent?.apply {
            // If the intent is null or the extra is missing, no notification is loaded.
            getStringExtra(StringDecoder.decode("11J1U"))?.let { alertsPresenter.loadNotification(it) }
        }

        supportActionBar?.Y(true)
    }

    fun setupViewPager() {
        binding.viewPager.adapter = AlertsPagerAdapter(supportFragmentManager)
        // With two pages, a limit of 1 keeps both list fragments alive while the user swipes.
        binding.viewPager.offscreenPageLimit = 1
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Zero animations make reusing this activity for a new intent show no transition.
        overridePendingTransition(0, 0)
        intent.getStringExtra(StringDecoder.decode("11J1g"))?.let { alertsPresenter.loadNotification(it) }
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Hides the help item every time the menu is prepared.
        menu?.findItem(R.id.help)?.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Close ends the screen. All other items go to the base class.
        if (item.itemId == R.id.close) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }
}
