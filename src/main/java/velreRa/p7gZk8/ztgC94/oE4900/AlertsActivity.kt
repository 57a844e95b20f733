/*
 * Hosts a two-page pager of alert lists, one for trips and one for messages, and forwards user and
 * system events to AlertsPresenter. Broadcast receivers, fragment message clicks and a
 * notification id carried in the launch or new intent each become a presenter call. The presenter
 * answers through the AlertsView callbacks implemented here: selectTab moves the pager,
 * openMessageDetail starts the details screen and onRefreshFailed shows an error. The layout must
 * be set before the pager is set up, because the view binding resolves its views from that layout.
 */
package velreRa.p7gZk8.ztgC94.oE4900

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
import velreRa.p7gZk8.ztgC94.kaVtV8.BaseActivity3

import moxy.presenter.InjectPresenter

import com.dravavo.app.common.interceptor.NavigationInterceptor
import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage

import runtime.strings.StringDecoder
import runtime.lifecycle.hooks.ActivityLifecycleHelper

import unnamed.ActivityAlertsBinding
import unnamed.AnalyticsPage
import unnamed.BaseFragmentPagerAdapter
import unnamed.ActivityComponent
import unnamed.ActivityIntents
import unnamed.AlertsView
import unnamed.Inject
import unnamed.TrackingCategory

class AlertsActivity : BaseActivity3(), AlertsView {
    @Inject
    internal lateinit var interceptor: NavigationInterceptor

    @InjectPresenter
    internal lateinit var alertsPresenter: AlertsPresenter

    override val screen: AnalyticsPage.ScreenKind
        get() = AnalyticsPage.ScreenKind.ALERTS

    /**
     * Binds lazily against the alertsContainer view, so it works only after setContentView in
     * onCreate; setupViewPager and selectTab both depend on it.
     */
    private val binding by viewBinding(ActivityAlertsBinding::bind, R.id.alertsContainer)

    override fun allowsBackNavigation(): Boolean {
        return false
    }

    override fun isNavigationEnabled(): Boolean {
        return true
    }

    override fun onRefreshFailed() {
        showErrorMessage(getString(R.string.inbox_msg_refreshFailed))
    }

    /**
     * The base registrations run first; each of the three local receivers maps one broadcast
     * action to a single presenter call: a full reload, an update of the notifications, or a newly
     * received notification.
     */
    override fun registerReceivers() {
        super.registerReceivers()
        registerLocalReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    alertsPresenter.reload()
                }
            },
            StringDecoder.decode("qq5UE")
        )
        registerLocalReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    alertsPresenter.onNotificationsUpdated()
                }
            },
            StringDecoder.decode("qq5Up")
        )
        registerLocalReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    alertsPresenter.onNotificationReceived()
                }
            },
            StringDecoder.decode("qq5U9")
        )
    }

    override fun navigateHome() {
        analyticsTracker().trackEvent(TrackingCategory.INBOX, StringDecoder.decode("qq5UF"))
    }

    override fun selectTab(tab: Int) {
        binding.viewPager.currentItem = tab
    }

    /**
     * With only two pages, an offscreen limit of 1 keeps both list fragments alive once they are
     * created, so switching tabs does not rebuild them.
     */
    internal fun setupViewPager() = binding.viewPager.run {
        val adapter = AlertsPagerAdapter(supportFragmentManager)
        this.adapter = adapter
        offscreenPageLimit = 1
    }

    public override fun injectDependencies(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * Every AlertListFragment attached to this activity gets a click listener that routes the
     * tapped message to the presenter, including fragments the FragmentManager recreates after a
     * restore.
     */
    @Deprecated("Deprecated in Java")
    public override fun onAttachFragment(fragment: Fragment) {
        if (fragment is AlertListFragment) {
            fragment.onMessageClickListener = { message ->
                alertsPresenter.onMessageClicked(message)
            }
        }
        super.onAttachFragment(fragment)
    }

    /**
     * The lifecycle helper is notified before the base class runs. The pager is built before any
     * notification id from the launch intent is passed on, so a resulting selectTab call has a
     * pager to act on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alerts)
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
        setupViewPager()

        intent?.run {
            getStringExtra(
                StringDecoder.decode("qq5Ua")
            )?.let {
                alertsPresenter.openNotification(it)
            }
        }
        supportActionBar?.run { X(true) }
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passing 0 for both animations suppresses the slide transition when this existing
        // instance receives a new intent instead of being started fresh.
        overridePendingTransition(0, 0)
        intent.getStringExtra(
            StringDecoder.decode("qq5Ug")
        )?.let {
            alertsPresenter.openNotification(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Only the close item is handled here; every other item falls through to the base
            // class.
            R.id.close -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Hides the help item whenever the menu is prepared; a menu without that item is left
        // unchanged.
        menu?.findItem(R.id.help)?.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    /**
     * Converts the message into a detail view model and opens the details screen with the click
     * tag and optional page.
     */
    override fun openMessageDetail(m: NotificationMessage, page: String?, clickTag: String) {
        val model = AlertDetailViewModel.create(m, this)
        startActivity(AlertsDetailsActivity.createIntent(this, model, clickTag, page))
    }

    inner class AlertsPagerAdapter(fm: FragmentManager) :
        BaseFragmentPagerAdapter(fm, 0) {
        /**
         * The page count is fixed at two. Positions match TAB_TRIPS (0) and TAB_MESSAGES (1):
         * position 1 gets the messages title and position 0 the trips title. getItem gives
         * position 0 the trips list and any other position the messages list.
         */
        override fun getCount() = 2

        override fun getPageTitle(position: Int) = getString(
            if (position == 1) R.string.general_title_messages else R.string.general_title_trips
        )

        override fun getItem(position: Int) = when (position) {
            0 -> AlertListFragment.newInstance(NotificationCategory.TRIPS)
            else -> AlertListFragment.newInstance(NotificationCategory.MESSAGES)
        }
    }

    /**
     * TAB_TRIPS and TAB_MESSAGES are the pager positions accepted by selectTab.
     */
    companion object {
        const val TAB_TRIPS = 0
        const val TAB_MESSAGES = 1

        @JvmField
        val EXTRA_ID_KEY = StringDecoder.decode("qq5Uz")

        @JvmStatic
        fun createIntent(context: Context, notificationId: String): Intent {
            return ActivityIntents.newIntent(
                context,
                AlertsActivity::class.java,
                StringDecoder.decode("qq56D"),
                notificationId
            )
        }
    }
}
