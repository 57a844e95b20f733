/*
 * Fills a flight-segment layout, inflated into this view, from one FlightSegment for one traveler.
 * Each bind method covers one group of fields, and bindAll runs them all. Nothing is bound at
 * construction, so the caller must invoke them. Null or blank values pass through valueOrFallback
 * and show decoded fallback text. Times prefer rescheduled over scheduled dates, and the duration
 * is derived from those dates when the segment reports zero minutes.
 */
package prisanix.oB55R1.aBTJs0.ui.e5AjO6

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dravavo.app.R
import app.trips.model.booking.FlightSegment
import org.joda.time.Minutes
import security.strings.StringDecoder
import unnamed.DateDisplay
import unnamed.FlightDetailSegmentBinding

/**
 * Custom view for displaying flight segment details
 */
class FlightDetailSegmentView(
    context: Context,
    private val segment: FlightSegment,
    private val travelerId: Int
) : LinearLayout(context) {

    /**
     * Attaching to this LinearLayout makes the inflated layout its child.
     */
    private val binding : FlightDetailSegmentBinding = FlightDetailSegmentBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Null, empty or whitespace-only input is replaced by the decoded fallback. Any other value is
     * returned unchanged.
     */
    fun valueOrFallback(value: String?): String =
        if (value.isNullOrBlank()) StringDecoder.decode("mMU6") else value

    /**
     * Binds equipment, cabin class and seat info to the view.
     */
    fun bindEquipmentAndSeat() {
        // Uses the description, or the code if the description is null. If equipmentType is null,
        // the fallback is shown.
        binding.equipment.text = valueOrFallback(segment.equipmentType?.let {
            it.description ?: it.code
        })
        binding.cabinClass.text = valueOrFallback(segment.cabinClass?.let {
            it.name ?: it.code
        })
        // The seat is looked up for the travelerId given at construction. Missing traveler info
        // also yields the fallback.
        binding.seatNumber.text = valueOrFallback(segment.getTravelerInfo(travelerId)?.seatNumber)
    }

    /**
     * Binds carrier and operated-by info to the view.
     */
    fun bindCarriers(): Unit? {
        segment.marketingCarrier?.let { carrier ->
            val fallback = StringDecoder.decode("mMUO")
            val carrierName = carrier.name ?: fallback
            val carrierNumber = carrier.number ?: fallback
            // Joins the name, a decoded separator and the number, then trims whitespace at the
            // ends of the label.
            val carrierFull = (carrierName + StringDecoder.decode("mMUr") + carrierNumber).trim()
            binding.carrier.text = carrierFull
        }
        // Operated by
        return segment.operatingCarrier?.let { operatingCarrier ->
            val operatingName = operatingCarrier.name ?: operatingCarrier.code
            // The operatedBy view is made visible only here. With no operating carrier it keeps
            // its layout visibility, and bindCarriers returns null instead of Unit.
            val operatedBy = context.getString(R.string.tripcardFlight_msg_operatedBy, operatingName)
            binding.operatedBy.text = operatedBy
            binding.operatedBy.visibility = View.VISIBLE
        }
    }

    /**
     * Binds times and duration to the view.
     */
    fun bindTimes() {
        // A rescheduled date wins over the scheduled one. If both are null, that side's time and
        // date views are left untouched.
        val depDate = segment.rescheduledDepartureDate ?: segment.scheduledDepartureDate
        val arrDate = segment.rescheduledArrivalDate ?: segment.scheduledArrivalDate
        val dateFormat = StringDecoder.decode("mMUX")

        // Departure
        if (depDate != null) {
            binding.departureTime.text = valueOrFallback(DateDisplay.formatTime(depDate))
            binding.departureDate.text = valueOrFallback(DateDisplay.formatDate(depDate, dateFormat))
        }
        // Arrival
        if (arrDate != null) {
            binding.arrivalTime.text = valueOrFallback(DateDisplay.formatTime(arrDate))
            binding.arrivalDate.text = valueOrFallback(DateDisplay.formatDate(arrDate, dateFormat))
        }
        // Duration
        var durationMinutes = segment.durationInMin
        // Zero is treated as unknown. For example, departure at 10:15 and arrival at 12:45 give
        // 150 minutes.
        if (durationMinutes == 0 && depDate != null && arrDate != null) {
            durationMinutes = Minutes.minutesBetween(depDate, arrDate).minutes
        }
        val durationText = DateDisplay.formatDuration(context, durationMinutes)
        binding.duration.text = valueOrFallback(durationText)
    }

    /**
     * Binds locations and terminals/gates to the view.
     */
    fun bindLocations(): Unit? {
        // Departure location
        segment.startLocation?.let { location ->
            binding.departureCity.text = valueOrFallback(location.city ?: location.name)
            binding.departureCode.text = valueOrFallback(location.code)
            binding.departureTerminal.text = valueOrFallback(location.terminal)
            binding.departureGate.text = valueOrFallback(location.gate)
        }
        // Arrival location
        return segment.endLocation?.let { location ->
            binding.arrivalCity.text = valueOrFallback(location.city ?: location.name)
            // As with departure, a null endLocation leaves the arrival views untouched and makes
            // the function return null.
            binding.arrivalCode.text = valueOrFallback(location.code)
            binding.arrivalTerminal.text = valueOrFallback(location.terminal)
            binding.arrivalGate.text = valueOrFallback(location.gate)
        }
    }

    /**
     * Binds all segment details to the view.
     */
    fun bindAll() {
        // Each bind writes a separate set of views, so the call order does not change the result.
        bindCarriers()
        bindLocations()
        bindTimes()
        bindEquipmentAndSeat()
    }
}
