/*
 * Shows one trip's summary screen: a header with the traveler's name and sharing buttons, a
 * timeline of trip events, an advisory banner and pull-to-refresh. The companion builds launch
 * intents and, on most paths, stores the Trip in the session's TripManager before returning, so
 * onCreate can fetch it again by id. Some builders send the user to a refresh summary screen or to
 * the trip list instead. onCreate restores the trip id, traveler and scroll target from saved
 * state or the intent, picks a traveler and sets up views. TripSummaryPresenter then reports
 * through onTripLoaded and onTripUpdated, which replace the trip field and redraw, and onDestroy
 * removes the trip from TripManager once the activity is finishing.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.okpY34

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog

import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.UrlNavigator
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import com.dravavo.app.trips.sharedtrip.SharedTripActivity
import com.dravavo.app.trips.sharedtrip.SharedTripInviteActivity

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import runtime.monitoring.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder.decode

import timber.log.Timber

import unnamed.ActivityTripSummaryBinding
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryBannerViewModel
import unnamed.AnalyticsCategory
import unnamed.AppComponent
import unnamed.DeviceUtils
import unnamed.ErrorDetails
import unnamed.SessionErrorDialog
import unnamed.ToastMessage
import unnamed.TravelerPickerDialog
import unnamed.TripManager
import unnamed.TripSummaryView
import unnamed.TripTimelineView
import unnamed.ViewUtils
import unnamed.hasItems
import unnamed.hasText
import unnamed.setAdvisoryBanner

import com.travel.mobile.session.SessionHelper
import com.travel.mobile.errors.MessageException
import prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7.TripCollection
import app.trips.model.booking.TripRole
import app.trips.model.booking.Trip
import app.trips.model.booking.Traveler
import app.trips.model.booking.TripEvent
import app.trips.model.booking.TripEventType
import app.traveler.messages.TravelerMessagesResponse
import prisanix.oB55R1.aBTJs0.hiBmC2.TravelerMessagesActivity
import prisanix.oB55R1.aBTJs0.nA7859.AdvisoryActivity
import prisanix.oB55R1.aBTJs0.nA7859.AdvisoryBannerPresenter
import prisanix.oB55R1.aBTJs0.rqzRG4.qPgEM5.TripRefreshListActivity

/**
 * Acts as the view for both Moxy presenters and as the callback target for the traveler picker,
 * the timeline and the session error dialog, so most overrides below are called by those
 * collaborators rather than by this class.
 */
open class TripSummaryActivity :
    BaseTripSummaryActivity(),
    TravelerPickerDialog.Listener,
    TripTimelineView.Callbacks,
    SessionErrorDialog.Listener,
    TripSummaryView,
    AdvisoryBannerView {
    /**
     * Header, traveler and banner views are reached through this binding, while the swipe-refresh
     * layout's state and the sharing buttons' listeners go through contentBinding.
     */
    private val binding: ActivityTripSummaryBinding by viewBinding(
        ActivityTripSummaryBinding::bind,
        R.id.tripTimelineSwipeRefreshLayout
    )

    /**
     * Set in onCreate, written to the saved state, and used in onDestroy to remove the matching
     * trip from TripManager.
     */
    internal var tripId: String? = null

    /**
     * Null until TripManager or the presenter supplies a trip; every reader uses safe calls, so a
     * null trip leaves the header and timeline unfilled instead of crashing.
     */
    @JvmField
    internal var trip: Trip? = null

    /**
     * Passed to scrollToEvent once the adapter has events, and kept across recreation through the
     * saved state.
     */
    private var scrollToEventId: String? = null

    /**
     * Filled by injectComponent; closeAfterDismiss asks it to navigate before the activity
     * finishes.
     */
    @field:Inject
    internal lateinit var errorInterceptor: UrlNavigator

    @InjectPresenter
    internal lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    @InjectPresenter
    internal lateinit var tripSummaryPresenter: TripSummaryPresenter

    /**
     * Extra keys are decoded once, when the class is initialised; the builders below pass their
     * own decoded keys to putExtra.
     */
    companion object {
        @JvmField
        val EXTRA_TRIP_ID: String = decode("mMqP")

        @JvmField
        val EXTRA_ACCESS_MODE: String = decode("mMqE")

        @JvmField
        val EXTRA_SCROLL_TO_EVENT_ID: String = decode("mMqp")

        @JvmField
        val EXTRA_TRAVELER_ID: String = decode("mMqV")

        @JvmField
        val EXTRA_TOAST_MESSAGE: String = decode("mMqt")

        @JvmField
        val EXTRA_TRIP_ITEM_ID: String = decode("mMqU")

        @JvmField
        val EXTRA_BEGIN_CHECKIN: String = decode("mMqg")

        @JvmField
        val EXTRA_VENDOR_REFERENCE: String = decode("mMqk")

        @JvmField
        val EXTRA_AIRLINE_CODE: String = decode("mMqo")

        @JvmField
        val EXTRA_TRIP_REFRESH_SUMMARY_ENABLED: String = decode("mMqY")

        /**
         * Opens the trip as a traveler with a fixed scroll target and adds a boolean flag set to
         * true.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            trip: Trip
        ): Intent =
            createIntentWithScrollId(context, trip, TripRole.TRAVELER, decode("mMqW")).apply {
                putExtra(decode("mMqe"), true)
            }

        /**
         * Same as createIntent but also carries the trip item, vendor reference and airline code,
         * any of which may be null, along with a boolean flag set to true.
         */
        @JvmStatic
        fun createIntentWithVendor(
            context: Context?,
            trip: Trip,
            tripItemId: String?,
            vendorReference: String?,
            airlineCode: String?
        ): Intent =
            createIntentWithScrollId(context, trip, TripRole.TRAVELER, decode("mMqa")).apply {
                putExtra(decode("mMqx"), tripItemId)
                putExtra(decode("mMq2"), true)
                putExtra(decode("mMqi"), vendorReference)
                putExtra(decode("mMqw"), airlineCode)
            }

        /**
         * Uses only the trips response cached in TripManager; with none cached, the trip list
         * opens instead. Otherwise the next upcoming event decides the destination in
         * buildEventIntent.
         */
        @JvmStatic
        fun createIntentForMode(
            context: Context,
            accessMode: TripRole,
            tripRefreshSummaryEnabled: Boolean
        ): Intent {
            val tripManager = SessionHelper.from(context).getTripManager()
            val tripResponse = tripManager.getTripsResponse()

            return tripResponse?.let {
                buildEventIntent(context, it.nextUpcomingTripEvent, it, tripManager, accessMode, tripRefreshSummaryEnabled)
            } ?: Intent(context, TripRefreshListActivity::class.java)
        }

        /**
         * With the flag on, TripManager is never consulted: the refresh summary opens straight
         * from tripId and bookingReference. With it off, the event is matched by type, booking
         * reference and traveler, and false is passed so buildEventIntent cannot pick the refresh
         * summary.
         */
        @JvmStatic
        fun createIntentForEvent(
            context: Context,
            eventType: TripEventType?,
            bookingReference: String?,
            tripId: String?,
            travelerId: Int,
            accessMode: TripRole,
            tripRefreshSummaryEnabled: Boolean
        ): Intent {
            if (tripRefreshSummaryEnabled) {
                val tripSummaryParams =
                    TripSummaryParams(tripId, bookingReference = bookingReference)
                return TripRefreshSummaryActivity.createIntent(context, tripSummaryParams)
            } else {
                val tripManager = SessionHelper.from(context).getTripManager()
                val tripResponse = tripManager.getTripsResponse()

                return tripResponse?.let {
                    buildEventIntent(
                        context,
                        it.getEventWithBookingReference(eventType, bookingReference, travelerId),
                        it,
                        tripManager,
                        accessMode,
                        false
                    )
                } ?: Intent(context, TripRefreshListActivity::class.java)
            }
        }

        /**
         * Picks one of three destinations. A non-null event with the flag on opens the refresh
         * summary. A non-null event whose group has events opens this activity. Anything else
         * opens the trip list; for example, an event whose group is null with the flag off ends in
         * the trip list.
         */
        private fun buildEventIntent(
            context: Context,
            tripEvent: TripEvent?,
            tripsResponse: TripCollection,
            tripManager: TripManager,
            accessMode: TripRole,
            tripRefreshSummaryEnabled: Boolean
        ): Intent {
            var intent: Intent? = null
            if (tripEvent != null) {
                val eventGroup = tripsResponse.getEventGroup(tripEvent)
                if (tripRefreshSummaryEnabled) {
                    val tripSummaryParams =
                        TripSummaryParams(itemId = tripEvent.itemId)
                    intent = TripRefreshSummaryActivity.createIntent(context, tripSummaryParams)
                } else if (eventGroup != null && eventGroup.tripEventList.hasItems()) {
                    intent = Intent(context, TripSummaryActivity::class.java).apply {
                        putExtra(decode("mMqC"), tripEvent.itemId)
                        putExtra(decode("mMqb"), accessMode)
                        putExtra(decode("mMqI"), eventGroup.id)

                        // The group is stored only on this branch, because it is the only one that
                        // opens this activity, which reads the trip back from TripManager.
                        tripManager.putTrip(eventGroup)
                    }
                }
            }

            // A null intent here means no branch above applied.
            return intent ?: Intent(context, TripRefreshListActivity::class.java)
        }

        fun createToastIntent(
            context: Context,
            trip: Trip,
            accessMode: TripRole,
            toastMessage: String
        ): Intent =
            createIntentWithScrollId(context, trip, accessMode, decode("mMq9")).apply {
                // The toast text travels as a string extra; onCreate and onNewIntent show a toast
                // when their string extra is present.
                putExtra(decode("mMqS"), toastMessage)
            }

        @JvmStatic
        @JvmOverloads
        fun createIntentWithScrollId(
            context: Context?,
            trip: Trip,
            accessMode: TripRole?,
            scrollToEventId: String? = decode("mMqM")
        ): Intent {
            val tripManager = SessionHelper.from(context).getTripManager()
            // Storing the trip is a side effect of building the intent, so it happens even if the
            // intent is never started.
            tripManager.putTrip(trip)

            return Intent(context, TripSummaryActivity::class.java).apply {
                putExtra(decode("mMqs"), trip.id)
                putExtra(decode("mMqN"), scrollToEventId)
                putExtra(decode("mMq4"), accessMode)
            }
        }

        /**
         * Opens the trip with a fixed scroll target and a boolean flag set to true.
         */
        @JvmStatic
        fun createIntentForTrip(
            context: Context?,
            trip: Trip,
            accessMode: TripRole?
        ): Intent =
            createIntentWithScrollId(context, trip, accessMode, decode("mMqZ")).apply {
                putExtra(decode("mMqq"), true)
            }
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    /**
     * Moxy calls this to build the presenter. A missing id falls back to a decoded default, the
     * access mode is read with a safe cast so a wrong type becomes null, and the flag defaults to
     * false.
     */
    @ProvidePresenter
    fun provideTripPresenter(): TripSummaryPresenter {
        val tripId = intent.getStringExtra(decode("mMqMs")) ?: decode("mMqMN")
        val accessMode = intent.getSerializableExtra(decode("mMqM4")) as? TripRole
        val tripRefreshSummaryEnabled = intent.getBooleanExtra(decode("mMqMR"), false)

        return TripSummaryPresenter(
            tripId = tripId,
            accessMode = accessMode,
            tripRefreshSummaryEnabled = tripRefreshSummaryEnabled,
        )
    }

    @ProvidePresenter
    fun provideAdvisoryPresenter(): AdvisoryBannerPresenter {
        // The banner presenter starts with id -1 and cannot be dismissed by the user.
        return AdvisoryBannerPresenter(-1, decode("mMqMv"), isDismissible = false)
    }

    /**
     * Acts only when the boolean flag is true and the check-in string is present. It then logs a
     * page view with the message appended, copies the check-in text to the clipboard and shows a
     * dialog whose single button just closes it. A missing message is appended as "null", because
     * Kotlin string concatenation renders null that way.
     */
    private fun handleCheckinExtras() {
        val intent = intent
        val beginCheckin = intent.getStringExtra(decode("mMqG"))
        val beginCheckinNextScreen = intent.getBooleanExtra(decode("mMqL"), false)

        if (beginCheckinNextScreen && beginCheckin != null) {
            val messageResponse = intent.getStringExtra(decode("mMqz"))
            getAnalytics().trackPageView(decode("mMql") + messageResponse)

            DeviceUtils.copyToClipboard(this, beginCheckin, beginCheckin)
            val dialogBuilder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
            dialogBuilder.setTitle(getString(R.string.checkin_available))
            dialogBuilder.setMessage(getString(R.string.checkin_with_airline))
            dialogBuilder.setPositiveButton(R.string.general_action_ok) { dialog, _ -> dialog.dismiss() }
            dialogBuilder.show()
        }
    }

    override fun getSummaryTag(): String {
        return decode("mMqn")
    }

    /**
     * Navigation is started before finish so it runs while this activity is still alive.
     */
    override fun closeAfterDismiss() {
        errorInterceptor.navigate(this)
        finish()
    }

    override fun showRefreshIndicator() {
        contentBinding.tripTimelineSwipeRefreshLayout.isRefreshing = true
    }

    override fun hideRefreshIndicator() {
        contentBinding.tripTimelineSwipeRefreshLayout.isRefreshing = false
    }

    override fun disableRefresh() {
        contentBinding.tripTimelineSwipeRefreshLayout.isEnabled = false
    }

    /**
     * Only the header image is hidden here; the event list is left as it is.
     */
    override fun hideTimeline() {
        binding.headerImage.visibility = View.GONE
    }

    protected fun inviteTravelers() {
        trackUserAction(decode("mMqMm"))
        openInviteScreen()
    }

    protected fun openSharedTrip() {
        trackUserAction(decode("mMqMK"))
        openSharedTripScreen()
    }

    open fun openSharedTripScreen() {
        // Clear-top with single-top reuses an existing SharedTripActivity in the task and drops
        // whatever sits above it. A null trip passes null metadata.
        startActivity(SharedTripActivity.createIntent(this, trip?.groupTripMetadata).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        })
    }

    protected fun openInviteScreen() {
        startActivity(SharedTripInviteActivity.createIntent(this, trip, traveler))
    }

    /**
     * Nothing opens when the trip or its travelers are null. The map values are copied into an
     * ArrayList for the dialog's factory.
     */
    protected fun showTravelerPicker() {
        trackUserAction(decode("mMqMe"))
        trip?.travelers?.values?.let {
            val dialogFragment = TravelerPickerDialog.newInstance(ArrayList(it))
            dialogFragment.show(supportFragmentManager, decode("mMqMf"))
        }
    }

    /**
     * The first matching case wins: more than one traveler shows the count, then group metadata
     * shows the shared-trip button, then active events show the invite button. For example, with 3
     * travelers and group metadata, only the count label "3" is shown. When sharing is toggled
     * off, both buttons are hidden afterwards whichever case matched.
     */
    private fun updateTravelerHeader() {
        val binding = binding
        updateItineraryTitle()

        trip?.travelers?.let { travelers ->
            binding.travelerName.text = travelers[traveler]?.getCompoundName(baseContext)
            when {
                travelers.size > 1 -> {
                    binding.travelersCount.text =
                        getString(R.string.travelersCountLabel, travelers.size)
                    binding.travelersCount.visibility = View.VISIBLE
                    ViewUtils.setVisibility(View.GONE, binding.sharedTripButton, binding.inviteButton)
                }
                trip?.groupTripMetadata != null -> {
                    binding.sharedTripButton.visibility = View.VISIBLE
                    ViewUtils.setVisibility(View.GONE, binding.inviteButton, binding.travelersCount)
                }
                trip?.hasActiveEvents() == true -> {
                    binding.inviteButton.visibility = View.VISIBLE
                    ViewUtils.setVisibility(View.GONE, binding.sharedTripButton, binding.travelersCount)
                }
                else -> {
                    ViewUtils.setVisibility(
                        View.GONE, binding.sharedTripButton,
                        binding.travelersCount, binding.inviteButton
                    )
                }
            }

            if (!featureToggles.isTripSharingEnabled()) {
                ViewUtils.setVisibility(View.GONE, binding.sharedTripButton, binding.inviteButton)
            }
        }
    }

    /**
     * Returns Unit when a subtitle was set and null when the first event or its booking reference
     * is missing, as with an empty event list.
     */
    private fun updateItineraryTitle(): Unit? {
        trip?.tripEventList?.firstOrNull()?.getBookingReference(traveler)?.let { bookingReferenceId ->
            setToolbarSubtitle(
                getString(R.string.itineraryNumberTitle, bookingReferenceId)
            )
            return Unit
        }
        return null
    }

    /**
     * Hands the events for the current traveler to the adapter, then scrolls below the header.
     * Measured heights are 0 before the first layout pass, so the offset is only as accurate as
     * the last measure. An empty adapter shows the load error dialog, which finishes the activity.
     */
    private fun refreshTripEvents() {
        val binding = binding
        tripEventsAdapter.setTripEvents(trip?.tripEventList, traveler)
        if (tripEventsAdapter.count > 0) {
            val headerHeight = binding.headerImage.measuredHeight + binding.travelerName.measuredHeight
            scrollToEvent(scrollToEventId, headerHeight)

            // Installed after the scroll, so later container changes are animated.
            contentBinding.tripSummaryContainer.layoutTransition = LayoutTransition()
        } else {
            showLoadError()
        }
    }

    override fun loadAdvisories() {
        tripSummaryPresenter.loadAdvisories(getSummaryTag())
    }

    override fun getAccessMode(): TripRole? {
        return tripSummaryPresenter.accessMode
    }

    /**
     * Only the header is redrawn here; onTripUpdated redraws the event list instead.
     */
    override fun onTripLoaded(trip: Trip) {
        this.trip = trip
        updateTravelerHeader()
    }

    override fun onTripUpdated(trip: Trip) {
        this.trip = trip
        refreshTripEvents()
    }

    /**
     * The dialog cannot be cancelled, so its button, which finishes the activity, is the only way
     * out.
     */
    override fun showLoadError() {
        val builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
        builder.setMessage(R.string.error_loading_trip)
        builder.setPositiveButton(R.string.general_action_dismiss) { _, _ -> finish() }
        builder.setCancelable(false)
        builder.show()
        getAnalytics()
            .trackAlert(AnalyticsCategory.ERROR, decode("mMqMW"), getString(R.string.error_loading_trip))
    }

    /**
     * Not cancellable; pressing OK logs the action and asks the presenter to rebuild the trip.
     */
    override fun showReconstructFailed() {
        val builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
        builder.setMessage(R.string.trips_msg_reconstruct_failed)
        builder.setPositiveButton(R.string.general_action_ok) { _, _ ->
            getAnalytics()
                .trackAction(decode("mMq6"), decode("mMqO"))
            tripSummaryPresenter.reconstructTrip()
        }
        builder.setCancelable(false)
        builder.show()
        getAnalytics()
            .trackAlert(AnalyticsCategory.ERROR, decode("mMqMa"), getString(R.string.trips_msg_reconstruct_failed))
    }

    /**
     * Shows the generic drawable until the image loads, then cross-fades in over 500 ms.
     */
    override fun loadHeaderImage(url: String) {
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.generic)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(binding.headerImage)
    }

    override fun getAnalyticsPage(): String {
        return decode("mMqX")
    }

    /**
     * The message depends on connectivity: with a network, the reconstruct failure text is shown;
     * without one, the no-network text.
     */
    override fun showNetworkError() {
        val reason = if (DeviceUtils.isNetworkAvailable(this)) {
            R.string.trips_msg_reconstruct_failed
        } else {
            R.string.general_msg_networkNotAvailable
        }

        val displayMessage = getString(reason)
        showMessage(displayMessage)

        getAnalytics().trackMessage(AnalyticsCategory.ERROR, decode("mMqMp"), displayMessage)
    }

    override fun openTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        startActivity(TravelerMessagesActivity.createIntent(
            this,
            travelerMessagesResponse,
            null,
            AnalyticsCategory.TRIP_SUMMARY,
            decode("mMqME")
        ))
    }

    /**
     * The flag is read and then cleared in the intent, so only the first closure passes true; a
     * later closure passes false.
     */
    override fun onAdvisoryClosed(id: Int) {
        val manageBookingClicked = intent.getBooleanExtra(decode("mMqT"), false)
        intent.putExtra(decode("mMqT"), false)
        advisoryBannerPresenter.loadAdvisory(id, manageBookingClicked)
    }

    /**
     * The lifecycle helper runs before super.onCreate, and a string extra, when present, is shown
     * as a toast.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        val extraViewScreen = intent.getStringExtra(decode("mMqM3"))
        extraViewScreen?.let {
            showToast(ToastMessage(it))
        }

        when {
            // Saved state takes priority over the intent, and check-in handling runs only on a
            // fresh start, so a recreated activity does not copy text or show the dialog again.
            savedInstanceState != null -> {
                tripId = savedInstanceState.getString(decode("mMqMA"))
                // -1 stands for no chosen traveler and triggers the selection below.
                traveler = savedInstanceState.getInt(decode("mMqMC"), -1)
                scrollToEventId = savedInstanceState.getString(decode("mMqMH"))
                // The lookup succeeds only if a builder or an earlier run stored this trip in
                // TripManager.
                trip = tripManager.getTrip(tripId)
            }
            else -> {
                intent.run {
                    tripId = getStringExtra(decode("mMqMA"))
                    trip = tripManager.getTrip(tripId)
                    scrollToEventId = getStringExtra(decode("mMqMH"))
                    handleCheckinExtras()
                }
            }
        }

        trip?.run {
            // Prefer the signed-in user when they are on the trip, otherwise the main traveler
            traveler = when {
                traveler == -1 ->
                    getUserSession().getUserId().takeIf { containsTraveler(it) }
                        ?: mainTraveler?.userId ?: -1
                else -> traveler
            }
            setupViews()
        } ?: Timber.e(MessageException(decode("mMqMb")))

        contentBinding.run {
            sharedTripButton.setOnClickListener { openSharedTrip() }
            inviteButton.setOnClickListener { inviteTravelers() }
            travelersCount.setOnClickListener { showTravelerPicker() }
        }
    }

    private fun setupViews() {
        title = trip?.name
        updateTravelerHeader()
        refreshTripEvents()

        // A pull logs the action and asks the presenter to refresh with true.
        contentBinding.tripTimelineSwipeRefreshLayout.setOnRefreshListener {
            trackUserAction(decode("mMqh"))
            tripSummaryPresenter.refreshTrip(true)
        }
    }

    /**
     * Removal happens only when finishing, so a configuration change keeps the trip in TripManager
     * for the recreated activity.
     */
    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        if (isFinishing) {
            Timber.d(decode("mMqMI"), tripId)
            tripManager.removeTrip(tripId)
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Check-in extras are read from getIntent() inside handleCheckinExtras, so the intent
        // passed in here is stored with setIntent first. The check-in dialog and the toast below
        // both use the new intent.
        setIntent(intent)
        handleCheckinExtras()
        intent.getStringExtra(decode("mMqMc"))?.let {
            showToast(ToastMessage(it))
        }
    }

    /**
     * Up goes to the trip list, reusing an instance already in the task rather than stacking a new
     * one.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val intent = Intent(this, TripRefreshListActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            navigateUpTo(intent)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    /**
     * The presenter is told after super.onResume, once the activity has resumed.
     */
    public override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
        tripSummaryPresenter.onViewResumed()
    }

    /**
     * The traveler is saved as an Int, so onCreate reads it back with -1 as the default when it is
     * absent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putString(decode("mMqM9"), tripId)
            putInt(decode("mMqMS"), traveler)
            putString(decode("mMqMD"), scrollToEventId)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to an OK result for request 1003. A vendor code with text is shown to the
        // user and logged with the item id.
        if (resultCode == RESULT_OK && requestCode == 1003) {
            data?.run {
                this.extras?.run {
                    val vendorCode = getString(decode("mMqMi"))
                    val itemId = getString(decode("mMqMw"))

                    if (vendorCode.hasText()) {
                        showMessage(vendorCode)
                        val details = ErrorDetails.format(vendorCode, itemId)
                        getAnalytics()
                            .trackMessage(AnalyticsCategory.ERROR, decode("mMqM5"), details)
                    }
                }
            }
        }
    }

    override fun openAdvisory(advisoryId: Int) {
        val intent: Intent = AdvisoryActivity.createIntent(this, advisoryId)
        // Opens the advisory with request code 200.
        startActivityForResult(intent, 200)
    }

    override fun hideAdvisoryBanner() {
        binding.advisoryBanner.visibility = View.GONE
    }

    override fun showAdvisoryBanner(advisoryBannerViewModel: AdvisoryBannerViewModel) {
        binding.advisoryBanner.visibility = View.VISIBLE
        binding.advisoryBanner.setAdvisoryBanner(advisoryBannerViewModel)
    }

    /**
     * Picking the traveler already shown does nothing; otherwise the new id drives both the header
     * and the event list.
     */
    override fun onTravelerChanged(traveler: Traveler) {
        if (traveler.userId != this.traveler) {
            this.traveler = traveler.userId

            tripEventsAdapter.setTripEvents(trip?.tripEventList, this.traveler)
            updateTravelerHeader()
            refreshTripEvents()
        }
    }
}
