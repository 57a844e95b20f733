/*
 * A trip filter that keeps trips whose start day falls within an inclusive day range, and builds a
 * display label for that range. Jackson builds it from startDate, endDate and searchType through
 * the annotated constructor; the label is worked out there and not read from JSON. Either bound
 * may be null, and then that side of the range is not checked.
 */
package com.dravavo.app.ui.filter;

import com.dravavo.app.entity.event.BaseTrip;
import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.DateFormatter;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class TripDateFilter extends TripFilter implements JsonObject {

    @JsonProperty("startDate")
    private DateTime startDate;
    @JsonProperty("endDate")
    private DateTime endDate;

    @JsonCreator
    public TripDateFilter(@JsonProperty("startDate") DateTime startDate, @JsonProperty("endDate") DateTime endDate, @JsonProperty("searchType") String searchType) {
        String text;
        // If either bound is missing the label is empty, yet filter still checks whichever bound
        // is present.
        if (startDate == null || endDate == null) {
            text = "";
        } else {
            // When the years differ, each date shows month, day and year; within one year the year
            // is left out of both.
            if (startDate.getYear() != endDate.getYear()) {
                text = DateFormatter.formatDate(startDate, "MMM dd, yyyy") + " - " //$NON-NLS-1$ //$NON-NLS-2$
                        + DateFormatter.formatDate(endDate, "MMM dd, yyyy"); //$NON-NLS-1$
            } else if (startDate == null || endDate == null) {
                text = "";
            } else {
                text = DateFormatter.formatDate(startDate, "MMM dd") //$NON-NLS-1$
                        + " - " + DateFormatter.formatDate(endDate, "MMM dd"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        this.text = text;
        this.startDate = startDate;
        this.endDate = endDate;
        this.searchType = searchType;
    }

    @Override
    public void filter(BaseTrip trip) {
        boolean filteredOut = false;
        // A trip with no start date is never filtered out.
        if (trip.getStartDate() != null) {
            LocalDate tripStartDate = trip.getStartDate().toLocalDate();
            // Comparing LocalDate values ignores the time of day, so both ends are inclusive: a
            // trip starting on the end date's day passes. Because && binds tighter than ||, each
            // bound is checked only when it is set.
            if (startDate != null && tripStartDate.isBefore(startDate.toLocalDate())
                    || endDate != null && tripStartDate.isAfter(endDate.toLocalDate())) {
                filteredOut = true;
            }
        }
        trip.setFilteredOut(filteredOut);
    }

    public DateTime getStartDate() {
        return startDate;
    }
    public DateTime getEndDate() {
        return endDate;
    }

}
