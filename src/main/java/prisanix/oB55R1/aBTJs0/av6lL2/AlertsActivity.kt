/*
 * Shows notifications in a two-page pager, with one list for trips and one for messages, and hands
 * user actions to the alerts presenter. onCreate builds the pager and, if the launching intent
 * carries a notification id, asks the presenter to fetch items; onNewIntent does the same for
 * intents delivered later. Clicks in each AlertListFragment go to the presenter, which calls back
 * openDetails to start the details screen. Local broadcasts registered in registerReceivers
 * trigger badge updates, view resets or reloads.
 */
package prisanix.oB55R1.aBTJs0.av6lL2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.UrlNavigator
import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import protect.hooks.activity.ActivityLifecycleHelper
import protect.strings.StringDecoder
import unnamed.ActivityAlertsBinding
import unnamed.AlertsComponent
import unnamed.AlertsView
import unnamed.IntentBuilder
import unnamed.PageTracking
import unnamed.TrackingKeys

class AlertsActivity : BaseActivity2(), AlertsView {
    val binding: ActivityAlertsBinding by viewBinding(ActivityAlertsBinding::bind, R.id.alertsContainer)

    @Inject
    lateinit var interceptor: UrlNavigator

    @InjectPresenter
    lateinit var alertsPresenter: AlertsPresenter

    companion object {
        /**
         * Pager positions: TabsAdapter maps 0 to the trips list and 1 to the messages list, and
         * selectTab expects one of these values.
         */
        const val TAB_TRIPS = 0
        const val TAB_MESSAGES = 1

        @JvmField
        val NOTIFICATION_ID_KEY: String = StringDecoder.decode("mmna")

        /**
         * Builds an intent for this activity that carries notificationId as an extra under a
         * decoded key.
         */
        @JvmStatic
        fun newIntent(context: Context, notificationId: String): Intent = IntentBuilder.buildIntent(
                context, AlertsActivity::class.java, StringDecoder.decode("mmnZ"), notificationId)
    }

    override fun isNavigationEnabled() = true

    override fun isRefreshEnabled() = false

    override fun injectDependencies(component: AlertsComponent) = component.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // In each lifecycle override the helper runs before the superclass call.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alerts)
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
        // Must follow setContentView, because the binding looks up views in the inflated layout
        // and setupViewPager reads binding.viewPager.
        setupViewPager()
        // If the extra is absent, no fetch is requested here.
        intent?.getStringExtra(StringDecoder.decode("mmn9"))?.let { notificationId ->
            alertsPresenter.fetchNotificationItems(notificationId)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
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

    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(fragment: Fragment) {
        // The listener is set on attach rather than in getItem, so fragments that the
        // FragmentManager restores after recreation also get it; for restored fragments,
        // FragmentPagerAdapter does not call getItem again.
        if (fragment is AlertListFragment) {
            fragment.messageClickListener = { notificationMessage: NotificationMessage ->
                alertsPresenter.showNotification(notificationMessage)
            }
        }
        super.onAttachFragment(fragment)
    }

    override fun openDetails(notificationMessage: NotificationMessage, pageName: String?, linkClickTag: String) {
        val alertDetail = AlertDetailViewModel.create(notificationMessage, this)
        val intent = AlertsDetailsActivity.createIntent(this, alertDetail, linkClickTag, pageName)
        startActivity(intent)
    }

    override fun getPageType() = PageTracking.Page.ALERTS

    override fun trackScreen() {
        tracker.track(TrackingKeys.ALERTS, StringDecoder.decode("mmnw"))
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The help item is hidden each time the menu is prepared.
        menu?.findItem(R.id.help)?.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close item is handled here; every other item goes to the base class.
        if (item.itemId == R.id.close) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun selectTab(tab: Int) {
        binding.viewPager.currentItem = tab
    }

    override fun showRefreshError() {
        showError(getString(R.string.inbox_msg_refreshFailed))
    }

    override fun registerReceivers() {
        super.registerReceivers()

        // Each of the three receivers maps one decoded local action to a single presenter call;
        // the base class's super.registerReceivers runs first.
        registerLocalReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                alertsPresenter.updateTabBadges()
            }
        }, StringDecoder.decode("mmn5"))

        registerLocalReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                alertsPresenter.resetView()
            }
        }, StringDecoder.decode("mmn3"))

        registerLocalReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                alertsPresenter.reload()
            }
        }, StringDecoder.decode("mmnH"))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passing zero for both animations suppresses the transition when an intent is delivered
        // to this existing instance.
        overridePendingTransition(0, 0)
        intent.getStringExtra(StringDecoder.decode("mmnD"))?.let {
            alertsPresenter.fetchNotificationItems(it)
        }
    }

    fun setupViewPager() {
        val fragmentManager: FragmentManager = supportFragmentManager
        val adapter = TabsAdapter(fragmentManager)
        binding.viewPager.adapter = adapter
        // With only two pages, a limit of 1 keeps both fragments alive while either one is shown.
        binding.viewPager.offscreenPageLimit = 1
    }

    /**
     * Behavior 0 is FragmentPagerAdapter's user-visible-hint mode, not the
     * resume-only-current-fragment mode.
     */
    inner class TabsAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, 0) {

        override fun getCount() = 2

        /**
         * Any position other than TAB_TRIPS yields the messages list, while getPageTitle tests
         * TAB_MESSAGES instead; for the two counted positions, 0 and 1, both give trips at 0 and
         * messages at 1.
         */
        override fun getItem(position: Int): Fragment = if (position == TAB_TRIPS)
            AlertListFragment.FACTORY.newInstance(NotificationCategory.TRIPS)
        else
            AlertListFragment.FACTORY.newInstance(NotificationCategory.MESSAGES)

        override fun getPageTitle(position: Int) = if (position == TAB_MESSAGES)
            getString(R.string.general_title_messages)
        else
            getString(R.string.general_title_trips)
    }


}
