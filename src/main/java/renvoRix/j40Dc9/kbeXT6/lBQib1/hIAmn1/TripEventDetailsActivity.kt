/*
 * Shows the details of a single trip event through a Moxy presenter, which providePresenter builds
 * from the launching intent's extras. The presenter calls back through the TripEventDetailsView
 * methods. showTripEvent inflates a view for the event type, and the shared-element view it
 * records is what shareTripEvent later uses to choose a transition intent. The companion builds
 * launch intents carrying the event, the traveler id and a boolean flag. Each lifecycle override
 * calls ActivityTracker before super.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.hIAmn1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import com.travel.app.exception.MissingExtraException
import app.trips.model.Traveler
import app.trips.model.TripEvent
import app.trips.model.TripEventType
import commerce.payload.transit.TrainTripEvent
import com.travel.app.trips.common.domain.navigation.TripEventIntentFactory
import guard.hooks.ActivityTracker
import guard.strings.StringDecoder
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.ActivityLauncher
import unnamed.CarItemBinding
import unnamed.CarItemView
import unnamed.CutoverCallbacks
import unnamed.FlightItemBinding
import unnamed.FlightItemView
import unnamed.GenericTrainItemView
import unnamed.GroundItemBinding
import unnamed.GroundItemView
import unnamed.HiredCarItemBinding
import unnamed.HiredCarItemView
import unnamed.HotelItemBinding
import unnamed.HotelItemView
import unnamed.IntentExtras
import unnamed.Logger
import unnamed.TrainItemBinding
import unnamed.TrainItemView
import unnamed.TripDetailsBinding
import unnamed.TripEventDetailsView
import unnamed.TripEventItem

class TripEventDetailsActivity : BaseActivity2(), TripEventDetailsView {

    @InjectPresenter
    lateinit var presenter: TripEventDetailsPresenter

    /**
     * Set only by showTripEvent; while it is null, sharing falls back to an intent without a
     * transition.
     */
    private var currentItemView: View? = null

    /**
     * The delegate binds to the content container, so it can only be read after setContentView in
     * onCreate.
     */
    private val binding: TripDetailsBinding by viewBinding(TripDetailsBinding::bind, R.id.tripDetailsContentContainer)

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.onBeforeSuperOnCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_details)
    }

    override fun showTripEvent(tripEvent: TripEvent, travelerId: Int) {
        // Every branch inflates its binding with attachToRoot true, so the chosen item's views are
        // added directly to itemContainer.
        val tripEventItem: TripEventItem = when (tripEvent.type) {
            TripEventType.FLIGHT ->
                FlightItemView(FlightItemBinding.inflate(LayoutInflater.from(this), binding.itemContainer, true))
            // Exact class match: subclasses of TrainTripEvent use the generic view
            TripEventType.TRAIN -> if (tripEvent::class.java == TrainTripEvent::class.java) {
                // Only an event whose runtime class is exactly TrainTripEvent gets the specific
                // train view.
                TrainItemView(TrainItemBinding.inflate(LayoutInflater.from(this), binding.itemContainer, true))
            } else {
                GenericTrainItemView(TrainItemBinding.inflate(LayoutInflater.from(this), binding.itemContainer, true))
            }
            TripEventType.HOTEL ->
                HotelItemView(
                    HotelItemBinding.inflate(LayoutInflater.from(this), binding.itemContainer, true),
                    { url -> presenter.openPaymentUrl(url) }
                )
            TripEventType.CAR ->
                CarItemView(CarItemBinding.inflate(LayoutInflater.from(this), binding.itemContainer, true))
            TripEventType.HIRED_CAR ->
                HiredCarItemView(HiredCarItemBinding.inflate(LayoutInflater.from(this), binding.itemContainer, true))
            TripEventType.GROUND ->
                GroundItemView(GroundItemBinding.inflate(LayoutInflater.from(this), binding.itemContainer, true))
            else -> {
                // Any type without a branch aborts with an exception instead of showing an empty
                // screen.
                throw MissingExtraException(StringDecoder.decode("WWNxt"))
            }
        }
        // Binding comes first so that the shared-element view is read from a populated item.
        tripEventItem.bind(tripEvent, travelerId)
        currentItemView = tripEventItem.getSharedElementView()
    }

    override fun shareTripEvent(message: String, tripEvent: TripEvent, travelerId: Int) {
        val view = currentItemView
        // A non-null recorded view produces an animated transition intent; otherwise a plain
        // intent is created.
        val intent = if (view != null) {
            TripEventIntentFactory.createIntentWithTransition(this, tripEvent, travelerId, view)
        } else {
            TripEventIntentFactory.createIntent(this, tripEvent, travelerId)
        }
        // A null intent launches nothing and is only logged.
        if (intent != null) {
            intent.putExtra(StringDecoder.decode("WWNd"), message)
            ActivityLauncher.launch(this, intent)
            return
        }
        Logger.log(StringDecoder.decode("WWNV"))
    }

    override fun getNavigationType(): CutoverCallbacks.ScreenId {
        return CutoverCallbacks.ScreenId.TRIP_DETAILS
    }

    public override fun onDestroy() {
        ActivityTracker.onBeforeSuperOnDestroy(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityTracker.onBeforeSuperOnPause(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityTracker.onBeforeSuperOnResume(this)
        super.onResume()
    }

    override fun refreshContent() {
        // Refreshing does no work here; it asks the presenter to resend the details.
        presenter.sendTripDetails()
    }

    override fun showItineraryNumber(itineraryNumber: String) {
        showSubtitle(getString(R.string.itineraryNumberTitle, itineraryNumber))
    }

    override fun showTravelerName(traveler: Traveler) {
        showSubtitle(traveler.getCompoundName(this))
    }

    override fun updateTitle(tripEvent: TripEvent) {
        // Flights and trains use fixed itinerary labels, and every other type supplies its own
        // title.
        setTitle(
            when (tripEvent.type) {
                TripEventType.FLIGHT -> getString(R.string.tripDetailsFlight_label_flightItinerary)
                TripEventType.TRAIN -> getString(R.string.tripDetailsTrain_label_trainItinerary)
                else -> tripEvent.getTitle(this)
            }
        )
    }

    @ProvidePresenter
    fun providePresenter(): TripEventDetailsPresenter {
        // Without the parcelable trip event no presenter can be created, so the screen fails with
        // MissingExtraException.
        val tripEvent = IntentExtras.getParcelable(
            intent,
            StringDecoder.decode("WWNC"),
            TripEvent::class.java
        ) ?: throw MissingExtraException(StringDecoder.decode("WWNxi"))
        // An absent traveler id becomes -1, and that same value goes to both the presenter and the
        // share text.
        val intExtra = intent.getIntExtra(StringDecoder.decode("WWN1"), -1)
        return TripEventDetailsPresenter(
            tripEvent,
            intent.getBooleanExtra(StringDecoder.decode("WWNU"), false),
            intExtra,
            tripEvent.getShareTextWithSignature(this, intExtra)
        )
    }

    override fun showPaymentVoucherDialog(url: String) {
        // Continue hands the URL back to the presenter, and cancelling records a details view
        // instead. There is no negative button.
        AlertDialog.Builder(this, R.style.DravavoAlertDialog)
            .setTitle(getString(R.string.tripactions_action_payment_voucher))
            .setMessage(getString(R.string.payment_voucher_redirect_dialog_message))
            .setPositiveButton(R.string.general_action_continue, { _, _ ->
                presenter.onPaymentVoucherContinueClicked(url)
            })
            .setOnCancelListener {
                presenter.trackDetailsView()
            }
            .show()
    }

    companion object {
        /**
         * Public key constants are decoded once, when the companion is initialised.
         */
        @JvmField
        val TRAVELER_ID_EXTRA: String = StringDecoder.decode("WWNE")

        @JvmField
        val TRIP_EVENT_EXTRA: String = StringDecoder.decode("WWND")

        @JvmStatic
        fun createIntent(context: Context, tripEvent: TripEvent, travelerId: Int): Intent {
            // The only difference from createShareIntent is the flag: true here, false there.
            return buildIntent(context, tripEvent, travelerId, true)
        }

        @JvmStatic
        fun createShareIntent(context: Context, tripEvent: TripEvent, travelerId: Int): Intent {
            return buildIntent(context, tripEvent, travelerId, false)
        }

        private fun buildIntent(
            context: Context,
            tripEvent: TripEvent,
            travelerId: Int,
            sharedItinerary: Boolean
        ): Intent {
            // Packs the event, the flag and the traveler id as extras under keys decoded on each
            // call.
            val intent = Intent(context, TripEventDetailsActivity::class.java)
            IntentExtras.putParcelable(intent, StringDecoder.decode("WWNx"), tripEvent)
            intent.putExtra(StringDecoder.decode("WWNW"), sharedItinerary)
            intent.putExtra(StringDecoder.decode("WWNo"), travelerId)
            return intent
        }
    }
}
