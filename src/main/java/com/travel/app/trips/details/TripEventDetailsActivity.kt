/*
 * Shows the details of one trip event and lets the user share it, using a Moxy presenter built
 * from the launching intent's extras. The companion builds view and share intents.
 * providePresenter reads the event, traveler id and share mode, prepares the share text, and
 * throws when no event is present. The presenter then calls back into this view: toolbar titles
 * and subtitles, a voucher dialog, and showEventDetails. showEventDetails inflates one
 * type-specific section and keeps its content view. shareTripEvent later attaches that view to the
 * share intent when it exists.
 */
package com.travel.app.trips.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.dravavo.app.R

import com.travel.app.activity.BaseActivity2
import com.travel.app.errors.MissingArgumentException
import com.travel.app.trips.core.data.model.Traveler
import app.travel.core.booking.model.api.trip.TripEvent
import app.travel.core.booking.model.api.trip.TripEventType
import com.travel.app.trips.core.data.model.rail.RailTripEvent
import com.travel.app.trips.core.data.share.TripEventShareIntents

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import runtime.hooks.lifecycle.ActivityEventDispatcher
import runtime.strings.StringDecoder

import unnamed.ActivityStarter
import unnamed.ActivityTripDetailsBinding
import unnamed.AnalyticsTracker
import unnamed.CarDetailsBinding
import unnamed.CarDetailsSection
import unnamed.FlightDetailsBinding
import unnamed.FlightDetailsSection
import unnamed.GroundDetailsBinding
import unnamed.GroundDetailsSection
import unnamed.HiredCarDetailsBinding
import unnamed.HiredCarDetailsSection
import unnamed.HotelDetailsBinding
import unnamed.HotelDetailsSection
import unnamed.I7
import unnamed.IntentExtras
import unnamed.RailDetailsSection
import unnamed.TrainDetailsBinding
import unnamed.TrainDetailsSection
import unnamed.TripEventDetailsSection
import unnamed.TripEventDetailsView
import unnamed.Vr5
import unnamed.kY5
import unnamed.p5

class TripEventDetailsActivity :
    BaseActivity2(), TripEventDetailsView {

    companion object {
        @JvmField
        val EXTRA_TRIP_EVENT = StringDecoder.decode("wURw")

        @JvmField
        val EXTRA_SHARE_MODE = StringDecoder.decode("wUR2")

        /**
         * This holds the single property descriptor, index 0, that the binding getter passes to
         * the delegate.
         */
        private val VIEW_BINDING_PROPERTIES = arrayOf(
                p5.a(TripEventDetailsActivity::class.java,
                StringDecoder.decode("wURo"),
                StringDecoder.decode("wURX"),
                0))

        @JvmStatic
        fun newShareIntent(context: Context, tripEvent: TripEvent, travelerId: Int) = buildIntent(context, tripEvent, travelerId, true)

        @JvmStatic
        fun newViewIntent(context: Context, tripEvent: TripEvent, travelerId: Int) = buildIntent(context, tripEvent, travelerId, false)

        /**
         * Both factories delegate here and differ only in the shareMode flag, so view and share
         * launches carry the same set of extras.
         */
        private fun buildIntent(context: Context, tripEvent: TripEvent, travelerId: Int, shareMode: Boolean): Intent {
            return Intent(context, TripEventDetailsActivity::class.java).apply {
                IntentExtras.writeExtra(this, StringDecoder.decode("wURk"), tripEvent)
                putExtra(StringDecoder.decode("wURb"), shareMode)
                putExtra(StringDecoder.decode("wURT"), travelerId)
            }
        }
}

    @ProvidePresenter
    fun providePresenter(): TripEventDetailsPresenter {
        // A missing or unreadable event makes presenter creation throw instead of opening an empty
        // screen.
        val tripEvent = IntentExtras.readExtra(intent,
                StringDecoder.decode("wURK"),
                TripEvent::class.java)
                ?: throw MissingArgumentException(StringDecoder.decode("wURf"))

        // The traveler id falls back to -1 when the extra is absent, and that -1 still reaches the
        // share text and the presenter.
        val travelerId = intent.getIntExtra(StringDecoder.decode("wURa"),
                -1)

        val shareMode = intent.getBooleanExtra(StringDecoder.decode("wURD"),
                false)

        // The share text is computed once, when the presenter is created, not at the moment of
        // sharing.
        val text = tripEvent.getShareTextWithSignature(this,
                travelerId)

        return TripEventDetailsPresenter(tripEvent,
                shareMode,
                travelerId,
                text)
    }

    @InjectPresenter
    lateinit var presenter: TripEventDetailsPresenter

    /**
     * ViewBindingInitializer finds tripDetailsContentContainer with requireViewById, which throws
     * if the view is missing. Reading binding before setContentView has run is therefore expected
     * to fail.
     */
    private val bindingDelegate = I7.i<TripEventDetailsActivity, ActivityTripDetailsBinding>(this, kY5.a(),
            ViewBindingInitializer(R.id.tripDetailsContentContainer))
    private val binding : ActivityTripDetailsBinding
        get() = bindingDelegate.a(this, VIEW_BINDING_PROPERTIES[0])

    /**
     * This holds the content view of the section shown last. It stays null until showEventDetails
     * runs, and while it is null sharing uses the intent builder that takes no view.
     */
    private var detailsView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle callback notifies ActivityEventDispatcher first and only then calls
        // super.
        ActivityEventDispatcher.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // The layout is set here, after super.onCreate, and the binding lookup depends on it.
        setContentView(R.layout.activity_trip_details)
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityEventDispatcher.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.onResume(this)
        super.onResume()
    }

    override fun getAnalyticsScreen(): AnalyticsTracker.Screen {
        return AnalyticsTracker.Screen.TRIP_DETAILS
    }

    override fun reloadTripEvent() {
        presenter.reload()
    }

    override fun showItineraryNumber(itineraryNumber: String) {
        setToolbarSubtitle(getString(R.string.itineraryNumberTitle, itineraryNumber))
    }

    override fun showTravelerName(traveler: Traveler) {
        setToolbarSubtitle(traveler.getCompoundName(this))
    }

    override fun updateTitle(tripEvent: TripEvent) {
        // Flights and trains get fixed itinerary labels. Every other type uses the event's own
        // title.
        val title = when (tripEvent.type) {
            TripEventType.FLIGHT -> getString(R.string.tripDetailsFlight_label_flightItinerary)
            TripEventType.TRAIN -> getString(R.string.tripDetailsTrain_label_trainItinerary)
            else -> tripEvent.getTitle(this)
        }
        setTitle(title)
    }

    /**
     * Only the continue button passes the URL on to the presenter. Cancelling the dialog calls
     * trackVoucherTap instead, and there is no negative button.
     */
    override fun showPaymentVoucherDialog(url: String) {
        AlertDialog.Builder(this, R.style.DravavoAlertDialog)
                .setTitle(getString(R.string.tripactions_action_payment_voucher))
                .setMessage(getString(R.string.payment_voucher_redirect_dialog_message))
                .setPositiveButton(R.string.general_action_continue) { dialog, which -> presenter.onPaymentVoucherContinueClicked(url) }
                .setOnCancelListener { dialog -> presenter.trackVoucherTap() }
                .show()
    }

    override fun showEventDetails(tripEvent: TripEvent, travelerId: Int) {
        // Each branch inflates with attachToRoot set to true, so the section is added to
        // contentContainer straight away. Any type other than the six listed throws
        // MissingArgumentException.
        val view: TripEventDetailsSection = when (tripEvent.type) {
            TripEventType.FLIGHT -> {
                val flightBinding = FlightDetailsBinding.inflate(LayoutInflater.from(this),
                        binding.contentContainer,
                        true)
                FlightDetailsSection(flightBinding)
            }
            TripEventType.TRAIN -> {
                val trainBinding = TrainDetailsBinding.inflate(LayoutInflater.from(this),
                        binding.contentContainer,
                        true)

                // This compares exact classes. Only an event whose runtime class is RailTripEvent
                // gets RailDetailsSection; subclasses and all other train events get
                // TrainDetailsSection.
                when (tripEvent::class.java) {
                    RailTripEvent::class.java -> RailDetailsSection(trainBinding)
                    else -> TrainDetailsSection(trainBinding)
                }
            }
            TripEventType.HOTEL -> {
                val hotelBinding = HotelDetailsBinding.inflate(LayoutInflater.from(this),
                        binding.contentContainer,
                        true)
                // The hotel section is the only one given a callback, and its URL opens go through
                // the presenter.
                HotelDetailsSection(hotelBinding, { presenter.openUrl(it) })
            }
            TripEventType.CAR -> {
                val carBinding = CarDetailsBinding.inflate(LayoutInflater.from(this),
                        binding.contentContainer, true)

                CarDetailsSection(carBinding)
            }
            TripEventType.HIRED_CAR -> {
                val hiredCarBinding = HiredCarDetailsBinding.inflate(LayoutInflater.from(this),
                        binding.contentContainer, true)

                HiredCarDetailsSection(hiredCarBinding)
            }
            TripEventType.GROUND -> {
                val serviceBotBinding = GroundDetailsBinding.inflate(LayoutInflater.from(this),
                        binding.contentContainer, true)

                GroundDetailsSection(serviceBotBinding)
            }
            else -> throw MissingArgumentException(StringDecoder.decode("wURp"))
        }

        // The section is bound only after its layout is already in the container.
        view.bind(tripEvent, travelerId)

        // This view is kept for shareTripEvent, which passes it to createWithView.
        detailsView = view.contentView()
    }

    override fun shareTripEvent(shareText: String, tripEvent: TripEvent, travelerId: Int) {
        val currentView = detailsView
        val intent = if (currentView != null) {
            TripEventShareIntents.createWithView(this, tripEvent, travelerId, currentView)
        } else {
            TripEventShareIntents.create(this, tripEvent, travelerId)
        }

        // A null intent means sharing cannot proceed. In that case nothing is started, and Vr5.a.x
        // is called with a fixed message.
        if (intent != null) {
            // The presenter's share text rides on the intent as an extra, whichever builder
            // produced it.
            intent.putExtra(StringDecoder.decode("wUR8"), shareText)

            ActivityStarter.start(this, intent)
        } else {
            Vr5.a.x(StringDecoder.decode("wURg"))
        }
    }
}
