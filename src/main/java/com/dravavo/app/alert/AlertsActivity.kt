/*
 * Shows alerts in a two-page pager, with trips at position 0 and messages at position 1, each page
 * an AlertListFragment, above the bottom navigation. AlertsPresenter drives the screen through the
 * AlertsView methods. A tapped list item goes through onAttachFragment into the presenter, which
 * marks it read and calls back openNotificationDetails to start the details screen. A launch or
 * new intent that carries the app-link extra passes its value to loadNotification. The three
 * receivers registered in registerReceivers reach the same presenter through this activity to
 * switch loading, errors and the shown tab.
 */
package com.dravavo.app.alert

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.activity.BaseNavigationActivity
import com.dravavo.app.activity.BottomNavigationPresenter
import com.dravavo.app.common.interceptor.InterceptorDispatcher
import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageType
import databinding.ActivityAlertsBinding
import com.dravavo.app.injection.ActivityComponent
import com.travel.app.alert.AlertsDetailsActivity
import com.travel.app.alert.AlertsPresenter
import moxy.presenter.InjectPresenter
import navigation.BottomNavigationMvpView
import org.joda.time.format.ISODateTimeFormat
import protection.hooks.ActivityLifecycleHooks
import protection.strings.EncodedStrings
import routing.NavigationDestination
import unnamed.AlertsView
import ui.BottomNavigationItemListener
import util.DateTimeFormatting
import javax.inject.Inject

class AlertsActivity : BaseNavigationActivity(), BottomNavigationMvpView, AlertsView {

    //region: base members

    @Inject
    lateinit var navigator: InterceptorDispatcher

    //endregion

    //region: presenters

    @InjectPresenter
    lateinit var alertsPresenter: AlertsPresenter

    /**
     * Both presenters are set only by the bind methods in AlertsActivity$$PresentersBinder, which
     * cast each presenter and assign it to its field.
     */
    @InjectPresenter
    lateinit var bottomNavigationPresenter: BottomNavigationPresenter

    //endregion

    //region: initialization

    val binding: ActivityAlertsBinding by viewBinding(ActivityAlertsBinding::bind, R.id.alertsContainer)

    override fun hideBottomNavigation() {
        binding.bottomNavigationContainer.bottomNavigationView.hide()
    }

    /** The base's fields and the navigator come from the activity component. */
    override fun injectActivity(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun showBottomNavigation() {
        binding.bottomNavigationContainer.bottomNavigationView.refresh()
    }

    //endregion

    //region: lifecycle

    override fun registerReceivers() {
        super.registerReceivers()
        // Each receiver holds this activity only to reach alertsPresenter, and each is registered
        // for an action name looked up by key.
        registerReceiver(UnreadBadgeReceiver(this), EncodedStrings.lookup("25506"))
        registerReceiver(ReadStateReceiver(this), EncodedStrings.lookup("25507"))
        registerReceiver(RefreshReceiver(this), EncodedStrings.lookup("25508"))
    }

    override fun getNavigationItemId() = 8

    override fun setupBottomNavigation() {
        val navigationBinding = binding.bottomNavigationContainer
        navigationBinding.bottomNavigationLayout.visibility = View.VISIBLE
        with(navigationBinding.bottomNavigationView) {
            // The alerts item is selected before the listener is attached, so this first selection
            // never reaches BottomNavigationItemListener.
            selectedItemId = NavigationDestination.ALERTS.itemId
            setOnNavigationItemSelectedListener(BottomNavigationItemListener(this@AlertsActivity, navigationBinding))
        }
    }

    //endregion

    //region: view

    override fun isAdvisoryScreen() = true

    override fun openNotificationDetails(
        message: NotificationMessage,
        clientFlag: String?,
        locationSourceName: String
    ) {

        val title = message.title
        val description = message.content
        // parseDateTime throws IllegalArgumentException when createdDate is not an ISO date-time,
        // so such a message opens no details screen.
        val dateTime = ISODateTimeFormat.dateTime()
            .parseDateTime(message.createdDate)

        val prettyDate = DateTimeFormatting.formatDateTime(this, dateTime)
        val isTrm = message.type == NotificationMessageType.TRM_MESSAGE
        // A missing key or a null value gives false, and a value that is not a String fails the
        // cast. Otherwise toBoolean is true only for "true" in any letter case, so "TRUE" gives
        // true and "yes" gives false.
        val propertyValue = message.clientDataProperties[EncodedStrings.lookup("25512")] as String?
        val propertyFlag = propertyValue?.toBoolean() ?: false
        val viewModel = AlertDetailViewModel(
            title, description, isTrm, propertyFlag,  prettyDate
        )
        // clientFlag may be null and is passed on unchanged, together with locationSourceName, to
        // build the details intent.
        val intent = AlertsDetailsActivity.buildIntent(this, viewModel, locationSourceName, clientFlag)

        startActivity(intent)
    }

    override fun showError() {
        showSnackbarMessage(getString(R.string.snackbar_alerts_error))
    }

    override fun navigateTo(destination: NavigationDestination) {
        navigator.navigate(this, destination)
    }

    override fun showTab(position: Int) {
        // ViewPager clamps any position outside 0..1 to the nearest existing page.
        binding.alertsPager.currentItem = position
    }

    //endregion

    //region: pager

    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(fragment: Fragment) {
        // Only an AlertListFragment gets a click listener, and every other fragment goes straight
        // to super. The listener is set on each attach, so fragments that the pager recreates get
        // it again.
        when (fragment) {
            is AlertListFragment -> fragment.messageClickListener = { message ->
                with(alertsPresenter) {
                    // Only unread messages are marked, so tapping a message that is already read
                    // sends no markAsRead.
                    if (message.isUnread) {
                        markAsRead(message)
                    }
                    // Only TRM messages carry a client flag and every other type passes null. In
                    // both cases the same looked-up name is passed as locationSourceName.
                    val clientFlag =
                        if (message.type == NotificationMessageType.TRM_MESSAGE) {
                            EncodedStrings.lookup("25252")
                        } else null
                    // The call goes through the presenter's viewState, so it reaches this
                    // activity's openNotificationDetails as the attached AlertsView.
                    viewState.openNotificationDetails(
                        message,
                        clientFlag,
                        EncodedStrings.lookup("25253")
                    )
                }
            }
        }
        super.onAttachFragment(fragment)
    }

    //endregion

    //region: activity lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // This hook runs before super.onCreate, in the same way that onPause and onResume call
        // their hooks before the base.
        ActivityLifecycleHooks.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // binding finds R.id.alertsContainer in the content view, so it must not be touched before
        // this setContentView.
        setContentView(R.layout.container_bottom_navigation)
        // Zero animation ids turn off the transition, and onNewIntent does the same.
        overridePendingTransition(0, 0)

        val adapter = AlertsPagerAdapter(supportFragmentManager)
        binding.alertsPager.adapter = adapter
        // With two pages and a limit of 1, both list fragments stay created whichever tab is
        // shown.
        binding.alertsPager.offscreenPageLimit = 1

        val appLinkAction = intent?.getStringExtra(EncodedStrings.lookup("25522"))
        // A tab is chosen only when the launch intent carries the app-link extra (the id of the
        // notification to open, whose tab is shown); otherwise the pager stays on its default page.
        if (appLinkAction != null) {
            alertsPresenter.loadNotification(appLinkAction)
        }
    }

    /**
     * A reused activity gets new app links here, and it opens them the same way onCreate does.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        overridePendingTransition(0, 0)

        val appLinkAction = intent.getStringExtra(EncodedStrings.lookup("25522"))
        if (appLinkAction != null) {
            alertsPresenter.loadNotification(appLinkAction)
        }
    }

    override fun onPause() {
        ActivityLifecycleHooks.onActivityPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHooks.onActivityResume(this)
        super.onResume()
    }

    //endregion

    //region: private helpers

    private inner class AlertsPagerAdapter(
        fragmentManager: FragmentManager
    ) : FragmentPagerAdapter(fragmentManager) {
        override fun getCount(): Int = 2

        /**
         * With getCount returning 2, only position 1 reaches the else branch and gets the messages
         * list.
         */
        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                AlertListFragment.newInstance(NotificationCategory.TRIPS)
            } else {
                AlertListFragment.newInstance(NotificationCategory.MESSAGES)
            }
        }

        /**
         * Any position other than 1 gets the trips title, to match the page order in getItem.
         */
        override fun getPageTitle(position: Int): CharSequence = if (position == 1) {
            getString(R.string.alerts_messages_tab)
        } else {
            getString(R.string.alerts_trips_tab)
        }
    }

    //endregion

}
