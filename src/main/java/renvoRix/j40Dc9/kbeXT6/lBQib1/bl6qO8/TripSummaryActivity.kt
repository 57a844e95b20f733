package renvoRix.j40Dc9.kbeXT6.lBQib1.bl6qO8

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import renvoRix.j40Dc9.kbeXT6.g6nUU8.AdvisoryActivity
import renvoRix.j40Dc9.kbeXT6.g6nUU8.AdvisoryBannerPresenter
import com.dravavo.app.common.interceptor.SessionInterceptor
import com.dravavo.app.di.AppGraph
import com.dravavo.app.exceptions.MissingExtraException
import renvoRix.j40Dc9.kbeXT6.oLCvb7.TravelerMessagesActivity
import renvoRix.j40Dc9.kbeXT6.ercjQ2.dJR3b6.TripRefreshListActivity
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.pVS9n1.TripEventSource
import traveler.messages.TravelerMessagesResponse
import app.trips.model.AccessMode
import app.trips.model.Traveler
import app.trips.model.Trip
import app.trips.model.TripEvent
import app.trips.model.TripEventType
import com.dravavo.app.trips.sharedtrip.SharedTripActivity
import com.dravavo.app.trips.sharedtrip.SharedTripInviteActivity

import mvp.presenter.InjectPresenter
import mvp.presenter.ProvidePresenter

import runtime.lifecycle.ActivityTracker
import runtime.text.StringDecoder.decode

import unnamed.ActivityComponent
import unnamed.AdvisoryBanner
import unnamed.AdvisoryBannerComposer
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryBannerViewModel
import unnamed.AndroidUtils
import unnamed.AnalyticsKeys
import unnamed.DeepLink
import unnamed.FeedbackEvents
import unnamed.ImageTransitions
import unnamed.Inject
import unnamed.Logger
import unnamed.TextChecks
import unnamed.TravelersDialog
import unnamed.TripManager
import unnamed.TripSummaryBinding
import unnamed.TripSummaryView
import unnamed.TripTimeline
import unnamed.ViewUtils

open class TripSummaryActivity : BaseTripActivity(), TravelersDialog.Listener, TripTimeline.Host,
    AdvisoryBanner.Listener, TripSummaryView, AdvisoryBannerView {

    @Inject lateinit var interceptor : SessionInterceptor

    private var tripId: String? = null

    @JvmField
    var trip: Trip? = null

    private var scrollToEventId: String? = null

    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    @InjectPresenter
    lateinit var tripSummaryPresenter: TripSummaryPresenter

    val binding by viewBinding(TripSummaryBinding::bind, R.id.tripTimelineSwipeRefreshLayout)

    override fun getScreenName(): String {
        return decode("WohK")
    }

    override fun getSourceName(): String {
        return decode("Wohq")
    }

    override fun reloadAdvisories() {
        tripSummaryPresenter.loadAdvisories(getSourceName())
    }

    override fun disableRefresh() {
        layoutBinding.swipeRefreshLayout.setEnabled(false)
    }

    override fun onAdvisoryClosed(advisoryId: Int) {
        // The flag is read first and then overwritten with false, so only the first advisory
        // closed in this activity's lifetime passes true; later closes pass false.
        val isFromT = intent.getBooleanExtra(decode("Wohs"), false)
        // consume the flag so it only applies once
        intent.putExtra(decode("Wohs"), false)
        advisoryBannerPresenter.closeAdvisory(advisoryId, isFromT)
    }

    override fun onTravelerChanged(traveler: Traveler) {
        val travelerId = traveler.getUserId()
        // Selecting the traveler who is already shown does nothing, which avoids rebuilding the
        // timeline.
        if (travelerId != selectedTravelerId) {
            selectedTravelerId = travelerId
            // Events are filtered per traveler, so the adapter must be reset whenever the selected
            // traveler changes.
            timelineAdapter.setTripEvents(trip?.getTripEventList(), selectedTravelerId)
            updateTravelerInfo()
            updateTimelineLayout()
        }

    }

    override fun hideEmptyView() {
        binding.tripImage.setVisibility(View.GONE)
    }

    override fun hideAdvisoryBanner() {
        binding.advisoryBanner.setVisibility(View.GONE)
    }

    override fun showAdvisoryBanner(vm : AdvisoryBannerViewModel) {
        binding.advisoryBanner.setVisibility(View.VISIBLE)
        AdvisoryBannerComposer.setAdvisoryBanner(binding.advisoryBanner, vm)

    }

    override fun openAdvisory(advisoryId: Int) {
        val opIntent = AdvisoryActivity.newIntent(this, advisoryId)
        // Request code 200 is not handled in onActivityResult here, so the result is passed to
        // super only.
        startActivityForResult(opIntent, 200)
    }

    override fun exitTrip() {
        interceptor.handle(this)
        finish()
    }

    protected open fun startSharedTripActivity() {
        val intent : Intent = SharedTripActivity.newIntent(this, trip?.groupTripMetadata)
        // With CLEAR_TOP and SINGLE_TOP an existing shared-trip screen is brought forward and
        // reused instead of being stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }


    protected fun startSharedTripInvite() {
        val intent = SharedTripInviteActivity.newIntent(this, trip, selectedTravelerId)
        startActivity(intent)
    }

    protected fun showTravelersDialog() {
        trackAction(decode("Wohf"))
        trip?.getTravelers()?.values?.let {
            // The travelers map values are copied into an ArrayList for the dialog. A trip with no
            // traveler map shows no dialog, though the action is still tracked.
            TravelersDialog.newInstance(ArrayList(it)).show(getSupportFragmentManager(), decode("Wohl"))
        }
    }

    private fun checkinDialogIfNeeded() {
        val launchIntent = intent
        val confirmationCode = launchIntent.getStringExtra(decode("Wohr"))
        // The dialog needs both the flag and a confirmation code; the flag alone is not enough.
        if (launchIntent.getBooleanExtra(decode("Wohb"), false) && confirmationCode != null) {
            val airlineCode = launchIntent.getStringExtra(decode("Woh9"))
            analytics().trackPageView(decode("Woh6") + airlineCode)
            // The confirmation code is copied to the clipboard so it can be pasted on the
            // airline's check-in page.
            AndroidUtils.copyToClipboard(this, confirmationCode, confirmationCode)

            val alertBuilder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
            alertBuilder.setTitle(getString(R.string.checkin_available))
            alertBuilder.setMessage(getString(R.string.checkin_with_airline))
            alertBuilder.setPositiveButton(R.string.general_action_ok) { dialog, _ -> dialog.dismiss() }
            alertBuilder.show()
        }
    }

    fun setupViews() {
        setTitle(trip?.name)
        updateTravelerInfo()
        updateTimelineLayout()
        layoutBinding.swipeRefreshLayout.setOnRefreshListener {
            trackAction(decode("Wohh"))
            tripSummaryPresenter.refreshTrip(true)
        }
    }

    /*----------------------------------------------
         * Errors
         *----------------------------------------------*/
    override fun showLoadError() {
        val alertBuilder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)

        alertBuilder.setMessage(R.string.error_loading_trip)

        // The dialog cannot be cancelled, so the only way out is Dismiss, and that closes the
        // screen.
        alertBuilder.setPositiveButton(R.string.general_action_dismiss) { _, _ -> finish() }

        alertBuilder.setCancelable(false)
        alertBuilder.show()

        analytics().trackError(
            AnalyticsKeys.TRIPS,
            decode("Woh4"),
            getString(R.string.error_loading_trip)
        )
    }

    override fun showReconstructError() {
        val alertBuilder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)

        alertBuilder.setMessage( R.string.trips_msg_reconstruct_failed)

        alertBuilder.setPositiveButton(R.string.general_action_ok)
        {
                _, _ ->
            analytics().trackEvent(decode("Woh5"), decode("WohX"))
            // Dismissing with OK immediately retries the reconstruction. Because the dialog cannot
            // be cancelled, the user cannot leave it any other way.
            tripSummaryPresenter.retryReconstruct()
        }

        alertBuilder.setCancelable(false)
        alertBuilder.show()

        analytics().trackError(
            AnalyticsKeys.TRIPS,
            decode("WohM"),
            getString(R.string.trips_msg_reconstruct_failed)
        )
    }

/*----------------------------------------------
         * Lifecycle
         *----------------------------------------------*/

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }


    override fun onTripLoaded(trip: Trip) {
        this.trip = trip
        updateTravelerInfo()
    }

    override fun onTripUpdated(trip: Trip) {
        this.trip = trip
        updateTimelineLayout()
    }

    @ProvidePresenter
    fun provideAdvisoryBannerPresenter() : AdvisoryBannerPresenter {
        return AdvisoryBannerPresenter(-1, decode("WohJ"), isDismissible = false)
    }
    @ProvidePresenter
    fun provideTripSummaryPresenter() : TripSummaryPresenter {
        // The extra is checked before the cast, so a missing value or one of another type gives a
        // null mode instead of a ClassCastException.
        val mode = if (intent.getSerializableExtra(decode("WohA")) is AccessMode)
            intent.getSerializableExtra(decode("WohA")) as AccessMode else null
        return TripSummaryPresenter(
            intent.getStringExtra(decode("Woh2")) ?: decode("WohQ"),
            mode,
            intent.getBooleanExtra(decode("Woh8"), false)
        )
    }

    override fun getAccessMode(): AccessMode? {
        return tripSummaryPresenter.accessMode
    }

    override fun loadHeaderImage(url: String) {
        // Glide shows the generic drawable while loading or on failure, and cross-fades over 500
        // ms.
        com.bumptech.glide.a.p(this).k(this).r(url)
            .x(R.drawable.generic).g()
            .M1(ImageTransitions.crossFade(500))
            .p1(binding.tripImage)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 1003 that succeeded and carry extras are handled; other
        // codes such as 200 from openAdvisory fall through untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 1003 && data != null && data.getExtras() != null) {
            val bundle: Bundle? = data.getExtras()
            if (bundle != null) {
                val messageText = bundle.getString(decode("WohP"))
                val feedbackType: String? = bundle.getString(decode("WohD"))
                // A blank or missing message shows nothing and sends no analytics, even if a
                // feedback type is present.
                if (TextChecks.hasText(messageText)) {
                    showMessage(messageText)
                    val eventKey = FeedbackEvents.eventName(messageText, feedbackType)
                    analytics().trackMessage(
                        AnalyticsKeys.TRIPS,
                        decode("WohE"), eventKey
                    )
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is told about creation before super.onCreate runs, so it sees the activity
        // before any base-class setup.
        ActivityTracker.onCreate(this, savedInstanceState);
        super.onCreate(savedInstanceState)
        val parenturl = intent.getStringExtra(decode("Woh0"))
        if (parenturl != null) {
            openDeepLink(DeepLink(parenturl))
        }
        // The same keys are used for the saved-state bundle and for the launch intent, so either
        // source can be read with one set of names.
        val OBJ_DATA_ID = decode("WohB")
        val BUNDLE_TRIP_ID = decode("Woh7")

        // capture activity state restoration
        if (null != savedInstanceState) {
            // On recreation the trip id, traveler and scroll target come from saved state rather
            // than the launch intent. The trip object itself is looked up again in the cache by
            // id.
            tripId = savedInstanceState.getString(BUNDLE_TRIP_ID)
            selectedTravelerId = savedInstanceState.getInt(decode("Wohj"), -1)
            scrollToEventId = savedInstanceState.getString(OBJ_DATA_ID)
            trip = tripCache.getTrip(tripId)
        } else {
            // normal trip view
            val intent = getIntent()
            // The trip is not passed in the intent; only its id is. The newIntent builders put the
            // trip in the cache first, so this lookup finds it.
            tripId = intent.getStringExtra(BUNDLE_TRIP_ID)
            trip = tripCache.getTrip(tripId)
            scrollToEventId = intent.getStringExtra(OBJ_DATA_ID)

            // checkin trip
            checkinDialogIfNeeded()
        }

        // selected traveler - current user if on the trip
        //                   - else the main traveler
        if (null != trip) {

            // -1 means no traveler has been chosen yet. A value restored from saved state is kept
            // rather than recomputed.
            if (selectedTravelerId == -1) {
                val currentUserId = currentUser().userId
                // if we have a valid user id in the trip then select them
                selectedTravelerId = if (trip?.containsTraveler(currentUserId) == true) {
                    currentUserId
                } else {
                    // get the default traveler
                    val travler = trip?.mainTraveler
                    travler?.userId ?: -1
                }
            }
            // Views are only populated when a trip was found; with no trip only the logging and
            // the button listeners below run.
            setupViews()
        } else {
            // trip is null missing trip extra
            Logger.e(MissingExtraException(decode("WohS")))
        }
        // setup listeners
        layoutBinding.sharedTripButton.setOnClickListener { onSharedTripClick() }
        layoutBinding.inviteButton.setOnClickListener { onInviteClick() }
        layoutBinding.travelersButton.setOnClickListener { showTravelersDialog() }
    }

    override fun onDestroy() {
        ActivityTracker.onDestroy(this);
        // The cache entry is dropped only when the activity is really finishing. A recreation,
        // such as a rotation, keeps it so the lookup in onCreate still succeeds.
        if (isFinishing) {
            // Cleanup the trip cache
            Logger.d(decode("Wohd"), tripId)
            tripCache.remove(tripId)
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // check if needs checkin dialog
        setIntent(intent)
        checkinDialogIfNeeded()
        val parenturl = intent.getStringExtra(decode("Woha"))
        if (parenturl != null) {
            openDeepLink(DeepLink(parenturl))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            // Up always returns to the trip list. CLEAR_TOP and SINGLE_TOP reuse an existing list
            // instance instead of stacking a new one.
            android.R.id.home ->
                navigateUpTo(Intent(this, TripRefreshListActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                })
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPause() {
        ActivityTracker.onPause(this);
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onResume(this);
        super.onResume()
        // The presenter is notified only after super.onResume, so the activity is fully resumed
        // when it reacts.
        tripSummaryPresenter.onViewResumed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(decode("WohR"), tripId)
        outState.putInt(decode("WohC"), selectedTravelerId)
        outState.putString(decode("Woh1"), scrollToEventId)
    }

    override fun showRefreshing() {
        layoutBinding.swipeRefreshLayout.setRefreshing(true)
    }

    override fun hideRefreshing() {
        layoutBinding.swipeRefreshLayout.setRefreshing(false)
    }

    /*----------------------------------------------
         * Timeline UI
         *----------------------------------------------*/
    fun updateTimelineLayout() {
        // get the binding
        val x = binding

        // reset the timeline view
        timelineAdapter.setTripEvents(trip?.getTripEventList(), selectedTravelerId)

        // check if has timeline events and show no results other wise
        if (timelineAdapter.getCount() > 0) {
            // scroll to the appropriate location, the offset is for the banner
            // and sticky card view
            val offset: Int = x.tripImage.getMeasuredHeight() + x.travelerName.getMeasuredHeight()
            scrollTo(
                scrollToEventId, offset
            )

            // animate later layout changes of the timeline
            layoutBinding.timelineLayout.setLayoutTransition(LayoutTransition())
        } else {
            // An empty timeline is treated as a load failure. That dialog finishes the activity on
            // dismiss.
            showLoadError()
        }
    }

    override fun openTravelerMessages(response: TravelerMessagesResponse) {
        val intent =
            TravelerMessagesActivity.newIntent(this, response, null, AnalyticsKeys.TRAVELER_MESSAGES, decode("WohxW"))
        startActivity(intent)
    }

    /*----------------------------------------------
         * Sticky card header
         *----------------------------------------------*/
    fun updateItineraryTitle(): Unit? {
        // List of booked itineraries
        val events : List<TripEvent?>? = trip?.getTripEventList()
        // getOrNull avoids an exception on an empty event list. In that case no title is set and
        // null is returned.
        val event = events?.getOrNull(0)

        // compose the itinerary label
        val itineraryNumber: String? = event?.getBookingReference(selectedTravelerId)
        return itineraryNumber?.let {
            setItineraryTitle(getString(R.string.itineraryNumberTitle, it))
        }
    }

    fun updateTravelerInfo() {
        val x = binding

        // update the itinerary if possible
        updateItineraryTitle()

        // add traveler button if has multiple travelers
        val travelers = trip?.getTravelers()
        if (null != travelers) {
            // set the user name to current traveler
            x.travelerName.setText(travelers[selectedTravelerId]?.getCompoundName(baseContext))

            // set the traveler count if have more than one traveler
            if (travelers.size > 1
            ) {
                // display travelers
                x.travelersButton.setText(getString(R.string.travelersCountLabel, travelers.size))
                x.travelersButton.setVisibility(View.VISIBLE)
                // hide the shared trip and invite buttons
                ViewUtils.setVisibility(
                    View.GONE, x.sharedTripButton,
                    x.inviteButton
                )
            } else if (null != trip?.getGroupTripMetadata()) {

                // show shared trip button instead
                x.sharedTripButton.setVisibility(View.VISIBLE)

                // hide buttons providing actions relevant to multiple travelers
                ViewUtils.setVisibility(
                    View.GONE, x.inviteButton,
                    x.travelersButton
                )
            } else if (null != trip && trip!!.hasActiveEvents()) {
                // show invite button instead
                x.inviteButton.setVisibility(View.VISIBLE)

                // hide buttons providing actions relevant to multiple travelers
                ViewUtils.setVisibility(
                    View.GONE, x.sharedTripButton,
                    x.travelersButton
                )
            } else {
                // hide buttons providing actions relevant to multiple travelers
                ViewUtils.setVisibility(
                    View.GONE, x.sharedTripButton,
                    x.travelersButton, x.inviteButton
                )
            }

            // hide all collaboration features if feature flag hidden
            if (!collaborationToggle.isEnabled()) {
                ViewUtils.setVisibility(
                    View.GONE, x.sharedTripButton,
                    x.inviteButton
                )
            }
        }
    }

    /*----------------------------------------------
         * UI Interaction
         *----------------------------------------------*/
    override fun showNetworkError() {
        // return the appropriate error message based on the connectivity
        val errorString: String
        // Without connectivity the network message is shown; otherwise the reconstruct failure
        // text is used. The shown text is also sent to analytics.
        if (!AndroidUtils.isNetworkAvailable(this)) {
            errorString = getString(R.string.general_msg_networkNotAvailable)
        } else {
            errorString = getString(R.string.trips_msg_reconstruct_failed)
        }
        showMessage(errorString)

        // track error
        analytics().trackMessage(
            AnalyticsKeys.TRIPS,
            decode("Wohxo"), errorString
        )
    }

    fun onInviteClick() {
        trackAction(decode("Wohm"))
        startSharedTripInvite()
    }

    fun onSharedTripClick() {
        trackAction(decode("WohI"))
        startSharedTripActivity()
    }

    companion object {
        /*----------------------------------------------
         * Extras
         *----------------------------------------------*/
        @JvmField
        val EXTRA_KEY_1 = decode("Wohx")
        @JvmField
        val EXTRA_KEY_2 = decode("WohW")
        @JvmField
        val EXTRA_KEY_3 = decode("Woho")
        @JvmField
        val EXTRA_KEY_4 = decode("Woht")
        @JvmField
        val EXTRA_KEY_5 = decode("Woh3")
        @JvmField
        val EXTRA_KEY_6 = decode("Wohg")
        @JvmField
        val EXTRA_KEY_7 = decode("Wohy")
        @JvmField
        val EXTRA_KEY_8 = decode("WohH")
        @JvmField
        val EXTRA_KEY_9 = decode("WohG")
        @JvmField
        val EXTRA_KEY_10 = decode("Wohp")

        /**
         * Creates an intent to navigate to a trip.
         *
         * @param context The context from which the intent will be launched.
         * @param trip The trip to show.
         * @return An intent that can be used to start this activity or chained
         * with additional intents.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            trip: Trip
        ): Intent {
            // Plain launches also set an extra to true that the other builders do not set.
            return newIntentWithScrollTarget(context, trip, AccessMode.TRAVELER, decode("Wohxz")).apply {
                putExtra(decode("WohxL"), true)
            }
        }

        @JvmStatic
        fun newIntentWithItem(
            context: Context?,
            trip: Trip,
            tripItemId: String?,
            vendorReference: String?,
            airlineCode: String?
        ): Intent {
            return newIntentWithScrollTarget(context, trip, AccessMode.TRAVELER, decode("Wohxb")).apply {
                putExtra(decode("Wohx9"), tripItemId)
                putExtra(decode("Wohx6"), true)
                putExtra(decode("WohxZ"), vendorReference)
                putExtra(decode("Wohxh"), airlineCode)
            }
        }

        /**
         * Opens the next upcoming trip event, or the trip list if there is none.
         *
         * @param context          the context from where the intent will be launched
         * @param accessMode       the access mode to launch for
         * @param tripRefreshSummaryEnabled  is the trip refresh summary screen enabled
         * @return An intent that can be used to start this activity or chained
         * with additional intents.
         */
        @JvmStatic
        fun newIntentForAccess(
            context: Context,
            accessMode: AccessMode,
            tripRefreshSummaryEnabled: Boolean
        ): Intent {
            val tripManager = AppGraph.from(context).tripManager()
            val eventSource: TripEventSource? = tripManager.getTripsResponse()
            // Without a cached trips response there is nothing to resolve, so the trip list opens
            // instead.
            eventSource?.let { return buildEventIntent(context, eventSource.nextUpcomingTripEvent, eventSource, tripManager, accessMode, tripRefreshSummaryEnabled)}
            return Intent(context, TripRefreshListActivity::class.java)
        }

        /**
         * Opens the appropriate booking summary/detail depending on access mode.
         *
         * @param context          the context from where the intent will be launched
         * @param eventType        the event type
         * @param bookingReference the booking reference
         * @param tripId           the trip id
         * @param travelerId       the traveler id
         * @param accessMode       the access mode to launch for
         * @param tripRefreshSummaryEnabled  is the trip refresh summary screen enabled
         * @return intent for appropriate booking detail activity
         */
        @JvmStatic
        fun newIntentForEvent(
            context: Context,
            eventType: TripEventType?,
            bookingReference: String?,
            tripId: String?,
            travelerId: Int,
            accessMode: AccessMode,
            tripRefreshSummaryEnabled: Boolean
        ): Intent {
            // With the refresh summary enabled, the trip id and booking reference go straight to
            // that screen and the trips response is never consulted.
            if (tripRefreshSummaryEnabled) {
                return TripRefreshSummaryActivity.newIntent(
                    context, TripSummaryParams(
                        tripId = tripId,
                        bookingReference = bookingReference,
                    )
                )
            }
            val tripManager = AppGraph.from(context).tripManager()
            val eventSource: TripEventSource? = tripManager.getTripsResponse()
            eventSource?.let {
                val tripEvent = eventSource.getEventWithBookingReference(
                    eventType,
                    bookingReference,
                    travelerId,
                )
                // False is passed here because the enabled case has already returned above.
                return buildEventIntent(context, tripEvent, eventSource, tripManager, accessMode, false)
            }
            return Intent(context, TripRefreshListActivity::class.java)
        }

        private fun buildEventIntent(
            context: Context,
            tripEvent: TripEvent?,
            tripsResponse: TripEventSource,
            tripManager: TripManager,
            accessMode: AccessMode,
            tripRefreshSummaryEnabled: Boolean
        ): Intent {
            var intent: Intent? = null
            if (tripEvent != null) {
                val eventGroup: Trip? = tripsResponse.getEventGroup(tripEvent)
                if (tripRefreshSummaryEnabled) {
                    intent = TripRefreshSummaryActivity.newIntent(
                        context, TripSummaryParams(
                            tripItemId = tripEvent.itemId
                        )
                    )
                } else if (eventGroup != null && TextChecks.hasItems(eventGroup.tripEventList)) {
                    intent = Intent(context, TripSummaryActivity::class.java).apply {
                        putExtra(decode("Wohxs"), tripEvent.itemId)
                        putExtra(decode("Wohxu"), accessMode)
                        putExtra(decode("Wohxe"), eventGroup.getId())
                    }
                    // The group is cached under its id because the activity reloads the trip from
                    // the cache rather than from the intent.
                    tripManager.cacheTrip(eventGroup)
                }
            }

            // A null intent covers three cases: no matching event, a missing group, or an empty
            // group. Each falls back to the trip list.
            intent?.let { return intent }
            // we don't have matching events, go to list
            return Intent(context, TripRefreshListActivity::class.java)
        }

        fun createToastIntent(
            context: Context,
            trip: Trip,
            accessMode: AccessMode,
            toastMessage: String
        ): Intent {
            return newIntentWithScrollTarget(context, trip, accessMode, decode("WohxI")).apply {
                putExtra(decode("Wohx4"), toastMessage)
            }
        }

        /**
         * Opens the trip detail summary for the given trip, scrolled to the given event.
         *
         * @param context The context from which the intent will be launched.
         * @param trip the trip on which we want to launch.
         * @param accessMode the access mode to launch for
         * @param scrollToEventId the event to scroll to.
         * @return An intent that can be used to start this activity or chained
         * with additional intents.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntentWithScrollTarget(
            context: Context?,
            trip: Trip,
            accessMode: AccessMode?,
            scrollToEventId: String? = decode("WohxH")
        ): Intent {
            // Cache the trip
            AppGraph.from(context).tripManager().cacheTrip(trip)
            return Intent(context, TripSummaryActivity::class.java).apply {
                // Pass the trip's cache ID
                putExtra(decode("Wohxk"), trip.getId())
                putExtra(decode("Wohxc"), scrollToEventId)
                putExtra(decode("WohxJ"), accessMode)
            }
        }

        /**
         * Opens the trip summary for the given trip and access mode.
         *
         * @param context the context from where the intent will be launched
         * @param trip the trip to launch for
         * @param accessMode the access mode to launch for
         * @return intent for the trip summary activity
         */
        @JvmStatic
        fun newIntentForTripMode(
            context: Context?, trip: Trip,
            accessMode: AccessMode?
        ): Intent {
            return newIntentWithScrollTarget(context, trip, accessMode, decode("WohxQ")).apply {
                putExtra(decode("WohxA"), true)
            }
        }
    }
}
