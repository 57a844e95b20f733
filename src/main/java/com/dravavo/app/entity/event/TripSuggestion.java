/*
 * Read-only contract for a suggested trip: id, name, formatted dates.
 */
package com.dravavo.app.entity.event;

public interface TripSuggestion {
    String getFormattedDateRange();
    String getId();
    String getName();
}
