/*
 * Narrows the trip search to past trips. It supplies the allowed statuses and appends a date
 * window and ordering to the inherited urlBuilder, from which the superclass forms the query.
 */
package com.dravavo.app.trips.model.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dravavo.app.entity.event.EventStatus;
import com.dravavo.app.util.DateUtils;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Search params for past trips.
 */
public class PastTripSearchParams extends TripSearchParams {

    private static final String ARG_TO_DATE = "to_date";

    private static final String ARG_ORDER_BY = "order_by";

    private static final String ARG_DIRECTION = "direction";

    public PastTripSearchParams(Context context, List<Integer> travelerCompanyIds) {
        super(context, travelerCompanyIds);
    }

    @NonNull
    @Override
    protected List<String> getSupportedStatuses(final Context context) {
        // Returns the shared EventStatus.STATUS_CODES_NO_DRAFT list and ignores the context.
        return EventStatus.STATUS_CODES_NO_DRAFT;
    }

    @Override
    protected void appendParams() {
        DateTime dateTime = new DateTime();
        // The window starts exactly 12 months before the current moment, so a search run on any
        // day begins on the same calendar day one year earlier.
        final String fromDateString = DateUtils.formatDate(dateTime.minusMonths(12));
        urlBuilder.
            addParam("from_date", fromDateString).
            addParam(ARG_TO_DATE, getYesterdayDateString()).
            addParam(ARG_ORDER_BY, "END_DATE").addParam(ARG_DIRECTION, "DESC").
            addParam("content", "DETAILED,PAST");
    }
}
