/*
 * Shows the messages of one notification category in a list and is the view that
 * AlertListPresenter drives: the presenter decides what to show and calls back into these methods,
 * which switch between the list and an empty state or start activities. setupViews reads the
 * category from the fragment arguments and creates the adapter, so both lateinit fields must be
 * set before a broadcast or presenter callback uses them. Pull-to-refresh, the two refresh buttons
 * and one broadcast all lead back into alertListPresenter. The host must assign
 * messageClickListener before any message is opened.
 */
package prisanix.oB55R1.aBTJs0.av6lL2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.trips.model.booking.Trip
import app.trips.model.booking.TripRole
import prisanix.oB55R1.aBTJs0.g4W8R5.okpY34.TripSummaryActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.UrlNavigator
import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import huf6b4.gCr606.InjectPresenter
import javax.inject.Inject
import runtime.strings.StringDecoder
import unnamed.AlertListAdapter
import unnamed.AlertView
import unnamed.AppComponent
import unnamed.BaseMvpFragment
import unnamed.FragmentAlertListBinding
import unnamed.IntentLauncher
import unnamed.LinkOpener

class AlertListFragment : BaseMvpFragment(), AlertView {

    /**
     * Chooses the empty-state text and is passed back to the presenter when the first registered
     * broadcast arrives.
     */
    private lateinit var category: NotificationCategory
    private lateinit var adapter: AlertListAdapter
    @InjectPresenter
    lateinit var alertListPresenter: AlertListPresenter
    @Inject
    lateinit var navigator: UrlNavigator

    /**
     * openMessage invokes this directly, so if the host leaves it unassigned, opening a message
     * throws UninitializedPropertyAccessException.
     */
    lateinit var messageClickListener: (NotificationMessage) -> Unit

    val binding by viewBinding(FragmentAlertListBinding::bind)

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_alert_list

    /**
     * Switches to the empty state only when isShown is false, meaning the list or one of its
     * ancestors is not visible; a list that is currently shown is left untouched.
     */
    override fun showEmptyViewIfListHidden() {
        if(!binding.alertRecyclerView.isShown) {
            binding.emptyView.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        }
    }

    override fun openTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createIntent(context, tripSummaryParams))
    }

    override fun openTripSummaryForCheckIn(trip: Trip, vendorReference: String?, airlineCode: String, tripItemId: String?) {
        startActivity(TripSummaryActivity.createTripIntentWithVendor(context, trip, tripItemId, vendorReference, airlineCode))
    }

    /**
     * The first receiver reloads the current category and the second hands the update to the
     * presenter; both use fields that are set up elsewhere, so neither may fire before those
     * fields are initialized.
     */
    override fun registerReceivers() {
        registerBroadcastReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                alertListPresenter.loadMessages(category)
            }
        }, StringDecoder.decode("mmnM3"))

        registerBroadcastReceiver(object: BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                alertListPresenter.handleUpdateBroadcast()
            }
        }, StringDecoder.decode("mmnMH"))
    }

    override fun openMessage(notificationMessage: NotificationMessage) {
        messageClickListener.invoke(notificationMessage)
    }

    override fun openTripSummary(trip: Trip) {
        startActivity(TripSummaryActivity.createTripIntent(requireContext(), trip))
    }

    /**
     * Does nothing when the fragment has no context.
     */
    override fun openTravelerTrips() {
        context?.let {
            val myDetailsParam = sessionManager.getMyDetailsParam()
            startActivity(TripSummaryActivity.createModeIntent(it, TripRole.TRAVELER, myDetailsParam))
        }
    }

    override fun openUrl(url: String) {
        LinkOpener.launchUrl(context, url)
    }

    /**
     * Always switches from the empty state to the list before giving the new messages to the
     * adapter.
     */
    override fun showMessages(messages: List<NotificationMessage>) {
        binding.emptyView.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE


        adapter.updateMessages(messages)
        binding.alertRecyclerView.a2(0)
    }

    override fun navigateToTrip(tripId: String) {
        navigator.openTripDetails(baseActivity, tripId)
    }

    override fun openUri(uri: Uri?) {
        val intent = Intent(StringDecoder.decode("mmnMq"), uri)
        IntentLauncher.startActivitySafely(requireContext(), intent)
    }

    override fun showEmptyView() {
        binding.emptyView.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
    }

    override fun showRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    /**
     * Skipped without any feedback when the fragment has no context.
     */
    override fun openAirlineCheckIn(vendorReference: String?, airlineCode: String) {
        context?.let {
            navigator.startAirlineCheckIn(it, vendorReference, airlineCode)
        }
    }

    override fun openCheckInLink(checkinLink: String, vendorReference: String?, airlineCode: String, firstName: String?, lastName: String?) {
        LinkOpener.openCheckIn(context, checkinLink, vendorReference, airlineCode, firstName, lastName)
    }

    override fun openTripRefreshSummaryForCheckIn(tripSummaryParams: TripSummaryParams, vendorReference: String?, airlineCode: String) {
        startActivity(TripRefreshSummaryActivity.createCheckInIntent(context, tripSummaryParams, vendorReference, airlineCode))
    }

    /**
     * Both the list label and the empty-view label get the same formatted text, but only
     * lastUpdatedText is made visible here; the visibility of emptyLastUpdatedText is left as it
     * was.
     */
    override fun showLastUpdated(lastUpdatedTime: String) {
        binding.lastUpdatedText.visibility = View.VISIBLE

        binding.emptyLastUpdatedText.text = getString(R.string.inbox_last_updated, lastUpdatedTime)
        binding.lastUpdatedText.text = getString(R.string.inbox_last_updated, lastUpdatedTime)
    }

    /**
     * Hides only the list label; the empty-view label keeps its visibility and text.
     */
    override fun hideLastUpdated() {
        binding.lastUpdatedText.visibility = View.GONE
    }

    /**
     * The adapter is built around the presenter, so item events go straight to it. The fragment
     * must be created with a category argument, because casting a missing (null) argument with as
     * throws.
     */
    override fun setupViews() {
        adapter = AlertListAdapter(alertListPresenter)
        category = arguments?.getSerializable(StringDecoder.decode("mmnM9")) as NotificationCategory
        binding.alertRecyclerView.adapter = adapter

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.alertRecyclerView.q(dividerItemDecoration)

        // MESSAGES gets its own zero-messages text; every other category falls back to the
        // trip-alerts text.
        binding.emptyMessageText.text = when(category) {
            NotificationCategory.MESSAGES -> getString(R.string.inbox_msg_zero_messages)
            else -> getString(R.string.inbox_msg_zero_trip_alerts)
        }
        binding.alertRecyclerView.u(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Pull-to-refresh is only enabled while the list sits at its first position
                binding.swipeRefreshLayout.isEnabled = (binding.alertRecyclerView.layoutManager as LinearLayoutManager).y2() == 0
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener {
            alertListPresenter.refresh()
        }
        // The buttons turn on the spinner themselves because a click, unlike a swipe, does not
        // start it; the swipe listener above only needs to call refresh.
        binding.emptyRefreshButton.setOnClickListener {
            binding.swipeRefreshLayout.isRefreshing = true
            alertListPresenter.refresh()
        }
        binding.refreshButton.setOnClickListener {
            binding.swipeRefreshLayout.isRefreshing = true
            alertListPresenter.refresh()
        }
    }

    companion object {
        @JvmField val TAG = StringDecoder.decode("mmnMf")

        /**
         * Stores the category in the argument bundle as a Serializable, and setupViews later reads
         * the category back from these arguments.
         */
        @JvmStatic
        fun newInstance(categoryType: NotificationCategory) : AlertListFragment {
            val fragment = AlertListFragment()
            val args = Bundle()
            args.putSerializable(StringDecoder.decode("mmnV"), categoryType)
            fragment.arguments = args

            return fragment
        }
    }
}
