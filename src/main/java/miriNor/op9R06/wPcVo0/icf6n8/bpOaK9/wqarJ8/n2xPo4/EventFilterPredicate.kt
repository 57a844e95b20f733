/*
 * Decides which trip events pass a filter. Hotel-attach events always pass, and fee events pass
 * only when they carry a trip fee. Any other event needs a status whose code is in
 * EventStatus.STATUS_CODES_SUPPORTED, and is dropped if it is unbooked and has already ended.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4

import com.dravavo.app.trips.model.response.event.fee.FeeEvent

import java.util.function.Predicate

class EventFilterPredicate : Predicate<TripEvent> {

    override fun test(event: TripEvent): Boolean {
        return when (event.type) {
            TripEventType.HOTEL_ATTACH -> true
            TripEventType.FEE -> (event as FeeEvent).dravavoTripFee != null
            else -> event.status != null && shouldDisplayEvent(event)
        }
    }

    private fun shouldDisplayEvent(event: TripEvent): Boolean {
        if (!event.isBooked() && event.hasEnded()) {
            return false
        }

        // This runs only from test after status was found non-null, so code is read from a present
        // status.
        return EventStatus.STATUS_CODES_SUPPORTED.contains(event.status.code)
    }
}
