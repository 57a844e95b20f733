/*
 * Shows the details of one trip event, whether a flight, train, hotel, car, hired car or ground
 * transfer, and lets the user share it. Callers build the launch intent through the companion,
 * which stores the event as JSON together with a share flag and a traveler id, and
 * providePresenter reads the extras back to create the presenter. The presenter then drives the
 * screen through the TripEventDetailsView callbacks: showTripEvent inflates a type-specific layout
 * and remembers its root view, and shareTripEvent later passes that view to the share intent
 * factory.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.jtml48

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import runtime.strings.StringDecoder
import runtime.lifecycle.hooks.ActivityLifecycleHelper

import unnamed.ActivityBindingDelegates
import unnamed.ActivityLauncher
import unnamed.ActivityTripDetailsBinding
import unnamed.BindingCallbacks
import unnamed.CarDetailsBinding
import unnamed.CarEventView
import unnamed.FlightDetailsBinding
import unnamed.FlightEventView
import unnamed.GroundDetailsBinding
import unnamed.GroundEventView
import unnamed.HiredCarDetailsBinding
import unnamed.HiredCarEventView
import unnamed.HotelDetailsBinding
import unnamed.HotelEventView
import unnamed.JsonConverter
import unnamed.Logger
import unnamed.ScreenHeader
import unnamed.TrainDetailsBinding
import unnamed.TrainEventView
import unnamed.TrainItineraryView
import unnamed.TripEventDetailsView

import com.travel.app.errors.MessageException
import app.trips.model.booking.TripEvent
import app.trips.model.booking.Traveler
import app.trips.model.booking.TripEventType
import com.travel.app.trips.data.model.event.train.TrainEvent
import com.travel.app.trips.data.model.share.TripEventIntentFactory
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2

import com.dravavo.app.R

class TripEventDetailsActivity : BaseActivity2(), TripEventDetailsView {
    companion object IntentFactory {

        @JvmField
        val TAG = StringDecoder.decode("mMHc")

        @JvmField
        val TAG_SHARE = StringDecoder.decode("mMH1")

        /**
         * Share and view intents differ only in the boolean flag passed to buildIntent.
         */
        @JvmStatic
        fun buildShareIntent(context: Context, tripEvent: TripEvent, travelerId: Int): Intent {
            return buildIntent(context, tripEvent, travelerId, true)
        }

        @JvmStatic
        fun buildViewIntent(context: Context, tripEvent: TripEvent, travelerId: Int): Intent {
            return buildIntent(context, tripEvent, travelerId, false)
        }

        private fun buildIntent(
            context: Context,
            tripEvent: TripEvent,
            travelerId: Int,
            isShare: Boolean
        ): Intent {
            return Intent(context, TripEventDetailsActivity::class.java).apply {
                // The trip event is written as JSON through JsonConverter, while the share flag
                // and traveler id are plain extras.
                JsonConverter.putExtra(this, StringDecoder.decode("mMH3"), tripEvent)
                putExtra(StringDecoder.decode("mMHH"), isShare)
                putExtra(StringDecoder.decode("mMHA"), travelerId)
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: TripEventDetailsPresenter

    /**
     * Built from the view with id tripDetailsContentContainer, which exists only after
     * setContentView in onCreate has run; requireViewById throws if that view is missing.
     */
    private val binding by ActivityBindingDelegates.viewBinding(this, BindingCallbacks.empty()) {
        ActivityTripDetailsBinding.bind(ActivityCompat.requireViewById(it, R.id.tripDetailsContentContainer))
    }

    /**
     * Root view of the event details shown last. It stays null until showTripEvent runs, and while
     * it is null, shareTripEvent falls back to a view intent.
     */
    private var currentView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // ActivityLifecycleHelper is notified before the superclass in onCreate, onPause, onResume
        // and onDestroy.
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

    override fun showTripEvent(tripEvent: TripEvent, travelerId: Int) {
        // Each branch inflates the matching details layout directly into contentContainer and
        // wraps its binding in a view class that fills it; any other event type throws
        // MessageException.
        val tripEventView = when (tripEvent.getType()) {
            TripEventType.FLIGHT -> {
                val detailsBinding = FlightDetailsBinding.inflate(
                    LayoutInflater.from(this),
                    binding.contentContainer,
                    true
                )
                FlightEventView(detailsBinding)
            }
            TripEventType.TRAIN -> {
                val detailsBinding = TrainDetailsBinding.inflate(
                    LayoutInflater.from(this),
                    binding.contentContainer,
                    true
                )
                // This is an exact class comparison: a plain TrainEvent gets TrainEventView, while
                // any other train-typed event, including a subclass of TrainEvent, gets
                // TrainItineraryView.
                if (TrainEvent::class.java == tripEvent.javaClass) {
                    TrainEventView(detailsBinding)
                } else {
                    TrainItineraryView(detailsBinding)
                }
            }
            TripEventType.HOTEL -> {
                val detailsBinding = HotelDetailsBinding.inflate(
                    LayoutInflater.from(this),
                    binding.contentContainer,
                    true
                )
                // Links from the hotel details are passed to presenter.openUrl.
                HotelEventView(detailsBinding) { presenter.openUrl(it) }
            }
            TripEventType.CAR -> {
                val detailsBinding = CarDetailsBinding.inflate(
                    LayoutInflater.from(this),
                    binding.contentContainer,
                    true
                )
                CarEventView(detailsBinding)
            }
            TripEventType.HIRED_CAR -> {
                val detailsBinding = HiredCarDetailsBinding.inflate(
                    LayoutInflater.from(this),
                    binding.contentContainer,
                    true
                )
                HiredCarEventView(detailsBinding)
            }
            TripEventType.GROUND -> {
                val detailsBinding = GroundDetailsBinding.inflate(
                    LayoutInflater.from(this),
                    binding.contentContainer,
                    true
                )
                GroundEventView(detailsBinding)
            }
            else -> throw MessageException(StringDecoder.decode("mMHU"))
        }
        tripEventView.bind(tripEvent, travelerId)
        // Kept for shareTripEvent, which passes it to createShareIntent.
        currentView = tripEventView.getView()
    }

    override fun showPaymentVoucherDialog(url: String) {
        // Continue forwards the voucher url to the presenter, while cancelling the dialog only
        // calls trackView; no negative button is set.
        AlertDialog.Builder(this, R.style.DravavoAlertDialog).apply {
            setTitle(getString(R.string.tripactions_action_payment_voucher))
            setMessage(getString(R.string.payment_voucher_redirect_dialog_message))
            setPositiveButton(R.string.general_action_continue) { _, _ ->
                presenter.onPaymentVoucherContinueClicked(url)
            }
            setOnCancelListener { presenter.trackView() }
            show()
        }
    }

    override fun shareTripEvent(message: String, tripEvent: TripEvent, travelerId: Int) {
        val view = currentView
        val intent = if (view != null) {
            TripEventIntentFactory.createShareIntent(
                this,
                tripEvent,
                travelerId,
                view
            )
        } else {
            TripEventIntentFactory.createViewIntent(this, tripEvent, travelerId)
        }
        // Either factory may return null, in which case nothing is started and only a log line is
        // written; otherwise the message is added as an extra before the launch.
        if (intent != null) {
            intent.putExtra(StringDecoder.decode("mMHv"), message)
            ActivityLauncher.start(this, intent)
        } else {
            Logger.log(StringDecoder.decode("mMHs"))
        }
    }

    override fun trackGroupAndDates() {
        presenter.trackGroupAndDates()
    }

    override fun showTitle(tripEvent: TripEvent) {
        // Flights and trains use fixed itinerary titles, and every other type asks the event for
        // its own title.
        val title = when (tripEvent.getType()) {
            TripEventType.FLIGHT -> getString(R.string.tripDetailsFlight_label_flightItinerary)
            TripEventType.TRAIN -> getString(R.string.tripDetailsTrain_label_trainItinerary)
            else -> tripEvent.getTitle(this)
        }
        setTitle(title)
    }

    override fun showItineraryNumber(itineraryNumber: String) {
        // Both this method and showTravelerName write the subtitle through setSubtitleText.
        setSubtitleText(getString(R.string.itineraryNumberTitle, itineraryNumber))
    }

    override fun showTravelerName(traveler: Traveler) {
        setSubtitleText(traveler.getCompoundName(this))
    }

    override fun getHeaderType(): ScreenHeader.ScreenHeaderType = ScreenHeader.ScreenHeaderType.DEFAULT

    @ProvidePresenter
    fun providePresenter(): TripEventDetailsPresenter {
        // If JsonConverter.getExtra yields null, MessageException is thrown here, before any
        // presenter exists.
        val tripEvent: TripEvent = JsonConverter.getExtra(
            intent,
            StringDecoder.decode("mMHq"),
            TripEvent::class.java
        ) ?: throw MessageException(StringDecoder.decode("mMHE"))
        // Missing extras default to traveler id -1 and share mode false, and the share text is
        // built once here with that id and handed to the presenter.
        val travelerId = intent.getIntExtra(StringDecoder.decode("mMHQ"), -1)
        val shareMode = intent.getBooleanExtra(StringDecoder.decode("mMHJ"), false)
        val shareText = tripEvent.getShareTextWithSignature(this, travelerId)
        return TripEventDetailsPresenter(tripEvent, shareMode, travelerId, shareText)
    }
}
