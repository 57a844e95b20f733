/*
 * Shows the notification messages of one NotificationCategory as the view that AlertListPresenter
 * drives. initViews reads the category from the arguments, hands the presenter to the adapter, and
 * wires swipe-to-refresh and two buttons to reloadAlerts. Two local broadcasts ask the presenter
 * to re-filter or to stop loading. The presenter answers through the show* methods, which swap
 * between placeholder and content, and through the open* methods, which start screens or navigate.
 * openMessage goes to messageCallback, which the host must assign before any message is opened.
 */
package miriNor.op9R06.wPcVo0.qitdf1

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.Navigator
import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import util.strings.StringDecoder
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.AccessMode
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.Trip
import miriNor.op9R06.wPcVo0.icf6n8.k63SE3.TripSummaryActivity
import unnamed.AlertAdapter
import unnamed.AlertListView
import unnamed.AppComponent
import unnamed.BaseFragment
import unnamed.FragmentAlertListBinding
import unnamed.IntentUtils
import unnamed.NavigationUtils

class AlertListFragment : BaseFragment(), AlertListView {

    override fun getLayoutId(): Int {
        return R.layout.fragment_alert_list
    }

    /**
     * Attached to the list in initViews; each scroll event recomputes the enabled state, so
     * swipe-refresh follows the list position continuously.
     */
    private class ScrollListener(private val binding: FragmentAlertListBinding) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Pull-to-refresh is only enabled while the list is at its first item
            val isShownAtTop = (binding.alertList.getLayoutManager() as LinearLayoutManager).y2() == 0
            binding.swipeRefresh.setEnabled(isShownAtTop)
        }
    }

    /**
     * The first receiver reads the lateinit category, so a broadcast handled before initViews has
     * set it throws UninitializedPropertyAccessException.
     */
    override fun registerReceivers() {
        registerLocalReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                alertListPresenter.filterByCategory(category)
            }
        }, StringDecoder.decode("rEJrl"))
        registerLocalReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                alertListPresenter.finishLoading()
            }
        }, StringDecoder.decode("rEJrs"))
    }

    override fun initViews() {
        adapter = AlertAdapter(alertListPresenter)

        // The cast is non-nullable, so missing arguments or a missing entry throw here rather than
        // fall back to a default. MESSAGES gets the zero-messages empty text; every other category
        // gets the zero-trip-alerts text.
        category = arguments?.getSerializable(StringDecoder.decode("rEJrB")) as NotificationCategory
        binding.apply {
            alertList.setAdapter(adapter)
            alertList.q(DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL))
            emptyText.text = when (category) {
                NotificationCategory.MESSAGES -> getString(R.string.inbox_msg_zero_messages)
                else -> getString(R.string.inbox_msg_zero_trip_alerts)
            }
            alertList.u(ScrollListener(this))

            swipeRefresh.setOnRefreshListener { alertListPresenter.reloadAlerts() }
            // A swipe gesture shows the spinner by itself, but a click does not, so both buttons
            // set isRefreshing before they reload.
            retryButton.setOnClickListener { _ ->
                swipeRefresh.isRefreshing = true
                alertListPresenter.reloadAlerts()
            }
            refreshButton.setOnClickListener { _ ->
                swipeRefresh.isRefreshing = true
                alertListPresenter.reloadAlerts()
            }
        }
    }

    override fun openTripItem(trip: Trip, vendorReference: String?, airlineCode: String, tripItemId: String?) {
        startActivity(TripSummaryActivity.createItemIntent(context, trip, tripItemId, vendorReference, airlineCode))
    }

    override fun openTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createIntent(context, tripSummaryParams))
    }

    override fun openTripRefreshBooking(tripSummaryParams: TripSummaryParams, vendorReference: String?, airlineCode: String) {
        startActivity(TripRefreshSummaryActivity.createBookingIntent(context, tripSummaryParams, vendorReference, airlineCode))
    }

    override fun openCheckIn(checkinLink: String, vendorReference: String?, airlineCode: String, firstName: String?, lastName: String?) {
        NavigationUtils.openCheckInLink(context, checkinLink,
                vendorReference, airlineCode, firstName, lastName)
    }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    /**
     * Shows the content, hides the placeholder and replaces the adapter's whole list with the
     * given messages.
     */
    override fun showMessages(messages: List<NotificationMessage>) {
        binding.placeholderLayout.setVisibility(View.GONE)
        binding.contentLayout.setVisibility(View.VISIBLE)
        adapter.setMessages(messages)
        binding.alertList.a2(0)
    }

    /**
     * messageCallback is lateinit, so this throws if the host never assigned it.
     */
    override fun openMessage(notificationMessage: NotificationMessage) {
        messageCallback(notificationMessage)
    }

    /**
     * The placeholder replaces the content only when the list is not currently shown, so a failed
     * refresh keeps already loaded messages on screen.
     */
    override fun showError() {
        if (!binding.alertList.isShown()) {
            binding.placeholderLayout.setVisibility(View.VISIBLE)
            binding.contentLayout.setVisibility(View.GONE)
        }
    }

    /**
     * The same formatted text goes into both the banner and lastUpdatedText; only the banner's
     * visibility changes here and in hideLastUpdated.
     */
    override fun showLastUpdated(lastUpdatedTime: String) {
        binding.lastUpdatedBanner.setVisibility(View.VISIBLE)
        binding.lastUpdatedText.setText(getString(R.string.inbox_last_updated, lastUpdatedTime))
        binding.lastUpdatedBanner.setText(getString(R.string.inbox_last_updated, lastUpdatedTime))
    }

    override fun hideLastUpdated() {
        binding.run { lastUpdatedBanner.visibility = View.GONE }
    }

    /**
     * Unlike showError, this hides the content unconditionally, even when a list was already
     * displayed.
     */
    override fun showEmpty() {
        binding.placeholderLayout.setVisibility(View.VISIBLE)
        binding.contentLayout.setVisibility(View.GONE)
    }

    override fun showRefreshing(refreshing: Boolean) {
        binding.swipeRefresh.setRefreshing(refreshing)
    }

    override fun openTrip(tripId: String) {
        interceptor.navigateToTrip(baseActivity, tripId)
    }

    override fun openUrl(url: String) {
        NavigationUtils.openWebUrl(context, url)
    }

    /**
     * requireContext throws IllegalStateException if the fragment is no longer attached.
     */
    override fun openUri(uri: Uri?) {
        val intent = Intent(StringDecoder.decode("rEJrf"), uri)
        IntentUtils.startActivitySafely(requireContext(), intent)
    }

    override fun openTripSummary(trip: Trip) {
        startActivity(TripSummaryActivity.createTripIntent(requireContext(), trip))
    }

    /**
     * context?.let makes this do nothing when the fragment is detached, rather than throw as
     * openTripSummary would.
     */
    override fun openBooking(vendorReference: String?, airlineCode: String) {
        context?.let { interceptor.navigateToBooking(it, vendorReference, airlineCode) }
    }

    override fun openTravelerTrips() {
        context?.let { startActivity(TripSummaryActivity.createAccessIntent(it, AccessMode.TRAVELER, userSession.travelerId())) }
    }

    private lateinit var category: NotificationCategory

    private val binding by viewBinding(FragmentAlertListBinding::bind)

    @Inject
    lateinit var interceptor: Navigator

    @InjectPresenter
    lateinit var alertListPresenter: AlertListPresenter

    /**
     * Assigned from outside the fragment; it is the only route by which an opened message leaves
     * this class.
     */
    lateinit var messageCallback: (NotificationMessage) -> Unit

    private lateinit var adapter: AlertAdapter

    companion object {
            @JvmField
            val TAG: String = StringDecoder.decode("rEJrp")

        /**
         * The category is stored as a Serializable in the arguments Bundle, which the fragment
         * keeps across re-creation.
         */
        @JvmStatic fun newInstance(categoryType: NotificationCategory) = AlertListFragment().apply {
            arguments = Bundle().apply {
                    putSerializable(StringDecoder.decode("rEJDY"), categoryType)
            }
        }
    }
}
