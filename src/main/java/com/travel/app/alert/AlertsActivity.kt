/*
 * Hosts a two-tab pager of alert lists and forwards user actions, broadcasts and notification ids
 * from launch intents to AlertsPresenter, which calls back through the AlertsView methods to
 * switch tabs, show errors or open details. The binding exists only after setContentView in
 * onCreate, so setupViewPager must run after it. Each lifecycle override reports to
 * ActivityEventDispatcher before calling super.
 */
package com.travel.app.alert

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.travel.app.activity.BaseActivity2
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import protect.lifecycle.hooks.ActivityEventDispatcher
import protect.strings.StringDecoder
import unnamed.ActivityAlertsBinding
import unnamed.ActivityComponent
import unnamed.AlertsView
import unnamed.Destination
import unnamed.IntentBuilder
import unnamed.Router
import unnamed.ScreenTracking

class AlertsActivity : BaseActivity2(), AlertsView {

    @InjectPresenter
    lateinit var alertsPresenter: AlertsPresenter

    @Inject
    lateinit var router: Router

    /**
     * Looks up the view with id alertsContainer in the activity and binds it, so reading binding
     * before setContentView fails.
     */
    val binding: ActivityAlertsBinding by viewBinding(ViewBindingFactory(R.id.alertsContainer))

    override val analyticsScreen = ScreenTracking.Screen.ALERTS
    override val shouldShowToolbar = true
    override val isDrawerEnabled = false


    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun navigateToTrips() = navigator().navigateTo(Destination.TRIPS, StringDecoder.decode("wwOl"))

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityEventDispatcher.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alerts)
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
        setupViewPager()
        // A notification id stored in the launch intent is handed to the presenter only after the
        // pager exists, so the presenter can select a tab.
        intent?.getStringExtra(StringDecoder.decode("wwOe"))?.let(alertsPresenter::openNotification)
        supportActionBar?.X(true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passing zero for both animations turns off the transition when an already running
        // instance receives a new intent.
        overridePendingTransition(0, 0)
        // Reads the extra from the delivered intent because onNewIntent does not replace the
        // activity's stored intent.
        intent.getStringExtra(StringDecoder.decode("wwOc"))?.let(alertsPresenter::openNotification)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.close -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onResume() {
        ActivityEventDispatcher.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityEventDispatcher.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onDestroy(this)
        super.onDestroy()
    }

    override fun selectTab(tab: Int) {
        binding.viewPager.currentItem = tab
    }

    override fun registerReceivers() {
        super.registerReceivers()
        // Each receiver maps one broadcast action to one presenter call: refresh, show the clear
        // action or hide it.
        registerActionReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                alertsPresenter.refresh()
            }
        }, StringDecoder.decode("wwOH"))
        registerActionReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                alertsPresenter.onClearAction()
            }
        }, StringDecoder.decode("wwOK"))
        registerActionReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                alertsPresenter.onHideClearAction()
            }
        }, StringDecoder.decode("wwOa"))
    }


    fun setupViewPager() {
        with(binding) {
            viewPager.adapter = TabsAdapter(supportFragmentManager)
            // With two pages and a limit of one, the page next to the current one is kept alive,
            // so both tab fragments stay in memory.
            viewPager.offscreenPageLimit = 1
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(fragment: Fragment) {
        (fragment as? AlertListFragment)?.onMessageClick = { alertsPresenter.onMessageSelected(it) }
        super.onAttachFragment(fragment)
    }

    override fun showRefreshError() = showErrorMessage(getString(R.string.inbox_msg_refreshFailed))

    inner class TabsAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
        override fun getCount() = 2
        // Position 1 (TAB_MESSAGES) gets the messages title, and every other position gets the
        // trips title.
        override fun getPageTitle(position: Int): CharSequence? = if (position==TAB_MESSAGES){
            getString(R.string.general_title_messages)
        } else getString(R.string.general_title_trips)

        override fun getItem(position: Int): Fragment {
            // Position 0 (TAB_TRIPS) builds the trips list, and any other position builds the
            // messages list, which is consistent with getPageTitle for both counted pages.
            return if (position==TAB_TRIPS){
                AlertListFragment.newInstance(NotificationCategory.TRIPS)
            } else {
                AlertListFragment.newInstance(NotificationCategory.MESSAGES)
            }
        }
    }


    override fun openMessageDetails(message: NotificationMessage, pageName: String?, linkClickTag: String) {
        // Converts the message into detail parameters using this activity as the context, then
        // starts the details screen with the link tag and optional page name.
        val alertParams = AlertDetailsParams.fromMessage(message, this)
        startActivity(AlertsDetailsActivity.buildIntent(this, alertParams, linkClickTag, pageName))
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("wwO8")
        /**
         * Tab indexes are shared by TabsAdapter and by selectTab callers, so their order must
         * match the adapter's page order.
         */
        const val TAB_TRIPS = 0
        const val TAB_MESSAGES = 1

        @JvmStatic
        fun newIntent(context: Context, notificationId: String) : Intent {
            // Places notificationId in the intent as an extra, and onCreate later passes it to the
            // presenter.
            return IntentBuilder.create(context, AlertsActivity::class.java, StringDecoder.decode("wwOUH"), notificationId)
        }
    }


}
