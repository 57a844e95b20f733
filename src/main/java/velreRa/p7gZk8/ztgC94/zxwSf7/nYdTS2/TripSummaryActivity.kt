/*
 * Shows one trip's event timeline for a chosen traveler and builds the intents that open it.
 * onCreate takes the trip id, traveler id and scroll target from saved state or the launch intent,
 * looks the trip up in tripStore, picks a traveler, and then setupTripView fills the header, the
 * traveler buttons and the event list. The presenters call back through the view methods, and each
 * change of trip or traveler runs through updateTravelerViews and refreshTripData. The companion
 * factories store the trip or event group in the trip repository before returning an intent that
 * carries its id. When no trip collection or matching event exists, they return an intent for the
 * trip list screen.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.nYdTS2

import android.app.Activity
import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible

import app.travel.client.errors.MissingValueException
import velreRa.p7gZk8.ztgC94.d2lnx7.raQzp0.TripRefreshListActivity
import app.travel.client.core.AppRestarter
import com.travel.app.travelermessages.TravelerMessagesActivity
import velreRa.p7gZk8.ztgC94.zUZtQ1.AdvisoryActivity
import velreRa.p7gZk8.ztgC94.zUZtQ1.AdvisoryBannerPresenter
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.TripCollection
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.ProductType
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.Traveler
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.TravelerRole
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.Trip
import app.travel.client.trips.data.model.entity.TripEvent
import travel.messages.TravelerMessagesResponse

import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.NavigationInterceptor
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import com.dravavo.app.trips.sharedtrip.SharedTripActivity
import com.dravavo.app.trips.sharedtrip.SharedTripInviteActivity

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import runtime.strings.StringDecoder
import runtime.hooks.activity.ActivityLifecycleHelper

import unnamed.AnalyticsParams
import unnamed.ComposeContentSetter
import unnamed.ContextUtils
import unnamed.Inject
import unnamed.ExperimentalMarker
import unnamed.RailResultsNavigator
import unnamed.TrackingCategory
import unnamed.TripRepository
import unnamed.TravelerSelector
import unnamed.TravelerListDialog
import unnamed.ConfirmDialog
import unnamed.TripSummaryView
import unnamed.AdvisoryViewModel
import unnamed.Logger
import unnamed.ActivityComponent
import unnamed.Validators
import unnamed.TripSummaryBinding
import unnamed.TripRequest
import unnamed.ViewVisibility

/**
 * Acts as the presenter view and as the listener for the traveler list, confirm and traveler
 * selector callbacks. It is open, and openSharedTrip is its only open method, so a subclass can
 * change how sharing is opened.
 */
open class TripSummaryActivity : TripBaseActivity(),
        TravelerListDialog.Listener,
        ConfirmDialog.Listener,
        TravelerSelector.Listener,
        TripSummaryView,
        RailResultsNavigator {

    /**
     * Runs in onClose just before finish, so it sees the activity while it is still alive.
     */
    @Inject
    lateinit var interceptor: NavigationInterceptor

    @InjectPresenter
    lateinit var tripSummaryPresenter: TripSummaryPresenter

    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    /**
     * Binds to the view with id tripTimelineSwipeRefreshLayout. requireViewById throws if the
     * content view has no such id, so binding must not be read before the layout is set.
     */
    val binding by viewBinding<TripSummaryActivity, TripSummaryBinding> { activity ->
        TripSummaryBinding.bind(ActivityCompat.requireViewById(activity, R.id.tripTimelineSwipeRefreshLayout))
    }

    /**
     * Used for the tripStore lookup in onCreate, saved in onSaveInstanceState, and used again as
     * the key that onDestroy clears.
     */
    @JvmField
    var tripId: String? = null
    /**
     * Null when tripStore has nothing for tripId. In that case setupTripView is skipped, and later
     * readers use safe calls. onTripLoaded and onTripRefreshed replace it.
     */
    @JvmField
    var trip: Trip? = null
    /**
     * Passed to scrollToEvent each time refreshTripData finds at least one event.
     */
    @JvmField
    var scrollToEventId: String? = null

    override fun injectComponent(component: ActivityComponent) = component.inject(this)

    // region Trip Interfaces

    override fun trackPage() = tripSummaryPresenter.trackPage(getPageName())

    /**
     * Also passed to the presenter by trackPage, so the page name and the tracked page stay the
     * same.
     */
    override fun getPageName() = StringDecoder.decode("qUQ6L")

    override fun getPageNameTag() = StringDecoder.decode("qUQ6k")

    // endregion

    // region Setup

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle helper is called before super.onCreate, and the same order is kept in
        // onPause, onResume and onDestroy.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)

        super.onCreate(savedInstanceState)

        val url = intent.getStringExtra(StringDecoder.decode("qUQ6d"))

        // A request URL in the launch intent is handed off before the trip is resolved. This
        // happens whether or not the activity is being recreated.
        if (url != null) {
            openTripRequest(TripRequest(url))
        }

        // Saved state takes priority over the intent. The check-in dialog and clipboard copy run
        // only on a fresh launch, so recreation does not repeat them.
        if (savedInstanceState != null) {
            tripId = savedInstanceState.getString(StringDecoder.decode("qUQ6K"))
            // -1 means no traveler was saved and triggers the fallback below.
            travelerId = savedInstanceState.getInt(StringDecoder.decode("qUQ6w"), -1)
            scrollToEventId = savedInstanceState.getString(StringDecoder.decode("qUQ6b"))
            trip = tripStore.getTripById(tripId)
        } else {
            tripId = intent.getStringExtra(StringDecoder.decode("qUQ6K"))
            trip = tripStore.getTripById(tripId)
            scrollToEventId = intent.getStringExtra(StringDecoder.decode("qUQ6b"))
            handleCheckInIntent()
        }

        if (trip != null) {
            // Fall back to the signed-in user, then to the trip's main traveler
            if (travelerId == -1) {
                val userId = userSession.userId
                // Example: if the signed-in user id is 42 and the trip contains traveler 42,
                // travelerId becomes 42. Otherwise it becomes the main traveler's userId. If there
                // is no main traveler, it stays -1.
                travelerId = when {
                    trip?.containsTraveler(userId) == true -> userId
                    else -> trip?.mainTraveler?.userId ?: -1
                }
            }

            setupTripView()
        } else {
            // Without a trip, only an error is logged. The screen stays without events, but the
            // button listeners below are still attached.
            Logger.error(MissingValueException(StringDecoder.decode("qUQ6t")))
        }

        // These handlers run whether or not a trip was found. Each one reaches the trip only
        // through safe calls.
        layoutBinding.shareTripButton.setOnClickListener { shareTrip() }
        layoutBinding.inviteTravelersButton.setOnClickListener { inviteTravelers() }
        layoutBinding.travelersButton.setOnClickListener { showTravelersDialog() }
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        // The cached trip is cleared only when the activity is leaving for good. On a
        // configuration change, isFinishing is false, so the recreated activity can still find the
        // trip by tripId.
        if (isFinishing) {
            Logger.info(StringDecoder.decode("qUQ64"), tripId)
            tripStore.clearTrip(tripId)
        }
        super.onDestroy()
    }

    override fun hideHeaderImage() {
        binding.headerImage.isVisible = false
    }

    override fun loadHeaderImage(url: String) {
        // Glide ties the request to this activity's lifecycle. It shows the generic drawable until
        // the image arrives, then cross-fades over 500 ms.
        Glide.with(this).load(url)
                .placeholder(R.drawable.generic)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(binding.headerImage)
    }

    override fun showRefreshing() {
        layoutBinding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideRefreshing() {
        layoutBinding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Turns off the pull-to-refresh gesture, so the listener set in setupTripView can no longer
     * fire.
     */
    override fun disableRefresh() {
        layoutBinding.swipeRefreshLayout.isEnabled = false
    }

    override fun setTraveler(traveler: Traveler) {
        // Picking the traveler who is already shown does nothing. A new traveler rebinds the
        // events, the name and buttons, and the scroll position for that traveler's view.
        if (traveler.userId != travelerId) {
            travelerId = traveler.userId
            eventsAdapter.setEvents(trip?.tripEventList, travelerId)
            updateTravelerViews()
            refreshTripData()
        }
    }

    override fun getAccessMode() = tripSummaryPresenter.accessMode

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK with request code 1003 is acted on. Other codes, including 200 from
        // openAdvisory, fall through with no action here.
        if (Activity.RESULT_OK == resultCode) when (requestCode) {
            1003 -> {
                data?.extras?.let {
                    val message = it.getString(StringDecoder.decode("qUQ68"))
                    val screenName = it.getString(StringDecoder.decode("qUQ63"))
                    // A null or blank message is neither shown nor tracked. screenName may be null
                    // and is passed as it is.
                    if (Validators.hasText(message)) {
                        showMessage(message)
                        val params = AnalyticsParams.build(message, screenName)
                        analytics.trackMessage(TrackingCategory.TRIPS, StringDecoder.decode("qUQ6I"), params)
                    }
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out, and OK retries reconstructTrip.
     * The error is tracked when the dialog is shown, not when OK is tapped.
     */
    override fun showReconstructError() {
        AlertDialog.Builder(this, R.style.DravavoAlertDialog)
                .setMessage(R.string.trips_msg_reconstruct_failed)
                .setPositiveButton(R.string.general_action_ok) { _, _ ->
                    analytics.trackAction(StringDecoder.decode("qUQ6P"), StringDecoder.decode("qUQ6i"))
                    tripSummaryPresenter.reconstructTrip()
                }
                .setCancelable(false)
                .show()
        analytics.trackError(TrackingCategory.TRIPS, StringDecoder.decode("qUQ6Z"),
                getString(R.string.trips_msg_reconstruct_failed))
    }

    /**
     * Dismissing this dialog finishes the activity. refreshTripData also calls this when the trip
     * has no events for the current traveler.
     */
    override fun showError() {
        AlertDialog.Builder(this, R.style.DravavoAlertDialog)
                .setMessage(R.string.error_loading_trip)
                .setPositiveButton(R.string.general_action_dismiss) { _, _ ->
                    finish()
                }
                .setCancelable(false)
                .show()
        analytics.trackError(TrackingCategory.TRIPS, StringDecoder.decode("qUQ6c"), getString(R.string.error_loading_trip))
    }

    override fun showNetworkError() {
        // If the network is up, the failure is reported as a reconstruction error. If not, the
        // no-network text is shown. The chosen text is also the one tracked.
        val message = getString(when {
            ContextUtils.isNetworkAvailable(this) -> R.string.trips_msg_reconstruct_failed
            else -> R.string.general_msg_networkNotAvailable
        })
        showMessage(message)
        analytics.trackMessage(TrackingCategory.TRIPS, StringDecoder.decode("qUQ6a"), message)
    }

    override fun openTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        startActivity(TravelerMessagesActivity.newIntent(this, travelerMessagesResponse, null,
                TrackingCategory.TRAVELER_MESSAGES, StringDecoder.decode("qUQ6f")))
    }

    override fun onClose() {
        interceptor.intercept(this)
        finish()
    }

    @ProvidePresenter
    fun provideTripSummaryPresenter(): TripSummaryPresenter {
        // When the extra is missing, a fixed decoded id is used, so the presenter always gets a
        // non-null tripId.
        val tripId = intent.getStringExtra(StringDecoder.decode("qUQ6p")) ?: StringDecoder.decode("qUQ69")
        // A safe cast, so a missing extra or one of another type gives a null access mode instead
        // of throwing.
        val accessMode: TravelerRole? = intent.getSerializableExtra(StringDecoder.decode("qUQ6Y")) as? TravelerRole
        val fromTripRefresh = intent.getBooleanExtra(StringDecoder.decode("qUQ6W"), false)
        return TripSummaryPresenter(
                tripId = tripId,
                accessMode = accessMode,
                fromTripRefresh = fromTripRefresh
        )
    }

    @ProvidePresenter
    fun provideAdvisoryBannerPresenter(): AdvisoryBannerPresenter {
        // Starts with advisoryId -1 and popups off. showAdvisoryPopupIfNeeded later passes the
        // real id and whether a popup is allowed.
        return AdvisoryBannerPresenter(
                advisoryId = -1,
                tripId = StringDecoder.decode("qUQ6E"),
                canShowPopup = false
        )
    }

    /**
     * Refills the adapter for the current traveler and scrolls past the header to the target
     * event. Example: a 300 px header image and a 60 px name give an offset of 360. Before the
     * first layout pass, both measured heights are 0.
     */
    fun refreshTripData() {
        with(binding) {
            eventsAdapter.setEvents(trip?.tripEventList, travelerId)

            if (eventsAdapter.count > 0) {
                val headerSize = headerImage.measuredHeight + travelerName.measuredHeight
                scrollToEvent(scrollToEventId, headerSize)
                // With a LayoutTransition attached, later child additions, removals and visibility
                // changes in contentLayout animate.
                layoutBinding.contentLayout.layoutTransition = LayoutTransition()
            } else {
                showError()
            }
        }
    }

    /**
     * Called from onCreate only after a trip was found. Traveler views are bound before the
     * events, so the name and subtitle are set before refreshTripData scrolls.
     */
    fun setupTripView() {
        title = trip?.name

        updateTravelerViews()
        refreshTripData()

        layoutBinding.swipeRefreshLayout.setOnRefreshListener {
            trackEvent(StringDecoder.decode("qUQ6S"))
            // A pull gesture is tracked first, then the presenter reloads. The result comes back
            // through onTripRefreshed and hideRefreshing.
            this@TripSummaryActivity.tripSummaryPresenter.refresh(true)
        }
    }

    // endregion

    // region Traveler Views

    fun bindItineraryNumber() =
            trip?.tripEventList?.firstOrNull()?.getBookingReference(travelerId)?.let {
                // Uses the booking reference that the first event holds for the current traveler.
                // If there are no events or no reference, the subtitle is left unchanged.
                val label = getString(R.string.itineraryNumberTitle, it)
                setSubtitle(label)
            }

    fun updateTravelerViews() {
        with(binding) {
            bindItineraryNumber()

            trip?.travelers?.let { travelers ->
                val traveler = travelers[travelerId]
                // travelers is indexed by user id, so a travelerId that is not a key, such as -1,
                // leaves the name empty.
                travelerName.text = traveler?.getCompoundName(baseContext)

                // Show only the traveler actions that apply to this trip
                when {
                    // The branches are checked in order. Example: a trip with 3 travelers and
                    // group metadata shows only the travelers button, labelled with the count 3.
                    travelers.size > 1 -> {
                        travelersButton.text = getString(R.string.travelersCountLabel, travelers.size)
                        travelersButton.visibility = View.VISIBLE
                        ViewVisibility.setVisibility(View.GONE, shareTripButton, inviteTravelersButton)
                    }

                    trip?.groupTripMetadata != null -> {
                        shareTripButton.visibility = View.VISIBLE
                        ViewVisibility.setVisibility(View.GONE, inviteTravelersButton, travelersButton)
                    }

                    trip?.hasActiveEvents() == true -> {
                        inviteTravelersButton.visibility = View.VISIBLE
                        ViewVisibility.setVisibility(View.GONE, shareTripButton, travelersButton)
                    }

                    else -> ViewVisibility.setVisibility(View.GONE, shareTripButton, travelersButton, inviteTravelersButton)
                }

                // The toggle is applied after the when, so it hides share and invite even when a
                // branch above made one of them visible.
                if (!featureToggles.isTripSharingEnabled()) {
                    ViewVisibility.setVisibility(View.GONE, shareTripButton, inviteTravelersButton)
                }
            }
        }
    }

    // endregion

    // region Advisory Banner

    override fun showAdvisoryBanner(advisoryBannerViewModel: AdvisoryViewModel) {
        // Makes the banner visible before its content is set. hideAdvisory uses GONE, so a hidden
        // banner takes no space.
        binding.advisoryBanner.isVisible = true
        ComposeContentSetter.setAdvisoryBanner(binding.advisoryBanner, advisoryBannerViewModel)
    }

    override fun showAdvisoryPopupIfNeeded(id: Int) {
        // The popup is shown at most once per launch intent
        val extraKey = StringDecoder.decode("qUQ6M")
        val canShowAdvisory = intent.getBooleanExtra(extraKey, false)
        // Clearing the extra on the activity's own intent means any later call in this instance
        // reads false.
        intent.putExtra(extraKey, false)
        advisoryBannerPresenter.onAdvisoryUpdated(id = id, canShowPopup = canShowAdvisory)
    }

    override fun hideAdvisory() {
        binding.advisoryBanner.visibility = View.GONE
    }

    override fun openAdvisory(advisoryId: Int) {
        val intent = AdvisoryActivity.newIntent(this, advisoryId)
        // Request code 200 is not one that onActivityResult handles.
        startActivityForResult(intent, 200)
    }

    // endregion

    // region Overflow Actions

    fun inviteTravelers() {
        // The tap is tracked before navigating, and shareTrip follows the same order.
        trackEvent(StringDecoder.decode("qUQ6v"))
        openInviteTravelers()
    }

    fun shareTrip() {
        trackEvent(StringDecoder.decode("qUQ6A"))
        openSharedTrip()
    }

    open fun openSharedTrip() {
        val intent = SharedTripActivity.newIntent(this, trip?.groupTripMetadata)
        // If SharedTripActivity is already in the task, the activities above it are cleared and
        // that instance gets the intent in onNewIntent instead of a new one being created.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    /**
     * Passes the whole trip and the traveler currently shown, so the invite screen opens for that
     * traveler.
     */
    fun openInviteTravelers() = startActivity(SharedTripInviteActivity.newIntent(this, trip, travelerId))

    fun showTravelersDialog() {
        trackEvent(StringDecoder.decode("qUQ61"))
        // The traveler values are copied into an ArrayList for the dialog. If there is no trip or
        // no traveler map, nothing is shown, but the tap is still tracked.
        trip?.travelers?.values?.let { travelers ->
            TravelerListDialog.newInstance(ArrayList(travelers)).show(supportFragmentManager, StringDecoder.decode("qUQ6n"))
        }
    }

    /**
     * Acts only when the check-in flag is true and a partner code is present. It tracks a state
     * that includes the flight number, copies the code to the clipboard with the code as its
     * label, and shows a dialog that only dismisses.
     */
    private fun handleCheckInIntent() {
        val checkInIntent = intent
        val partnerCode = checkInIntent.getStringExtra(StringDecoder.decode("qUQ60"))
        if (checkInIntent.getBooleanExtra(StringDecoder.decode("qUQ6U"), false) && partnerCode != null) {
            val flightNumber = checkInIntent.getStringExtra(StringDecoder.decode("qUQ6q"))
            analytics.trackState(StringDecoder.decode("qUQ66") + flightNumber)
            ContextUtils.copyToClipboard(this, partnerCode, partnerCode)
            AlertDialog.Builder(this, R.style.DravavoAlertDialog).apply {
                setTitle(getString(R.string.checkin_available))
                setMessage(getString(R.string.checkin_with_airline))
                setPositiveButton(R.string.general_action_ok) { dialog, _ -> dialog.dismiss() }
            }.show()
        }
    }

    // endregion

    override fun onTripRefreshed(trip: Trip) {
        // A refresh replaces the trip and refills the events but leaves the traveler views alone.
        // onTripLoaded does the opposite.
        this.trip = trip
        refreshTripData()
    }

    override fun onTripLoaded(trip: Trip) {
        this.trip = trip
        updateTravelerViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up always goes to the trip list. The flags reuse an existing list instance, and
            // navigateUpTo finishes this activity.
            val upIntent = Intent(this, TripRefreshListActivity::class.java)
            upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            upIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            navigateUpTo(upIntent)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Checks the check-in extras on the new intent as well, because a reused activity does not
        // go through onCreate again. handleCheckInIntent reads getIntent(), so the new intent is
        // stored with setIntent first.
        setIntent(intent)
        handleCheckInIntent()
        // This request URL is read under a different decoded key from the one read in onCreate.
        val url = intent.getStringExtra(StringDecoder.decode("qUQ6T"))
        if (url != null) {
            openTripRequest(TripRequest(url))
        }
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
        // The presenter is told the view resumed only after the helper and the superclass have
        // run.
        tripSummaryPresenter.onViewResumed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // After the superclass state, this stores tripId, travelerId and scrollToEventId, the
        // three fields onCreate reads back from saved state.
        super.onSaveInstanceState(outState)
        outState.putString(StringDecoder.decode("qUQ6o"), tripId)
        outState.putInt(StringDecoder.decode("qUQ62"), travelerId)
        outState.putString(StringDecoder.decode("qUQ6m"), scrollToEventId)
    }

    companion object {

        @JvmField
        val EXTRA_TRIP_ID: String = StringDecoder.decode("qUQqN")
        @JvmField
        val EXTRA_ACCESS_MODE: String = StringDecoder.decode("qUQqf")
        @JvmField
        val EXTRA_TRIP_ITEM_ID: String = StringDecoder.decode("qUQqa")
        @JvmField
        val EXTRA_VENDOR_REFERENCE: String = StringDecoder.decode("qUQq7")
        @JvmField
        val EXTRA_AIRLINE_CODE: String = StringDecoder.decode("qUQqg")
        @JvmField
        val EXTRA_TOAST_MESSAGE: String = StringDecoder.decode("qUQqV")
        @JvmField
        val EXTRA_SCROLL_TO_EVENT_ID: String = StringDecoder.decode("qUQqG")
        @JvmField
        val EXTRA_CHECKIN: String = StringDecoder.decode("qUQqe")
        @JvmField
        val EXTRA_TRAVELER_ID: String = StringDecoder.decode("qUQq5")
        @JvmField
        val EXTRA_TRIP_REFRESH_SUMMARY: String = StringDecoder.decode("qUQqs")

        @JvmStatic
        fun newIntent(context: Context, trip: Trip): Intent {
            // Opens as a plain traveler with a fixed scroll target and sets an extra boolean flag.
            val intent = newIntentWithScrollTarget(context, trip, TravelerRole.TRAVELER, StringDecoder.decode("qUQJ"))
            intent.putExtra(StringDecoder.decode("qUQB"), true)
            return intent
        }

        @JvmStatic
        fun newIntentForTripItem(context: Context?, trip: Trip, tripItemId: String?, vendorReference: String?, airlineCode: String?): Intent {
            // Adds the item id, vendor reference and airline code, plus a flag, on top of the
            // scroll-target intent. Any of the three values may be null.
            val intent = newIntentWithScrollTarget(context, trip, TravelerRole.TRAVELER, StringDecoder.decode("qUQA"))
            intent.putExtra(StringDecoder.decode("qUQc"), tripItemId)
            intent.putExtra(StringDecoder.decode("qUQ1"), true)
            intent.putExtra(StringDecoder.decode("qUQn"), vendorReference)
            intent.putExtra(StringDecoder.decode("qUQZ"), airlineCode)
            return intent
        }

        /**
         * Opens the trip of the next upcoming event, or the trip list when no trips are loaded.
         */
        @JvmStatic
        fun newIntentForAccess(context: Context, accessMode: TravelerRole, tripRefreshSummaryEnabled: Boolean): Intent {
            val tripManager = AppRestarter.from(context).tripRepository()
            // Without a loaded trip collection, the caller gets the trip list instead of a
            // summary.
            val tripsResponse = tripManager.tripCollection()
            if (tripsResponse != null) {
                return buildEventIntent(context, tripsResponse.nextUpcomingTripEvent, tripsResponse, tripManager,
                        accessMode, tripRefreshSummaryEnabled)
            }
            return Intent(context, TripRefreshListActivity::class.java)
        }

        /**
         * Opens the trip containing the event with the given type and booking reference.
         */
        @JvmStatic
        fun newIntentForEvent(context: Context, eventType: ProductType?, bookingReference: String?, tripId: String?,
                travelerId: Int, accessMode: TravelerRole, tripRefreshSummaryEnabled: Boolean): Intent {
            // With the refresh summary enabled, the repository is skipped and the trip id and
            // booking reference are passed on as they are.
            if (tripRefreshSummaryEnabled) {
                return TripRefreshSummaryActivity.newIntent(context,
                        TripSummaryParams(tripId = tripId, bookingReference = bookingReference))
            }
            val tripManager = AppRestarter.from(context).tripRepository()
            val tripsResponse = tripManager.tripCollection()
            if (tripsResponse != null) {
                // The event is matched by type, booking reference and traveler. false is passed
                // because the refresh summary case already returned above.
                return buildEventIntent(context,
                        tripsResponse.getEventWithBookingReference(eventType, bookingReference, travelerId),
                        tripsResponse, tripManager, accessMode, false)
            }
            return Intent(context, TripRefreshListActivity::class.java)
        }

        /**
         * Returns the refresh summary intent for the event's item id, or a summary intent for the
         * event's group when that group has events. In every other case, including a null event,
         * it returns the trip list intent.
         */
        private fun buildEventIntent(context: Context, tripEvent: TripEvent?, tripsResponse: TripCollection,
                tripManager: TripRepository, accessMode: TravelerRole, tripRefreshSummaryEnabled: Boolean): Intent {
            var intent: Intent? = null
            if (tripEvent != null) {
                val eventGroup = tripsResponse.getEventGroup(tripEvent)
                if (tripRefreshSummaryEnabled) {
                    intent = TripRefreshSummaryActivity.newIntent(context,
                            TripSummaryParams(tripItemId = tripEvent.itemId))
                } else if (eventGroup != null && Validators.isNotEmpty(eventGroup.tripEventList)) {
                    intent = Intent(context, TripSummaryActivity::class.java)
                    intent.putExtra(StringDecoder.decode("qUQI"), tripEvent.itemId)
                    intent.putExtra(StringDecoder.decode("qUQd"), accessMode)
                    intent.putExtra(StringDecoder.decode("qUQb"), eventGroup.id)
                    // The event group is cached before the intent that names its id is returned,
                    // so the opened screen can look it up.
                    tripManager.cacheTrip(eventGroup)
                }
            }
            return intent ?: Intent(context, TripRefreshListActivity::class.java)
        }

        fun toastIntent(context: Context, trip: Trip, accessMode: TravelerRole, toastMessage: String): Intent {
            val intent = newIntentWithScrollTarget(context, trip, accessMode, StringDecoder.decode("qUQQ"))
            intent.putExtra(StringDecoder.decode("qUQT"), toastMessage)
            return intent
        }

        @JvmStatic
        @ExperimentalMarker
        fun newIntentWithScroll(context: Context?, trip: Trip, accessMode: TravelerRole?): Intent {
            // Delegates with a fixed decoded scroll target in place of the default.
            return newIntentWithScrollTarget(context, trip, accessMode, StringDecoder.decode("qUQz"))
        }

        @JvmStatic
        @ExperimentalMarker
        fun newIntentWithScrollTarget(context: Context?, trip: Trip, accessMode: TravelerRole?,
                scrollToEventId: String? = StringDecoder.decode("qUQM")): Intent {
            // The trip is cached before the intent is built, so only its id has to travel in the
            // extras.
            AppRestarter.from(context).tripRepository().cacheTrip(trip)
            val intent = Intent(context, TripSummaryActivity::class.java)
            intent.putExtra(StringDecoder.decode("qUQ2"), trip.id)
            intent.putExtra(StringDecoder.decode("qUQm"), scrollToEventId)
            intent.putExtra(StringDecoder.decode("qUQF"), accessMode)
            return intent
        }

        @JvmStatic
        fun newIntentForTrip(context: Context?, trip: Trip, accessMode: TravelerRole?): Intent {
            // Like newIntentWithScrollTarget, but with its own scroll target and a boolean flag
            // set to true.
            val intent = newIntentWithScrollTarget(context, trip, accessMode, StringDecoder.decode("qUQp"))
            intent.putExtra(StringDecoder.decode("qUQ9"), true)
            return intent
        }
    }
}
