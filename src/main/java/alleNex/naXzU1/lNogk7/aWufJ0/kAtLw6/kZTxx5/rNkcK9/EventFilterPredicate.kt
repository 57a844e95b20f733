/*
 * Decides which trip events are shown: hotel attach always, fee only with a trip fee, others only
 * with a supported status code and not both unbooked and ended.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9

import com.dravavo.app.trips.model.response.event.fee.FeeEvent
import java.util.function.Predicate

class EventFilterPredicate : Predicate<TripEvent> {

    override fun test(event: TripEvent): Boolean {
        return when (event.type) {
            TripEventType.HOTEL_ATTACH -> true // Hotel attach events are always displayed
            // Relies on every FEE-typed event being a FeeEvent, since otherwise the cast throws.
            TripEventType.FEE -> (event as FeeEvent).dravavoTripFee != null
            else -> if (event.status != null) {
                shouldDisplayEvent(event)
            } else {
                false
            }
        }
    }

    private fun shouldDisplayEvent(event: TripEvent): Boolean {
        if (!event.isBooked && event.hasEnded()) {
            return false // Don't display unbooked events that have ended
        }

        return EventStatus.STATUS_CODES_SUPPORTED.contains(event.status.code)
    }
}
