/*
 * Shows the notification messages of one category as a list and acts as the view that
 * AlertListPresenter drives. setupViews gives the adapter the presenter and wires three refresh
 * triggers to onDismissAll. Two broadcast receivers send outside events to the presenter. The
 * presenter calls back into the view methods, which switch between emptyStateLayout and
 * contentLayout and start the trip, check-in and link screens. category and messageClickListener
 * are lateinit, so each must be assigned before the code that reads it runs.
 */
package elrolia.cYYl96.wCJe34.ihQIw4

import aW5wk0.r0k747.InjectPresenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkInterceptor
import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import androidx.fragment.app.Fragment

import elrolia.cYYl96.wCJe34.kMej00.fW13w6.TripSummaryActivity
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.AccessMode
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.Trip

import util.text.StringDecoder

import unnamed.AlertListAdapter
import unnamed.AlertListComponent
import unnamed.AlertListView
import unnamed.BaseFragment
import unnamed.FragmentAlertListBinding
import unnamed.IntentHelper
import unnamed.LinkHelper
import unnamed.R71
import unnamed.Tt1
import unnamed.f64

class AlertListFragment : BaseFragment(), AlertListView {

    override fun getLayoutId() =
            R.layout.fragment_alert_list

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("33tw")

        @JvmStatic
        fun newInstance(categoryType: NotificationCategory) = AlertListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(StringDecoder.decode("33tgD"), categoryType)
            }
        }
    }

    @Tt1
    lateinit var interceptor: DeepLinkInterceptor

    @InjectPresenter
    lateinit var alertListPresenter: AlertListPresenter

    /**
     * onMessageSelected invokes this without a check, so the hosting code must assign it before
     * any message is selected, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var messageClickListener: (NotificationMessage) -> Unit

    private lateinit var adapter: AlertListAdapter
    private lateinit var category: NotificationCategory
    /**
     * The binding is built from fragment.requireView(), which throws while no view exists, so
     * binding is only usable between view creation and view destruction.
     */
    private val binding: FragmentAlertListBinding by R71.j(this, { fragment: Fragment ->
        FragmentAlertListBinding.bind(fragment.requireView())
    }, f64.c())

    override fun setupViews() {
        adapter = AlertListAdapter(alertListPresenter)

        // The cast is to a non-null type, so missing arguments or a missing key yield null and the
        // cast throws instead of leaving category unset.
        category = arguments?.getSerializable(StringDecoder.decode("33tDz")) as NotificationCategory

        binding.apply {
            alertRecyclerView.adapter = adapter
            alertRecyclerView.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
            // Only MESSAGES gets its own empty text; every other category falls back to the
            // trip-alerts text.
            emptyMessageText.text = when(category) {
                NotificationCategory.MESSAGES -> getString(R.string.inbox_msg_zero_messages)
                else -> getString(R.string.inbox_msg_zero_trip_alerts)
            }
            alertRecyclerView.addOnScrollListener(ScrollListener(this))
            // SwipeRefreshLayout shows its spinner by itself only for the swipe gesture, so the
            // two buttons below set isRefreshing themselves before calling the same presenter
            // method.
            swipeRefreshLayout.setOnRefreshListener {
                alertListPresenter.onDismissAll()
            }
            emptyRefreshButton.setOnClickListener {
                swipeRefreshLayout.isRefreshing = true
                alertListPresenter.onDismissAll()
            }
            refreshButton.setOnClickListener {
                swipeRefreshLayout.isRefreshing = true
                alertListPresenter.onDismissAll()
            }
        }
    }

    /**
     * The first receiver reads the lateinit category, so a broadcast arriving before setupViews
     * has assigned it would throw.
     */
    override fun registerReceivers() {
        registerBroadcastReceiver(object: BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                alertListPresenter.loadCategory(category)
            }
        }, StringDecoder.decode("33t6"))

        registerBroadcastReceiver(object: BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                alertListPresenter.showEmptyState()
            }
        }, StringDecoder.decode("33tW"))
    }

    /**
     * showMessages and showProgress are opposite toggles of the same two layouts, so exactly one
     * of them is visible after either call.
     */
    override fun showMessages(messages: List<NotificationMessage>) {
        binding.emptyStateLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        adapter.setMessages(messages)

        binding.alertRecyclerView.Y1(0)
    }

    /**
     * Both last-updated texts get the same formatted string, but only lastUpdatedText has its
     * visibility changed here and in hideLastUpdated.
     */
    override fun showLastUpdated(lastUpdatedTime: String) {
        binding.lastUpdatedText.visibility = View.VISIBLE
        binding.emptyLastUpdatedText.text = getString(R.string.inbox_last_updated, lastUpdatedTime)
        binding.lastUpdatedText.text = getString(R.string.inbox_last_updated, lastUpdatedTime)
    }

    override fun hideLastUpdated() {
        binding.lastUpdatedText.visibility = View.GONE
    }

    override fun showProgress() {
        binding.emptyStateLayout.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
    }

    override fun onMessageSelected(notificationMessage: NotificationMessage) {
        messageClickListener(notificationMessage)
    }

    override fun openTripSummary() {
        // Nothing is launched when the fragment is detached and context is null. openTrip uses
        // requireContext instead and throws in that case.
        context?.let {
            startActivity(TripSummaryActivity
                .createDefaultIntent(it, AccessMode.TRAVELER, sessionManager.currentUserId()))
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun injectComponent(component: AlertListComponent) {
        component.inject(this)
    }

    override fun openUrl(url: String) {
        LinkHelper.openUrl(context, url)
    }

    override fun openCheckinPage(checkinLink: String,
                                 vendorReference: String?,
                                 airlineCode: String,
                                 firstName: String?,
                                 lastName: String?) {
        LinkHelper.openCheckin(context, checkinLink, vendorReference, airlineCode, firstName, lastName)
    }

    override fun loadTrip(tripId: String) {
        interceptor.openTrip(baseActivity, tripId)
    }

    override fun openVendorTrip(vendorReference: String?, airlineCode: String) {
        context?.let { interceptor.openVendorTrip(it, vendorReference, airlineCode) }
    }

    override fun openTrip(trip: Trip) {
        startActivity(TripSummaryActivity
            .createTripIntent(requireContext(), trip))
    }

    override fun openTripItem(trip: Trip, vendorReference: String?, airlineCode: String, tripItemId: String?) {
        startActivity(TripSummaryActivity
            .createTripItemIntent(context, trip, tripItemId, vendorReference, airlineCode))
    }

    override fun openTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createIntent(context, tripSummaryParams))
    }

    override fun openTripRefreshSummaryWithVendor(tripSummaryParams: TripSummaryParams, vendorReference: String?, airlineCode: String) {
        startActivity(TripRefreshSummaryActivity.createVendorIntent(context, tripSummaryParams, vendorReference, airlineCode))
    }

    override fun openUri(uri: Uri?) {
        // The uri may be null and is passed to the Intent unchanged.
        // IntentHelper.safeStartActivity launches it with the decoded action.
        val intent = Intent(StringDecoder.decode("33tDK"), uri)
        IntentHelper.safeStartActivity(requireContext(), intent)
    }

    override fun updateEmptyState() {
        // View.isShown is false when the list or any of its ancestors is not visible. So after
        // showProgress has hidden contentLayout, this call switches to the empty state again.
        if (!binding.alertRecyclerView.isShown) {
            binding.emptyStateLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        }
    }

    // Pull-to-refresh is only enabled while the list is scrolled to its top.
    class ScrollListener(private val binding: FragmentAlertListBinding) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The cast throws ClassCastException if the list is given a layout manager other than
            // LinearLayoutManager.
            val firstVisiblePosition =
                    ((binding.alertRecyclerView.layoutManager) as LinearLayoutManager).x2()

            // This is checked again on every scroll callback. Swipe-refresh turns off as soon as
            // x2() returns anything other than 0 and turns back on when it returns 0.
            binding.swipeRefreshLayout.isEnabled = firstVisiblePosition == 0
        }
    }
}
