/*
 * Binds a flight trip item to a trip card. bind gets resources and then fills the title, operating
 * airline, cities and codes, map buttons, times, gate, terminal and seat, before handing the item
 * to bindEvent. The init block copies the binding's views into the inherited card fields so shared
 * card code can reach them. updateStatus rewrites the date line and prefixes it with a colored
 * delayed or canceled message. Map clicks go through companion functions, which log an analytics
 * event before opening the map.
 */
package unnamed

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.dravavo.app.R

import crypto.strings.StringDecoder
import app.trip.model.Location2
import app.trip.model.FlightSegment
import app.trip.model.TripItem
import app.trips.model.event.flight.FlightTripItem
import travel.mobile.common.session.AssistMeSessionProvider
import travel.mobile.common.network.ApiException

import org.joda.time.DateTime

internal class FlightCardViewHolder(internal val binding: FlightCardBinding,
                                    internal val travelerId: Int,
                                    internal val tripEvent: FlightTripItem) : TripCardViewHolder(binding.cardRoot, 0) {

    /**
     * Click lambdas call these functions, which only forward to the holder's private map openers.
     */
    companion object {
        fun onDepartureClicked(holder: FlightCardViewHolder, location: Location2, view: View) {
            holder.openDepartureMap(location, view)
        }

        fun onArrivalClicked(holder: FlightCardViewHolder, location: Location2, view: View) {
            holder.openArrivalMap(location, view)
        }
    }

    /**
     * Runs after the base constructor. updateStatus depends on dateView, which is set here.
     */
    init {
        cardLayout = binding.cardLayout
        headerIcon = binding.header.icon
        typeIcon = binding.typeIcon
        headerLabel = binding.header.label
        subtitleView = binding.subtitle
        dateView = binding.dateText
        detailsLayout = binding.details
        footerIcon = binding.footer.icon
        actionsButton = binding.actionsButton
        footerLabel = binding.footer.label
    }

    /**
     * The operated-by line is shown only when an airline name is present and is hidden otherwise.
     * The call to updateStatus means the date line and any status prefix are set during title
     * binding.
     */
    private fun bindTitle(res: Resources) {
        binding.titleText.setText(tripEvent.getTitle(context))

        val operatedByName = tripEvent.getOperatingAirlineName()
        if (!operatedByName.isNullOrEmpty()) {
            val text = res.getString(R.string.tripcardFlight_msg_operatedBy, tripEvent.getOperatingAirlineName())
            binding.operatedByText.setText(text)
        } else {
            binding.operatedByText.visibility = View.GONE
        }

        updateStatus()
    }

    /**
     * A missing location leaves that side's city and code views unchanged.
     */
    private fun bindLocations() {
        val departureLocation = tripEvent.getEventDepartureLocation()
        departureLocation?.let {
            binding.departureCity.text = it.city
            binding.departureCode.text = it.code
        }

        val arrivalLocation = tripEvent.getEventArrivalLocation()
        arrivalLocation?.let {
            binding.arrivalCity.text = it.city
            binding.arrivalCode.text = it.code
        }
    }

    /**
     * Extra scheduled-time views are made visible only for delayed or departed flights, so a
     * delayed flight shows both its original and its current times.
     */
    private fun bindTimes(res: Resources) {
        val segment: FlightSegment = tripEvent.currentSegment

        val scheduledDeparture: DateTime = segment.getScheduledDepartureDate()
        val scheduledArrival: DateTime = segment.getScheduledArrivalDate()

        if (tripEvent.isFlightDelayed || tripEvent.hasFlightDeparted()) {
            ViewUtils2.setVisibility(View.VISIBLE, binding.scheduledDepartureText, binding.scheduledArrivalText)

            var scheduledTime: String = res.getString(R.string.tripcardFlight_msg_scheduledTime, DateUtils.formatRelativeTime(scheduledDeparture))
            binding.scheduledDepartureText.text = scheduledTime

            scheduledTime = res.getString(R.string.tripcardFlight_msg_scheduledTime, DateUtils.formatRelativeTime(scheduledArrival))
            binding.scheduledArrivalText.text = scheduledTime
        }

        // Use the re-scheduled times if they exist.
        val departure: DateTime = segment.getRescheduledDepartureDate() ?: scheduledDeparture
        // Each side falls back on its own. A rescheduled departure with no rescheduled arrival
        // shows the new departure beside the scheduled arrival.
        val arrival: DateTime = segment.getRescheduledArrivalDate() ?: scheduledArrival

        binding.departureTime.setText(DateUtils.formatRelativeTime(departure))
        binding.arrivalTime.setText(DateUtils.formatRelativeTime(arrival))
    }

    /**
     * Gate and terminal come from the departure location. The seat comes from the current
     * segment's entry for the given traveler and stays unchanged if there is none.
     */
    private fun bindGateAndSeat(travelerId: Int) {
        val departureLocation: Location2? = tripEvent.getEventDepartureLocation()
        departureLocation?.let {
            binding.gateView.value = it.gate
            binding.terminalView.value = it.terminal
        }

        val ti = tripEvent.currentSegment.getTravelerInfo(travelerId)
        ti?.let {
            binding.seatView.value = it.seatNumber
        }

        // Passes this traveler's vendor reference, the item's active flag and a decoded label to
        // showVendorReference.
        showVendorReference(tripEvent.getVendorReference(travelerId), tripEvent.isActive, StringDecoder.decode("PVCShg"))
    }

    /**
     * Builds the text as the status message, then a decoded separator, then the current date text.
     * It colors only the first statusMessage.length characters. Example: a 7-character message
     * gets a span over indices 0 to 7, which leaves the separator and date uncolored.
     */
    private fun showStatusMessage(res: Resources, stringId: Int) {
        val statusMessage: String = res.getString(stringId)

        // Color the status message part of the text with the error color.
        val message = statusMessage + StringDecoder.decode("PVCShG") + binding.dateText.text
        val spanString = SpannableString(message)

        val errorColor: Int = ViewUtils2.resolveColor(R.attr.textColorError, context)
        spanString.setSpan(
            ForegroundColorSpan(errorColor),
            0,
            statusMessage.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        binding.dateText.setText(spanString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Both openers log the same tracking event first and differ only in which location they pass
     * on.
     */
    private fun openDepartureMap(location: Location2, view: View) {
        openTracking(view)
        MapLauncher.openMap(location, context)
    }

    private fun openArrivalMap(location: Location2, view: View) {
        openTracking(view)
        MapLauncher.openMap(location, context)
    }

    /**
     * The tracker comes from the session tied to the clicked view's context. Which of two decoded
     * event pairs is sent depends on whether the trip is active.
     */
    private fun openTracking(view: View) {
        val bl: AnalyticsTracker = AssistMeSessionProvider.from(view.context).tracker()
        if (tripEvent.isActive) {
            bl.trackEvent(StringDecoder.decode("PVCShy"), StringDecoder.decode("PVCShN"))
        } else {
            bl.trackEvent(StringDecoder.decode("PVCShp"), StringDecoder.decode("PVCSh0"))
        }
    }

    /**
     * Visitor dispatch that hands the component this holder as its concrete type.
     */
    override fun accept(uiComponent: UiComponent) {
        uiComponent.visit(this)
    }

    override val event: TripItem
        get() = tripEvent

    /**
     * A null resources value stops binding with an ApiException before any view changes. bindEvent
     * runs last, after all flight-specific views are set.
     */
    override fun bind() {
        val res = rootView.resources ?: throw ApiException(StringDecoder.decode("PVCShr"))
        bindTitle(res)
        bindLocations()
        bindClickListeners()
        bindTimes(res)
        bindGateAndSeat(travelerId)
        bindEvent(tripEvent)
    }

    /**
     * Does nothing when dateView is null. A delay takes precedence over a cancellation, and when
     * neither holds only the relative date is shown.
     */
    override fun updateStatus() {
        if (dateView != null) {
            binding.dateText.text = tripEvent.getRelativeDateString(rootView.context)
            if (tripEvent.isFlightDelayed) {
                showStatusMessage(rootView.resources, R.string.tripcardFlight_msg_delayed)
            } else if (tripEvent.isFlightCanceled()) {
                showStatusMessage(rootView.resources, R.string.tripcardFlight_msg_canceled)
            }
        }
    }

    /**
     * Same object as event, but typed as FlightTripItem.
     */
    val eventModel: FlightTripItem
        get() = tripEvent

    /**
     * A button gets a listener only when its location exists and has airport coordinates.
     * Otherwise it becomes INVISIBLE, which keeps its layout space.
     */
    private fun bindClickListeners() {
        val departureLocation = tripEvent.getEventDepartureLocation()
        if (departureLocation != null && departureLocation.hasAirportCoordinates()) {
            // The lambda captures the departure location that was already checked for null.
            binding.departureMapButton.setOnClickListener { view -> onDepartureClicked(this, departureLocation, view) }
        } else {
            binding.departureMapButton.visibility = View.INVISIBLE
        }
        val arrivalLocation = tripEvent.getEventArrivalLocation()
        if (arrivalLocation != null && arrivalLocation.hasAirportCoordinates()) {
            binding.arrivalMapButton.setOnClickListener { view -> onArrivalClicked(this, arrivalLocation, view) }
        } else {
            binding.arrivalMapButton.visibility = View.INVISIBLE
        }
    }
}
