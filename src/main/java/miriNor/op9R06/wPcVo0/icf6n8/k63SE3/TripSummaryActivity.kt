/*
 * Displays one cached trip as an event timeline with a header image, an advisory banner and
 * traveler-dependent buttons, and builds the intents that open it. Most companion builders put the
 * trip into the trip manager and send only ids and flags in the intent. onCreate takes the trip id
 * from saved state after recreation, or from the intent otherwise, looks the trip up in tripCache
 * and, if it is found, picks a traveler and calls setupViews. Afterwards the two presenters drive
 * the screen through the view callbacks, while selectedTravelerId decides whose name, booking
 * reference and events each redraw shows. The trip is removed from tripCache only when the
 * activity finishes.
 */
package miriNor.op9R06.wPcVo0.icf6n8.k63SE3

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.SessionInterceptor
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import com.dravavo.app.trips.sharedtrip.SharedTripActivity
import com.dravavo.app.trips.sharedtrip.SharedTripInviteActivity

import javax.inject.Inject

import nCwd12.s36mK1.InjectPresenter
import nCwd12.s36mK1.ProvidePresenter

import tqTit0.ahyxF4.g7fE19
import tqTit0.lifecycle.LifecycleHooks

import miriNor.op9R06.wPcVo0.i9ZWo1.AdvisoryActivity
import miriNor.op9R06.wPcVo0.i9ZWo1.AdvisoryBannerPresenter
import com.travel.app.di.AppGraph
import com.travel.app.errors.TripNotFoundException
import miriNor.op9R06.wPcVo0.vGhP45.TravelerMessagesActivity
import miriNor.op9R06.wPcVo0.wIF7U2.tgnRS9.TripRefreshListActivity
import com.travel.app.trips.data.response.TripsResponse
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.oGxOF0.TravelerMessagesResponse
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.AccessMode
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.Traveler
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.Trip
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEvent
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEventType

import unnamed.AdvisoryBannerPresenterView
import unnamed.AdvisoryBannerViewModel
import unnamed.AnalyticsContext
import unnamed.AndroidUtils
import unnamed.AppComponent
import unnamed.EventCategory
import unnamed.ImageTransitions
import unnamed.LabelFormatter
import unnamed.Logger
import unnamed.NetworkInjector
import unnamed.SessionMonitor
import unnamed.TravelersDialogFragment
import unnamed.TripManager
import unnamed.TripSummaryBinding
import unnamed.TripSummaryView
import unnamed.ValueChecks
import unnamed.ViewUtils
import unnamed.bindAdvisoryBanner

/**
 * Serves as the view for both presenters and as the listener for traveler picks and session
 * expiry. screenBinding, eventsAdapter, tripCache, selectedTravelerId, featureToggles and
 * showEvents are used here but declared outside this class.
 */
open class TripSummaryActivity : TripTimelineActivity(), TravelersDialogFragment.Listener, NetworkInjector.Injectable,
    SessionMonitor.Listener, TripSummaryView, AdvisoryBannerPresenterView {

    /**
     * Filled by injectComponent and read only in onSessionExpired.
     */
    @Inject
    lateinit var interceptor: SessionInterceptor

    /**
     * Built by createAdvisoryPresenter below; this class only forwards advisory ids to it.
     */
    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    /**
     * Built by createTripSummaryPresenter from intent extras, and supplies getAccessMode.
     */
    @InjectPresenter
    lateinit var tripSummaryPresenter: TripSummaryPresenter

    /**
     * Bound to the view with id tripTimelineSwipeRefreshLayout; header, traveler name, buttons and
     * banner are reached through it, while the swipe layout and content frame go through
     * screenBinding.
     */
    val binding by viewBinding(TripSummaryBinding::bind, R.id.tripTimelineSwipeRefreshLayout)

    @JvmField
    var trip: Trip? = null

    /**
     * Comes from saved state or the intent and is handed to showEvents as the scroll target.
     */
    private var scrollToEventId: String? = null


    /**
     * Key for both the tripCache lookup in onCreate and the removal in onDestroy.
     */
    private var tripId: String? = null

    /**
     * Picks at most one of three buttons in priority order: several travelers, then group metadata
     * for sharing, then active events for inviting. For example, with three travelers the count
     * button shows and share and invite stay hidden even if group metadata exists. The subtitle is
     * updated even when trip or travelers is null, but nothing else changes then.
     */
    fun updateTravelers() {
        val x = binding
        updateItineraryTitle()
        trip?.travelers?.let { travelers ->
            x.travelerNameTextView.text = travelers[selectedTravelerId]?.getCompoundName(baseContext)
            when {
                travelers.size > 1 -> {
                    x.travelersButton.text = getString(R.string.travelersCountLabel, travelers.size)
                    x.travelersButton.visibility = View.VISIBLE
                    ViewUtils.setVisibility(View.GONE, x.shareTripButton, x.inviteTripButton)
                }
                trip?.getGroupTripMetadata() != null -> {
                    x.shareTripButton.visibility = View.VISIBLE
                    ViewUtils.setVisibility(View.GONE, x.inviteTripButton, x.travelersButton)
                }
                trip?.hasActiveEvents() == true -> {
                    x.inviteTripButton.visibility = View.VISIBLE
                    ViewUtils.setVisibility(View.GONE, x.shareTripButton, x.travelersButton)
                }
                else -> ViewUtils.setVisibility(View.GONE, x.shareTripButton, x.travelersButton, x.inviteTripButton)
            }

            // Runs after the when, so a disabled toggle hides whichever share or invite button was
            // chosen; the travelers button is left alone.
            if (!featureToggles.isSharedTripEnabled()) {
                ViewUtils.setVisibility(View.GONE, x.shareTripButton, x.inviteTripButton)
            }
        }
    }

    /**
     * The booking reference is taken from the first event only. Returns null and leaves the
     * subtitle unchanged when the trip, its first event or the reference is null.
     */
    fun updateItineraryTitle(): Unit? =
        trip?.getTripEventList()?.firstOrNull()?.getBookingReference(selectedTravelerId)?.let { reference ->
            showSubtitle(getString(R.string.itineraryNumberTitle, reference))
        }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun onDestroy() {
        LifecycleHooks.onDestroy(this)
        // Skipped on a configuration change, so the recreated activity can still find the trip
        // through the id kept by onSaveInstanceState.
        if (isFinishing) {
            Logger.debug(g7fE19.eefyk2("rDqDW"), tripId)
            tripCache.removeTrip(tripId)
        }
        super.onDestroy()
    }

    /**
     * Only called from onCreate once the trip is known. The title comes first, then the travelers
     * and subtitle, then the events, and the pull-to-refresh listener is attached last.
     */
    fun setupViews() {
        setTitle(trip?.name)

        updateTravelers()
        updateEventList()

        screenBinding.swipeRefreshLayout.setOnRefreshListener { refreshTrip() }
    }

    /**
     * Loads the selected traveler's events into the adapter. A non-empty list is shown with an
     * offset equal to the header image height plus the traveler name height; both are 0 if the
     * views have not been measured yet. An empty list opens the load-error dialog instead.
     */
    fun updateEventList() {
        val x = binding
        eventsAdapter.setEvents(trip?.getTripEventList(), selectedTravelerId)
        if (eventsAdapter.count > 0) {
            showEvents(
                scrollToEventId, x.headerImageView.measuredHeight + x.travelerNameTextView.measuredHeight
            )

            // Set only after the first display, so later changes in the content frame animate and
            // the first one does not.
            screenBinding.contentFrameLayout.layoutTransition = LayoutTransition()
            return
        }
        showLoadError()
    }

    private fun refreshTrip() {
        trackClick(g7fE19.eefyk2("rDqry"))
        // Called from the swipe gesture; the presenter then reports back through the view
        // callbacks.
        tripSummaryPresenter.refresh(true)
    }

    override fun showRefreshing() {
        screenBinding.swipeRefreshLayout.isRefreshing = true
    }

    override fun disableRefresh() {
        screenBinding.swipeRefreshLayout.isEnabled = false
    }

    /**
     * The dialog cannot be cancelled, so its dismiss button, which finishes the activity, is the
     * only way out. The error is tracked as soon as the dialog is shown, whatever the user does
     * next.
     */
    override fun showLoadError() {
        val dialogBuilder = AlertDialog.Builder(this, R.style.DravavoAlertDialog).apply {
            setMessage(R.string.error_loading_trip)
            setPositiveButton(R.string.general_action_dismiss) { _, _ ->
                finish()
            }
            setCancelable(false)
        }

        dialogBuilder.show()
        analyticsTracker().trackError(
            EventCategory.TRIP_SUMMARY,
            g7fE19.eefyk2("rDqrH"),
            getString(R.string.error_loading_trip)
        )
    }

    override fun onSessionExpired() {
        interceptor.redirectToLogin(this)
        // Finishing after the redirect takes this screen off the back stack.
        finish()
    }

    /**
     * When the network is available the message blames the trip rebuild, otherwise it reports no
     * network. The same text is shown to the user and sent to analytics.
     */
    override fun showNetworkError() {
        val errorMessage = getString(
            if (AndroidUtils.isNetworkAvailable(this)) {
                R.string.trips_msg_reconstruct_failed
            } else {
                R.string.general_msg_networkNotAvailable
            }
        )

        showMessage(errorMessage)
        analyticsTracker().trackEvent(EventCategory.TRIP_SUMMARY, g7fE19.eefyk2("rDqDx"), errorMessage)
    }

    override fun openTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        startActivity(
            TravelerMessagesActivity.createIntent(
                this,
                travelerMessagesResponse,
                null,
                EventCategory.TRAVELER_MESSAGES,
                g7fE19.eefyk2("rDqDk")
            )
        )
    }

    override fun showAdvisoryBanner(advisoryBannerViewModel: AdvisoryBannerViewModel) {
        binding.advisoryBanner.visibility = View.VISIBLE
        binding.advisoryBanner.bindAdvisoryBanner(advisoryBannerViewModel)
    }

    override fun hideAdvisoryBanner() {
        binding.advisoryBanner.visibility = View.GONE
    }

    override fun openAdvisory(advisoryId: Int) {
        // Uses request code 200, which onActivityResult below does not handle, so that result only
        // reaches super.
        startActivityForResult(AdvisoryActivity.createIntent(this, advisoryId), 200)
    }

    override fun hideRefreshing() {
        screenBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun getScreenName(): String = g7fE19.eefyk2("rDqrF")

    /**
     * This is the access mode read from the intent in createTripSummaryPresenter.
     */
    override fun getAccessMode(): AccessMode? = tripSummaryPresenter.accessMode

    override fun getEventId(): String = g7fE19.eefyk2("rDqri")

    override fun hideHeaderImage() {
        binding.headerImageView.visibility = View.GONE
    }

    override fun loadHeaderImage(url: String) {
        com.bumptech.glide.a.p(this).k(this)
            .r(url)
            .x(R.drawable.generic)
            .g()
            .M1(ImageTransitions.crossFade(500))
            .p1(binding.headerImageView)
    }

    override fun reloadTripEvents() {
        // Always passes the fixed value returned by getEventId.
        tripSummaryPresenter.reloadEvents(getEventId())
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Continues only for an OK result of request 1003 that carries data; any other result is
        // left to super.
        if (resultCode != Activity.RESULT_OK || requestCode != 1003 || data == null) return
        data.extras?.apply {
            val message = getString(g7fE19.eefyk2("rDqrG"))
            val originalMessage = getString(g7fE19.eefyk2("rDqrC"))
            // Shows the message and records it, joined with the original message, only when it has
            // text; an empty or missing message does nothing.
            if (ValueChecks.hasText(message)) {
                showMessage(message)
                val label = LabelFormatter.combine(message, originalMessage)
                analyticsTracker().trackEvent(EventCategory.TRIP_SUMMARY, g7fE19.eefyk2("rDqrz"), label)
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the presenter hears about the failure only after the user
     * taps OK, which is tracked first.
     */
    override fun showReconstructFailed() {
        val reconstructFailedDialog = AlertDialog.Builder(this, R.style.DravavoAlertDialog).apply {
            setMessage(R.string.trips_msg_reconstruct_failed)
            setPositiveButton(R.string.general_action_ok) { _, _ ->
                analyticsTracker().trackAction(g7fE19.eefyk2("rDqrJ"), g7fE19.eefyk2("rDqrP"))
                tripSummaryPresenter.onReconstructFailureConfirmed()
            }
            setCancelable(false)
        }
        reconstructFailedDialog.show()
        analyticsTracker().trackError(
            EventCategory.TRIP_SUMMARY,
            g7fE19.eefyk2("rDqrI"),
            getString(R.string.trips_msg_reconstruct_failed)
        )
    }

    override fun onAdvisoryIdChanged(tripEventNum: Int) {
        val refreshedRecentlyKey = g7fE19.eefyk2("rDqrN")
        // With the extra set to true at launch, the first call passes true and every later call in
        // this instance passes false.
        val isTripRefreshedRecently = intent.getBooleanExtra(refreshedRecentlyKey, false)

        // The flag only applies to the first advisory load
        intent.putExtra(refreshedRecentlyKey, false)
        advisoryBannerPresenter.loadAdvisory(tripEventNum, isTripRefreshedRecently)
    }

    /**
     * Key constants and intent builders; the builders write their extras with their own literal
     * keys rather than these constants.
     */
    companion object {
        @JvmField
        val EXTRA_TRIP_ID = g7fE19.eefyk2("rDqr8")
        @JvmField
        val EXTRA_SCROLL_TO_EVENT_ID = g7fE19.eefyk2("rDqrk")
        @JvmField
        val EXTRA_ACCESS_MODE = g7fE19.eefyk2("rDqrx")
        @JvmField
        val EXTRA_TRIP_ITEM_ID = g7fE19.eefyk2("rDqrq")
        @JvmField
        val EXTRA_SHOW_CHECKIN = g7fE19.eefyk2("rDqrt")
        @JvmField
        val EXTRA_VENDOR_REFERENCE = g7fE19.eefyk2("rDqrQ")
        @JvmField
        val EXTRA_AIRLINE_CODE = g7fE19.eefyk2("rDqrd")
        @JvmField
        val EXTRA_TOAST_MESSAGE = g7fE19.eefyk2("rDqrY")
        @JvmField
        val EXTRA_AUTO_REFRESH = g7fE19.eefyk2("rDqrA")
        @JvmField
        val EXTRA_REFRESHED_RECENTLY = g7fE19.eefyk2("rDqra")

        @JvmStatic
        @JvmOverloads
        fun createTripSummaryIntent(
            context: Context?,
            trip: Trip,
            accessMode: AccessMode?,
            scrollToEventId: String? = g7fE19.eefyk2("rDqr"),
        ): Intent {
            AppGraph.from(context).tripManager().cacheTrip(trip)
            return Intent(context, TripSummaryActivity::class.java).apply {
                putExtra(g7fE19.eefyk2("rDqw"), trip.id)
                putExtra(g7fE19.eefyk2("rDqp"), scrollToEventId)
                putExtra(g7fE19.eefyk2("rDqn"), accessMode)
            }
        }

        /**
         * Always opens in traveler access mode with a fixed scroll target and one extra boolean
         * flag set to true.
         */
        @JvmStatic
        fun createIntent(context: Context, trip: Trip): Intent =
            createTripSummaryIntent(context, trip, AccessMode.TRAVELER, g7fE19.eefyk2("rDqW")).apply {
                putExtra(g7fE19.eefyk2("rDqU"), true)
            }

        /**
         * Has three outcomes. With the refresh summary enabled it opens TripRefreshSummaryActivity
         * using the trip id and booking reference. With cached trips it finds the event by type,
         * reference and traveler and builds the intent with the refresh flag false, so that path
         * never leads to the refresh summary. With no cached trips it opens the trip list.
         */
        @JvmStatic
        fun createEventIntent(
            context: Context,
            eventType: TripEventType?,
            bookingReference: String?,
            tripId: String?,
            travelerId: Int,
            accessMode: AccessMode,
            tripRefreshSummaryEnabled: Boolean,
        ): Intent {
            if (tripRefreshSummaryEnabled) {
                return TripRefreshSummaryActivity.startIntentUsingScreenData(
                    context,
                    TripSummaryParams(tripId, bookingReference = bookingReference)
                )
            }
            val tripManager = AppGraph
                .from(context)
                .tripManager()
            val tripsResponse = tripManager.getCachedTrips()
            if (tripsResponse != null) {
                val event = tripsResponse.getEventWithBookingReference(eventType, bookingReference, travelerId)
                return buildEventIntent(context, event, tripsResponse, tripManager, accessMode, false)
            }
            return Intent(context, TripRefreshListActivity::class.java)
        }

        /**
         * Targets the next upcoming event of the cached trips and passes the refresh flag on
         * unchanged; with no cached trips it falls back to the trip list.
         */
        @JvmStatic
        fun createIntentForAccess(
            context: Context,
            accessMode: AccessMode,
            tripRefreshSummaryEnabled: Boolean,
        ): Intent {
            val tripManager = AppGraph
                .from(context)
                .tripManager()
            val tripsResponse = tripManager.getCachedTrips()
            if (tripsResponse != null) {
                val event = tripsResponse.getNextUpcomingTripEvent()
                return buildEventIntent(
                    context,
                    event,
                    tripsResponse,
                    tripManager,
                    accessMode,
                    tripRefreshSummaryEnabled
                )
            }
            return Intent(context, TripRefreshListActivity::class.java)
        }

        /**
         * A null event always leads to the trip list. With the refresh flag set, the refresh
         * summary opens for the event's item id, whether or not a group was found. Otherwise the
         * summary opens only for a group that has events; the group is cached under its id and the
         * event's item id is sent along. A group that is missing or empty also leads to the trip
         * list.
         */
        fun buildEventIntent(
            context: Context,
            tripEvent: TripEvent?,
            tripsResponse: TripsResponse,
            tripManager: TripManager,
            accessMode: AccessMode,
            tripRefreshSummaryEnabled: Boolean,
        ): Intent {
            if (tripEvent != null) {
                val eventGroup = tripsResponse.getEventGroup(tripEvent)
                if (tripRefreshSummaryEnabled)
                    return TripRefreshSummaryActivity.startIntentUsingScreenData(
                        context,
                        TripSummaryParams(eventId = tripEvent.getItemId())
                    )
                else if (eventGroup != null
                    && ValueChecks.hasItems(eventGroup.getTripEventList())
                ) {
                    val intent = Intent(context, TripSummaryActivity::class.java)
                    intent.putExtra(g7fE19.eefyk2("rDqk"), tripEvent.getItemId())
                    intent.putExtra(g7fE19.eefyk2("rDqx"), accessMode)
                    intent.putExtra(g7fE19.eefyk2("rDqq"), eventGroup.getId())
                    tripManager.cacheTrip(eventGroup)
                    return intent
                }
            }
            return Intent(context, TripRefreshListActivity::class.java)
        }

        @JvmStatic
        fun createScrollIntent(
            context: Context?,
            trip: Trip,
            accessMode: AccessMode?,
        ): Intent =
            createTripSummaryIntent(context, trip, accessMode, g7fE19.eefyk2("rDqy")).apply {
                putExtra(g7fE19.eefyk2("rDqJ"), true)
            }

        @JvmStatic
        fun createIntentWithItem(
            context: Context?,
            trip: Trip,
            tripItemId: String?,
            vendorReference: String?,
            airlineCode: String?,
        ): Intent =
            createTripSummaryIntent(context, trip, AccessMode.TRAVELER, g7fE19.eefyk2("rDqV")).apply {
                putExtra(g7fE19.eefyk2("rDq5"), tripItemId)
                putExtra(g7fE19.eefyk2("rDq0"), true)
                putExtra(g7fE19.eefyk2("rDqL"), vendorReference)
                putExtra(g7fE19.eefyk2("rDqZ"), airlineCode)
            }

        /**
         * Creates an [Intent] that opens the [TripSummaryActivity] with a toast message to show.
         *
         * The trip is written to the trip manager before the intent is built.
         *
         * @param context          current context.
         * @param trip             the [Trip] which contains all the information.
         * @param accessMode       the traveler visibility mode when viewing the trip.
         * @param toastMessage     the toast text.
         * @return the intent.
         */
        fun createToastIntent(
            context: Context,
            trip: Trip,
            accessMode: AccessMode,
            toastMessage: String,
        ): Intent =
            createTripSummaryIntent(context, trip, accessMode, g7fE19.eefyk2("rDqA")).apply {
                putExtra(g7fE19.eefyk2("rDqa"), toastMessage)
            }
    }

    /**
     * Shows nothing when the trip or its travelers are null; the travelers are copied into an
     * ArrayList for the fragment.
     */
    fun showTravelersDialog() {
        trackClick(g7fE19.eefyk2("rDqrB"))
        trip?.travelers?.values?.let {
            TravelersDialogFragment.newInstance(ArrayList(it))
                .show(supportFragmentManager, g7fE19.eefyk2("rDqrv"))
        }
    }

    fun onShareClicked() {
        trackClick(g7fE19.eefyk2("rDqrT"))
        openSharedTrip()
    }

    fun onInviteClicked() {
        trackClick(g7fE19.eefyk2("rDqr7"))
        openSharedTripInvite()
    }

    open fun openSharedTrip() {
        // CLEAR_TOP with SINGLE_TOP reuses a SharedTripActivity already in the task instead of
        // stacking a new one. The group metadata may be null.
        startActivity(SharedTripActivity.createIntent(this, trip?.getGroupTripMetadata())
            .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP })
    }

    fun openSharedTripInvite() {
        startActivity(SharedTripInviteActivity.createIntent(this, trip, selectedTravelerId))
    }

    /**
     * Replaces the trip but redraws only the traveler area and subtitle, not the events.
     */
    override fun onTripLoaded(trip: Trip) {
        this.trip = trip
        updateTravelers()
    }

    override fun onTravelerChanged(traveler: Traveler) {
        // Picking the traveler already shown does nothing. Otherwise the adapter receives the new
        // traveler's events here and again inside updateEventList.
        if (traveler.getUserId() != selectedTravelerId) {
            selectedTravelerId = traveler.getUserId()

            eventsAdapter.setEvents(trip?.getTripEventList(), selectedTravelerId)

            updateTravelers()
            updateEventList()
        }
    }

    /**
     * Redraws only the events; the traveler buttons and subtitle keep their old state.
     */
    override fun onTripUpdated(trip: Trip) {
        this.trip = trip
        updateEventList()
    }

    @ProvidePresenter
    fun createAdvisoryPresenter(): AdvisoryBannerPresenter =
        AdvisoryBannerPresenter(-1, g7fE19.eefyk2("rDqr4"), isDismissible = false)

    @ProvidePresenter
    fun createTripSummaryPresenter(): TripSummaryPresenter {
        // A missing string extra falls back to a fixed value, an access mode of the wrong type
        // becomes null through the safe cast, and a missing boolean defaults to false.
        return TripSummaryPresenter(
            intent.getStringExtra(g7fE19.eefyk2("rDqr6")) ?: g7fE19.eefyk2("rDqru"),
            intent.getSerializableExtra(g7fE19.eefyk2("rDqrK")) as? AccessMode,
            intent.getBooleanExtra(g7fE19.eefyk2("rDqrf"), false)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LifecycleHooks.onCreate(this, savedInstanceState)
        // LifecycleHooks are told before super.onCreate, the same order as in the other lifecycle
        // methods here.
        super.onCreate(savedInstanceState)
        val journeyId = intent.getStringExtra(g7fE19.eefyk2("rDqD3"))
        if (journeyId != null) {
            setAnalyticsContext(AnalyticsContext(journeyId))
        }
        val scrollToEventIdKey = g7fE19.eefyk2("rDqDE")
        val tripIdKey = g7fE19.eefyk2("rDqDr")
        // Saved state wins over the intent. The check-in dialog and the clipboard copy run only on
        // first creation, so recreation does not repeat them.
        if (savedInstanceState != null) {
            tripId = savedInstanceState.getString(tripIdKey)
            selectedTravelerId = savedInstanceState.getInt(g7fE19.eefyk2("rDqDD"), -1)
            scrollToEventId = savedInstanceState.getString(scrollToEventIdKey)
            trip = tripCache.getTrip(tripId)
        } else {

            tripId = intent.getStringExtra(tripIdKey)
            trip = tripCache.getTrip(tripId)
            scrollToEventId = intent.getStringExtra(scrollToEventIdKey)
            handleCheckinExtras()
        }
        if (trip != null) {
            // Only when no traveler was restored. For example, if the logged-in user 42 is not in
            // the trip and the main traveler is 7, 7 is chosen; with no main traveler the value
            // stays -1.
            if (selectedTravelerId == -1) {
                val loggedUID = userSession().currentUserId()
                selectedTravelerId =
                    if (trip?.containsTraveler(loggedUID) == true) {
                        loggedUID
                    } else {
                        trip?.mainTraveler?.userId ?: -1
                    }
            }
            setupViews()
        } else {
            // Without a trip the views are never set up, but the click listeners below are still
            // attached.
            Logger.error(TripNotFoundException(g7fE19.eefyk2("rDqD1")))
        }
        screenBinding.shareTripButton.setOnClickListener { onShareClicked() }
        screenBinding.inviteTripButton.setOnClickListener { onInviteClicked() }
        screenBinding.travelersButton.setOnClickListener { showTravelersDialog() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // handleCheckinExtras reads getIntent(), which super.onNewIntent does not replace, so the
        // new intent is stored with setIntent first. The analytics context is read from the new
        // intent too.
        setIntent(intent)
        handleCheckinExtras()
        intent.getStringExtra(g7fE19.eefyk2("rDqDO"))?.let {
            setAnalyticsContext(AnalyticsContext(it))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button goes to the trip list. The flags reuse a list already in the task, and any
        // other item goes to super.
        if (item.itemId == android.R.id.home) {
            val tripsIntent = Intent(this, TripRefreshListActivity::class.java)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
            navigateUpTo(tripsIntent)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        LifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleHooks.onResume(this)
        super.onResume()
        // The presenter is told after super.onResume has run.
        tripSummaryPresenter.onViewResumed()
    }

    /**
     * Saves the three values that onCreate's restore branch reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(g7fE19.eefyk2("rDqD0"), tripId)
        outState.putInt(g7fE19.eefyk2("rDqDL"), selectedTravelerId)
        outState.putString(g7fE19.eefyk2("rDqDZ"), scrollToEventId)
    }

    /**
     * Acts only when both the check-in flag and a vendor reference are present. The airline code
     * is appended to the page name, the reference is copied to the clipboard, and then a dialog
     * opens whose OK button only closes it.
     */
    private fun handleCheckinExtras() {
        val vendorReference = intent.getStringExtra(g7fE19.eefyk2("rDqr9"))
        val shouldCheckin = intent.getBooleanExtra(g7fE19.eefyk2("rDqrw"), false)
        if (shouldCheckin && vendorReference != null) {
            val airlineCode = intent.getStringExtra(g7fE19.eefyk2("rDqrp"))
            analyticsTracker().trackPageView(g7fE19.eefyk2("rDqrn") + airlineCode)
            AndroidUtils.copyToClipboard(this, vendorReference, vendorReference)
            val checkinDialog: AlertDialog.Builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
                .apply {
                    setTitle(getString(R.string.checkin_available))
                    setMessage(getString(R.string.checkin_with_airline))
                    // The method reference fits DialogInterface.OnClickListener's two-argument
                    // form.
                    setPositiveButton(R.string.general_action_ok, ::dismissDialog)
                }
            checkinDialog.show()
        }
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
