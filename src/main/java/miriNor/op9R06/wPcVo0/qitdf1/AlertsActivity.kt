/*
 * Shows notifications in a two-tab pager of AlertListFragment pages, trips and messages, and hands
 * user actions and outside events to AlertsPresenter. onCreate inflates the layout and installs
 * the adapter. If the launching intent carries a notification id, it asks the presenter to load
 * it, and onNewIntent does the same for intents delivered to a running instance. Each list
 * fragment is given a callback as it attaches, so taps reach presenter.openNotification. Three
 * local broadcast receivers forward badge, refresh-error and clear events to the presenter.
 */
package miriNor.op9R06.wPcVo0.qitdf1

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.Navigator
import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity2
import mvp.presenter.InjectPresenter
import protection.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.ActivityBinding
import unnamed.ActivityCallbacks
import unnamed.ActivityComponent
import unnamed.IntentFactory
import unnamed.ScreenId
import unnamed.TabPagerAdapter
import unnamed.TrackingEvent
import unnamed.ViewBindingCallbacks
import unnamed.ViewBindings
import unnamed.Yw2

class AlertsActivity : BaseActivity2(), ActivityCallbacks {

    @Yw2 lateinit var interceptor: Navigator

    /**
     * Every presenter call in this class goes through this field: list taps, notification ids from
     * intents and all three broadcast events.
     */
    @InjectPresenter lateinit var alertsPresenter: AlertsPresenter

    /**
     * ActivityBindingInvoker looks up R.id.alertsContainer with requireViewById, which throws if
     * the view is absent, so the binding is first read in setupPager, after setContentView.
     */
    val binding: ActivityBinding by ViewBindings.viewBinding(
        this,
        ViewBindingCallbacks.empty(),
        ActivityBindingInvoker(R.id.alertsContainer)
    )

    companion object LAUNCHER {
        @JvmField
        val TAG: String = StringDecoder.decode("rEJEa")

        // Tab constants are pager positions: getItem maps 0 to trips and any other position to
        // messages, while getPageTitle maps 1 to messages and any other position to trips.
        const val TAB_TRIPS = 0

        const val TAB_MESSAGES = 1

        // Builds the launch intent through IntentFactory, putting notificationId under a decoded
        // extra key.
        @JvmStatic
        fun newIntent(context: Context, notificationId: String): Intent =
            IntentFactory.createIntent(
                context,
                AlertsActivity::class.java,
                StringDecoder.decode("rEJz"),
                notificationId
            )
    }

    /**
     * The adapter has two pages, so callers should pass TAB_TRIPS or TAB_MESSAGES.
     */
    override fun selectTab(tab: Int) {
        binding.viewPager.currentItem = tab
    }

    /**
     * Wraps the message in an AlertDetailViewModel built with this activity, then starts the
     * details screen; a null pageName is passed through unchanged.
     */
    override fun openAlertDetails(notificationMessage: NotificationMessage, pageName: String?, linkClickTag: String) {
        val detailModel = AlertDetailViewModel.create(notificationMessage, this)
        startActivity(AlertsDetailsActivity.createIntent(this, detailModel, linkClickTag, pageName))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override here calls ActivityLifecycleHelper before the matching super
        // call.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alerts)
        overridePendingTransition(
            R.anim.anim_slide_in_right,
            R.anim.anim_slide_out_left
        )
        // Must run after setContentView, because it reads binding.viewPager.
        setupPager()
        // The id extra is optional; without it, nothing is loaded and the tabs show on their own.
        intent?.getStringExtra(StringDecoder.decode("rEJEs"))?.let { notificationId ->
            alertsPresenter.loadNotification(notificationId)
        }
        supportActionBar?.X(true)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    fun setupPager() {
        val fragmentManager = supportFragmentManager
        val pagerAdapter = AlertsPagerAdapter(fragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // With only two pages, a limit of 1 keeps the hidden tab's fragment alive beside the
        // visible one.
        binding.viewPager.offscreenPageLimit = 1
    }

    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(fragment: Fragment) {
        // This runs for every attaching AlertListFragment, including fragments the manager
        // restores after recreation, so restored lists still forward taps to the presenter.
        if (fragment is AlertListFragment) {
            fragment.messageCallback = { message -> alertsPresenter.openNotification(message) }
        }
        super.onAttachFragment(fragment)
    }

    override fun injectDependencies(component: ActivityComponent) {
        component.inject(this)
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.close) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The help item is hidden each time the menu is prepared, leaving the close item handled
        // in onOptionsItemSelected.
        menu?.findItem(R.id.help)?.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Turns off the transition animation when a running instance receives a new intent.
        overridePendingTransition(0, 0)
        intent.getStringExtra(StringDecoder.decode("rEJES"))?.let { notificationId ->
            alertsPresenter.loadNotification(notificationId)
        }
    }

    override fun showsCloseMenu(): Boolean = true

    override fun screenPage() = ScreenId.Page.ALERTS

    override fun showsNavigationDrawer() = false

    override fun registerReceivers() {
        // Superclass receivers are registered first, then one receiver for each local action this
        // screen handles.
        super.registerReceivers()

        registerLocalReceiver(BadgeReceiver(), StringDecoder.decode("rEJEp"))
        registerLocalReceiver(RefreshErrorReceiver(), StringDecoder.decode("rEJEn"))
        registerLocalReceiver(ClearReceiver(), StringDecoder.decode("rEJE2"))
    }

    override fun showRefreshError() {
        showError(getString(R.string.inbox_msg_refreshFailed))
    }

    override fun trackPageView() {
        tracker().trackScreen(TrackingEvent.PAGE_VIEW, StringDecoder.decode("rEJEw"))
    }

    private inner class BadgeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            alertsPresenter.updateBadge()
        }
    }

    private inner class RefreshErrorReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            alertsPresenter.stopRefreshing()
        }
    }

    private inner class ClearReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            alertsPresenter.reload()
        }
    }

    inner class AlertsPagerAdapter(fragmentManager: FragmentManager) :
        TabPagerAdapter(fragmentManager, 0) {

        override fun getCount() = 2

        /**
         * Example: position 1 is not TAB_TRIPS, so it creates a MESSAGES list.
         */
        override fun getItem(position: Int) =
            if (position == TAB_TRIPS) {
                AlertListFragment.newInstance(NotificationCategory.TRIPS)
            } else {
                AlertListFragment.newInstance(NotificationCategory.MESSAGES)
            }

        override fun getPageTitle(position: Int) =
            if (position == TAB_MESSAGES) {
                getString(R.string.general_title_messages)
            } else {
                getString(R.string.general_title_trips)
            }
    }
}
