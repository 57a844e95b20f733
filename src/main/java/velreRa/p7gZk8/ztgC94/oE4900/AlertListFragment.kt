/*
 * Shows the notification messages for one category and acts as the AlertListView that
 * AlertListPresenter drives. newInstance puts the category into the arguments, and setupViews
 * reads a category back from the arguments. setupViews also wires the adapter, the empty-state
 * text, the scroll handling and the refresh handlers, and every refresh path goes to trackRefresh.
 * Two broadcast receivers either reload the category or reset the view. The presenter then calls
 * back to show messages, the empty state or the last-updated text, or to open check-in, trips,
 * URIs and URLs.
 */
package velreRa.p7gZk8.ztgC94.oE4900

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bDR9H1.wZ7Mm1.InjectPresenter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.NavigationInterceptor
import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.TravelerRole
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.Trip
import velreRa.p7gZk8.ztgC94.zxwSf7.nYdTS2.TripSummaryActivity
import security.strings.StringDecoder
import unnamed.AlertListAdapter
import unnamed.AlertListView
import unnamed.AppComponent
import unnamed.ContextUtils
import unnamed.FragmentAlertListBinding
import unnamed.IntentUtils
import unnamed.SearchTabFragment
import unnamed.rE2

class AlertListFragment : SearchTabFragment(), AlertListView {
    /**
     * Set by component.inject in inject(). openTrip and startCheckIn both route through it.
     */
    @rE2
    lateinit var interceptor: NavigationInterceptor

    /**
     * Receives refresh requests, broadcast-driven reloads and adapter events. It must exist before
     * setupViews hands it to the adapter.
     */
    @InjectPresenter
    lateinit var alertListPresenter: AlertListPresenter

    private val binding by viewBinding(FragmentAlertListBinding::bind)

    /**
     * Created in setupViews, so showMessages must not run before setupViews.
     */
    private lateinit var adapter: AlertListAdapter
    /**
     * The host must assign this before any message is selected. Otherwise onMessageSelected throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onMessageClickListener: (NotificationMessage) -> Unit

    // Category for the alert list
    private lateinit var category: NotificationCategory

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("qq5U")

        @JvmStatic
        fun newInstance(categoryType: NotificationCategory): AlertListFragment {
            // The category is passed as a Serializable in the arguments Bundle so that it survives
            // fragment recreation.
            val fragment = AlertListFragment()
            val args = Bundle()
            args.putSerializable(StringDecoder.decode("qq56v"), categoryType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_alert_list

    override fun setupViews() {
        // The adapter gets the presenter, so item events reach the presenter, which may call back
        // through onMessageSelected.
        adapter = AlertListAdapter(alertListPresenter)

        // Get the category from arguments
        category = arguments?.getSerializable(StringDecoder.decode("qq5c")) as NotificationCategory

        with(binding) {
            messageList.adapter = adapter
            messageList.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))

            // Set the correct empty state text based on category
            emptyStateText.text = when(category) {
                // Only MESSAGES gets the zero-messages text. Every other category falls through to
                // the trip-alerts text.
                NotificationCategory.MESSAGES -> getString(R.string.inbox_msg_zero_messages)
                // default to alerts
                else -> getString(R.string.inbox_msg_zero_trip_alerts)
            }

            // Add scroll listener to handle SwipeRefreshLayout
            messageList.u(object : RecyclerView.OnScrollListener() {
                // The cast assumes that messageList uses a LinearLayoutManager. The check runs on
                // every scroll event, so the enabled state follows the list position.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Enable swipe to refresh only when at the top of the list
                    swipeRefresh.isEnabled =
                        (messageList.layoutManager as LinearLayoutManager).y2() == 0
                }
            })

            swipeRefresh.setOnRefreshListener {
                alertListPresenter.trackRefresh()
            }

            // Button taps do not start the refresh animation the way a swipe gesture does, so the
            // spinner is turned on by hand before the presenter is asked to refresh.
            retryButton.setOnClickListener {
                swipeRefresh.isRefreshing = true
                alertListPresenter.trackRefresh()
            }
            networkErrorRetryButton.setOnClickListener {
                swipeRefresh.isRefreshing = true
                alertListPresenter.trackRefresh()
            }
        }
    }

    /**
     * The presenter uses this to stop or start the spinner once a refresh finishes or begins.
     */
    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefresh.isRefreshing = refreshing
    }

    override fun registerReceivers() {
        registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context,
                    intent: Intent,
                ) {
                    // Reads the lateinit category, so this receiver relies on setupViews having
                    // run before a broadcast arrives.
                    alertListPresenter.loadNotificationsByCategory(category)
                }
            },
            StringDecoder.decode("qq5C"),
        )
        registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context,
                    intent: Intent,
                ) {
                    alertListPresenter.resetView()
                }
            },
            StringDecoder.decode("qq5k"),
        )
    }

    override fun showMessages(messages: List<NotificationMessage>) {
        // Hides the empty state and shows the content before replacing the adapter items, the
        // reverse of showEmptyState.
        binding.emptyState.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        adapter.setItems(messages)
        binding.messageList.a2(0)
    }

    override fun showLastUpdated(lastUpdatedTime: String) {
        binding.stickyUpdatedText.visibility = View.VISIBLE
        // The same formatted text goes to both the inline label and the sticky label, but only the
        // sticky one has its visibility toggled here.
        binding.updatedText.text = getString(R.string.inbox_last_updated, lastUpdatedTime)
        binding.stickyUpdatedText.text = getString(R.string.inbox_last_updated, lastUpdatedTime)
    }

    override fun hideLastUpdated() {
        binding.stickyUpdatedText.visibility = View.GONE
    }

    override fun showEmptyState() {
        binding.emptyState.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
    }

    override fun showEmptyStateIfHidden() {
        // isShown is false whenever the list or any of its ancestors is not visible, for example
        // when contentLayout is GONE. In that case the empty state is shown again.
        if (!binding.messageList.isShown) {
            showEmptyState()
        }
    }

    override fun onMessageSelected(notificationMessage: NotificationMessage) {
        // The click is forwarded to the host-supplied listener rather than handled here.
        onMessageClickListener.invoke(notificationMessage)
    }

    override fun openCheckin(
        checkinLink: String,
        vendorReference: String?,
        airlineCode: String,
        firstName: String?,
        lastName: String?,
    ) {
        ContextUtils.openCheckinLink(
            context,
            checkinLink,
            vendorReference,
            airlineCode,
            firstName,
            lastName,
        )
    }

    override fun openTripRefresh(
        tripSummaryParams: TripSummaryParams,
        vendorReference: String?,
        airlineCode: String,
    ) {
        startActivity(TripRefreshSummaryActivity.createFlightIntent(context, tripSummaryParams, vendorReference, airlineCode))
    }

    override fun openUri(uri: Uri?) {
        // requireContext throws if the fragment is detached, unlike openUrl, which passes the
        // nullable context to ContextUtils.
        val intent = Intent(StringDecoder.decode("qq5b"), uri)
        IntentUtils.launch(requireContext(), intent)
    }

    override fun openTravelerTripSummary() {
        // Returns without navigating when the fragment has no context.
        val context = context ?: return
        startActivity(
            TripSummaryActivity.forAccessMode(
                context,
                TravelerRole.TRAVELER,
                userSession.getUserId(),
            ),
        )
    }

    override fun openTripSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createIntent(context, tripSummaryParams))
    }

    override fun openTripItem(
        trip: Trip,
        vendorReference: String?,
        airlineCode: String,
        tripItemId: String?,
    ) {
        startActivity(
            TripSummaryActivity.forTripItem(
                context,
                trip,
                tripItemId,
                vendorReference,
                airlineCode,
            ),
        )
    }

    override fun openTrip(tripId: String) {
        // Navigation goes through the interceptor using the hosting activity and not a local
        // intent.
        interceptor.navigateToTrip(baseActivity, tripId)
    }

    override fun openTripDetails(trip: Trip) {
        // Unlike openTripItem, this passes requireContext, so it throws when the fragment is
        // detached.
        startActivity(TripSummaryActivity.forTrip(requireContext(), trip))
    }

    override fun startCheckIn(
        vendorReference: String?,
        airlineCode: String,
    ) {
        // Copies the nullable context into a local so that the null check and the call use the
        // same value.
        val context = context
        if (context != null) {
            interceptor.startCheckIn(context, vendorReference, airlineCode)
        }
    }

    override fun openUrl(url: String) {
        ContextUtils.openUrl(context, url)
    }
}
