/*
 * Displays the details of one trip event by building its presenter from intent extras, then
 * letting the presenter call back into the view methods here. The title comes from the event type
 * or the event itself, and the header text comes from a traveler or an itinerary number. The event
 * body is a type-specific line item inflated into the content container. That item's view is kept
 * so a later share can attach it to the share intent. The companion builds the launch intents,
 * which differ only in the share flag.
 */
package pelroLin.j2pY49.qOUUj5.rex169.g0sIt6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dravavo.app.R
import pelroLin.j2pY49.qOUUj5.u02dL7.BaseActivity2
import com.travel.app.errors.MissingDataException
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220.Traveler
import com.travel.app.trips.data.model.events.TripEvent
import com.travel.app.trips.data.model.events.TripEventType
import app.trips.model.travelcard.TrainTripEvent
import app.trips.cancel.TripEventIntents
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.ActivityNavigator
import unnamed.AnalyticsScreen
import unnamed.CarLineItem
import unnamed.CarLineItemBinding
import unnamed.FlightLineItem
import unnamed.FlightLineItemBinding
import unnamed.GroundLineItem
import unnamed.GroundLineItemBinding
import unnamed.HiredCarLineItem
import unnamed.HiredCarLineItemBinding
import unnamed.HotelLineItem
import unnamed.HotelLineItemBinding
import unnamed.IntentExtras
import unnamed.Logger
import unnamed.TrainEventLineItem
import unnamed.TrainLineItem
import unnamed.TrainLineItemBinding
import unnamed.TripDetailsContentBinding
import unnamed.TripEventDetailsView
import unnamed.TripEventLineItem
import unnamed.ViewBindingDelegates
import unnamed.ViewBindingUtils

class TripEventDetailsActivity : BaseActivity2(), TripEventDetailsView {

    /**
     * Assigned by the presenter library, which gets the instance from providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: TripEventDetailsPresenter

    override fun getScreenName(): AnalyticsScreen.ScreenName {
        return AnalyticsScreen.ScreenName.TRIP_EVENT_DETAILS
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Every lifecycle override here reports to the helper before calling super.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_details)
    }

    @ProvidePresenter
    fun providePresenter(): TripEventDetailsPresenter {
        // Without a trip event extra the presenter cannot be built, so creation fails with
        // MissingDataException.
        val tripEvent = IntentExtras.getTypedExtra(intent, StringDecoder.decode("1hJU"), TripEvent::class.java)
            ?: throw MissingDataException(StringDecoder.decode("1hJS"))
        // When the extras are absent, travelerId defaults to -1 and shareMode to false.
        val travelerId = intent.getIntExtra(StringDecoder.decode("1hJK"), -1)
        val shareMode = intent.getBooleanExtra(StringDecoder.decode("1hJg"), false)
        // The share text is computed once, up front, and handed to the presenter along with the
        // event.
        val shareText = tripEvent.getShareTextWithSignature(this, travelerId)
        return TripEventDetailsPresenter(tripEvent, shareMode, travelerId, shareText)
    }

    override fun setupTitle(tripEvent: TripEvent) {
        // Flights and trains use fixed itinerary labels; every other type takes its title from the
        // event.
        val title: String = when (tripEvent.type) {
            TripEventType.FLIGHT -> getString(R.string.tripDetailsFlight_label_flightItinerary)
            TripEventType.TRAIN -> getString(R.string.tripDetailsTrain_label_trainItinerary)
            else -> tripEvent.getTitle(this)
        }
        setTitle(title)
    }

    override fun showTraveler(traveler: Traveler) {
        // showTraveler and showItineraryNumber both write the same title text, so whichever the
        // presenter calls last is what is shown.
        setTitleText(traveler.getCompoundName(this))
    }

    override fun showItineraryNumber(itineraryNumber: String) {
        setTitleText(getString(R.string.itineraryNumberTitle, itineraryNumber))
    }

    override fun showPaymentVoucher(url: String) {
        val builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
        builder.setTitle(getString(R.string.tripactions_action_payment_voucher))
        builder.setMessage(getString(R.string.payment_voucher_redirect_dialog_message))
        // Continue hands the URL to the presenter. Cancelling with back or an outside tap records
        // a view instead; the positive button's dismissal does not fire the cancel listener.
        builder.setPositiveButton(R.string.general_action_continue) { _, _ ->
            presenter.onPaymentVoucherContinueClicked(url)
        }
        builder.setOnCancelListener {
            presenter.trackViewed()
        }
        builder.show()
    }

    override fun showTripEvent(tripEvent: TripEvent, travelerId: Int) {
        // Each branch inflates its layout directly into the container, attached. An event type
        // with no branch throws instead of leaving the screen empty.
        val lineItem: TripEventLineItem = when (tripEvent.type) {
            TripEventType.FLIGHT -> {
                val flightBinding = FlightLineItemBinding.inflate(
                    LayoutInflater.from(this),
                    binding.container, true
                )
                FlightLineItem(flightBinding)
            }
            TripEventType.TRAIN -> {
                val trainBinding = TrainLineItemBinding.inflate(LayoutInflater.from(this),
                    binding.container, true)
                // Only an event whose class is exactly TrainTripEvent gets TrainEventLineItem; a
                // subclass of it falls through to TrainLineItem.
                if (TrainTripEvent::class.java == tripEvent.javaClass) {
                    TrainEventLineItem(trainBinding)
                } else {
                    TrainLineItem(trainBinding)
                }
            }
            TripEventType.HOTEL -> {
                val hotelBinding = HotelLineItemBinding.inflate(LayoutInflater.from(this),
                        binding.container, true)
                // A payment voucher click goes to the presenter, which may answer with
                // showPaymentVoucher.
                HotelLineItem(hotelBinding) { url: String -> presenter.onPaymentVoucherClicked(url) }
            }
            TripEventType.CAR -> {
                val carBinding = CarLineItemBinding.inflate(LayoutInflater.from(this),
                    binding.container, true)
                CarLineItem(carBinding)
            }
            TripEventType.HIRED_CAR -> {
                val hiredCarBinding = HiredCarLineItemBinding.inflate(LayoutInflater.from(this),
                        binding.container, true)
                HiredCarLineItem(hiredCarBinding)
            }
            TripEventType.GROUND -> {
                val groundBinding = GroundLineItemBinding.inflate(LayoutInflater.from(this),
                        binding.container, true)
                GroundLineItem(groundBinding)
            }
            else -> throw MissingDataException(StringDecoder.decode("1hJ5"))
        }
        lineItem.bind(tripEvent, travelerId)
        // The view is kept so showShareMessage can attach it to the share intent.
        lineItemView = lineItem.getView()
    }

    override fun onShareClicked() {
        presenter.shareTripEvent()
    }

    /**
     * Stays null until showTripEvent runs; sharing before then uses the intent without a view.
     */
    private var lineItemView: View? = null

    override fun showShareMessage(message: String, tripEvent: TripEvent, travelerId: Int) {
        val view = lineItemView
        val intent = if (view != null) {
            TripEventIntents.createShareIntentWithView(this, tripEvent, travelerId, view)
        } else {
            TripEventIntents.createShareIntent(this, tripEvent, travelerId)
        }
        // Either factory can return null; in that case nothing is launched and only a warning is
        // logged.
        if (intent != null) {
            intent.putExtra(StringDecoder.decode("1hJ4"), message)
            ActivityNavigator.start(this, intent)
        } else {
            Logger.warn(StringDecoder.decode("1hJD"))
        }
    }

    /**
     * The binding is made from the view with id tripDetailsContentContainer, so it depends on
     * setContentView having run in onCreate before first use in showTripEvent.
     */
    private val binding: TripDetailsContentBinding by ViewBindingDelegates.activityViewBinding(
        this,
        ViewBindingUtils.emptyCallback(),
        ViewBindingInitializer(R.id.tripDetailsContentContainer)
    )

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    companion object {
        @JvmField
        val SCREEN_TAG = StringDecoder.decode("1hJ0")
        @JvmField
        val ARGS_KEY = StringDecoder.decode("1hJX")

        /**
         * The boolean stored here is what providePresenter reads back as shareMode.
         */
        private fun buildIntent(context: Context, tripEvent: TripEvent, travelerId: Int, shareMode: Boolean): Intent {
            val intent = Intent(context, TripEventDetailsActivity::class.java)

            IntentExtras.putTypedExtra(intent, StringDecoder.decode("1hJH"), tripEvent)

            intent.putExtra(StringDecoder.decode("1hJO"), shareMode)

            intent.putExtra(StringDecoder.decode("1hJv"), travelerId)
            return intent
        }

        @JvmStatic
        fun createShareIntent(context: Context, tripEvent: TripEvent, travelerId: Int): Intent {
            // Opens the screen in share mode.
            return buildIntent(context, tripEvent, travelerId, true)
        }

        @JvmStatic
        fun createDetailsIntent(context: Context, tripEvent: TripEvent, travelerId: Int): Intent {
            // Opens the screen for plain viewing.
            return buildIntent(context, tripEvent, travelerId, false)
        }
    }
}
