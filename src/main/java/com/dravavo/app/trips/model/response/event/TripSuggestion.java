package com.dravavo.app.trips.model.response.event;

/**
 * Minimal view of a trip shown as a suggestion: id, name and a preformatted date range.
 */
public interface TripSuggestion {
	String getFormattedDateRange();

	String getId();

	String getName();
}
