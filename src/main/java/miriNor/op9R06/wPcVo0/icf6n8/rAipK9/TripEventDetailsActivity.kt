/*
 * Hosts the details screen for one trip event. The presenter is built from intent extras and then
 * drives this view through the TripEventDetailsView callbacks to set titles, render the event and
 * share it. Rendering picks a layout and renderer by event type and remembers the rendered view,
 * which sharing later uses to build the share intent. The companion helpers build launch intents
 * that differ only in the share flag.
 */
package miriNor.op9R06.wPcVo0.icf6n8.rAipK9

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity2
import com.travel.app.errors.MissingExtraException
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.Traveler
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEvent
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEventType
import app.travel.luggage.rail.TrainTripEvent2
import booking.response.cancel.TripEventIntents
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.ActivityTripDetailsBinding
import unnamed.CarEventBinding
import unnamed.CarEventRenderer
import unnamed.FlightEventBinding
import unnamed.FlightEventRenderer
import unnamed.GroundEventBinding
import unnamed.GroundEventRenderer
import unnamed.HiredCarEventBinding
import unnamed.HiredCarEventRenderer
import unnamed.HotelEventBinding
import unnamed.HotelEventRenderer
import unnamed.ScreenId2
import unnamed.TG5
import unnamed.TrainEventBinding
import unnamed.TrainEventRenderer
import unnamed.TrainTripEventRenderer
import unnamed.TripEventDetailsView
import unnamed.getTypedExtra
import unnamed.putTypedExtra
import unnamed.start

/**
 * Activity that is displayed for a single trip event (e.g. flights, hotels cars)
 */
class TripEventDetailsActivity : BaseActivity2(),
    TripEventDetailsView {
    /**
     * The binding is bound to the tripDetailsContentContainer view, so it can only be used after
     * setContentView in onCreate has run.
     */
    private val binding by viewBinding(ActivityTripDetailsBinding::bind, R.id.tripDetailsContentContainer)
    /**
     * Stays null until renderTripEvent finishes, and shareTripEvent falls back to a share intent
     * without a view while it is null.
     */
    private var eventView : View? = null

    @InjectPresenter
    lateinit var presenter : TripEventDetailsPresenter

    override fun getAnalyticsScreen(): ScreenId2.Group {
        return ScreenId2.Group.TRIP_DETAILS
    }

    @ProvidePresenter
    fun createPresenter(): TripEventDetailsPresenter {
        // Moxy calls this to create the presenter. A null result from getTypedExtra throws
        // MissingExtraException, while an absent traveler id becomes -1 and an absent share flag
        // becomes false.
        val tripEvent = intent.getTypedExtra(StringDecoder.decode("rD3i"), TripEvent::class.java)
            ?: throw MissingExtraException(StringDecoder.decode("rD3s"))

        val travelerId = intent.getIntExtra(StringDecoder.decode("rD3N"), -1)
        val shareMode = intent.getBooleanExtra(StringDecoder.decode("rD3o"), false)
        // The share text is computed once here, with the same traveler id, and handed to the
        // presenter.
        val sharingText = tripEvent.getShareTextWithSignature(this, travelerId)

        return TripEventDetailsPresenter(tripEvent, shareMode, travelerId, sharingText)
    }

    override fun setTravelerTitle(traveler: Traveler) = setToolbarSubtitle(traveler.getCompoundName(this))
    override fun setItineraryNumberTitle(itineraryNumber: String) = setToolbarSubtitle(getString(
        R.string.itineraryNumberTitle, itineraryNumber))

    override fun onCreate(savedInstanceState: Bundle?) {
        // In each of these callbacks the lifecycle helper is called before the superclass, and
        // here the layout is set after super.onCreate.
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

    override fun renderTripEvent(tripEvent : TripEvent, travelerId: Int) {
        // Each branch inflates its layout attached to eventContainer, so every call appends
        // another child there, and nothing here removes earlier ones. Types without a branch throw
        // MissingExtraException.
        val renderer = when (tripEvent.type) {
            TripEventType.FLIGHT -> {
                val eventBinding = FlightEventBinding.inflate(LayoutInflater.from(this), binding.eventContainer, true)
                FlightEventRenderer(eventBinding)
            }
            TripEventType.HOTEL -> {
                val eventBinding = HotelEventBinding.inflate(LayoutInflater.from(this), binding.eventContainer, true)
                // Links from the hotel renderer are routed back through the presenter rather than
                // opened here.
                HotelEventRenderer(eventBinding) { presenter.openUrl(it) }
            }
            TripEventType.CAR -> {
                val eventBinding = CarEventBinding.inflate(LayoutInflater.from(this), binding.eventContainer, true)
                CarEventRenderer(eventBinding)
            }
            TripEventType.TRAIN -> {
                val eventBinding = TrainEventBinding.inflate(LayoutInflater.from(this), binding.eventContainer, true)
                // This is an exact class match, not an is-check, so a subclass of TrainTripEvent2
                // gets TrainEventRenderer, as does any other TRAIN event.
                if (tripEvent::class.java == TrainTripEvent2::class.java) {
                    TrainTripEventRenderer(eventBinding)
                }
                else {
                    TrainEventRenderer(eventBinding)
                }
            }
            TripEventType.HIRED_CAR -> {
                val eventBinding = HiredCarEventBinding.inflate(LayoutInflater.from(this), binding.eventContainer, true)
                HiredCarEventRenderer(eventBinding)
            }
            TripEventType.GROUND -> {
                val eventBinding = GroundEventBinding.inflate(LayoutInflater.from(this), binding.eventContainer, true)
                GroundEventRenderer(eventBinding)
            }
            else -> throw MissingExtraException(StringDecoder.decode("rD3T"))
        }

        // The view is stored only after bind returns, so a throwing bind leaves eventView
        // unchanged.
        renderer.bind(tripEvent, travelerId)
        this.eventView = renderer.view
    }

    override fun updateTitle(tripEvent: TripEvent) {
        // Flights and trains use fixed labels, and every other type asks the event for its own
        // title.
        title = when (tripEvent.type) {
            TripEventType.FLIGHT -> getString(R.string.tripDetailsFlight_label_flightItinerary)
            TripEventType.TRAIN -> getString(R.string.tripDetailsTrain_label_trainItinerary)
            else -> tripEvent.getTitle(this)
        }
    }

    override fun shareTripEvent(message : String, tripEvent : TripEvent, travelerId : Int) {
        val view = eventView
        // Reading the field into a local lets the smart cast to non-null hold.
        val shareIntent = if (view != null) {
            TripEventIntents.createShareIntent(this, tripEvent, travelerId, view)
        } else {
            TripEventIntents.createShareIntent(this, tripEvent, travelerId)
        }

        // A null share intent starts nothing, and only the decoded text is passed to TG5.a.x.
        if (shareIntent != null) {
            shareIntent.putExtra(StringDecoder.decode("rD3n"), message)
            start(this, shareIntent)
        } else {
            TG5.a.x(StringDecoder.decode("rD32"))
        }
    }

    override fun refreshPresenter() {
        // This only re-tracks the screen through the presenter and does not render the event
        // again.
        presenter.trackTripDetails()
    }

    override fun showPaymentVoucherDialog(url: String) {
        // Continue hands the url to the presenter. Dismissing by back or an outside tap reaches
        // the cancel listener, while a positive click does not trigger it.
        val builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
        builder.setTitle(getString(R.string.tripactions_action_payment_voucher))
        builder.setMessage(getString(R.string.payment_voucher_redirect_dialog_message))
        builder.setPositiveButton(R.string.general_action_continue) { dialog, _ ->
            presenter.onPaymentVoucherContinueClicked(url)
        }
        builder.setOnCancelListener { dialog ->
            presenter.onPaymentVoucherCancellationClicked()
        }
        builder.show()
    }

    companion object {
        /**
         * The key strings are decoded once, when the companion is first loaded.
         */
        @JvmField
        val PRIMARY_EXTRA_KEY: String = StringDecoder.decode("rD3A")
        @JvmField
        val SECONDARY_EXTRA_KEY: String = StringDecoder.decode("rD3a")

        fun createIntent(context: Context, tripEvent: TripEvent, travelerId: Int, shareMode: Boolean) : Intent {
            // The share flag is stored as a boolean extra and the traveler id as an int extra,
            // next to the typed event.
            val detailsIntent = Intent(context, TripEventDetailsActivity::class.java)
            detailsIntent.putTypedExtra(StringDecoder.decode("rD30"), tripEvent)
            detailsIntent.putExtra(StringDecoder.decode("rD3L"), shareMode)
            detailsIntent.putExtra(StringDecoder.decode("rD3Z"), travelerId)
            return detailsIntent
        }

        @JvmStatic
        fun createIntent(context: Context, tripEvent: TripEvent, travelerId: Int): Intent {
            return createIntent(context, tripEvent, travelerId, false)
        }

        @JvmStatic
        fun createShareIntent(context: Context, tripEvent: TripEvent, travelerId: Int): Intent {
            return createIntent(context, tripEvent, travelerId, true)
        }
    }
}
