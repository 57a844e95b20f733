/*
 * Keeps hotel-attach events, fee events that carry a trip fee, and other events whose status code
 * is in EventStatus.STATUS_CODES_SUPPORTED, unless they are unbooked and have already ended.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2

import com.dravavo.app.trips.model.response.event.fee.FeeEvent

import java.util.function.Predicate

/** A Predicate that filters [TripEvent] object instances. */
class EventFilterPredicate : Predicate<TripEvent> {
    override fun test(event: TripEvent): Boolean = when (event.type) {
        TripEventType.HOTEL_ATTACH -> true
        // Assumes every FEE-typed event is a FeeEvent; the cast fails for any other class.
        TripEventType.FEE -> (event as FeeEvent).dravavoTripFee != null
        else -> event.status != null && shouldDisplayEvent(event)
    }

    private fun shouldDisplayEvent(event: TripEvent): Boolean =
        if (!event.isBooked && event.hasEnded()) {
            // Hide unbooked events that have already ended
            false
        } else EventStatus.STATUS_CODES_SUPPORTED.contains(event.status.code)
}
