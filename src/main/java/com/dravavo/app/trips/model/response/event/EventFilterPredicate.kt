/*
 * Decides whether a trip event is shown: hotel-attach events always pass, fee events pass when
 * they carry a fee, and other events need a status that passes shouldDisplayEvent.
 */
package com.dravavo.app.trips.model.response.event

import com.dravavo.app.trips.model.response.event.fee.FeeEvent
import java.util.function.Predicate

internal class EventFilterPredicate : Predicate<TripEvent> {

    private fun shouldDisplayEvent(event: TripEvent): Boolean {
        // Unbooked events that have ended are hidden before the status code is checked.
        if (!event.isBooked && event.hasEnded()) {
            return false
        }

        return EventStatus.STATUS_CODES_SUPPORTED.contains(event.status.code)
    }

    /**
     * The null status check for other types must run first, because shouldDisplayEvent reads
     * status.code.
     */
    override fun test(event: TripEvent): Boolean {
        return when (event.type) {
            TripEventType.HOTEL_ATTACH -> true
            // The cast assumes every FEE-typed event is a FeeEvent.
            TripEventType.FEE -> (event as FeeEvent).dravavoTripFee != null
            else -> event.status != null && shouldDisplayEvent(event)
        }
    }
}
