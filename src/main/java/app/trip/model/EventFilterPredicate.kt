package app.trip.model

import com.dravavo.app.trips.model.response.event.fee.FeeEvent

import java.util.function.Predicate

class EventFilterPredicate : Predicate<TripItem> {

    private fun shouldDisplayEvent(event: TripItem): Boolean {
        // Hides unbooked events that have ended, and any status code outside
        // STATUS_CODES_SUPPORTED.
        return !(!event.isBooked && event.hasEnded()) && EventStatus.STATUS_CODES_SUPPORTED.contains(
            event.status.code
        )
    }

    /**
     * Hotel attachments always pass. Fees pass only with an dravavoTripFee, and others need a
     * non-null status first.
     */
    override fun test(event: TripItem): Boolean {
        return when (event.type) {
            EventType.HOTEL_ATTACH -> true
            EventType.FEE -> (event as FeeEvent).dravavoTripFee != null
            else -> event.status != null && shouldDisplayEvent(event)
        }
    }
}
