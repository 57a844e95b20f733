/*
 * Builds the detail row for one flight segment from a Segment, filling carrier, airport, time,
 * duration, equipment, cabin and seat fields, with the seat looked up for the given traveler.
 * bindAll runs the four binders in order. Each binder writes only the fields whose source object
 * is present, and valueOrPlaceholder substitutes a placeholder for null or blank values. Departure
 * and arrival use rescheduled dates when present, and the duration falls back to the gap between
 * those dates.
 */
package com.travel.app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.dravavo.app.R

import app.travel.core.booking.model.api.trip.Segment

import support.strings.StringDecoder

import org.joda.time.Minutes

import unnamed.DateFormatter
import unnamed.FlightDetailSegmentBinding
import unnamed.StringConcat

class FlightDetailSegmentView(context: Context, val segment: Segment, val travelerId: Int
) : LinearLayout(context) {

    /**
     * Inflated and attached to this layout at construction, so all fields exist before any bind
     * call.
     */
    val binding: FlightDetailSegmentBinding = FlightDetailSegmentBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindAll() {
        bindCarriers()
        bindLocations()
        bindTimes()
        bindEquipmentAndSeat()
    }

    /**
     * Returns null when there is no operating carrier and Unit otherwise; the operated-by line is
     * made visible only in the second case.
     */
    fun bindCarriers(): Unit? {
        val marketingCarrier = segment.marketingCarrier
        if (marketingCarrier != null) {
            // The same fallback stands in for a missing carrier name or number before the parts
            // are joined and trimmed.
            val fallback = StringDecoder.decode("wUzi")
            val carrierName = marketingCarrier.name ?: fallback
            val flightNumber = marketingCarrier.number ?: fallback
            val airlineLine = StringConcat.concat(carrierName, StringDecoder.decode("wUzu"), flightNumber).trim()
            binding.airlineText.text = airlineLine
        }
        return segment.operatingCarrier?.let { operator ->
            val operatedBy = operator.name ?: operator.code
            binding.operatedByText.text =
                context.getString(R.string.tripcardFlight_msg_operatedBy, operatedBy)
            binding.operatedByText.visibility = View.VISIBLE
        }
    }

    fun bindLocations(): Unit? {
        val startLocation = segment.startLocation
        if (startLocation != null) {
            // The city falls back to the location name, and the placeholder is used if both are
            // null or blank.
            binding.departureCityText.text = valueOrPlaceholder(startLocation.city ?: startLocation.name)
            binding.departureAirportCodeText.text = valueOrPlaceholder(startLocation.code)
            binding.departureTerminalText.text = valueOrPlaceholder(startLocation.terminal)
            binding.departureGateText.text = valueOrPlaceholder(startLocation.gate)
        }
        return segment.endLocation?.let { endLocation ->
            binding.arrivalCityText.text = valueOrPlaceholder(endLocation.city ?: endLocation.name)
            binding.arrivalAirportCodeText.text = valueOrPlaceholder(endLocation.code)
            binding.arrivalTerminalText.text = valueOrPlaceholder(endLocation.terminal)
            binding.arrivalGateText.text = valueOrPlaceholder(endLocation.gate)
        }
    }

    fun bindTimes() {
        // Prefer rescheduled dates if available; fallback to scheduled
        var depDate = segment.rescheduledDepartureDate ?: segment.scheduledDepartureDate
        var arrDate = segment.rescheduledArrivalDate ?: segment.scheduledArrivalDate

        val pattern = StringDecoder.decode("wUzy")

        depDate?.let {
            binding.departureDateText.text = valueOrPlaceholder(DateFormatter.formatDate(it))
            binding.departureTimeText.text = valueOrPlaceholder(DateFormatter.formatPattern(it, pattern))
        }
        arrDate?.let {
            binding.arrivalDateText.text = valueOrPlaceholder(DateFormatter.formatDate(it))
            binding.arrivalTimeText.text = valueOrPlaceholder(DateFormatter.formatPattern(it, pattern))
        }

        // Duration (use the segment's duration; compute it from the dates if missing)
        var mins = segment.durationInMin
        // A zero duration is treated as missing, so departure 10:00 and arrival 12:30 give 150
        // minutes. If either date is null, zero is passed to the formatter.
        if (mins == 0 && depDate != null && arrDate != null) {
            mins = Minutes.minutesBetween(depDate, arrDate).minutes
        }
        binding.durationText.text = valueOrPlaceholder(DateFormatter.formatDuration(context, mins))
    }

    fun bindEquipmentAndSeat() {
        val equipmentDesc = segment.equipmentType?.let { it.description ?: it.code }
        binding.equipmentText.text = valueOrPlaceholder(equipmentDesc)

        val cabin = segment.cabinClass?.let { it.name ?: it.code }
        binding.cabinClassText.text = valueOrPlaceholder(cabin)

        // Null when the segment has no info for travelerId, in which case the placeholder is
        // shown.
        val seat = segment.getTravelerInfo(travelerId)?.seatNumber
        binding.seatText.text = valueOrPlaceholder(seat)
    }

    /**
     * Null, empty and whitespace-only values all become the placeholder.
     */
    fun valueOrPlaceholder(v: String?): String =
        if (v.isNullOrBlank()) StringDecoder.decode("wUzF") else v
}
