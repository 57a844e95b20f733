/*
 * Shows the notification messages of one category in a swipe-to-refresh list and acts as the Moxy
 * view for AlertListPresenter. User actions such as swipes, refresh buttons and message taps,
 * along with two broadcasts, go to the presenter. The presenter then calls back into the show,
 * refresh-state, last-updated and open methods. setupView must run before those callbacks, because
 * it creates the adapter and reads the category. The host must assign messageCallback before any
 * message is tapped.
 */
package renvoRix.j40Dc9.kbeXT6.j2mXb7

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.j
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.NavigationInterceptor
import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import renvoRix.j40Dc9.kbeXT6.lBQib1.bl6qO8.TripSummaryActivity
import com.travel.app.trips.data.model.trip.TripRole
import app.trips.model.Trip
import util.text.StringDecoder
import moxy.presenter.InjectPresenter
import javax.inject.Inject
import unnamed.AlertListBinding
import unnamed.AlertListComponent
import unnamed.AlertListAdapter
import unnamed.AlertListView
import unnamed.BaseFragment
import unnamed.IntentHelper
import unnamed.LinkHelper

class AlertListFragment : BaseFragment(), AlertListView {
  private val binding: AlertListBinding by viewBinding(AlertListBinding::bind)

  /**
   * Assigned by the host; a tap that arrives before assignment throws because the property is
   * lateinit.
   */
  lateinit var messageCallback : (NotificationMessage) -> Unit

  @InjectPresenter
  lateinit var alertListPresenter : AlertListPresenter

  @Inject lateinit var interceptor : NavigationInterceptor

  private lateinit var adapter : AlertListAdapter
  /**
   * Read once from the fragment arguments in setupView; the category receiver later passes it to
   * loadAlerts.
   */
  private lateinit var category : NotificationCategory

  override fun injectComponent(component: AlertListComponent) {
    component.inject(this)
  }

  override fun setupView() {
    adapter = AlertListAdapter(alertListPresenter)
    // The argument must be present, since a missing value makes the cast to the non-null
    // NotificationCategory throw.
    category = arguments?.getSerializable(StringDecoder.decode("WxlV")) as NotificationCategory
    with(binding) {
      recyclerView.adapter = adapter
      recyclerView.q(
        j(context, LinearLayoutManager.VERTICAL)
      )

      // Only MESSAGES gets the zero-messages text; every other category, including any added
      // later, falls through to the trip-alerts text.
      emptyMessageText.text = when (category) {
        NotificationCategory.MESSAGES -> getString(R.string.inbox_msg_zero_messages)
        else -> getString(R.string.inbox_msg_zero_trip_alerts)
      }
      // The listener holds the binding so it can toggle swipeRefresh on each scroll.
      recyclerView.u(ScrollListener(this))
      swipeRefresh.setOnRefreshListener { alertListPresenter.refresh() }
      refreshButton.setOnClickListener {
        // Button taps don't start the swipe spinner on their own the way the pull gesture does, so
        // it is turned on here before the presenter refreshes.
        swipeRefresh.isRefreshing = true
        alertListPresenter.refresh()
      }
      emptyRefreshButton.setOnClickListener {
        swipeRefresh.isRefreshing = true
        alertListPresenter.refresh()
      }
    }
  }

  override fun onMessageClicked(notificationMessage: NotificationMessage) {
    messageCallback(notificationMessage)
  }

  /**
   * Switches from the empty view to the content view before handing the list to the adapter, so an
   * earlier empty state is cleared.
   */
  override fun showMessages(messages: List<NotificationMessage>) {
    binding.emptyView.visibility = View.GONE
    binding.contentView.visibility = View.VISIBLE
    adapter.setMessages(messages)
    binding.recyclerView.a2(0)
  }

  override fun showEmptyState() {
    binding.emptyView.visibility = View.VISIBLE
    binding.contentView.visibility = View.GONE
  }

  override fun showEmptyStateIfNeeded() {
    // Only fall back to the empty state while the list itself is not on screen
    if (!binding.recyclerView.isShown) {
      showEmptyState()
    }
  }

  override fun setRefreshing(refreshing: Boolean) {
    binding.swipeRefresh.isRefreshing = refreshing
  }

  /**
   * Two receivers with different effects: the first reloads alerts for this fragment's category,
   * the second asks the presenter for a plain reload.
   */
  override fun registerReceivers() {
    registerReceiver(object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        alertListPresenter.loadAlerts(category)
      }
    }, StringDecoder.decode("WxlE"))

    registerReceiver(object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        alertListPresenter.reload()
      }
    }, StringDecoder.decode("Wxl0"))
  }

  /**
   * Both texts get the same string so the timestamp is current whichever view is showing, but only
   * lastUpdatedText has its visibility changed here and in hideLastUpdated.
   */
  override fun setLastUpdated(lastUpdatedTime: String) {
    binding.lastUpdatedText.visibility = View.VISIBLE
    binding.emptyLastUpdatedText.text = getString(R.string.inbox_last_updated, lastUpdatedTime)
    binding.lastUpdatedText.text = getString(R.string.inbox_last_updated, lastUpdatedTime)
  }

  override fun hideLastUpdated() {
    binding.lastUpdatedText.visibility = View.GONE
  }

  /**
   * tripItemId is passed before vendorReference, which differs from this method's parameter order.
   */
  override fun openTripSummary(trip: Trip, vendorReference: String?, airlineCode: String, tripItemId: String?) {
    startActivity(
      TripSummaryActivity.LAUNCHER.createAirlineIntent(context, trip, tripItemId, vendorReference, airlineCode)
    )
  }

  override fun openUrl(url: String) {
    LinkHelper.openUrl(context, url)
  }

  override fun openTrip(tripId: String) {
    interceptor.openTrip(appActivity, tripId)
  }

  override fun openUri(uri: Uri?) {
    // The uri may be null; starting goes through safeStartActivity rather than startActivity.
    IntentHelper.safeStartActivity(requireContext(), Intent(StringDecoder.decode("Wxlxi"), uri))
  }

  override fun openTripDetails(trip: Trip) {
    startActivity(
      TripSummaryActivity.LAUNCHER.createIntent(requireContext(), trip)
    )
  }

  override fun openTravelerSummary() {
    // Does nothing when the fragment has no context, for example after it is detached.
    context?.let {
      startActivity(
        TripSummaryActivity.LAUNCHER.createRoleIntent(it, TripRole.TRAVELER, userSession.currentUserId())
      )
    }
  }

  override fun openRefreshSummary(tripSummaryParams: TripSummaryParams) {
    startActivity(
      TripRefreshSummaryActivity.LAUNCHER.createIntent(context, tripSummaryParams)
    )
  }

  override fun openSummary(tripSummaryParams: TripSummaryParams, vendorReference: String?, airlineCode: String) {
    startActivity(
      TripRefreshSummaryActivity.LAUNCHER.createAirlineIntent(context, tripSummaryParams, vendorReference, airlineCode)
    )
  }

  override fun openCheckin(checkinLink: String, vendorReference: String?, airlineCode: String, firstName: String?, lastName: String?) {
    LinkHelper.openCheckin(context, checkinLink, vendorReference, airlineCode, firstName, lastName)
  }

  override fun openAirline(vendorReference: String?, airlineCode: String) {
    // Same detach guard as openTravelerSummary; the interceptor receives the context itself rather
    // than appActivity.
    context?.apply {
      interceptor.openAirline(this, vendorReference, airlineCode)
    }
  }

  companion object {
    @JvmField
    val TAG : String = StringDecoder.decode("Wxlc")

    @JvmStatic
    fun newInstance(categoryType: NotificationCategory) : AlertListFragment {
      val fragment = AlertListFragment()
      fragment.arguments = Bundle().apply {
        putSerializable(StringDecoder.decode("WxlW0"), categoryType)
      }
      return fragment
    }
  }

  override fun getLayoutResId() : Int = R.layout.fragment_alert_list

  // Pull-to-refresh is only enabled while the first item is at the top of the list
  class ScrollListener(private val binding: AlertListBinding) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(recyclerView, dx, dy)
      // The cast throws unless the list's layout manager is a LinearLayoutManager.
      val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
      // This is re-evaluated on every scroll callback, so the refresh gesture is switched on and
      // off as the list moves.
      binding.swipeRefresh.isEnabled =
        layoutManager.y2() == 0
    }
  }
}
