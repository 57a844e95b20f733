package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6

import com.dravavo.app.trips.model.response.event.fee.FeeEvent

import java.util.function.Predicate

/**
 * Filters list of itinerary events.
 */
internal class EventFilterPredicate : Predicate<TripEvent> {

    /**
     * Callers must check that status is non-null first, because this reads event.status.code
     * without a null check. Unbooked events that have ended are dropped before the status check,
     * even if their code is supported.
     */
    private fun shouldDisplayEvent(event: TripEvent) : Boolean {
        // if not booked and has ended, hide event
        if (!event.isBooked && event.hasEnded()) return false

        // show supported status codes
        return EventStatus.STATUS_CODES_SUPPORTED.contains(event.status.code)
    }

    /**
     * The when order sets priority: the type cases are matched before any status check. Only the
     * else branch depends on the status.
     */
    override fun test(event: TripEvent) = when (event.type) {
        // Hotel attach events are always kept, whatever their status, booking state or end time.
        TripEventType.HOTEL_ATTACH -> true
        // A FEE event must be a FeeEvent instance, or this cast throws ClassCastException. It is
        // kept only when dravavoTripFee is present.
        TripEventType.FEE -> (event as FeeEvent).dravavoTripFee != null
        else -> event.status != null && shouldDisplayEvent(event)
    }

}
