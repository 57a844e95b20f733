/*
 * Shows one trip's summary screen: a header with the trip image, the selected traveler's name and
 * the traveler and sharing controls, above a timeline of that traveler's events. The trip is
 * looked up in tripCache by the id from saved state or the launching intent. TripSummaryPresenter
 * and AdvisoryBannerPresenter call back into the view methods here to load, refresh, rebuild and
 * report errors, and onTripLoaded and onTravelersUpdated replace the trip and rebind part of the
 * screen. The companion's intent builders put the trip or its event group into the trip repository
 * before returning an intent with its id. When no usable trip or event is found, they return an
 * intent for TripRefreshListActivity instead.
 */
package elrolia.cYYl96.wCJe34.kMej00.fW13w6

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkInterceptor
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import com.dravavo.app.trips.sharedtrip.SharedTripActivity
import com.dravavo.app.trips.sharedtrip.SharedTripInviteActivity

import elrolia.cYYl96.wCJe34.dT5c88.AdvisoryActivity
import elrolia.cYYl96.wCJe34.dT5c88.AdvisoryBannerPresenter
import com.travel.app.di.TripsComponentProvider
import com.travel.app.errors.MissingExtraException
import elrolia.cYYl96.wCJe34.si8nC1.TravelerMessagesActivity
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.TripEventSource
import app.api.traveler.TravelerMessagesResponse
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.AccessMode
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.GroupTripMetadata
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.Traveler
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.Trip
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.TripEvent
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.TripEventType
import elrolia.cYYl96.wCJe34.v1rZJ5.mo4oL9.TripRefreshListActivity

import java.io.Serializable

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder

import unnamed.AdvisoryBannerRenderer
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryBannerViewModel
import unnamed.AnalyticsCategory
import unnamed.AppComponent
import unnamed.DeviceUtils
import unnamed.FadeTransitions
import unnamed.ImageRequests
import unnamed.LayoutTripsFragViewTripsBinding
import unnamed.Logger
import unnamed.MessageFormatter
import unnamed.PendingMessage
import unnamed.TimelineAdapter
import unnamed.TravelerMessagesBanner
import unnamed.TravelersDialogFragment
import unnamed.TripRepository
import unnamed.TripSummaryView
import unnamed.ValueChecks
import unnamed.ViewUtils

/**
 * Serves as the single view for both presenters and as the listener for the travelers dialog, the
 * timeline adapter and the messages banner. The state it shares across callbacks is trip, tripId,
 * scrollToEventId and the inherited selectedTravelerId, where -1 means no traveler has been chosen
 * yet.
 */
open class TripSummaryActivity : BaseTripActivity(), TravelersDialogFragment.Listener, TimelineAdapter.Listener,
    TravelerMessagesBanner.Listener, TripSummaryView, AdvisoryBannerView {
    @Inject
    public lateinit var interceptor: DeepLinkInterceptor

    /**
     * Set only in onCreate, from saved state or the intent. It is used to look up the trip in
     * tripCache and to clear that entry in onDestroy.
     */
    private var tripId: String? = null

    @JvmField
    public var trip: Trip? = null

    /**
     * Id of the event the timeline scrolls to every time bindTripEvents finds events. It is kept
     * in saved state so the target survives recreation.
     */
    private var scrollToEventId: String? = null

    @InjectPresenter
    public lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    @InjectPresenter
    public lateinit var tripSummaryPresenter: TripSummaryPresenter

    private val binding: LayoutTripsFragViewTripsBinding by viewBinding(
        LayoutTripsFragViewTripsBinding::bind,
        R.id.tripTimelineSwipeRefreshLayout
    )

    /**
     * Acts only when the boolean extra is true and the string extra is present. The label extra
     * may be missing; Kotlin string concatenation then appends the text "null" to the tracked
     * event name. Because it reads getIntent(), onNewIntent must call setIntent first.
     */
    private fun handleCheckinExtras(): Unit {
        val intent: Intent = getIntent()
        val string: String? = intent.getStringExtra(StringDecoder.decode("3DjgQ"))
        if (intent.getBooleanExtra(StringDecoder.decode("3Djgq"), false) && string != null) {
            val label: String? = intent.getStringExtra(StringDecoder.decode("3Djgz"))
            this.analytics().trackEvent(StringDecoder.decode("3DjgA") + label)
            // The same string is passed as both arguments.
            DeviceUtils.notifyCheckin(this, string, string)
            val alertBuilder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
            val string2: String = this.getString(R.string.checkin_available)
            alertBuilder.a.f = string2
            val string3: String = this.getString(R.string.checkin_with_airline)
            alertBuilder.a.h = string3
            // The button handler only dismisses the dialog; it starts no other action.
            alertBuilder.B(R.string.general_action_ok) { dialog, _ -> dialog.dismiss() }
            alertBuilder.O()
        }

    }

    public fun openTripInvite(): Unit {
        this.trackClick(StringDecoder.decode("3DjgY"))
        this.startInviteActivity()
    }

    public fun openSharedTrip(): Unit {
        this.trackClick(StringDecoder.decode("3Djgj"))
        this.startSharedTripActivity()
    }

    /**
     * Sets the title, then binds the header, then binds the timeline. It is called only from
     * onCreate when a trip was found, so without a trip the swipe-refresh listener is never
     * installed. A pull to refresh asks the presenter to refresh with true.
     */
    public fun bindTrip(): Unit {
        val trip1: Trip? = this.trip
        this.setTitle(trip1?.getName())
        this.bindTravelers()
        this.bindTripEvents()
        this.timelineBinding.swipeRefreshLayout.setOnRefreshListener {
            this.trackClick(StringDecoder.decode("3DjgI"))
            this.tripSummaryPresenter.refreshTrip(true)
        }
    }

    /**
     * setFlags replaces any flags createIntent may have set, instead of adding to them. The
     * metadata is null when there is no trip or the trip has no group metadata.
     */
    public open fun startSharedTripActivity(): Unit {
        val groupTripMetadata: GroupTripMetadata? = this.trip?.getGroupTripMetadata()
        val intent: Intent = SharedTripActivity.createIntent(this, groupTripMetadata)
        intent.setFlags(603979776)
        this.startActivity(intent)
    }

    public fun startInviteActivity(): Unit {
        // Both the trip and selectedTravelerId may be null or -1 here; they are passed on as they
        // are.
        val intent: Intent = SharedTripInviteActivity.createIntent(this, this.trip, this.selectedTravelerId)
        this.startActivity(intent)
    }

    /**
     * The click is tracked before the checks, so it is counted even when no dialog opens because
     * the trip or its traveler map is null.
     */
    public fun showTravelersDialog(): Unit {
        this.trackClick(StringDecoder.decode("3Djgk"))
        val trip1: Trip? = this.trip
        if (trip1 == null) {
            return
        }
        val travelers = trip1.getTravelers()
        if (travelers == null) {
            return
        }
        val values = travelers.values
        // The map's values are copied into a new ArrayList for the dialog.
        TravelersDialogFragment.newInstance(ArrayList(values))
            .show(this.getSupportFragmentManager(), StringDecoder.decode("3Djgo"))
    }

    public override fun injectDependencies(component: AppComponent): Unit {
        component.inject(this)
    }

    /**
     * Moxy calls this to create the presenter. The real advisory id arrives later through
     * loadAdvisoryBanner, which calls loadAdvisories.
     */
    @ProvidePresenter
    public fun provideAdvisoryBannerPresenter(): AdvisoryBannerPresenter {
        val advisoryBannerPresenter: AdvisoryBannerPresenter =
            AdvisoryBannerPresenter(-1, StringDecoder.decode("3Djgf"), isDismissible = false)
        return advisoryBannerPresenter
    }

    @ProvidePresenter
    public fun provideTripSummaryPresenter(): TripSummaryPresenter {
        // A missing trip-id extra is replaced by a fixed decoded fallback, so the presenter always
        // gets a non-null id.
        val string: String? = this.getIntent().getStringExtra(StringDecoder.decode("3DjgM"))
        val tripId: String = if (string != null) string else StringDecoder.decode("3DjgE")
        val serializableExtra: Serializable? = this.getIntent().getSerializableExtra(StringDecoder.decode("3DjgO"))
        // The safe cast gives null both when the extra is missing and when it is not an
        // AccessMode.
        val accessMode: AccessMode? = serializableExtra as? AccessMode
        val intent: Intent = this.getIntent()
        val booleanExtra: Boolean = intent.getBooleanExtra(StringDecoder.decode("3DjgZ"), false)
        val tripSummaryPresenter: TripSummaryPresenter =
            TripSummaryPresenter(tripId, accessMode, booleanExtra)
        return tripSummaryPresenter
    }

    /**
     * Passes null as the third argument and a fixed source name as the last.
     */
    public override fun showTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse): Unit {
        this.startActivity(
            TravelerMessagesActivity.newIntent(
                this,
                travelerMessagesResponse,
                null,
                AnalyticsCategory.TRAVELER_MESSAGES,
                StringDecoder.decode("3Djgs")
            )
        )
    }

    public override fun showReconstructError(): Unit {
        // Shows the network message when no network is available, and the reconstruct-failed
        // message otherwise. The same chosen text is both shown and tracked.
        val string: String = this.getString(
            if (!DeviceUtils.isNetworkAvailable(this)) R.string.general_msg_networkNotAvailable
            else R.string.trips_msg_reconstruct_failed
        )
        this.showMessage(string)
        this.analytics().trackMessage(AnalyticsCategory.TRIP_SUMMARY, StringDecoder.decode("3DjgJ"), string)
    }

    /**
     * Its only button finishes the activity. bindTripEvents also calls this whenever the adapter
     * ends up empty, so a trip with a null or empty event list ends here.
     */
    public override fun showTripLoadError(): Unit {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
        builder.m(R.string.error_loading_trip)
        builder.B(R.string.general_action_dismiss) { _, _ -> this.finish() }
        builder.a.r = false
        builder.O()
        this.analytics()
            .trackAlert(AnalyticsCategory.TRIP_SUMMARY, StringDecoder.decode("3Djgc"), this.getString(R.string.error_loading_trip))
    }

    public override fun showReconstructFailedDialog(): Unit {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
        builder.m(R.string.trips_msg_reconstruct_failed)
        // The OK handler tracks the action and then asks the presenter to reconstruct the trip
        // again.
        builder.B(R.string.general_action_ok) { _, _ ->
            this.analytics().trackAction(StringDecoder.decode("3DjgC"), StringDecoder.decode("3Djgx"))
            this.tripSummaryPresenter.reconstructTrip()
        }
        builder.a.r = false
        builder.O()
        this.analytics()
            .trackAlert(AnalyticsCategory.TRIP_SUMMARY, StringDecoder.decode("3DjgR"), this.getString(R.string.trips_msg_reconstruct_failed))
    }

    /**
     * Gives the adapter the trip's events for the selected traveler; a null trip passes a null
     * list. With at least one event, it scrolls to scrollToEventId and animates later layout
     * changes in the container. With none, it shows the load-error dialog.
     */
    public fun bindTripEvents(): Unit {
        val binding: LayoutTripsFragViewTripsBinding = this.binding
        val trip1: Trip? = this.trip
        this.eventsAdapter.setEvents(trip1?.getTripEventList(), this.selectedTravelerId)
        if (this.eventsAdapter.getCount() > 0) {
            // Offset the scroll by the header (trip image and traveler name)
            val offset: Int = binding.tripImage.getMeasuredHeight() + binding.travelerName.getMeasuredHeight()
            this.scrollToEvent(this.scrollToEventId, offset)
            val transition: LayoutTransition = LayoutTransition()
            this.timelineBinding.timelineContainer.setLayoutTransition(transition)
        } else {
            this.showTripLoadError()
        }

    }

    /**
     * The interceptor runs before finish(), while the activity is still alive.
     */
    public override fun navigateAway(): Unit {
        this.interceptor.intercept(this)
        this.finish()
    }

    /**
     * Runs as part of bindTravelers, so it updates on every header rebind and every traveler
     * change.
     */
    private fun updateItineraryTitle(): Unit {
        val tripEventList = this.trip?.getTripEventList()
        // Only the first event supplies the booking reference. An empty event list gives no
        // reference.
        val tripEvent = tripEventList?.firstOrNull()
        val bookingReference: String? = tripEvent?.getBookingReference(this.selectedTravelerId)
        // With no reference, the subtitle is left as it was, not cleared.
        if (bookingReference == null) {
            return
        }
        val string: String = this.getString(R.string.itineraryNumberTitle, bookingReference)
        this.setToolbarSubtitle(string)
    }

    /**
     * Stops the pull gesture only; hideRefreshing separately stops a refresh already in progress.
     */
    public override fun disableRefresh(): Unit {
        this.timelineBinding.swipeRefreshLayout.setEnabled(false)
    }

    /**
     * Updates the subtitle first, even when trip or travelers is null. After that, exactly one of
     * the three header controls, or none of them, stays shown.
     */
    public fun bindTravelers(): Unit {
        val binding: LayoutTripsFragViewTripsBinding = this.binding
        this.updateItineraryTitle()
        val trip: Trip? = this.trip
        if (trip == null) {
            return
        }
        val travelers = trip.getTravelers()
        if (travelers == null) {
            return
        }
        // If the selected id is not in the map (for example -1), the name text is set to null.
        binding.travelerName.setText(travelers.get(this.selectedTravelerId)?.getCompoundName(this.getBaseContext()))
        // Example: 3 travelers show the count label formatted with 3 and hide the banner and
        // invite. A single traveler, or an empty map, falls through to the group-metadata and
        // active-event checks.
        if (travelers.size > 1) {
            val string: String = this.getString(R.string.travelersCountLabel, travelers.size)
            binding.travelersCount.setText(string)
            binding.travelersCount.setVisibility(0)
            ViewUtils.setVisibility(View.GONE, binding.sharedTripBanner, binding.inviteTravelers)
        } else {
            val groupTripMetadata: GroupTripMetadata? = this.trip?.getGroupTripMetadata()
            if (groupTripMetadata != null) {
                binding.sharedTripBanner.setVisibility(0)
                ViewUtils.setVisibility(View.GONE, binding.inviteTravelers, binding.travelersCount)
            } else {
                if (trip.hasActiveEvents()) {
                    binding.inviteTravelers.setVisibility(0)
                    ViewUtils.setVisibility(View.GONE, binding.sharedTripBanner, binding.travelersCount)
                } else {
                    ViewUtils.setVisibility(View.GONE, binding.sharedTripBanner, binding.travelersCount, binding.inviteTravelers)
                }

            }

        }

        // Runs after all branches, so with shared trips off the banner and invite stay hidden
        // whatever was chosen above.
        if (!this.featureToggles.isSharedTripEnabled()) {
            ViewUtils.setVisibility(View.GONE, binding.sharedTripBanner, binding.inviteTravelers)
        }

    }

    /**
     * Rebinds only the header; the timeline keeps its current events.
     */
    public override fun onTravelersUpdated(trip: Trip): Unit {
        this.trip = trip
        this.bindTravelers()
    }

    /**
     * Rebinds only the timeline; the title, subtitle and header keep their earlier values.
     */
    public override fun onTripLoaded(trip: Trip): Unit {
        this.trip = trip
        this.bindTripEvents()
    }

    public override fun hideRefreshing(): Unit {
        this.timelineBinding.swipeRefreshLayout.setRefreshing(false)
    }

    /**
     * Selecting the traveler already shown does nothing. Otherwise the header and timeline are
     * rebound for the new id, and bindTripEvents scrolls to scrollToEventId again.
     */
    public override fun onTravelerSelected(traveler: Traveler): Unit {
        val userId: Int = traveler.getUserId()
        if (userId == this.selectedTravelerId) {
            return
        }
        this.selectedTravelerId = traveler.getUserId()
        this.eventsAdapter.setEvents(this.trip?.getTripEventList(), this.selectedTravelerId)
        this.bindTravelers()
        this.bindTripEvents()
    }

    public override fun showRefreshing(): Unit {
        this.timelineBinding.swipeRefreshLayout.setRefreshing(true)
    }

    public override fun hideTripImage(): Unit {
        this.binding.tripImage.setVisibility(View.GONE)
    }

    /**
     * The banner is made visible before it is rendered into the ComposeView.
     */
    public override fun showAdvisoryBanner(advisoryBannerViewModel: AdvisoryBannerViewModel): Unit {
        this.binding.advisoryBanner.setVisibility(0)
        val compose: ComposeView = this.binding.advisoryBanner
        AdvisoryBannerRenderer.render(compose, advisoryBannerViewModel)
    }

    public override fun showTripImage(url: String): Unit {
        val requests: ImageRequests = com.bumptech.glide.a.p(this).k(this) as ImageRequests
        requests.r(url)
            .x(R.drawable.generic)
            .f()
            .O1(FadeTransitions.crossFade(500))
            .p1(this.binding.tripImage)
    }

    /**
     * Results are ignored unless resultCode is -1. Only request 1003 with non-null data is
     * handled, so request 200 from openAdvisory reaches only the super call.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Unit {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != -1) {
            return
        }
        if (requestCode == 1003 && data != null) {
            val extras: Bundle? = data.getExtras()
            if (extras == null) {
                return
            }
            val message: String? = extras.getString(StringDecoder.decode("3Djg1"))
            val detail: String? = extras.getString(StringDecoder.decode("3Djgr"))
            // The message is shown and tracked only when it has text; the tracked value joins the
            // message with the optional detail.
            if (ValueChecks.hasText(message)) {
                this.showMessage(message)
                val messageStr: String = MessageFormatter.join(message, detail)
                this.analytics()
                    .trackMessage(AnalyticsCategory.TRIP_SUMMARY, StringDecoder.decode("3DjgB"), messageStr)
            }

        }

    }

    /**
     * Starts by passing the state to the lifecycle tracker before super.onCreate. A pending
     * message from the intent is queued on every creation, including after restore.
     */
    override fun onCreate(savedInstanceState: Bundle?): Unit {
        ActivityLifecycleTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        val messageExtra: String? = this.getIntent().getStringExtra(StringDecoder.decode("3DjgP"))
        if (messageExtra != null) {
            this.showPendingMessage(PendingMessage(messageExtra))
        }

        val scrollKey: String = StringDecoder.decode("3DjgF")
        val tripIdKey: String = StringDecoder.decode("3Djgw")
        var travelerId: Int = -1
        // On restore, the trip is read from tripCache again. The check-in extras are handled only
        // on a fresh launch, so recreation does not repeat the notification or dialog.
        if (savedInstanceState != null) {
            this.tripId = savedInstanceState.getString(tripIdKey)
            // Defaults to -1 when the saved state has no traveler id.
            this.selectedTravelerId = savedInstanceState.getInt(StringDecoder.decode("3Djgy"), -1)
            this.scrollToEventId = savedInstanceState.getString(scrollKey)
            this.trip = this.tripCache.getTrip(this.tripId)
        } else {
            val intent: Intent = this.getIntent()
            this.tripId = intent.getStringExtra(tripIdKey)
            this.trip = this.tripCache.getTrip(this.tripId)
            this.scrollToEventId = intent.getStringExtra(scrollKey)
            this.handleCheckinExtras()
        }

        if (this.trip != null) {
            // Picks a traveler only when none was restored. The signed-in user is preferred if
            // they are on the trip; otherwise the main traveler is used, and with neither the id
            // stays -1. Example: user 42 is not on the trip and the main traveler is 7, so 7 is
            // chosen.
            if (this.selectedTravelerId == -1) {
                // Prefer the signed-in user, otherwise fall back to the trip's main traveler
                val currentUserId: Int = this.userSession().currentUserId()
                val trip1: Trip? = this.trip
                if (trip1 != null && trip1.containsTraveler(currentUserId)) {
                    travelerId = currentUserId
                } else {
                    val mainTraveler: Traveler? = this.trip?.getMainTraveler()
                    if (mainTraveler != null) {
                        travelerId = mainTraveler.getUserId()
                    }
                }

                this.selectedTravelerId = travelerId
            }

            this.bindTrip()
        } else {
            // Without a trip, nothing is bound and only an error is logged. The click listeners
            // below are still attached.
            Logger.e(MissingExtraException(StringDecoder.decode("3DjgH")))
        }

        this.timelineBinding.sharedTripBanner.setOnClickListener { this.openSharedTrip() }
        this.timelineBinding.inviteTravelers.setOnClickListener { this.openTripInvite() }
        this.timelineBinding.travelersCount.setOnClickListener { this.showTravelersDialog() }
    }

    /**
     * Clears the cached trip only when the activity is finishing. On recreation the entry stays,
     * so the restore path in onCreate can read it again.
     */
    override fun onDestroy(): Unit {
        ActivityLifecycleTracker.onDestroy(this)
        if (this.isFinishing()) {
            Logger.log(StringDecoder.decode("3DjgS"), this.tripId)
            this.tripCache.clearTrip(this.tripId)
        }

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent): Unit {
        super.onNewIntent(intent)
        // setIntent must come before handleCheckinExtras, which reads getIntent(). tripId and trip
        // are not re-read here, so the same trip stays on screen.
        this.setIntent(intent)
        this.handleCheckinExtras()
        val messageExtra: String? = intent.getStringExtra(StringDecoder.decode("3Djgm"))
        if (messageExtra != null) {
            this.showPendingMessage(PendingMessage(messageExtra))
        }

    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button navigates up to a new TripRefreshListActivity intent with two added
        // flags. Other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            val intent: Intent = Intent(this, TripRefreshListActivity::class.java)
            intent.addFlags(67108864)
            intent.addFlags(536870912)
            this.navigateUpTo(intent)
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    public override fun onPause(): Unit {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    /**
     * The presenter is told after super.onResume, once the activity is resumed.
     */
    public override fun onResume(): Unit {
        ActivityLifecycleTracker.onResume(this)
        super.onResume()
        this.tripSummaryPresenter.onViewResumed()
    }

    /**
     * Stores the trip id, the selected traveler and the scroll target under their own extra names.
     */
    override fun onSaveInstanceState(outState: Bundle): Unit {
        super.onSaveInstanceState(outState)
        outState.putString(StringDecoder.decode("3Djgn"), this.tripId)
        outState.putInt(StringDecoder.decode("3Djg6"), this.selectedTravelerId)
        outState.putString(StringDecoder.decode("3DjgW"), this.scrollToEventId)
    }

    /**
     * Reads the flag and then writes false back into the intent. For example, the first call
     * passes true and every later call on the same intent passes false.
     */
    public override fun loadAdvisoryBanner(id: Int): Unit {
        val intent: Intent = this.getIntent()
        val key: String = StringDecoder.decode("3Djhe")
        val booleanExtra: Boolean = intent.getBooleanExtra(key, false)
        this.getIntent().putExtra(key, false)
        this.advisoryBannerPresenter.loadAdvisories(id, booleanExtra)
    }

    public override fun hideAdvisoryBanner(): Unit {
        this.binding.advisoryBanner.setVisibility(View.GONE)
    }

    /**
     * Passes this screen's name to the presenter.
     */
    public override fun loadPageData(): Unit {
        this.tripSummaryPresenter.loadPageData(this.getScreenName())
    }

    /**
     * Reads the presenter's access mode, which is null when the launching intent had none.
     */
    public override fun currentAccessMode(): AccessMode? {
        return this.tripSummaryPresenter.accessMode
    }

    public override fun getSectionName(): String {
        return StringDecoder.decode("3DjhD")
    }

    public override fun getScreenName(): String {
        return StringDecoder.decode("3Djh3")
    }

    /**
     * Opens the advisory screen for a result with request code 200.
     */
    public override fun openAdvisory(advisoryId: Int): Unit {
        val intent: Intent = AdvisoryActivity.createIntent(this, advisoryId)
        this.startActivityForResult(intent, 200)
    }

    companion object {
        @JvmField
        public val EXTRA_ACCESS_MODE: String = StringDecoder.decode("3Dj3T")

        @JvmField
        public val EXTRA_AIRLINE_CODE: String = StringDecoder.decode("3Dj3m")

        @JvmField
        public val EXTRA_SAVED_TRIP_ID: String = StringDecoder.decode("3Dj3u")

        @JvmField
        public val EXTRA_SCROLL_TO_EVENT_ID: String = StringDecoder.decode("3Dj3i")

        @JvmField
        public val EXTRA_SHOW_ACTION: String = StringDecoder.decode("3Dj3n")

        @JvmField
        public val EXTRA_TOAST_MESSAGE: String = StringDecoder.decode("3Dj36")

        @JvmField
        public val EXTRA_TRIP: String = StringDecoder.decode("3Dj3W")

        @JvmField
        public val EXTRA_TRIP_ID: String = StringDecoder.decode("3Djge")

        @JvmField
        public val EXTRA_TRIP_ITEM_ID: String = StringDecoder.decode("3DjgD")

        @JvmField
        public val EXTRA_VENDOR_REFERENCE: String = StringDecoder.decode("3Djg3")

        /**
         * Builds a TRAVELER-mode scroll intent with a fixed target and adds a true flag. Like
         * every builder that goes through createScrollToEventIntent, it also caches the trip.
         */
        @JvmStatic
        public fun createTravelerIntent(context: Context, trip: Trip): Intent {
            val intent: Intent =
                createScrollToEventIntent(context, trip, AccessMode.TRAVELER, StringDecoder.decode("3Dj8"))
            intent.putExtra(StringDecoder.decode("3DjN"), true)
            return intent
        }

        /**
         * Adds the item id, a true flag, the vendor reference and the airline code to a
         * TRAVELER-mode scroll intent. Null arguments are stored as null extras.
         */
        @JvmStatic
        public fun createTripItemIntent(
            context: Context?,
            trip: Trip,
            tripItemId: String?,
            vendorReference: String?,
            airlineCode: String?
        ): Intent {
            val intent: Intent =
                createScrollToEventIntent(context, trip, AccessMode.TRAVELER, StringDecoder.decode("3DjY"))
            intent.putExtra(StringDecoder.decode("3Djj"), tripItemId)
            intent.putExtra(StringDecoder.decode("3Djk"), true)
            intent.putExtra(StringDecoder.decode("3Djo"), vendorReference)
            intent.putExtra(StringDecoder.decode("3Djb"), airlineCode)
            return intent
        }

        /**
         * Uses the repository's next upcoming event. With no trips response, or when resolveIntent
         * finds nothing usable, the result opens the trip list.
         */
        @JvmStatic
        public fun createDefaultIntent(
            context: Context,
            accessMode: AccessMode,
            tripRefreshSummaryEnabled: Boolean
        ): Intent {
            val repository: TripRepository = TripsComponentProvider.from(context).tripRepository()
            val tripsResponse: TripEventSource? = repository.getTripsResponse()
            if (tripsResponse != null) {
                return resolveIntent(
                    context,
                    tripsResponse.getNextUpcomingTripEvent(),
                    tripsResponse,
                    repository,
                    accessMode,
                    tripRefreshSummaryEnabled
                )
            }
            return Intent(context, TripRefreshListActivity::class.java)
        }

        /**
         * When refresh summary is enabled, it returns straight away with the trip id and booking
         * reference and never touches the repository. Otherwise it looks the event up by type,
         * booking reference and traveler.
         */
        @JvmStatic
        public fun createEventIntent(
            context: Context,
            eventType: TripEventType?,
            bookingReference: String?,
            tripId: String?,
            travelerId: Int,
            accessMode: AccessMode,
            tripRefreshSummaryEnabled: Boolean
        ): Intent {
            if (tripRefreshSummaryEnabled) {
                return TripRefreshSummaryActivity.createIntent(
                    context,
                    TripSummaryParams(tripId, bookingReference = bookingReference)
                )
            }
            val repository: TripRepository = TripsComponentProvider.from(context).tripRepository()
            val tripsResponse: TripEventSource? = repository.getTripsResponse()
            if (tripsResponse != null) {
                val event: TripEvent? =
                    tripsResponse.getEventWithBookingReference(eventType, bookingReference, travelerId)
                return resolveIntent(
                    context,
                    event,
                    tripsResponse,
                    repository,
                    accessMode,
                    tripRefreshSummaryEnabled
                )
            }
            return Intent(context, TripRefreshListActivity::class.java)
        }

        /**
         * Chooses a destination in this order: a null event goes to the list; the refresh-summary
         * flag goes to TripRefreshSummaryActivity with the event's item id, whether or not a group
         * exists; a group with events goes to this activity; and a null or empty group goes to the
         * list.
         */
        private fun resolveIntent(
            context: Context,
            tripEvent: TripEvent?,
            tripsResponse: TripEventSource,
            tripManager: TripRepository,
            accessMode: AccessMode,
            tripRefreshSummaryEnabled: Boolean
        ): Intent {
            var intent: Intent? = null
            if (tripEvent != null) {
                val eventGroup: Trip? = tripsResponse.getEventGroup(tripEvent)
                if (tripRefreshSummaryEnabled) {
                    val tripSummaryParams: TripSummaryParams =
                        TripSummaryParams(tripItemId = tripEvent.getItemId())
                    return TripRefreshSummaryActivity.createIntent(context, tripSummaryParams)
                } else if (eventGroup != null
                    && ValueChecks.hasItems(eventGroup.getTripEventList())
                ) {
                    intent = Intent(context, TripSummaryActivity::class.java)
                    intent.putExtra(StringDecoder.decode("3DjZ"), tripEvent.getItemId())
                    intent.putExtra(StringDecoder.decode("3DjR"), accessMode)
                    intent.putExtra(StringDecoder.decode("3Dj4"), eventGroup.getId())
                    // The group is cached only on this branch, so the fallbacks leave the
                    // repository unchanged.
                    tripManager.cacheTrip(eventGroup)
                }

            }

            if (intent == null) {
                intent = Intent(context, TripRefreshListActivity::class.java)
            }

            return intent
        }

        /**
         * Adds the toast text to a scroll intent for the given access mode.
         */
        public fun createToastIntent(
            context: Context,
            trip: Trip,
            accessMode: AccessMode,
            toastMessage: String
        ): Intent {
            val intent: Intent =
                createScrollToEventIntent(context, trip, accessMode, StringDecoder.decode("3Dj5"))
            intent.putExtra(StringDecoder.decode("3Dja"), toastMessage)
            return intent
        }

        /**
         * Every call caches the trip in the repository as a side effect, even if the intent is
         * never started. JvmOverloads also gives Java callers a three-argument form that uses the
         * default scroll target.
         */
        @JvmStatic
        @JvmOverloads
        public fun createScrollToEventIntent(
            context: Context?,
            trip: Trip,
            accessMode: AccessMode?,
            scrollToEventId: String? = StringDecoder.decode("3DjJ")
        ): Intent {
            TripsComponentProvider.from(context).tripRepository().cacheTrip(trip)
            val intent: Intent = Intent(context, TripSummaryActivity::class.java)
            intent.putExtra(StringDecoder.decode("3DjB"), trip.getId())
            intent.putExtra(StringDecoder.decode("3DjP"), scrollToEventId)
            intent.putExtra(StringDecoder.decode("3DjF"), accessMode)
            return intent
        }

        /**
         * Adds a true flag to a scroll intent with a fixed target and the given access mode, which
         * may be null.
         */
        @JvmStatic
        public fun createSummaryIntent(context: Context?, trip: Trip, accessMode: AccessMode?): Intent {
            val intent: Intent =
                createScrollToEventIntent(context, trip, accessMode, StringDecoder.decode("3Djy"))
            intent.putExtra(StringDecoder.decode("3DjH"), true)
            return intent
        }
    }
}
