/*
 * Shows one trip's timeline for a chosen traveler, with a header image, the traveler's name, a
 * booking reference subtitle, sharing buttons and an advisory banner. onCreate takes the trip id
 * from saved state or from the launching intent, looks the trip up in tripManager, picks a
 * traveler and then calls initTripView, which fills the header and timeline and wires
 * pull-to-refresh to the presenter. TripSummaryPresenter and AdvisoryBannerPresenter call back
 * through the view methods to replace the trip, toggle refreshing, show errors and show or hide
 * the banner. The trip, tripId, selectedTravelerId and scrollToEventId are shared state read by
 * updateTravelerViews and refreshTripContent, so trip must be set before either runs. The
 * companion factories store a trip or event group in the trip manager before building an intent
 * for this screen, and fall back to the trip list screen when no event can be resolved.
 */
package com.travel.app.trips.summary

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AlertDialog

import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide
import com.dravavo.app.R
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.trips.sharedtrip.SharedTripActivity
import com.dravavo.app.trips.sharedtrip.SharedTripInviteActivity

import com.travel.app.advisory.AdvisoryActivity
import com.travel.app.advisory.AdvisoryBannerPresenter
import com.travel.app.core.RouteCache
import com.travel.app.errors.MissingArgumentException
import app.mobile.android.travelermessages.TravelerMessagesActivity
import com.travel.app.triprefresh.list.TripRefreshListActivity
import com.travel.app.trips.data.model.TripsResponse
import app.travel.core.booking.model.api.messages.TravelerMessagesResponse
import app.travel.core.booking.model.api.trip.AccessMode
import com.travel.app.trips.data.model.trip.Traveler
import app.travel.core.booking.model.api.trip.Trip
import app.travel.core.booking.model.api.trip.TripEvent
import app.travel.core.booking.model.api.trip.TripEventType

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import runtime.monitor.lifecycle.ActivityEventDispatcher
import runtime.strings.StringDecoder

import unnamed.AdvisoryBanner
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryBannerViewModel
import unnamed.AndroidUtils
import unnamed.AppComponent
import unnamed.AppConstants
import unnamed.ErrorState
import unnamed.GY0
import unnamed.Logger
import unnamed.MapUtils
import unnamed.ObjectUtils
import unnamed.Router
import unnamed.ToastMessage
import unnamed.TravelersDialogFragment
import unnamed.TripErrorContract
import unnamed.TripManager
import unnamed.TripSummaryBinding
import unnamed.TripSummaryView
import unnamed.TripTimelineContract
import unnamed.ViewUtils

/**
 * Serves as the view for both presenters and as the listener for traveler picks from
 * TravelersDialogFragment, which arrive in onTravelerSelected.
 */
open class TripSummaryActivity : TripTimelineActivity(), TravelersDialogFragment.Listener, TripTimelineContract.View,
   TripErrorContract.View, TripSummaryView, AdvisoryBannerView {
   /**
    * Filled by injectComponent through component.inject(this), and used only by navigateHome.
    */
   @Inject
   lateinit var router: Router
   /**
    * Key for tripManager lookups. It is written to the instance state, and the trip it names is
    * removed from the manager when the screen finishes.
    */
   var tripId: String? = null
   /**
    * Stays null when the lookup in onCreate fails, and initTripView is then never called. The
    * presenter callbacks replace it later.
    */
   @JvmField
   var trip: Trip? = null
   /**
    * Passed to scrollToEvent each time refreshTripContent finds events to show.
    */
   var scrollToEventId: String? = null
   @InjectPresenter
   lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter
   @InjectPresenter
   lateinit var tripSummaryPresenter: TripSummaryPresenter

   /**
    * Bound to the view with id tripTimelineSwipeRefreshLayout.
    */
   val binding: TripSummaryBinding by viewBinding(TripSummaryBinding::bind, R.id.tripTimelineSwipeRefreshLayout)

   /**
    * Called by Moxy to build the presenter from three intent extras. A missing string falls back
    * to a second decoded string. The access mode uses as?, so an extra of another type gives null.
    * The flag defaults to false.
    */
   @ProvidePresenter
   fun createTripSummaryPresenter(): TripSummaryPresenter {
      return TripSummaryPresenter(
         intent.getStringExtra(StringDecoder.decode("wUc2b")) ?: StringDecoder.decode("wUc2T"),
         intent.getSerializableExtra(StringDecoder.decode("wUc21")) as? AccessMode,
         intent.getBooleanExtra(StringDecoder.decode("wUc2L"), false)
      )
   }

   @ProvidePresenter
   fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter {
      // The banner cannot be dismissed. The advisory id that is actually loaded arrives later
      // through loadAdvisoryBanner.
      return AdvisoryBannerPresenter(-1, StringDecoder.decode("wUc2k"), isDismissible = false)
   }

   /**
    * Called only from onCreate, and only with a non-null trip. Traveler views come before content
    * because both depend on selectedTravelerId. A pull-to-refresh logs a click and asks the
    * presenter to reload with true.
    */
   fun initTripView() {
      setTitle(trip?.getName())
      updateTravelerViews()
      refreshTripContent()
      timelineBinding.swipeRefreshLayout.setOnRefreshListener {
         trackClick(StringDecoder.decode("wUc2M"))
         tripSummaryPresenter.loadTrip(true)
      }
   }

   /**
    * Replaces the whole trip and rebuilds only the timeline. Traveler views are left as they are,
    * which is the reverse of onTravelersUpdated.
    */
   override fun onTripUpdated(trip: Trip) {
      this.trip = trip
      refreshTripContent()
   }

   override fun onTravelersUpdated(trip: Trip) {
      this.trip = trip
      updateTravelerViews()
   }

   /**
    * Fills the adapter with the events for the selected traveler. A null or empty list ends in the
    * load-error dialog, which finishes the screen.
    */
   fun refreshTripContent() {
      val tripBinding = binding
      timelineAdapter.setEvents(trip?.getTripEventList(), selectedTravelerId)
      if (timelineAdapter.getCount() > 0) {
         // The scroll offset is the header image height plus the name text height, for example 300
         // + 48 = 348 px. Before the first layout pass, both measured heights are 0.
         scrollToEvent(scrollToEventId, tripBinding.tripImage.getMeasuredHeight() + tripBinding.travelerNameText.getMeasuredHeight())
         // Once installed, the transition animates later child changes in the content container.
         timelineBinding.contentContainer.setLayoutTransition(LayoutTransition())
         return
      }
      showTripLoadError()
   }

   /**
    * Finishing after opening home keeps this trip screen off the back stack.
    */
   override fun navigateHome() {
      router.openHome(this)
      finish()
   }

   override fun showTripImage(url: String) {
      Glide.with(this)
         .load(url)
         .x(R.drawable.generic)
         .g()
         .M1(GY0.n(500))
         .into(binding.tripImage)
   }

   /**
    * The dialog's only action finishes the activity. The error text is also sent to analytics.
    */
   override fun showTripLoadError() {
      val builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
      builder.m(R.string.error_loading_trip)
      builder.B(R.string.general_action_dismiss) { _, _ -> finish() }
      builder.a.r = false
      builder.O()
      analytics().trackErrorDialog(AppConstants.TRIPS, StringDecoder.decode("wUc2z"), getString(R.string.error_loading_trip))
   }

   /**
    * When the extra is absent, showDetails is false. Because the flag is reset below, every later
    * call also passes false for the same intent.
    */
   override fun loadAdvisoryBanner(id: Int) {
      val key = StringDecoder.decode("wUc25")
      val showDetails = intent.getBooleanExtra(key, false)
      // The flag applies only once, so it is cleared after reading.
      intent.putExtra(key, false)
      advisoryBannerPresenter.loadAdvisory(id, showDetails)
   }

   override fun openAdvisory(advisoryId: Int) {
      // Opens the advisory with request code 200.
      startActivityForResult(AdvisoryActivity.createIntent(this, advisoryId), 200)
   }

   override fun hideRefreshing() {
      timelineBinding.swipeRefreshLayout.setRefreshing(false)
   }

   override fun showRefreshing() {
      timelineBinding.swipeRefreshLayout.setRefreshing(true)
   }

   override fun disableRefresh() {
      // Nothing in this class turns the swipe gesture back on.
      timelineBinding.swipeRefreshLayout.setEnabled(false)
   }

   override fun hideAdvisoryBanner() {
      // Visibility 8 removes the banner from layout, and 0 shows it again before rendering.
      binding.advisoryBanner.setVisibility(8)
   }

   override fun showAdvisoryBanner(advisoryBannerViewModel: AdvisoryBannerViewModel) {
      binding.advisoryBanner.setVisibility(0)
      val bannerView = binding.advisoryBanner
      AdvisoryBanner.render(bannerView, advisoryBannerViewModel)
   }

   /**
    * Opens the traveler's messages, passing null as the third argument.
    */
   override fun openTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
      startActivity(
         TravelerMessagesActivity.createIntent(
            this,
            travelerMessagesResponse,
            null,
            AppConstants.TRIP_MESSAGES,
            StringDecoder.decode("wUcoX")
         )
      )
   }

   /**
    * Sets the subtitle from the first event's booking reference for the selected traveler. It
    * returns Unit when the subtitle is set and null otherwise. Only the first event is checked, so
    * if it has no reference, the subtitle stays as it was even when later events have one.
    */
   fun setBookingReferenceTitle(): Unit? {
      val tripEventList = trip?.getTripEventList()
      if (tripEventList != null) {
         val tripEvent = tripEventList.firstOrNull()
         if (tripEvent != null) {
            val bookingReference = tripEvent.getBookingReference(selectedTravelerId)
            if (bookingReference != null) {
               setToolbarSubtitle(getString(R.string.itineraryNumberTitle, bookingReference))
               return Unit
            }
         }
      }
      return null
   }

   /**
    * Does nothing when the trip or its travelers are null. The travelers map is indexed by
    * selectedTravelerId, so an id missing from the map gives a null name text.
    */
   fun updateTravelerViews() {
      val tripBinding = binding
      setBookingReferenceTitle()
      val travelers = trip?.getTravelers()
      if (travelers != null) {
         tripBinding.travelerNameText.setText(travelers[selectedTravelerId]?.getCompoundName(baseContext))
         // At most one of the three controls is shown, and the first matching case wins. For
         // example, with 3 travelers only the count label is visible, even when group metadata
         // exists.
         if (travelers.size > 1) {
            tripBinding.travelersCountText.setText(getString(R.string.travelersCountLabel, travelers.size))
            tripBinding.travelersCountText.setVisibility(0)
            ViewUtils.setVisibility(8, tripBinding.sharedTripButton, tripBinding.inviteButton)
         } else if (trip?.getGroupTripMetadata() != null) {
            tripBinding.sharedTripButton.setVisibility(0)
            ViewUtils.setVisibility(8, tripBinding.inviteButton, tripBinding.travelersCountText)
         } else if (trip?.hasActiveEvents() == true) {
            tripBinding.inviteButton.setVisibility(0)
            ViewUtils.setVisibility(8, tripBinding.sharedTripButton, tripBinding.travelersCountText)
         } else {
            ViewUtils.setVisibility(8, tripBinding.sharedTripButton, tripBinding.travelersCountText, tripBinding.inviteButton)
         }

         // Runs after the branches above, so turning sharing off hides both buttons whichever
         // branch chose them.
         if (!featureConfig.isTripSharingEnabled()) {
            ViewUtils.setVisibility(8, tripBinding.sharedTripButton, tripBinding.inviteButton)
         }
      }
   }

   override fun showReconstructError() {
      // When no network is available, that message replaces the reconstruct-failed text, and the
      // chosen text is also sent to analytics.
      val message = getString(
         if (!AndroidUtils.isNetworkAvailable(this)) R.string.general_msg_networkNotAvailable
         else R.string.trips_msg_reconstruct_failed
      )
      showToast(message)
      analytics().trackError(AppConstants.TRIPS, StringDecoder.decode("wUc2v"), message)
   }

   /**
    * The OK action logs an event and asks the presenter to reconstruct the trip again. Like the
    * load-error dialog, it sets the same builder field before showing.
    */
   override fun showReconstructRetryDialog() {
      val builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
      builder.m(R.string.trips_msg_reconstruct_failed)
      builder.B(R.string.general_action_ok) { _, _ ->
         analytics().trackEvent(StringDecoder.decode("wUc2f"), StringDecoder.decode("wUc2W"))
         tripSummaryPresenter.reconstructTrip()
      }
      builder.a.r = false
      builder.O()
      analytics().trackErrorDialog(AppConstants.TRIPS, StringDecoder.decode("wUc2B"), getString(R.string.trips_msg_reconstruct_failed))
   }

   /**
    * Acts only when the boolean extra is true and an item id is present. It copies the item id to
    * the clipboard, using it as both label and text, and then shows the check-in notice.
    */
   private fun handleCheckinIntent() {
      val intent = intent
      val tripItemId = intent.getStringExtra(StringDecoder.decode("wUc2l"))
      if (intent.getBooleanExtra(StringDecoder.decode("wUc2H"), false) && tripItemId != null) {
         val vendorReference = intent.getStringExtra(StringDecoder.decode("wUc2K"))
         // Kotlin string concatenation turns a null vendor reference into the text "null" at the
         // end of the action name.
         analytics().trackAction(StringDecoder.decode("wUc2a") + vendorReference)
         AndroidUtils.copyToClipboard(this, tripItemId, tripItemId)
         val builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
         builder.a.f = getString(R.string.checkin_available)
         builder.a.h = getString(R.string.checkin_with_airline)
         builder.B(R.string.general_action_ok) { dialog, _ -> dialog.dismiss() }
         builder.O()
      }
   }

   /**
    * Logs the click, then copies the travelers map's values into an ArrayList for the dialog
    * fragment. Nothing opens while the trip or its travelers are null.
    */
   fun showTravelersDialog() {
      trackClick(StringDecoder.decode("wUc2C"))
      val travelers = trip?.getTravelers()
      if (travelers != null) {
         travelers.values?.let {
            TravelersDialogFragment.newInstance(ArrayList(it)).show(supportFragmentManager, StringDecoder.decode("wUc2J"))
         }
      }
   }

   open fun openSharedTripScreen() {
      val intent = SharedTripActivity.createIntent(this, trip?.getGroupTripMetadata())
      // 0x24000000 is the two flags added in onOptionsItemSelected combined, since 0x20000000 +
      // 0x4000000 = 0x24000000.
      intent.setFlags(0x24000000)
      startActivity(intent)
   }

   fun openInviteScreen() {
      // The invite screen receives the whole trip and the currently selected traveler.
      startActivity(SharedTripInviteActivity.createIntent(this, trip, selectedTravelerId))
   }

   fun onSharedTripAction() {
      trackClick(StringDecoder.decode("wUc2q"))
      openSharedTripScreen()
   }

   fun onInviteAction() {
      trackClick(StringDecoder.decode("wUc2E"))
      openInviteScreen()
   }

   override fun hideTripImage() {
      binding.tripImage.setVisibility(8)
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      ActivityEventDispatcher.onCreate(this, savedInstanceState)
      super.onCreate(savedInstanceState)
      // The launching intent survives recreation, so this toast also appears again when the
      // activity is recreated.
      val toastMessage = intent.getStringExtra(StringDecoder.decode("wUc2y"))
      if (toastMessage != null) {
         showMessage(ToastMessage(toastMessage))
      }

      val scrollToEventKey = StringDecoder.decode("wUc2I")
      val tripIdKey = StringDecoder.decode("wUc2N")
      // On recreation, the trip is looked up again by id and check-in handling is skipped, so the
      // check-in dialog and clipboard copy happen only on a first launch.
      if (savedInstanceState != null) {
         tripId = savedInstanceState.getString(tripIdKey)
         selectedTravelerId = savedInstanceState.getInt(StringDecoder.decode("wUc2m"), -1)
         scrollToEventId = savedInstanceState.getString(scrollToEventKey)
         trip = tripManager.getTrip(tripId)
      } else {
         val intent = intent
         tripId = intent.getStringExtra(tripIdKey)
         trip = tripManager.getTrip(tripId)
         scrollToEventId = intent.getStringExtra(scrollToEventKey)
         handleCheckinIntent()
      }

      if (trip != null) {
         // -1 means no traveler has been chosen yet. The signed-in user is preferred if they are
         // on the trip, then the main traveler. For example, with user 42 not on a trip whose main
         // traveler is 7, the choice is 7. With neither, it stays -1.
         if (selectedTravelerId == -1) {
            val userId = userSession().getUserId()
            var travelerId = -1
            if (trip?.containsTraveler(userId) == true) {
               travelerId = userId
            } else {
               val mainTraveler = trip?.getMainTraveler()
               if (mainTraveler != null) {
                  travelerId = mainTraveler.getUserId()
               }
            }
            selectedTravelerId = travelerId
         }

         initTripView()
      } else {
         // The view is not initialized here, yet the click listeners below are still set. With a
         // null trip, the travelers button then does nothing.
         Logger.error(MissingArgumentException(StringDecoder.decode("wUc26")))
      }

      timelineBinding.sharedTripButton.setOnClickListener { onSharedTripAction() }
      timelineBinding.inviteButton.setOnClickListener { onInviteAction() }
      timelineBinding.travelersButton.setOnClickListener { showTravelersDialog() }
   }

   /**
    * Writes the three values under their own decoded keys.
    */
   override fun onSaveInstanceState(outState: Bundle) {
      super.onSaveInstanceState(outState)
      outState.putString(StringDecoder.decode("wUc27"), tripId)
      outState.putInt(StringDecoder.decode("wUc2t"), selectedTravelerId)
      outState.putString(StringDecoder.decode("wUc2d"), scrollToEventId)
   }

   override fun injectComponent(component: AppComponent) {
      component.inject(this)
   }

   /**
    * Picking the traveler who is already selected does nothing. Otherwise traveler views refresh
    * before content, so the subtitle and name match the events that are scrolled into view.
    */
   override fun onTravelerSelected(traveler: Traveler) {
      if (traveler.getUserId() != selectedTravelerId) {
         selectedTravelerId = traveler.getUserId()
         timelineAdapter.setEvents(trip?.getTripEventList(), selectedTravelerId)
         updateTravelerViews()
         refreshTripContent()
      }
   }

   override fun onResume() {
      ActivityEventDispatcher.onResume(this)
      super.onResume()
      // Each return to the foreground asks the presenter to check whether the trip changed.
      tripSummaryPresenter.checkForUpdates()
   }

   override fun onPause() {
      ActivityEventDispatcher.onPause(this)
      super.onPause()
   }

   override fun onDestroy() {
      ActivityEventDispatcher.onDestroy(this)
      // The cached trip is dropped only on a real finish and not during a configuration change, so
      // a recreated activity can still find it by tripId.
      if (isFinishing) {
         Logger.debug(StringDecoder.decode("wUc2x"), tripId)
         tripManager.removeTrip(tripId)
      }

      super.onDestroy()
   }

   override fun onNewIntent(intent: Intent) {
      super.onNewIntent(intent)
      // A new intent can carry check-in extras, and they are handled the same way as in a first
      // launch. The trip id is not read again here. handleCheckinIntent reads getIntent(), so the
      // new intent is stored with setIntent first.
      setIntent(intent)
      handleCheckinIntent()
      val toastMessage = intent.getStringExtra(StringDecoder.decode("wUc2n"))
      if (toastMessage != null) {
         showMessage(ToastMessage(toastMessage))
      }
   }

   /**
    * The up button returns to the trip list, adding flags 0x4000000 and 0x20000000, and reports
    * the item as handled. Every other item goes to the superclass.
    */
   override fun onOptionsItemSelected(item: MenuItem): Boolean {
      if (item.itemId == android.R.id.home) {
         val upIntent = Intent(this, TripRefreshListActivity::class.java)
         upIntent.addFlags(0x4000000)
         upIntent.addFlags(0x20000000)
         navigateUpTo(upIntent)
         return true
      } else {
         return super.onOptionsItemSelected(item)
      }
   }

   @Deprecated("Deprecated in Java")
   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      // Only result code -1 with request code 1003 and non-null data is handled.
      if (resultCode == -1 && requestCode == 1003 && data != null) {
         val extras = data.extras
         if (extras != null) {
            val message = extras.getString(StringDecoder.decode("wUc2F"))
            val detail = extras.getString(StringDecoder.decode("wUc2i"))
            // A blank or missing message produces no toast and no analytics. The detail is only
            // added to the message sent to analytics.
            if (ObjectUtils.hasText(message)) {
               showToast(message)
               val errorText = MapUtils.combine(message, detail)
               analytics().trackError(AppConstants.TRIPS, StringDecoder.decode("wUc2u"), errorText)
            }
         }
      }
   }

   /**
    * Comes from the intent extra read when the presenter was created, so it is null when that
    * extra was missing or had another type.
    */
   override fun getAccessMode(): AccessMode? {
      return tripSummaryPresenter.accessMode
   }

   override fun getPageName(): String {
      return StringDecoder.decode("wUc2c")
   }

   override fun getScreenName(): String {
      return StringDecoder.decode("wUc2A")
   }

   override fun onShareTrip() {
      // The page name is passed as the source of the share.
      tripSummaryPresenter.shareTrip(getPageName())
   }

   companion object {
      /**
       * Public key names for the extras. Each one is produced by StringDecoder.
       */
      @JvmField
      val EXTRA_TRIP_ID: String = StringDecoder.decode("wUc2U")
      @JvmField
      val EXTRA_SCROLL_TO_EVENT_ID: String = StringDecoder.decode("wUc2w")
      @JvmField
      val EXTRA_ACCESS_MODE: String = StringDecoder.decode("wUc22")
      @JvmField
      val EXTRA_TOAST_MESSAGE: String = StringDecoder.decode("wUc2o")
      @JvmField
      val EXTRA_TRIP_ITEM_ID: String = StringDecoder.decode("wUc2X")
      @JvmField
      val EXTRA_SHOW_CHECKIN: String = StringDecoder.decode("wUc2Q")
      @JvmField
      val EXTRA_VENDOR_REFERENCE: String = StringDecoder.decode("wUc2R")
      @JvmField
      val EXTRA_AIRLINE_CODE: String = StringDecoder.decode("wUc24")
      @JvmField
      val EXTRA_SELECTED_TRAVELER_ID: String = StringDecoder.decode("wUc28")
      @JvmField
      val EXTRA_SHOW_ADVISORY: String = StringDecoder.decode("wUc2g")

      /**
       * Builds the traveler-mode intent and adds a boolean extra set to true.
       */
      @JvmStatic
      fun createTripIntent(context: Context, trip: Trip): Intent {
         val intent = buildTripIntent(context, trip, AccessMode.TRAVELER, StringDecoder.decode("wUc8"))
         intent.putExtra(StringDecoder.decode("wUcg"), true)
         return intent
      }

      @JvmStatic
      fun createTripItemIntent(
         context: Context?,
         trip: Trip,
         tripItemId: String?,
         vendorReference: String?,
         airlineCode: String?
      ): Intent {
         // Stores the item id, a true flag, the vendor reference and the airline code next to the
         // usual trip extras.
         val intent = buildTripIntent(context, trip, AccessMode.TRAVELER, StringDecoder.decode("wUc3"))
         intent.putExtra(StringDecoder.decode("wUcl"), tripItemId)
         intent.putExtra(StringDecoder.decode("wUcH"), true)
         intent.putExtra(StringDecoder.decode("wUcK"), vendorReference)
         intent.putExtra(StringDecoder.decode("wUca"), airlineCode)
         return intent
      }

      @JvmStatic
      fun createUpcomingTripIntent(context: Context, accessMode: AccessMode, tripRefreshSummaryEnabled: Boolean): Intent {
         val tripManager = RouteCache.get(context).tripManager()
         val tripsResponse = tripManager.getTripsResponse()
         if (tripsResponse != null) {
            return resolveTripEventIntent(
               context,
               tripsResponse.getNextUpcomingTripEvent(),
               tripsResponse,
               tripManager,
               accessMode,
               tripRefreshSummaryEnabled
            )
         }
         return Intent(context, TripRefreshListActivity::class.java)
      }

      @JvmStatic
      fun createTripEventIntent(
         context: Context,
         eventType: TripEventType?,
         bookingReference: String?,
         tripId: String?,
         travelerId: Int,
         accessMode: AccessMode,
         tripRefreshSummaryEnabled: Boolean
      ): Intent {
         // When the refresh summary is enabled, it opens directly with the trip id and booking
         // reference, without reading the trip cache.
         if (tripRefreshSummaryEnabled) {
            return TripRefreshSummaryActivity.createIntent(context, ErrorState(tripId, bookingReference = bookingReference))
         }
         val tripManager = RouteCache.get(context).tripManager()
         val tripsResponse = tripManager.getTripsResponse()
         if (tripsResponse != null) {
            // false is passed because the enabled case has already returned above.
            return resolveTripEventIntent(
               context,
               tripsResponse.getEventWithBookingReference(eventType, bookingReference, travelerId),
               tripsResponse,
               tripManager,
               accessMode,
               false
            )
         }
         return Intent(context, TripRefreshListActivity::class.java)
      }

      /**
       * There are four outcomes. A null event gives the trip list. An enabled refresh summary
       * gives that screen with the event's item id. A group with a non-empty event list gives this
       * activity and caches the group. A null or empty group gives the trip list.
       */
      fun resolveTripEventIntent(
         context: Context,
         tripEvent: TripEvent?,
         tripsResponse: TripsResponse,
         tripManager: TripManager,
         accessMode: AccessMode,
         tripRefreshSummaryEnabled: Boolean
      ): Intent {
         var intent: Intent? = null
         if (tripEvent != null) {
            val eventGroup = tripsResponse.getEventGroup(tripEvent)
            if (tripRefreshSummaryEnabled) {
               intent = TripRefreshSummaryActivity.createIntent(context, ErrorState(itemId = tripEvent.getItemId()))
            } else if (eventGroup != null && ObjectUtils.isNotEmpty(eventGroup.getTripEventList())) {
               intent = Intent(context, TripSummaryActivity::class.java)
               intent.putExtra(StringDecoder.decode("wUcv"), tripEvent.getItemId())
               intent.putExtra(StringDecoder.decode("wUcP"), accessMode)
               intent.putExtra(StringDecoder.decode("wUcp"), eventGroup.getId())
               // The group is cached so that onCreate can find it through tripManager by id.
               tripManager.cacheTrip(eventGroup)
            }
         }
         return intent ?: Intent(context, TripRefreshListActivity::class.java)
      }

      /**
       * Same as the other factories, plus a toast message to show on launch.
       */
      fun createToastTripIntent(context: Context, trip: Trip, accessMode: AccessMode, toastMessage: String): Intent {
         val intent = buildTripIntent(context, trip, accessMode, StringDecoder.decode("wUcS"))
         intent.putExtra(StringDecoder.decode("wUcs"), toastMessage)
         return intent
      }

      @JvmStatic
      @JvmOverloads
      fun createDefaultTripIntent(context: Context?, trip: Trip, accessMode: AccessMode?): Intent {
         // Uses a fixed decoded scroll target.
         return buildTripIntent(context, trip, accessMode, StringDecoder.decode("wUcj"))
      }

      @JvmStatic
      @JvmOverloads
      fun buildTripIntent(
         context: Context?,
         trip: Trip,
         accessMode: AccessMode?,
         scrollToEventId: String? = StringDecoder.decode("wUcQ")
      ): Intent {
         // The trip is cached as a side effect, even if the returned intent is never started.
         RouteCache.get(context).tripManager().cacheTrip(trip)
         val intent = Intent(context, TripSummaryActivity::class.java)
         intent.putExtra(StringDecoder.decode("wUcq"), trip.getId())
         intent.putExtra(StringDecoder.decode("wUcz"), scrollToEventId)
         intent.putExtra(StringDecoder.decode("wUcB"), accessMode)
         return intent
      }

      @JvmStatic
      fun createTripIntentWithFlag(context: Context?, trip: Trip, accessMode: AccessMode?): Intent {
         val intent = buildTripIntent(context, trip, accessMode, StringDecoder.decode("wUcJ"))
         // Adds a boolean extra set to true after the shared trip extras.
         intent.putExtra(StringDecoder.decode("wUcZ"), true)
         return intent
      }
   }
}
