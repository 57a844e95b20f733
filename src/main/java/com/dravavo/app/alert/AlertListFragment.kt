/*
 * Shows one category of notification messages in a swipe-to-refresh list and carries out the
 * screens and links a Moxy presenter asks for. newInstance writes the category into the fragment
 * arguments, and setupViews reads it back under the same key. The category picks the empty-list
 * text and is the category the presenter reloads. MessageManager broadcasts drive updates: a
 * loaded broadcast reloads the list, and a failed one stops the spinner. Most trip and alert
 * actions become OpenLink navigation events sent through the InterceptorDispatcher, which
 * injectDependencies creates.
 */
package com.dravavo.app.alert

import alertlist.AlertListAdapter
import alertlist.AlertListRefreshListener
import alertlist.AlertListScrollListener
import alertlist.AlertListView
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import base.BaseMvpFragment
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.InterceptorDispatcher
import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.activity.BaseNavigationActivity
import com.dravavo.app.home.HomeActivity
import com.dravavo.app.manager.MessageManager
import df5a7330a.vf28c9692.gffb5c729
import com.dravavo.app.activity.trips.TripSummaryActivity
import com.dravavo.app.entity.event.Trip
import com.dravavo.app.entity.event.TripAccessMode
import com.travel.app.alert.AlertListPresenter
import databinding.FragmentListBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import di.ScreenComponent
import events.NavigationEvent
import id45a755f.l8b7d60c6.c70b9721b
import moxy.presenter.InjectPresenter
import ui.DialogHelper
import ui.IntentLauncher
import unnamed.ErrorState

class AlertListFragment : BaseMvpFragment(), AlertListView {
    @InjectPresenter
    lateinit var alertListPresenter: AlertListPresenter

    lateinit var interceptor: InterceptorDispatcher
    /**
     * Assigned from outside this class. It must be set before the first message is selected,
     * because onMessageSelected invokes it and reading an unset lateinit throws.
     */
    lateinit var messageClickListener: (NotificationMessage) -> Unit

    private lateinit var adapter: AlertListAdapter
    private lateinit var category: NotificationCategory

    override fun getLayoutId(): Int = R.layout.fragment_list

    private val binding: FragmentListBinding by viewBinding(FragmentListBinding::bind)

    override fun setupViews() {
        adapter = AlertListAdapter(alertListPresenter)
        // The cast is to a non-null type, so arguments that lack this key, as in a fragment not
        // built by newInstance, throw here.
        category = arguments?.getSerializable(c70b9721b.scedb570c("24657")) as NotificationCategory

        with(binding.recyclerView) {
            setAdapter(this@AlertListFragment.adapter)
            addItemDecoration(DividerItemDecoration(this@AlertListFragment.context, DividerItemDecoration.VERTICAL))

            // Only MESSAGES gets its own empty text; every other category shares the notifications
            // text.
            val text = when (category) {
                NotificationCategory.MESSAGES -> getString(R.string.alertsNoMessages)
                else -> getString(R.string.alertsNoNotifications)
            }
            binding.emptyText.setText(text)
            addOnScrollListener(AlertListScrollListener(binding))
        }
        binding.swipeRefreshLayout.setOnRefreshListener(AlertListRefreshListener(this))
    }

    override fun showMessages(items: List<NotificationMessage>) {
        binding.recyclerView.setVisibility(View.VISIBLE)
        binding.emptyText.setVisibility(View.GONE)
        // Clears and refills the adapter's list in place, redraws every row and jumps back to the
        // top, so each call replaces the shown list rather than appending to it.
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
        binding.recyclerView.scrollToPosition(0)
    }

    override fun showSubtitle(subtitle: String) {
        binding.lastUpdatedText.setVisibility(View.VISIBLE)
        binding.lastUpdatedText.setText(getString(R.string.alertLastUpdated, subtitle))
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        binding.swipeRefreshLayout.setRefreshing(isRefreshing)
    }

    override fun showLoadingIndicatorIfHidden() {
        // Brings back the empty text whenever the list is not on screen, for example after
        // showEmptyState has hidden it.
        if (!binding.recyclerView.isShown) {
            binding.emptyText.setVisibility(View.VISIBLE)
        }
    }

    override fun showEmptyState() {
        binding.recyclerView.setVisibility(View.GONE)
        binding.emptyText.setVisibility(View.VISIBLE)
    }

    override fun onMessageSelected(message: NotificationMessage) {
        messageClickListener(message)
    }

    override fun openTripSummary(trip: Trip) {
        startActivity(TripSummaryActivity.createIntent(requireContext(), trip, TripAccessMode.TRAVELER))
    }

    override fun trackNotificationClick(message: String) {
        // The host activity must be a BaseNavigationActivity, or this cast throws.
        interceptor.navigate(baseActivity as BaseNavigationActivity, NavigationEvent.OpenLink(message))
    }

    override fun openUri(uri: Uri) {
        IntentLauncher.startActivitySafely(requireContext(), Intent(c70b9721b.scedb570c("24653"), uri))
    }

    override fun openExternalLink(message: String?, link: String) {
        // Does nothing once the fragment has no context; otherwise the link goes through the
        // interceptor just as in trackNotificationClick.
        context?.let { interceptor.navigate(baseActivity as BaseNavigationActivity, NavigationEvent.OpenLink(link)) }
    }

    override fun hideError() {
        binding.lastUpdatedText.setVisibility(View.GONE)
    }

    override fun showDialog(title: String, message: String?, btnPositive: String, btnNegative: String?, uri: String?) {
        DialogHelper.showDialog(context, title, message, btnPositive, btnNegative, uri)
    }

    override fun registerReceivers() {
        // Each receiver is added just before its action, so the two lists keep the same length and
        // order: MessagesReadReceiver pairs with ACTION_LOADED and RefreshReceiver with
        // ACTION_FAILED.
        receivers.add(MessagesReadReceiver())
        receiverActions.add(MessageManager.ACTION_LOADED)
        receivers.add(RefreshReceiver())
        receiverActions.add(MessageManager.ACTION_FAILED)
    }

    override fun injectDependencies(component: ScreenComponent) {
        // The component is not read; a new dispatcher is made here, and every navigation method
        // needs it to exist first.
        interceptor = InterceptorDispatcher()
    }

    override fun openTripSummaryWithAction(trip: Trip, trackingUrl: String?, trackingText: String, title: String?) {
        startActivity(TripSummaryActivity.createIntent(requireContext(), trip, TripAccessMode.TRAVELER))
    }

    override fun openTripSummaryForTraveler() {
        // Skipped when detached. The intent is built from the access mode alone, with no trip.
        context?.let {
            val accessMode = TripAccessMode.TRAVELER
            startActivity(TripSummaryActivity.createNextTripIntent(it, accessMode))
        }
    }

    override fun openHome(message: String) {
        startActivity(Intent(requireContext(), HomeActivity::class.java).putExtra(gffb5c729.ufa5feb3f("10902"), message))
    }

    override fun loadTrip(tripId: String) = trackNotificationClick(TRIP_LINK + tripId)

    override fun openTripDetails(params: ErrorState) = loadTrip(params.tripId)

    override fun openAdvisory(params: ErrorState, action: String, source: String) = loadTrip(params.tripId)

    override fun showCheckIn(checkInUrl: String, action: String, airline: String?, flightNumber: String?, departureTime: String?) =
        openExternalLink(action, checkInUrl)

    override fun showCallAirline(airline: String?, flightNumber: String?, departureTime: String?, tripId: String) = loadTrip(tripId)

    /**
     * The dialog body joins whichever of airline and flight number are non-null with a space. "XY"
     * and "123" give "XY 123", "XY" and null give "XY", and two nulls give an empty body.
     */
    override fun showCheckInUnavailable(airline: String?, flightNumber: String?) = showDialog(
        getString(R.string.alertCheckInUnavailable), listOfNotNull(airline, flightNumber).joinToString(" "),
        getString(R.string.action_ok), null, null
    )

    inner class MessagesReadReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reloads the category this fragment was created with, so the list is rebuilt after
            // MessageManager reports a load.
            alertListPresenter.loadNotifications(category)
        }
    }

    // Stops the refresh spinner and shows the empty text when no list is visible.
    inner class RefreshReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            alertListPresenter.viewState.setRefreshing(false)
            alertListPresenter.viewState.showLoadingIndicatorIfHidden()
        }
    }

    companion object {
        /** The app's link to a trip, by its id. */
        private const val TRIP_LINK = "dravavo://trips/"

        /**
         * Stores the category under the same key that setupViews reads.
         */
        fun newInstance(category: NotificationCategory) = AlertListFragment().apply {
            arguments = android.os.Bundle().apply { putSerializable(c70b9721b.scedb570c("24657"), category) }
        }
    }
}
