/*
 * Shows the details of one trip event, driven by a Moxy presenter that is built from intent extras
 * and calls back through TripEventDetailsView. The companion's intent builders store the event,
 * traveler id and share flag, and providePresenter reads them back. showTripEventDetails picks a
 * view holder by event type, inflates its layout into the content container and keeps the holder's
 * share view. shareTripEvent later uses that view to build a share intent carrying the message.
 * Each lifecycle override reports to ActivityLifecycleTracker before calling super.
 */
package elrolia.cYYl96.wCJe34.kMej00.l739U2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import com.travel.app.common.MissingExtraException
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.Traveler
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.TripEvent
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.TripEventType
import com.travel.app.trips.domain.trip.event.train.TrainTripEvent
import app.trip.cancel.TripEventNavigator
import kotlin.jvm.JvmStatic
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.ActivityTripDetailsBinding
import unnamed.CarDetailsViewHolder
import unnamed.FlightDetailsViewHolder
import unnamed.GroundDetailsViewHolder
import unnamed.HiredCarDetailsViewHolder
import unnamed.HotelDetailsViewHolder
import unnamed.IntentLauncher
import unnamed.Log
import unnamed.ScreenTracking
import unnamed.TrainDetailsViewHolder
import unnamed.TrainTripEventViewHolder
import unnamed.TripDetailsCarBinding
import unnamed.TripDetailsFlightBinding
import unnamed.TripDetailsGroundBinding
import unnamed.TripDetailsHiredCarBinding
import unnamed.TripDetailsHotelBinding
import unnamed.TripDetailsTrainBinding
import unnamed.TripEventDetailsView
import unnamed.extractOrNull
import unnamed.put

class TripEventDetailsActivity : BaseActivity2(), TripEventDetailsView {

    @InjectPresenter
    lateinit var presenter: TripEventDetailsPresenter

    /**
     * The delegate binds to the view with id tripDetailsContentContainer, so binding can only be
     * used after setContentView in onCreate has inflated that layout.
     */
    private val binding: ActivityTripDetailsBinding by viewBinding(
        ActivityTripDetailsBinding::bind,
        R.id.tripDetailsContentContainer
    )

    /**
     * Holds the share view of the current event's view holder. It is null until
     * showTripEventDetails runs, and while it is null sharing falls back to an intent without a
     * view.
     */
    private var lineItemView: View? = null

    @ProvidePresenter
    fun providePresenter(): TripEventDetailsPresenter {
        // Without an event extra the screen cannot start, because MissingExtraException is thrown
        // here. An absent traveler id defaults to -1 and an absent share flag to false.
        val tripEvent = intent.extractOrNull(StringDecoder.decode("3Dt6"), TripEvent::class.java)
            ?: throw MissingExtraException(StringDecoder.decode("3DtD3"))

        val travelerId = intent.getIntExtra(StringDecoder.decode("3DtW"), -1)
        val shareMode = intent.getBooleanExtra(StringDecoder.decode("3DtDe"), false)
        // The share text is computed once, from the event and traveler id, when the presenter is
        // created.
        return TripEventDetailsPresenter(
            tripEvent,
            shareMode,
            travelerId,
            tripEvent.getShareTextWithSignature(this, travelerId)
        )
    }

    override fun getScreenType(): ScreenTracking.ScreenType = ScreenTracking.ScreenType.TRIP_DETAILS

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_details)
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun setTripTitle(tripEvent: TripEvent) {
        // Flight and train events use fixed itinerary labels, and every other type shows the
        // event's own title.
        setTitle(
            when (tripEvent.getType()) {
                TripEventType.FLIGHT -> getString(R.string.tripDetailsFlight_label_flightItinerary)
                TripEventType.TRAIN -> getString(R.string.tripDetailsTrain_label_trainItinerary)
                else -> tripEvent.getTitle(this)
            }
        )
    }

    override fun showTraveler(traveler: Traveler) {
        setToolbarSubtitle(traveler.getCompoundName(this))
    }

    override fun showItineraryNumber(itineraryNumber: String) {
        setToolbarSubtitle(getString(R.string.itineraryNumberTitle, itineraryNumber))
    }

    override fun showPaymentVoucher(url: String) {
        // Continue passes the URL to the presenter. Cancelling by back press or an outside tap
        // only records a tracking event, and the dialog has no negative button.
        AlertDialog.Builder(this, R.style.DravavoAlertDialog).run {
            setTitle(getString(R.string.tripactions_action_payment_voucher))
            setMessage(getString(R.string.payment_voucher_redirect_dialog_message))
            setPositiveButton(R.string.general_action_continue) { _, _ ->
                presenter.onPaymentVoucherContinue(url)
            }
            setOnCancelListener { presenter.trackItemAction() }
            show()
        }
    }

    override fun showTripEventDetails(tripEvent: TripEvent, travelerId: Int) {
        // Each branch inflates its layout with attachToRoot set to true, so the layout goes into
        // contentContainer at once and the holder wraps the returned binding. After bind, only the
        // holder's share view is kept. Any type not listed throws MissingExtraException.
        lineItemView = when (tripEvent.getType()) {
            TripEventType.FLIGHT -> FlightDetailsViewHolder(
                loadViewForEvent(TripDetailsFlightBinding::inflate)
            )
            TripEventType.TRAIN ->
                when (tripEvent.javaClass) {
                    // This compares the exact runtime class, so only objects whose class is
                    // exactly TrainTripEvent get TrainTripEventViewHolder. Subclasses and other
                    // train events fall through to TrainDetailsViewHolder, which uses the same
                    // layout.
                    TrainTripEvent::class.java -> TrainTripEventViewHolder(loadViewForEvent(TripDetailsTrainBinding::inflate))
                    else -> TrainDetailsViewHolder(loadViewForEvent(TripDetailsTrainBinding::inflate))
                }
            // Links tapped in the hotel details are sent back to the presenter.
            TripEventType.HOTEL -> HotelDetailsViewHolder(loadViewForEvent(TripDetailsHotelBinding::inflate)) { url ->
                presenter.openUrl(url)
            }
            TripEventType.CAR -> CarDetailsViewHolder(loadViewForEvent(TripDetailsCarBinding::inflate))
            TripEventType.HIRED_CAR -> HiredCarDetailsViewHolder(loadViewForEvent(TripDetailsHiredCarBinding::inflate))
            TripEventType.GROUND -> GroundDetailsViewHolder(loadViewForEvent(TripDetailsGroundBinding::inflate))
            else -> throw MissingExtraException(StringDecoder.decode("3DtDz"))
        }.apply {
            bind(tripEvent, travelerId)
        }.getShareView()
    }

    override fun shareTripEvent(message: String, tripEvent: TripEvent, travelerId: Int) {
        // Copying the property to a local lets the null check smart-cast it.
        val view = lineItemView
        val shareIntent = if (view != null) {
            TripEventNavigator.createShareIntentWithView(this@TripEventDetailsActivity, tripEvent, travelerId, view)
        } else {
            TripEventNavigator.createShareIntent(this@TripEventDetailsActivity, tripEvent, travelerId)
        }

        // If TripEventNavigator returns no intent, nothing is launched and only a log entry is
        // written. Otherwise the message is added as an extra before launching.
        shareIntent?.apply {
            putExtra(StringDecoder.decode("3Dtu"), message)
            IntentLauncher.start(this@TripEventDetailsActivity, this)
        } ?: Log.log(StringDecoder.decode("3Dti"))
    }

    // Inflates a details layout straight into the content container
    private inline fun <reified T> loadViewForEvent(
        inflater: (LayoutInflater, ViewGroup, Boolean) -> T
    ): T = inflater(LayoutInflater.from(this), binding.contentContainer, true)

    override fun onTripSummary() {
        presenter.trackTripSummary()
    }

    companion object {
        /**
         * JvmField exposes these keys to Java as plain static fields. Their values are decoded
         * when the companion is first initialised.
         */
        @JvmField
        val ARG_KEY: String = StringDecoder.decode("3Dtr")

        @JvmField
        val ARG_KEY_SECONDARY: String = StringDecoder.decode("3DtB")

        @JvmStatic
        fun createViewIntent(context: Context, tripEvent: TripEvent, travelerId: Int): Intent {
            return buildIntent(context, tripEvent, travelerId, false)
        }

        @JvmStatic
        fun createShareIntent(context: Context, tripEvent: TripEvent, travelerId: Int): Intent {
            return buildIntent(context, tripEvent, travelerId, true)
        }

        private fun buildIntent(
            context: Context,
            tripEvent: TripEvent,
            travelerId: Int,
            shareMode: Boolean
        ): Intent {
            // The two public builders differ only in the share flag. The event is stored with the
            // put helper, and the other two values with putExtra.
            return Intent(context, TripEventDetailsActivity::class.java).apply {
                put(StringDecoder.decode("3Dtd"), tripEvent)
                putExtra(StringDecoder.decode("3Dt8"), shareMode)
                putExtra(StringDecoder.decode("3DtN"), travelerId)
            }
        }
    }
}
