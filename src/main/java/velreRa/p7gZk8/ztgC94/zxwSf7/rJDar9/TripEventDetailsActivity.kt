/*
 * Hosts the detail screen for one trip event, read from the launching intent together with a
 * traveler id and a boolean flag. The Moxy presenter is built in createPresenter from those extras
 * and then drives the activity through the TripEventDetailsView callbacks. bindTripEvent inflates
 * a product-specific layout into the content container and keeps its view, which shareTripEvent
 * later hands to ShareIntentFactory when present. Dialog buttons and hotel link selections are
 * routed back into the presenter, and the companion builds the launch intents for the details and
 * share entry points.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.rJDar9

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.example.app.base.BaseActivity
import com.example.app.errors.MissingValueException
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.ProductType
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.Traveler
import com.example.app.trips.data.model.event.TripEvent
import com.example.app.trips.data.model.event.rail.RailTripEvent
import com.example.app.trips.data.model.share.ShareIntentFactory

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import qjSpf3.beaSO7.haizF0
import qjSpf3.monitoring.lifecycle.ActivityLifecycleHelper

import unnamed.ActivityTripDetailsBinding
import unnamed.AnalyticsPage
import unnamed.CarBinding
import unnamed.CarViewHolder
import unnamed.FlightBinding
import unnamed.FlightViewHolder
import unnamed.GroundBinding
import unnamed.GroundViewHolder
import unnamed.HiredCarBinding
import unnamed.HiredCarViewHolder
import unnamed.HotelBinding
import unnamed.HotelViewHolder
import unnamed.Logger
import unnamed.Navigator
import unnamed.RailViewHolder
import unnamed.TrainBinding
import unnamed.TrainViewHolder
import unnamed.TripEventDetailsView
import unnamed.TripEventViewHolder
import unnamed.getTypedExtra
import unnamed.putTypedExtra

class TripEventDetailsActivity : BaseActivity(), TripEventDetailsView {

  /**
   * The binding is taken from the tripDetailsContentContainer view, so it can only be used after
   * setContentView in onCreate.
   */
  private val binding: ActivityTripDetailsBinding by viewBinding(ActivityTripDetailsBinding::bind, R.id.tripDetailsContentContainer)
  /**
   * Holds the root view of the holder from the latest bindTripEvent call; while it is null,
   * shareTripEvent falls back to a share intent without a view.
   */
  private var contentView: View? = null

  @InjectPresenter
  lateinit var presenter: TripEventDetailsPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    // The lifecycle helper is notified before the base class handles each lifecycle call, both
    // here and in the other overrides.
    ActivityLifecycleHelper.onCreate(this, savedInstanceState)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_trip_details)
  }

  override fun onDestroy() {
    ActivityLifecycleHelper.onDestroy(this)
    super.onDestroy()
  }

  override fun onPause() {
    ActivityLifecycleHelper.onPause(this)
    super.onPause()
  }

  override fun onResume() {
    ActivityLifecycleHelper.onResume(this)
    super.onResume()
  }

  /**
   * Each call inflates and attaches a new layout to contentContainer without clearing it, and
   * contentView keeps only the latest holder's view.
   */
  override fun bindTripEvent(tripEvent: TripEvent, travelerId: Int) {
    // Types with no branch throw MissingValueException before any layout is inflated.
    val viewHolder: TripEventViewHolder = when (tripEvent.type) {
      ProductType.FLIGHT -> FlightViewHolder(
        FlightBinding.inflate(LayoutInflater.from(this), binding.contentContainer, true)
      )

      ProductType.TRAIN -> {
        val trainBinding = TrainBinding.inflate(LayoutInflater.from(this), binding.contentContainer, true)
        // Exact class match: rail events get their own holder on the train layout
        when {
          // A subclass of RailTripEvent fails this check and gets TrainViewHolder.
          RailTripEvent::class.java == tripEvent::class.java -> RailViewHolder(trainBinding)
          else -> TrainViewHolder(trainBinding)
        }
      }

      // The hotel holder receives forwardSelection as a callback, so a selected keyword reaches
      // presenter.openUrl.
      ProductType.HOTEL -> HotelViewHolder(
        HotelBinding.inflate(LayoutInflater.from(this), binding.contentContainer, true),
        ::forwardSelection
      )

      ProductType.CAR -> CarViewHolder(
        CarBinding.inflate(LayoutInflater.from(this), binding.contentContainer, true)
      )

      ProductType.HIRED_CAR -> HiredCarViewHolder(
        HiredCarBinding.inflate(LayoutInflater.from(this), binding.contentContainer, true)
      )

      ProductType.GROUND -> GroundViewHolder(
        GroundBinding.inflate(LayoutInflater.from(this), binding.contentContainer, true)
      )

      else -> throw MissingValueException(haizF0.eVb0Z2("qUJg"))
    }

    viewHolder.bind(tripEvent, travelerId)
    contentView = viewHolder.view
  }

  override fun showItineraryTitle(itineraryNumber: String) {
    headerTitle = getString(R.string.itineraryNumberTitle, itineraryNumber)
  }

  override fun showTravelerName(traveler: Traveler) {
    headerTitle = traveler.getCompoundName(this)
  }

  override fun showPaymentVoucherDialog(url: String) {
    // Continue passes the url to the presenter. Cancelling with back or an outside tap calls
    // trackTripOpened instead. Dismissing through the positive button does not fire the cancel
    // listener.
    AlertDialog.Builder(this, R.style.DravavoAlertDialog).apply {
      setTitle(getString(R.string.tripactions_action_payment_voucher))
      setMessage(getString(R.string.payment_voucher_redirect_dialog_message))
      setPositiveButton(R.string.general_action_continue) { _: DialogInterface, _: Int ->
        presenter.onPaymentVoucherContinueClicked(url)
      }
      setOnCancelListener {
        presenter.trackTripOpened()
      }
    }.show()
  }

  override fun shareTripEvent(message: String, tripEvent: TripEvent, travelerId: Int) {
    val view = contentView
    val intent = if (view != null) {
      ShareIntentFactory.createWithView(this, tripEvent, travelerId, view)
    } else {
      ShareIntentFactory.create(this, tripEvent, travelerId)
    }
    // When ShareIntentFactory returns null, no activity is started and only a warning is logged.
    if (intent != null) {
      intent.putExtra(haizF0.eVb0Z2("qUJF"), message)
      Navigator.start(this, intent)
    } else {
      Logger.tree.warn(haizF0.eVb0Z2("qUJE"))
    }
  }

  override fun updateTitle(tripEvent: TripEvent) {
    // Flight and train use fixed itinerary labels; every other type asks the event for its own
    // title.
    title = when (tripEvent.type) {
      ProductType.FLIGHT -> getString(R.string.tripDetailsFlight_label_flightItinerary)
      ProductType.TRAIN -> getString(R.string.tripDetailsTrain_label_trainItinerary)
      else -> tripEvent.getTitle(this)
    }
  }

  override fun getScreenKind(): AnalyticsPage.ScreenKind = AnalyticsPage.ScreenKind.TRIP_DETAILS

  /**
   * A refresh only asks the presenter to track trip dates.
   */
  override fun onRefresh() = presenter.trackTripDates()

  @ProvidePresenter
  fun createPresenter(): TripEventDetailsPresenter {
    // A missing event extra throws MissingValueException, so the presenter is never built without
    // an event. An absent traveler id becomes -1, and an absent flag becomes false.
    val tripEvent = intent.getTypedExtra(haizF0.eVb0Z2("qUJr"), TripEvent::class.java)
      ?: throw MissingValueException(haizF0.eVb0Z2("qUJN"))
    val travelerId: Int = intent.getIntExtra(haizF0.eVb0Z2("qUJh"), -1)
    val shouldTrackOpening: Boolean = intent.getBooleanExtra(haizF0.eVb0Z2("qUJu"), false)

    // The share text is built once here, with this activity as context, and passed to the
    // presenter ready-made.
    return TripEventDetailsPresenter(
      tripEvent,
      shouldTrackOpening,
      travelerId,
      tripEvent.getShareTextWithSignature(this, travelerId)
    )
  }

  private fun forwardSelection(keyword: String) {
    presenter.openUrl(keyword)
  }

  companion object {
    @JvmField
    val EXTRA_KEY_PRIMARY: String = haizF0.eVb0Z2("qUJQ")

    @JvmField
    val EXTRA_KEY_SECONDARY: String = haizF0.eVb0Z2("qUJT")

    /**
     * Both public factories go through this method and differ only in the boolean extra: true from
     * createShareIntent and false from createDetailsIntent.
     */
    private fun createIntent(context: Context, tripEvent: TripEvent, travelerId: Int, isStartedFromShare: Boolean): Intent {
      return Intent(context, TripEventDetailsActivity::class.java).apply {
        putTypedExtra(haizF0.eVb0Z2("qUJq"), tripEvent)
        putExtra(haizF0.eVb0Z2("qUJ6"), isStartedFromShare)
        putExtra(haizF0.eVb0Z2("qUJy"), travelerId)
      }
    }

    @JvmStatic
    fun createShareIntent(context: Context, tripEvent: TripEvent, travelerId: Int): Intent = createIntent(context, tripEvent, travelerId, true)

    @JvmStatic
    fun createDetailsIntent(context: Context, tripEvent: TripEvent, travelerId: Int): Intent = createIntent(context, tripEvent, travelerId, false)
  }

}
