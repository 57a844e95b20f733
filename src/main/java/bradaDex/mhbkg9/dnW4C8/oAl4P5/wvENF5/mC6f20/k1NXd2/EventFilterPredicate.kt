/*
 * Decides for each TripEvent whether it is kept: HOTEL_ATTACH events always pass, FEE events need
 * a dravavoTripFee, and the rest need a status that shouldDisplayEvent accepts.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2

import com.dravavo.app.trips.model.response.event.fee.FeeEvent

import java.util.function.Predicate

/**
 * Predicate to filter events based on whether they should be displayed
 */
class EventFilterPredicate : Predicate<TripEvent> {

	override fun test(event: TripEvent): Boolean {
		return when (event.type) {
			EventType.HOTEL_ATTACH -> {
				true
			}
			// Assumes every FEE event is a FeeEvent; otherwise the cast throws.
			EventType.FEE -> {
				(event as FeeEvent).dravavoTripFee != null
			}
			else -> {
				event.status != null && shouldDisplayEvent(event)
			}
		}
	}

	private fun shouldDisplayEvent(event: TripEvent): Boolean {
		if (!event.isBooked() && event.hasEnded()) {
			return false
		}

		return EventStatus.STATUS_CODES_SUPPORTED.contains(event.status.code)
	}
}
