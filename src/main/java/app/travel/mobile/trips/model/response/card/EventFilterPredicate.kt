package app.travel.mobile.trips.model.response.card

import com.dravavo.app.trips.model.response.event.fee.FeeEvent
import java.util.function.Predicate

internal class EventFilterPredicate : Predicate<TripEvent> {
    private fun shouldDisplayEvent(event: TripEvent): Boolean {
        // Safe-guard: Don't display if not booked and the event has ended
        if (!event.isBooked && event.hasEnded()) {
            return false
        }

        // Should display if event has valid supported status
        return EventStatus.STATUS_CODES_SUPPORTED.contains(event.status.code)
    }

    /**
     * The FEE branch assumes the event is a FeeEvent, or the cast throws.
     */
    override fun test(event: TripEvent): Boolean {
        return when (event.type) {
            TripEventType.HOTEL_ATTACH -> true
            // The status null check must run first because shouldDisplayEvent reads status.code.
            TripEventType.FEE -> (event as FeeEvent).dravavoTripFee != null
            else -> event.status != null && shouldDisplayEvent(event)
        }
    }
}
