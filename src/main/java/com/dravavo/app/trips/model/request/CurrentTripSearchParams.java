/*
 * Builds the search URL for current trips. The base class adds the shared parameters, and this
 * override then adds a from-date of yesterday, two boolean flags and one fixed name/value pair.
 */
package com.dravavo.app.trips.model.request;

import android.content.Context;

import strings.runtime.StringPool;

import java.util.List;

public class CurrentTripSearchParams extends TripSearchParams {
    private static final String ARG_SUBSCRIBE_FLIGHTS = StringPool.get("45945");
    private static final String ARG_WANT_FLIGHT_STATS = StringPool.get("45946");

    public CurrentTripSearchParams(Context context, List<Integer> travelerIds, Boolean isFlightStatusAvailable) {
        super(context, travelerIds, isFlightStatusAvailable);
    }

    /**
     * Runs from inside the TripSearchParams constructor, after the shared parameters, so it may
     * use only urlBuilder and static values; instance fields of this class are not yet assigned
     * when it runs.
     */
    @Override
    public void appendParams() {
        urlBuilder.append(TripSearchParams.getYesterdayDateString(), StringPool.get("45947"));
        urlBuilder.append(true, StringPool.get("45948"));
        urlBuilder.append(true, StringPool.get("45949"));
        urlBuilder.append(StringPool.get("45951"), StringPool.get("45950"));
    }
}
