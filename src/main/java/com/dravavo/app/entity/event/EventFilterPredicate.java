package com.dravavo.app.entity.event;

import com.dravavo.common.model.TripEventType;
import com.google.common.base.Predicate;

/**
 * Predicate that decides which trip events are displayed.
 */
public class EventFilterPredicate implements Predicate<TripEvent> {

	@Override
	public boolean apply(TripEvent tripEvent) {
		// always display attached hotels
		return TripEventType.HOTEL_ATTACH == tripEvent.getType()
				|| (tripEvent.getStatus() != null && shouldDisplayEvent(tripEvent));
	}

	private boolean shouldDisplayEvent(final TripEvent event) {
		final EventStatus status = event.getStatus();

		// Only car-hire events are shown while RESERVED. Drafts are shown only when active.
		if (EventStatus.equals("RESERVED", status) && TripEventType.HIRED_CAR != event.getType()) {
			// Reserved trip events that aren't car reservations shouldn't be displayed.
			return false;
		} else if (EventStatus.equals("DRAFT", status) && !event.isActive()) {
			return false;
		}

		// Any status outside STATUS_CODES_ALL is hidden.
		for (final String statusCode : EventStatus.STATUS_CODES_ALL) {
			if (EventStatus.equals(statusCode, status)) {
				return true;
			}
		}

		return false;
	}
}
