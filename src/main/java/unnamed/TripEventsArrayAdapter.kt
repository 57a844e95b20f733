/*
 * Adapts a list of trip events into card views, picking a view binding and view holder by each
 * event's type. The constructor injects TripsManager through the application component, which the
 * hotel-attach case needs. setEventsForTraveler stores the traveler id and keeps only that
 * traveler's events. getView then calls bindEventView, which inflates a new card, tags the root
 * with its holder and binds it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.travel.core.exceptions.ApiException
import app.travel.core.session.AssistMeSessionProvider
import app.travel.core.trips.model.response.event.EventType
import app.trip.model.HotelTripEvent
import app.travel.core.trips.model.response.event.TripEvent
import app.trip.car.CarRental
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.inXMO1.eurostar.TrainEvent
import app.trips.model.event.flight.FlightTripItem
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.inXMO1.hiredcar.HiredCarItem
import app.trip.hotel.HotelItem2
import com.dravavo.app.R
import com.dravavo.app.trips.model.response.event.fee.FeeEvent
import com.dravavo.app.trips.model.response.event.ground.GroundEvent
import crypto.strings.StringDecoder

class TripEventsArrayAdapter(
    context: Context,
) : ArrayAdapter<TripEvent>(context, R.layout.widget_tripcard_hotel, ArrayList()) {

    /**
     * This is filled by the injection in init. It is read only in the HOTEL_ATTACH branch, for the
     * hotel events used to compute suggestions.
     */
    @Inject
    lateinit var tripSummary: TripsManager

    @JvmField
    val context: Context = context

    /**
     * This must run before any view is built. Otherwise reading the lateinit tripSummary throws
     * UninitializedPropertyAccessException.
     */
    init {
        // Field injection through the application component.
        (AssistMeSessionProvider.from(context).component() as AppComponent.Injector).inject(this)
    }

    /**
     * A null event throws ApiException instead of producing an empty view.
     */
    fun bindEventView(tripEvent: TripEvent?, parent: ViewGroup): View =
        (tripEvent ?: throw ApiException(StringDecoder.decode("PVC1Dz")))
        .run {
            val context = this@TripEventsArrayAdapter.context
            val inflater = context.getSystemService(StringDecoder.decode("PVC1DD"))
                as LayoutInflater
            // Each non-throwing branch assigns viewBinding exactly once, so it is definitely set
            // when root is read below.
            val viewBinding: ViewBinding
            // Each branch casts the event to the class for its type. An event whose type and class
            // disagree throws ClassCastException.
            val holder = when (type) {
                EventType.TRAIN -> {
                    val binding = TrainCardBinding.inflate(inflater, parent, false)
                    viewBinding = binding
                    TrainEventViewHolder(binding, travelerId, this as TrainEvent)
                }
                EventType.FLIGHT -> {
                    viewBinding = FlightCardBinding.inflate(inflater, parent, false)
                    FlightCardViewHolder(viewBinding, travelerId, this as FlightTripItem)
                }
                EventType.HOTEL -> {
                    viewBinding = HotelCardBinding.inflate(inflater, parent, false)
                    HotelCardViewHolder(viewBinding, this as HotelItem2)
                }
                EventType.CAR -> {
                    val carBooking = this as CarRental
                    // Pickup events get the pickup card, which also takes the traveler id. Other
                    // car events get the plain car card without it.
                    if (carBooking.isPickupEvent) {
                        viewBinding = TripCardCarPickupBinding.inflate(inflater, parent, false)
                        CarPickupViewHolder(viewBinding, travelerId, carBooking)
                    } else {
                        viewBinding = CarCardBinding.inflate(inflater, parent, false)
                        CarViewHolder(viewBinding, carBooking)
                    }
                }
                EventType.HIRED_CAR -> {
                    val binding = HiredCarCardBinding.inflate(inflater, parent, false)
                    viewBinding = binding
                    HiredCarCardViewHolder(binding, travelerId, this as HiredCarItem)
                }
                EventType.GROUND -> {
                    val binding = GroundCardBinding.inflate(inflater, parent, false)
                    viewBinding = binding
                    GroundViewHolder(binding, travelerId, this as GroundEvent)
                }
                EventType.HOTEL_ATTACH -> {
                    val hotelEvent = this as HotelTripEvent
                    // For example, if suggestionsFor returns null or an empty list, the fallback
                    // card with a plain TripEventViewHolder is shown. Otherwise the personalized
                    // card gets the suggestions.
                    val hotelItems = tripSummary.hotelEvents
                    val suggestions = HotelAttachPersonalizedCardAdapter.suggestionsFor(
                        hotelItems,
                        hotelEvent,
                    )
                    if (suggestions.isNullOrEmpty()) {
                        val binding = HotelAttachFallbackBinding.inflate(inflater, parent, false)
                        viewBinding = binding
                        TripEventViewHolder(binding, hotelEvent)
                    } else {
                        viewBinding = HotelAttachCardBinding.inflate(inflater, parent, false)
                        HotelAttachPersonalizedCardAdapter(viewBinding, suggestions, hotelEvent)
                    }
                }
                EventType.FEE -> {
                    val binding = FeeCardBinding.inflate(inflater, parent, false)
                    viewBinding = binding
                    FeeViewHolder(binding, this as FeeEvent)
                }
                else -> {
                    throw ApiException(
                        StringDecoder.decode("PVC1DW") + type,
                    )
                }
            }
            // The holder is stored in the root's tag before bind is called, so the card's holder
            // can be reached from the view.
            viewBinding.root.also {
                it.tag = holder
                holder.bind()
            }
        }

    /**
     * This stays 0 until setEventsForTraveler runs. It is passed to the train, flight, car pickup,
     * hired car and ground holders.
     */
    var travelerId = 0

    fun setEventsForTraveler(events: List<TripEvent>?, travelerId: Int) {
        // The id is set before add, because ArrayAdapter notifies on change by default, and views
        // rebuilt then must see the new traveler. For example, events A (travelers 1 and 2) and B
        // (traveler 3) with id 2 keep only A. A null list leaves the adapter empty.
        this.travelerId = travelerId
        clear()
        events?.forEach { if (it.containsTraveler(travelerId)) add(it) }
    }

    /**
     * convertView is ignored, so every call inflates and binds a new card.
     */
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ) = bindEventView(getItem(position), parent)
}
