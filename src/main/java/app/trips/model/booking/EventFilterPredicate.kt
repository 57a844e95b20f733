/*
 * Filters TripEvent items for display: hotel-attach events always pass, fee events need a
 * dravavoTripFee, and others need a status passing shouldDisplayEvent.
 */
package app.trips.model.booking

import com.dravavo.app.trips.model.response.event.fee.FeeEvent
import java.util.function.Predicate

class EventFilterPredicate : Predicate<TripEvent> {
    private fun shouldDisplayEvent(event: TripEvent): Boolean {
        // Ended events that are not booked are hidden regardless of status code.
        if (!event.isBooked && event.hasEnded()) {
            return false
        }
        return EventStatus.STATUS_CODES_SUPPORTED.contains(event.status.code)
    }

    override fun test(event: TripEvent): Boolean {
        return when (event.type) {
            TripEventType.HOTEL_ATTACH -> true
            TripEventType.FEE -> (event as FeeEvent).dravavoTripFee != null
            else -> event.status != null && shouldDisplayEvent(event)
        }
    }
}
