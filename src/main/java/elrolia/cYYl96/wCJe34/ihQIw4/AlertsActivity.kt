/*
 * Shows a two-tab pager of notification lists, trips and messages, and hands user actions and
 * local broadcasts to an injected presenter, which answers through the AlertsView methods such as
 * selectTab, openMessageDetails and showRefreshError. Three local broadcast receivers set up in
 * registerReceivers drive the presenter's indicator, loading and refresh steps. A notification id
 * found in the launching intent or in a later new intent goes to the presenter so it can open that
 * notification. Each lifecycle callback reports to ActivityLifecycleTracker before calling the
 * base class.
 */
package elrolia.cYYl96.wCJe34.ihQIw4

import moxy.presenter.InjectPresenter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkInterceptor
import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.ActivityAlertsBinding
import unnamed.AlertsView
import unnamed.AppComponent
import unnamed.BaseFragmentPagerAdapter
import unnamed.Inject
import unnamed.Intents
import unnamed.Navigation
import unnamed.TripCategory
import unnamed.ViewBindingCallbacks
import unnamed.ViewBindingDelegates

class AlertsActivity : BaseActivity2(), AlertsView {

    // Binds the layout by looking up its root view inside the activity
    val binding by ViewBindingDelegates.viewBinding(this, ViewBindingCallbacks.empty()) { activity ->
        ActivityAlertsBinding.bind(ActivityCompat.requireViewById(activity, R.id.alertsContainer))
    }

    @InjectPresenter
    lateinit var alertsPresenter: AlertsPresenter

    @Inject
    lateinit var interceptor: DeepLinkInterceptor

    /**
     * Pager positions: getItem maps position 0 to the trips list and any other position to
     * messages, while getPageTitle gives position 1 the messages title and any other position the
     * trips title.
     */
    companion object {
        const val TAB_TRIPS = 0
        const val TAB_MESSAGES = 1

        @JvmField
        val SCREEN_TAG = StringDecoder.decode("33tD")

        @JvmStatic
        fun createIntent(context: Context, notificationId: String): Intent {
            return Intents.create(context, AlertsActivity::class.java, StringDecoder.decode("33t3Z"), notificationId)
        }
    }

    override fun showRefreshError() = baseAlert(getString(R.string.inbox_msg_refreshFailed))

    override fun trackPageView() = baseGA().trackPage(TripCategory.ALERTS, StringDecoder.decode("33ts"))
    override fun injectComponent(component: AppComponent) = component.inject(this)

    /**
     * super is called first so the base class's receivers are still registered. Each of the three
     * receivers ignores the intent's contents and makes exactly one presenter call.
     */
    override fun registerReceivers() {
        super.registerReceivers()
        baseLocalBroadcastRegister(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                alertsPresenter.updateIndicator()
            }
        }, StringDecoder.decode("33tq"))
        baseLocalBroadcastRegister(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                alertsPresenter.finishLoading()
            }
        }, StringDecoder.decode("33tz"))
        baseLocalBroadcastRegister(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                alertsPresenter.refresh()
            }
        }, StringDecoder.decode("33tA"))
    }

    override fun getNavigationSection() = Navigation.Section.ALERTS
    override fun hasToolbar() = true
    override fun hasNavigationMenu() = false

    /**
     * The tracker is told before super.onCreate runs. setupPager must come after setContentView
     * because the binding searches the inflated layout. If the intent has no id extra, no
     * notification is opened.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alerts)
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
        setupPager()

        intent?.getStringExtra(StringDecoder.decode("33tL"))?.let {
            alertsPresenter.openNotificationById(it)
        }

        supportActionBar?.Y(true)
    }

    private fun setupPager() {
        val pagerAdapter = AlertsPagerAdapter(supportFragmentManager)
        binding.viewPager.apply {
            adapter = pagerAdapter
            // With only two pages, a limit of 1 keeps both list fragments alive whichever tab is
            // showing.
            offscreenPageLimit = 1
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A zero transition means no animation when an already running instance receives the new
        // intent.
        overridePendingTransition(0, 0)
        intent.getStringExtra(StringDecoder.decode("33tx"))?.let {
            alertsPresenter.openNotificationById(it)
        }
    }

    /**
     * The click listener is set on every attach, so list fragments restored by the
     * FragmentManager, and not only those made by getItem, route message taps to the presenter.
     */
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is AlertListFragment) {
            fragment.messageClickListener = { notificationMessage ->
                alertsPresenter.openMessage(notificationMessage)
            }
        }
        super.onAttachFragment(fragment)
    }

    /**
     * Expects TAB_TRIPS or TAB_MESSAGES, the positions the pager adapter uses.
     */
    override fun selectTab(tab: Int) {
        binding.viewPager.apply {
            currentItem = tab
        }
    }

    /**
     * Wraps the message in a detail view model and opens the details screen with the link tag and
     * optional page name.
     */
    override fun openMessageDetails(notificationMessage: NotificationMessage, pageName: String?, linkClickTag: String) {
        val alertDetailViewModel = AlertDetailViewModel.create(notificationMessage, this)
        startActivity(AlertsDetailsActivity.createIntent(this, alertDetailViewModel, linkClickTag, pageName))
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The help item is hidden on this screen; a menu without it is left unchanged.
        menu?.findItem(R.id.help)?.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close action ends the activity and consumes the event; other items go to the base
        // class.
        if (item.itemId == R.id.close) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    /**
     * The 0 passed to the base adapter is kept as given; getCount's fixed 2 must match the two tab
     * constants.
     */
    inner class AlertsPagerAdapter(fragmentManager: FragmentManager) : BaseFragmentPagerAdapter(fragmentManager, 0) {

        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            return if (position == TAB_TRIPS) {
                AlertListFragment.newInstance(NotificationCategory.TRIPS)
            } else {
                AlertListFragment.newInstance(NotificationCategory.MESSAGES)
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return if (position == TAB_MESSAGES) {
                getString(R.string.general_title_messages)
            } else {
                getString(R.string.general_title_trips)
            }
        }
    }
}
