/*
 * Shows a trip's ground transfer on a card. bindEvent accepts any trip event but requires a ground
 * event, then copies its vendor, transfer type, two formatted times and two addresses into the
 * inflated layout. Tapping either address opens that location in a map.
 */
package com.travel.app.trips.summary.unbooked

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.dravavo.app.trips.model.response.event.ground.GroundEvent

import com.travel.app.errors.MissingArgumentException
import app.travel.core.booking.model.api.trip.TripEvent

import runtime.strings.StringDecoder

import unnamed.DateFormatter
import unnamed.GroundCardBinding
import unnamed.MapLauncher

class UnbookedGroundCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: GroundCardBinding

    init {
        // Inflating with attach set to true makes the layout this FrameLayout's child, and binding
        // is ready before bindEvent runs.
        binding = GroundCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindEvent(event: TripEvent) {
        // Any other event type throws, so callers may pass only ground events.
        if (event !is GroundEvent) {
            throw MissingArgumentException(StringDecoder.decode("wUhUM"))
        }
        binding.vendorName.text = event.groundInfo.vendor.name
        binding.transferType.text = event.groundInfo.transferType.description

        // The start and end times use the same decoded pattern, so the two lines read alike.
        binding.routeSection.startDate.text = DateFormatter.format(event.groundInfo.startDatetime, StringDecoder.decode("wUhUD"))
        binding.routeSection.startLocation.text = event.groundInfo.startLocation.fullAddress
        binding.routeSection.startLocation.setOnClickListener(View.OnClickListener { v -> MapLauncher.openLocation(event.groundInfo.startLocation, context) })

        binding.routeSection.endDate.text = DateFormatter.format(event.groundInfo.endDatetime, StringDecoder.decode("wUhUD"))
        binding.routeSection.endLocation.text = event.groundInfo.endLocation.fullAddress
        binding.routeSection.endLocation.setOnClickListener(View.OnClickListener { v -> MapLauncher.openLocation(event.groundInfo.endLocation, context) })
    }
}
