/*
 * Hosts a two-page pager of alert lists and hands user and system events to a Moxy presenter.
 * Message ids from the launching or a new intent go to the presenter's loadItems. Three local
 * broadcasts trigger the presenter's refresh, new-alert and read handlers. Each list fragment the
 * framework attaches gets a callback that passes tapped messages to the presenter. Lifecycle
 * events are reported to ActivityTracker before the superclass runs.
 */
package renvoRix.j40Dc9.kbeXT6.j2mXb7

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.RouteInterceptor
import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage

import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2

import runtime.lifecycle.ActivityTracker
import runtime.strings.StringDecoder

import moxy.presenter.InjectPresenter

import unnamed.ActivityAlertsBinding
import unnamed.ActivityComponent
import unnamed.AlertsView
import unnamed.AnalyticsKeys
import unnamed.CutoverCallbacks
import unnamed.FragmentPagerAdapterBase
import unnamed.Inject
import unnamed.IntentBuilder
import unnamed.viewBinding

/**
 * Implements AlertsView, so the presenter drives tab selection, refresh errors and opening of
 * message details through the overrides below.
 */
class AlertsActivity : BaseActivity2(), AlertsView {

    @Inject lateinit var interceptor: RouteInterceptor

    @InjectPresenter lateinit var alertsPresenter: AlertsPresenter

    /**
     * Bound to the alertsContainer view, so it is usable only after setContentView has inflated
     * the layout.
     */
    val binding by viewBinding(ActivityAlertsBinding::bind, R.id.alertsContainer)

    companion object {
        // These indices must match the positions that TabsAdapter maps to the trips and messages
        // lists.
        const val TAB_TRIPS = 0
        const val TAB_MESSAGES = 1
        @JvmField
        val INTENT_KEY_NOTIFICATION_MESSAGE_ID: String = StringDecoder.decode("Wxlx")
        // Puts notificationId into the intent under a decoded extra key for the builder.
        @JvmStatic
        fun createIntent(context: Context, notificationId: String): Intent =
                IntentBuilder.build(context, AlertsActivity::class.java, StringDecoder.decode("Wxll"), notificationId)

        // The fragment callback built in onAttachFragment calls this helper with the activity
        // passed in explicitly.
        private fun dispatchMessage(alertsActivity: AlertsActivity, alertsMessage: NotificationMessage) {
            alertsActivity.alertsPresenter.showMessage(alertsMessage)
        }
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * With two pages and an offscreen limit of 1, the adjacent list stays alive while the other
     * one is shown.
     */
    fun setupViewPager() {
        val adapter = TabsAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = 1
    }

    override fun selectTab(tab: Int) {
        // The tab is expected to be TAB_TRIPS or TAB_MESSAGES.
        binding.viewPager.currentItem = tab
    }

    override fun trackPageView() {
        getTracker().trackPage(AnalyticsKeys.ALERTS, StringDecoder.decode("Wxl3"))
    }

    override fun hasToolbar() = true

    override fun isSwipeEnabled(): Boolean = false

    override fun getScreenId() = CutoverCallbacks.ScreenId.ALERTS

    // Forwards the alert related broadcasts to the presenter
    override fun registerReceivers() {
        // Calling super first keeps the base class's receivers registered alongside these three.
        super.registerReceivers()
        registerLocalReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                alertsPresenter.refreshAlerts()
            }
        }, StringDecoder.decode("Wxlg"))
        registerLocalReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                alertsPresenter.onAlertReceived()
            }
        }, StringDecoder.decode("Wxly"))
        registerLocalReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                alertsPresenter.onAlertsRead()
            }
        }, StringDecoder.decode("WxlH"))
    }

    override fun onDestroy() {
        // Tracking runs before the superclass callback, as in onCreate, onResume and onPause.
        ActivityTracker.trackDestroy(this)
        super.onDestroy()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The help item is hidden every time the menu is prepared.
        menu?.findItem(R.id.help)?.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.close -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.trackCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // The layout must be inflated before setupViewPager, because the binding reads the pager
        // from it.
        setContentView(R.layout.activity_alerts)
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)

        setupViewPager()

        // When the extra is absent, nothing is loaded and the pager simply shows its first page.
        intent?.getStringExtra(StringDecoder.decode("WxlZ"))?.let { messageId ->
            alertsPresenter.loadItems(messageId)
        }
        supportActionBar?.X(true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Disabling animations
        overridePendingTransition(0, 0)

        // This reads the newly delivered intent, not the one the activity was first created with.
        intent.getStringExtra(StringDecoder.decode("Wxl5"))?.let { messageId ->
            alertsPresenter.loadItems(messageId)
        }
    }

    override fun onResume() {
        ActivityTracker.trackResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityTracker.trackPause(this)
        super.onPause()
    }

    override fun showRefreshError() {
        showErrorMessage(getString(R.string.inbox_msg_refreshFailed))
    }

    override fun openMessageDetail(notificationMessage: NotificationMessage, pageName: String?, linkClickTag: String) {
        // The message is turned into a detail view model first. pageName may be null and is passed
        // through unchanged.
        val viewModel = AlertDetailViewModel.from(notificationMessage, this)
        AlertsDetailsActivity.createIntent(this, viewModel, linkClickTag, pageName).also { intent ->
            startActivity(intent)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(fragment: Fragment) {
        // Only alert list fragments receive the message callback. Other fragments attach
        // untouched.
        if (fragment is AlertListFragment) {
            val activity = this
            fragment.messageCallback = { alertsMessage -> dispatchMessage(activity, alertsMessage) }
        }
        super.onAttachFragment(fragment)
    }

    inner class TabsAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapterBase(fragmentManager, 0) {
        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Only position 1 gets the messages title. Any other position, for example 0, gets the
            // trips title.
            return if (position == TAB_MESSAGES) this@AlertsActivity.getString(R.string.general_title_messages) else this@AlertsActivity.getString(R.string.general_title_trips)
        }

        override fun getItem(position: Int): Fragment {
            // Only position 0 yields the trips list. Position 1, or any other value, yields the
            // messages list.
            return if (position == TAB_TRIPS) AlertListFragment.newInstance(NotificationCategory.TRIPS) else AlertListFragment.newInstance(NotificationCategory.MESSAGES)
        }
    }
}
