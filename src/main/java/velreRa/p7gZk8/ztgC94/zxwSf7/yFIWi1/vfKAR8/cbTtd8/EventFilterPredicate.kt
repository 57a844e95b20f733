/*
 * Decides which trip events pass a filter: hotel attach events always pass, fee events pass when
 * they carry a trip fee, and others need a supported status code and must not be both unbooked and
 * ended.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8

import com.dravavo.app.trips.model.response.event.fee.FeeEvent
import java.util.function.Predicate

class EventFilterPredicate : Predicate<TripEvent> {

    override fun test(tripEvent: TripEvent): Boolean {
        return when (tripEvent.type) {
            ProductType.HOTEL_ATTACH -> true
            ProductType.FEE ->
                (tripEvent as FeeEvent).dravavoTripFee != null
            else -> tripEvent.status?.let { shouldDisplayEvent(tripEvent) } ?: false
        }
    }

    private fun shouldDisplayEvent(event: TripEvent): Boolean {
        val status = event.status?.code
        return !(!event.isBooked() && event.hasEnded()) &&
            EventStatus.STATUS_CODES_SUPPORTED.contains(status)
    }
}
