/*
 * Decides which trip events to keep: hotel attachments always, fee events only with a trip fee,
 * and other events only with a status that passes shouldDisplayEvent.
 */
package app.travel.core.booking.model.api.trip

import com.dravavo.app.trips.model.response.event.fee.FeeEvent
import java.util.function.Predicate

class EventFilterPredicate : Predicate<TripEvent> {
    override fun test(tripEvent: TripEvent): Boolean =
        when (tripEvent.type) {
            EventType.HOTEL_ATTACH -> true
            EventType.FEE -> (tripEvent as FeeEvent).dravavoTripFee != null
            else -> tripEvent.status != null && shouldDisplayEvent(tripEvent)
        }

    /**
     * An ended event is still kept if booked, and its status code must also be in
     * STATUS_CODES_SUPPORTED, matched exactly and case-sensitively.
     */
    private fun shouldDisplayEvent(tripEvent: TripEvent): Boolean {
        return (tripEvent.isBooked || !tripEvent.hasEnded()) &&
            EventStatus.STATUS_CODES_SUPPORTED.contains(tripEvent.status.code)
    }
}
