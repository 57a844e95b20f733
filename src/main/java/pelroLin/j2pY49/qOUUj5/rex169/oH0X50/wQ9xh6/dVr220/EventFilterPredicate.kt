package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220

import com.dravavo.app.trips.model.response.event.fee.FeeEvent

import java.util.function.Predicate

class EventFilterPredicate : Predicate<TripEvent> {

    // Hides unbooked events that have already ended and events with an unsupported status code
    private fun shouldDisplayEvent(event: TripEvent) = (event.isBooked || !event.hasEnded()) && event.status.code in EventStatus.STATUS_CODES_SUPPORTED

    /**
     * Hotel attach events always pass; fee events pass only with a trip fee set.
     */
    override fun test(event: TripEvent) = when (event.type) {
        TripEventType.HOTEL_ATTACH -> true
        // Assumes every FEE event is a FeeEvent; any other class throws ClassCastException.
        TripEventType.FEE -> (event as FeeEvent).dravavoTripFee != null
        else -> event.status != null && shouldDisplayEvent(event)
    }

}
